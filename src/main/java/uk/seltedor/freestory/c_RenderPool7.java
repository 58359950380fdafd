/*
 * Takes a c_EndCachingPacket from c_ScratchPool8, queues it on c_GStrata.m_current or on a given
 * strata, and returns it for filling.
 */
package uk.seltedor.freestory;

class c_RenderPool7 extends c_ScratchPool8{
	public static c_EndCachingPacket m_AllocateAndQueue(){
		c_EndCachingPacket t_rp=c_ScratchPool8.m_Allocate();
		c_GStrata.m_current.p_AddPacket(t_rp);
		return t_rp;
	}
	public static c_EndCachingPacket m_AllocateAndQueue2(c_GStrata t_strata){
		c_EndCachingPacket t_rp=c_ScratchPool8.m_Allocate();
		t_strata.p_AddPacket(t_rp);
		return t_rp;
	}
}
