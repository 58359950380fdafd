/*
 * Empty marker interface that declares no methods.
 */
package uk.seltedor.freestory;

interface c_AdAbstr{
}
