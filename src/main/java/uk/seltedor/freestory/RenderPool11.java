/*
 * Takes a skin-and-gradient packet from the scratch pool and queues it straight away, on either
 * the current strata or one the caller passes in.
 */
package uk.seltedor.freestory;

class c_RenderPool11 extends c_ScratchPool12{
	public static c_ApplySkinAndGradientPacket m_AllocateAndQueue()
	{
		c_ApplySkinAndGradientPacket r = c_ScratchPool12.m_Allocate();		

		c_GStrata.m_current.p_AddPacket(r);

		return r;
	}
				
								
	public static c_ApplySkinAndGradientPacket m_AllocateAndQueue2(c_GStrata queueScene)
	{
		c_ApplySkinAndGradientPacket r = c_ScratchPool12.m_Allocate();		

		queueScene.p_AddPacket(r);

		return r;
	}
}
