/*
 * Takes a c_TiledStrippedImagePacket from c_ScratchPool29, queues it on c_GStrata.m_current or on
 * a given strata, and returns it already queued for filling.
 */
package uk.seltedor.freestory;

class c_RenderPool28 extends c_ScratchPool29{
	public static c_TiledStrippedImagePacket m_AllocateAndQueue(){
		c_TiledStrippedImagePacket t_rp=c_ScratchPool29.m_Allocate();
		c_GStrata.m_current.p_AddPacket(t_rp);
		return t_rp;
	}
	public static c_TiledStrippedImagePacket m_AllocateAndQueue2(c_GStrata t_strata){
		c_TiledStrippedImagePacket t_rp=c_ScratchPool29.m_Allocate();
		t_strata.p_AddPacket(t_rp);
		return t_rp;
	}
}
