/*
 * Declares an empty package-private class with no members at all.
 */
package uk.seltedor.freestory;

class bb_playeranimcontroller{
}
