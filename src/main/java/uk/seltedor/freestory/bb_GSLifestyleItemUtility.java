/*
 * Item hooks: the degrade scalar is a constant 1.0 and the life-update hook has an empty body.
 */
package uk.seltedor.freestory;

class bb_GSLifestyleItemUtility {
    public static float g_GSGetItemDegradeScalar() {
        return 1.0f;
    }

    public static void g_GSOnItemLifeUpdated() {
    }
}
