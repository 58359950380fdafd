package uk.seltedor.freestory;

//Applies a skin and a gradient map to a ModelBuffer when drawn, then releases the skin and gradient
class c_ApplySkinAndGradientPacket extends c_RenderPacket{
	static c_ApplySkinAndGradientPacket m_pool;
	c_GImage m_skin = null;
	c_ModelBuffer m_buffer = null;
	c_GradientMap m_gradient = null;
	public final c_ApplySkinAndGradientPacket m_ApplySkinAndGradientPacket_new(){
		super.m_RenderPacket_new();
		return this;
	}
	@Override
	public final int p_Draw(){
		m_buffer.p_ApplySkin(m_skin, m_gradient);
		m_skin = null;
		m_gradient = null;
		return 0;
	}
}
