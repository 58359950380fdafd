/*
 * Declares no members of its own; all it offers comes from c_ScratchPool30.
 */
package uk.seltedor.freestory;

class c_RenderPool29 extends c_ScratchPool30{
}
