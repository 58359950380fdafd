/*
 * Takes a c_UnpackAnimFramePacket from c_ScratchPool14, queues it on c_GStrata.m_current or on a
 * given strata, and returns it for filling.
 */
package uk.seltedor.freestory;

class c_RenderPool13 extends c_ScratchPool14{
	public static c_UnpackAnimFramePacket m_AllocateAndQueue(){
		c_UnpackAnimFramePacket t_rp=c_ScratchPool14.m_Allocate();
		c_GStrata.m_current.p_AddPacket(t_rp);
		return t_rp;
	}
	public static c_UnpackAnimFramePacket m_AllocateAndQueue2(c_GStrata t_strata){
		c_UnpackAnimFramePacket t_rp=c_ScratchPool14.m_Allocate();
		t_strata.p_AddPacket(t_rp);
		return t_rp;
	}
}
