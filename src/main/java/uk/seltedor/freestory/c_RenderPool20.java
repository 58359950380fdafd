/*
 * Takes a c_PolyPacket from c_ScratchPool21, queues it on c_GStrata.m_current or on a given
 * strata, and returns it for filling.
 */
package uk.seltedor.freestory;

class c_RenderPool20 extends c_ScratchPool21{
	public static c_PolyPacket m_AllocateAndQueue(){
		c_PolyPacket t_rp=c_ScratchPool21.m_Allocate();
		c_GStrata.m_current.p_AddPacket(t_rp);
		return t_rp;
	}
	public static c_PolyPacket m_AllocateAndQueue2(c_GStrata t_strata){
		c_PolyPacket t_rp=c_ScratchPool21.m_Allocate();
		t_strata.p_AddPacket(t_rp);
		return t_rp;
	}
}
