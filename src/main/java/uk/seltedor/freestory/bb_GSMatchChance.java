/*
 * Declares a class with no fields or methods.
 */
package uk.seltedor.freestory;

class bb_GSMatchChance {
}
