/*
 * Takes a sliced image packet from the scratch pool and queues it straight away, on either the
 * current strata or a given one.
 */
package uk.seltedor.freestory;

class c_RenderPool extends c_ScratchPool2{
	public static c_SlicedImagePacket m_AllocateAndQueue()
	{
		c_SlicedImagePacket r = c_ScratchPool2.m_Allocate();		

		c_GStrata.m_current.p_AddPacket(r);

		return r;
	}
				
								
	public static c_SlicedImagePacket m_AllocateAndQueue2(c_GStrata queueScene)
	{
		c_SlicedImagePacket r = c_ScratchPool2.m_Allocate();		

		queueScene.p_AddPacket(r);

		return r;
	}
}
