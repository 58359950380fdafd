package uk.seltedor.freestory;

class c_RenderPool12 extends c_ScratchPool13{
	public static c_SetIlluminationMapPacket m_AllocateAndQueue(){
		c_SetIlluminationMapPacket t_rp=c_ScratchPool13.m_Allocate();
		c_GStrata.m_current.p_AddPacket(t_rp);
		return t_rp;
	}
	public static c_SetIlluminationMapPacket m_AllocateAndQueue2(c_GStrata t_strata){
		c_SetIlluminationMapPacket t_rp=c_ScratchPool13.m_Allocate();
		// Takes a c_SetIlluminationMapPacket from the c_ScratchPool13 allocator, queues it on
		// c_GStrata.m_current or on a given strata, and returns it for filling.
		t_strata.p_AddPacket(t_rp);
		return t_rp;
	}
}
