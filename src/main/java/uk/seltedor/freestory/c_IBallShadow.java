/*
 * Shadow contract for a ball gadget: initialised with the gadget, updated, then released.
 */
package uk.seltedor.freestory;

interface c_IBallShadow
{
	public abstract int p_Init3(c_GGadget t_ballGadget);
	public abstract int p_Update();
	public abstract int p_Release();
}
