/*
 * Empty marker interface for screens; it declares no methods.
 */
package uk.seltedor.freestory;

interface c_IScreenInterface {
}
