/*
 * Takes a c_TouchPacket from c_ScratchPool3, queues it on c_GStrata.m_current or on a given
 * strata, and returns it for filling.
 */
package uk.seltedor.freestory;

class c_RenderPool2 extends c_ScratchPool3{
	public static c_TouchPacket m_AllocateAndQueue(){
		c_TouchPacket t_rp=c_ScratchPool3.m_Allocate();
		c_GStrata.m_current.p_AddPacket(t_rp);
		return t_rp;
	}
	public static c_TouchPacket m_AllocateAndQueue2(c_GStrata t_strata){
		c_TouchPacket t_rp=c_ScratchPool3.m_Allocate();
		t_strata.p_AddPacket(t_rp);
		return t_rp;
	}
}
