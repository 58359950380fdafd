/*
 * Background hook that takes a screen but has an empty body.
 */
package uk.seltedor.freestory;

class bb_GSFPPUtility {
    public static void g_GSSetUpFPPBackground(c_GScreen screen) {
    }
}
