package uk.seltedor.freestory;

/**
 * Pairs a per-frame start hook with a validation hook, both returning int.
 */
interface PoolValidation
{
	public int beginFrame();//begin a new frame.
	public int validate();
};
