/*
 * Declares an empty package-private class with no fields or methods.
 */
package uk.seltedor.freestory;

class bb_debug_profilename {
}
