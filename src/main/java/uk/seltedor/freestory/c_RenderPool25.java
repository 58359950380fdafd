/*
 * Declares no members of its own; all it offers comes from c_ScratchPool25.
 */
package uk.seltedor.freestory;

class c_RenderPool25 extends c_ScratchPool25{
}
