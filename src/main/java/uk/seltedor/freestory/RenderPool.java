package uk.seltedor.freestory;

class RenderPool extends ScratchPool2{
	/**
	 * The packet is queued before the caller fills it in.
	 */
	public static SlicedImagePacket allocateAndQueue()
	{
		SlicedImagePacket r = ScratchPool2.allocate();		

		GStrata.current.addPacket(r);

		return r;
	}
				
								
	/**
	 * Same as allocateAndQueue, but on the given strata.
	 */
	public static SlicedImagePacket allocateAndQueue2(GStrata queueScene)
	{
		SlicedImagePacket r = ScratchPool2.allocate();		

		queueScene.addPacket(r);

		return r;
	}
}
