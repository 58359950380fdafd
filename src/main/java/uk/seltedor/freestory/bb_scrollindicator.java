/*
 * Declares an empty package-private class with no members of its own.
 */
package uk.seltedor.freestory;

class bb_scrollindicator {
}
