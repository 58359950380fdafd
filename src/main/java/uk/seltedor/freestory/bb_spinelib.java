/*
 * Declares an empty package-private class with no fields, methods or constructors.
 */
package uk.seltedor.freestory;

class bb_spinelib {
}
