/*
 * Another class in this package, declared with an empty body.
 */
package uk.seltedor.freestory;

class bb_GSScreen_Match {}
