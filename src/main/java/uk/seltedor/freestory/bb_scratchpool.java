/*
 * Declares an empty package-private class; nothing here holds state or behaviour.
 */
package uk.seltedor.freestory;

class bb_scratchpool {
}
