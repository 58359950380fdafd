/*
 * Takes a c_ModelPacket from c_ScratchPool16, queues it on c_GStrata.m_current or on a given
 * strata, and returns it for filling.
 */
package uk.seltedor.freestory;

class c_RenderPool15 extends c_ScratchPool16{
	public static c_ModelPacket m_AllocateAndQueue(){
		c_ModelPacket t_rp=c_ScratchPool16.m_Allocate();
		c_GStrata.m_current.p_AddPacket(t_rp);
		return t_rp;
	}
	public static c_ModelPacket m_AllocateAndQueue2(c_GStrata t_strata){
		c_ModelPacket t_rp=c_ScratchPool16.m_Allocate();
		t_strata.p_AddPacket(t_rp);
		return t_rp;
	}
}
