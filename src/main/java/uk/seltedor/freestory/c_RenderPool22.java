/*
 * Takes a c_ObjectPacket from c_ScratchPool23, queues it on c_GStrata.m_current or on a given
 * strata, and returns it for filling.
 */
package uk.seltedor.freestory;

class c_RenderPool22 extends c_ScratchPool23{
	public static c_ObjectPacket m_AllocateAndQueue(){
		c_ObjectPacket t_rp=c_ScratchPool23.m_Allocate();
		c_GStrata.m_current.p_AddPacket(t_rp);
		return t_rp;
	}
	public static c_ObjectPacket m_AllocateAndQueue2(c_GStrata t_strata){
		c_ObjectPacket t_rp=c_ScratchPool23.m_Allocate();
		t_strata.p_AddPacket(t_rp);
		return t_rp;
	}
}
