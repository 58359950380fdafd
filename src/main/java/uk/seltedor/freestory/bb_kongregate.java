/*
 * Declares an empty package-private class that has no fields or methods.
 */
package uk.seltedor.freestory;

class bb_kongregate {
}
