/*
 * Declares c_DrawMode as an empty package-private abstract class with no members.
 */
package uk.seltedor.freestory;

abstract class c_DrawMode{
}
