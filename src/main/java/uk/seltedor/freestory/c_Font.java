/*
 * Marker interface for font types; it declares no members.
 */
package uk.seltedor.freestory;

interface c_Font{
}
