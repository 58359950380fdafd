/*
 * An empty class with no fields or methods.
 */
package uk.seltedor.freestory;

class bb_GSAnimations
{
}
