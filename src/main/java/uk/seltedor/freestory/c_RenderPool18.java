/*
 * Takes a c_CachedTextPacketFR from c_ScratchPool19, queues it on c_GStrata.m_current or on a
 * given strata, and returns it for filling.
 */
package uk.seltedor.freestory;

class c_RenderPool18 extends c_ScratchPool19{
	public static c_CachedTextPacketFR m_AllocateAndQueue(){
		c_CachedTextPacketFR t_rp=c_ScratchPool19.m_Allocate();
		c_GStrata.m_current.p_AddPacket(t_rp);
		return t_rp;
	}
	public static c_CachedTextPacketFR m_AllocateAndQueue2(c_GStrata t_strata){
		c_CachedTextPacketFR t_rp=c_ScratchPool19.m_Allocate();
		t_strata.p_AddPacket(t_rp);
		return t_rp;
	}
}
