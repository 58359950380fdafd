/*
 * Takes a c_CrowdPacket from c_ScratchPool26, queues it on c_GStrata.m_current or on a given
 * strata, and returns it for filling.
 */
package uk.seltedor.freestory;

class c_RenderPool24 extends c_ScratchPool26{
	public static c_CrowdPacket m_AllocateAndQueue(){
		c_CrowdPacket t_rp=c_ScratchPool26.m_Allocate();
		c_GStrata.m_current.p_AddPacket(t_rp);
		return t_rp;
	}
	public static c_CrowdPacket m_AllocateAndQueue2(c_GStrata t_strata){
		c_CrowdPacket t_rp=c_ScratchPool26.m_Allocate();
		t_strata.p_AddPacket(t_rp);
		return t_rp;
	}
}
