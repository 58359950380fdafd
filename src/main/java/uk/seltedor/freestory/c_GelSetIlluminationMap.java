/*
 * Queues a packet that binds the current illumination map to a model buffer, with an offset taken
 * from the gel's angle, and then prepares the buffer. The buffer must be set before rendering.
 */
package uk.seltedor.freestory;

class c_GelSetIlluminationMap extends c_Gel{
	c_ModelBuffer m_buffer=null;
	public final c_GelSetIlluminationMap m_GelSetIlluminationMap_new(){
		super.m_Gel_new();
		return this;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelSetIlluminationMap t_myInstance=bb_std_lang.as(c_GelSetIlluminationMap.class,this.m_instance);
		t_myInstance.m_buffer=this.m_buffer;
		return 0;
	}
	@Override
	public final int p_Render(){
		c_SetIlluminationMapPacket t_simp=c_RenderPool12.m_AllocateAndQueue();
		t_simp.m_buffer=this.m_buffer;
		// The buffer keeps a link to its latest illumination packet.
		this.m_buffer.m_lastIlluminationPacket=t_simp;
		t_simp.m_lighting=c_GelLightsource.m_currentIlluminationMap;
		// Quantise the angle into one of 16 sectors, scaled by 16
		t_simp.m_illuminationoffset=(int)((this.m_trans.m_angle+36000.0F) % 360.0F*16.0F/360.0F)<<4;
		this.m_buffer.p_Prep();
		return 0;
	}
	static c_GelSetIlluminationMap m__pool;
	@Override
	public final c_Instantiatable p__Fact(){
		return((c_Instantiatable)(new c_GelSetIlluminationMap().m_GelSetIlluminationMap_new()));
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return((c_Instantiatable)(c_GelSetIlluminationMap.m__pool));
	}
}
