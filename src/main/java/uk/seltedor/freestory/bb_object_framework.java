/*
 * Declares an empty package-private class with no fields or methods.
 */
package uk.seltedor.freestory;

class bb_object_framework{
}
