/*
 * Takes a c_ShadowPacket from c_ScratchPool4, queues it on c_GStrata.m_current or on a given
 * strata, and returns it for filling.
 */
package uk.seltedor.freestory;

class c_RenderPool3 extends c_ScratchPool4{
	public static c_ShadowPacket m_AllocateAndQueue(){
		c_ShadowPacket t_rp=c_ScratchPool4.m_Allocate();
		c_GStrata.m_current.p_AddPacket(t_rp);
		return t_rp;
	}
	public static c_ShadowPacket m_AllocateAndQueue2(c_GStrata t_strata){
		c_ShadowPacket t_rp=c_ScratchPool4.m_Allocate();
		t_strata.p_AddPacket(t_rp);
		return t_rp;
	}
}
