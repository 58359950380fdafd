/*
 * Takes a c_RenderToTexturePacket from c_ScratchPool10, queues it on c_GStrata.m_current or on a
 * given strata, and returns it for filling.
 */
package uk.seltedor.freestory;

class c_RenderPool9 extends c_ScratchPool10{
	public static c_RenderToTexturePacket m_AllocateAndQueue(){
		c_RenderToTexturePacket t_rp=c_ScratchPool10.m_Allocate();
		c_GStrata.m_current.p_AddPacket(t_rp);
		return t_rp;
	}
	public static c_RenderToTexturePacket m_AllocateAndQueue2(c_GStrata t_strata){
		c_RenderToTexturePacket t_rp=c_ScratchPool10.m_Allocate();
		t_strata.p_AddPacket(t_rp);
		return t_rp;
	}
}
