/*
 * Takes a c_ClsPacket from c_ScratchPool24, queues it on c_GStrata.m_current or on a given strata,
 * and returns it for filling.
 */
package uk.seltedor.freestory;

class c_RenderPool23 extends c_ScratchPool24{
	public static c_ClsPacket m_AllocateAndQueue(){
		c_ClsPacket t_rp=c_ScratchPool24.m_Allocate();
		c_GStrata.m_current.p_AddPacket(t_rp);
		return t_rp;
	}
	public static c_ClsPacket m_AllocateAndQueue2(c_GStrata t_strata){
		c_ClsPacket t_rp=c_ScratchPool24.m_Allocate();
		t_strata.p_AddPacket(t_rp);
		return t_rp;
	}
}
