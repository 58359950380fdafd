package uk.seltedor.freestory;

class RenderPool10 extends ScratchPool11{
	/**
	 * The packet is queued on the current strata before the caller fills it in.
	 */
	public static ModelPacket_Legacy allocateAndQueue()
	{
		ModelPacket_Legacy r = ScratchPool11.allocate();		

		GStrata.current.addPacket(r);

		return r;
	}
				
								
	/**
	 * Same as allocateAndQueue, but on the given strata.
	 */
	public static ModelPacket_Legacy allocateAndQueue2(GStrata queueScene)
	{
		ModelPacket_Legacy r = ScratchPool11.allocate();		

		queueScene.addPacket(r);

		return r;
	}
}
