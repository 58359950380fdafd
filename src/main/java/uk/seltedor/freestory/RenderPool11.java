package uk.seltedor.freestory;

class RenderPool11 extends ScratchPool12{
	/**
	 * The packet is queued on the current strata before the caller fills it in.
	 */
	public static ApplySkinAndGradientPacket allocateAndQueue()
	{
		ApplySkinAndGradientPacket r = ScratchPool12.allocate();		

		GStrata.current.addPacket(r);

		return r;
	}
				
								
	/**
	 * Same as allocateAndQueue, but on the given strata.
	 */
	public static ApplySkinAndGradientPacket allocateAndQueue2(GStrata queueScene)
	{
		ApplySkinAndGradientPacket r = ScratchPool12.allocate();		

		queueScene.addPacket(r);

		return r;
	}
}
