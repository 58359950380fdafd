/*
 * Takes a legacy model packet from the scratch pool and queues it straight away, on either the
 * current strata or a given one.
 */
package uk.seltedor.freestory;

class c_RenderPool10 extends c_ScratchPool11{
	public static c_ModelPacket_Legacy m_AllocateAndQueue()
	{
		c_ModelPacket_Legacy r = c_ScratchPool11.m_Allocate();		

		c_GStrata.m_current.p_AddPacket(r);

		return r;
	}
				
								
	public static c_ModelPacket_Legacy m_AllocateAndQueue2(c_GStrata queueScene)
	{
		c_ModelPacket_Legacy r = c_ScratchPool11.m_Allocate();		

		queueScene.p_AddPacket(r);

		return r;
	}
}
