/*
 * Declares the shop class, which has no members.
 */
package uk.seltedor.freestory;

class bb_GSScreen_shop{
}
