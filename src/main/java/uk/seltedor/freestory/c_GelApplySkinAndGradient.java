/*
 * Queues a packet carrying its model buffer, skin image and gradient map when rendered; the
 * instance shares those same references with its template.
 */
package uk.seltedor.freestory;

class c_GelApplySkinAndGradient extends c_Gel{
	static c_GelApplySkinAndGradient m__pool;
	c_ModelBuffer m_buffer=null;
	c_GImage m_skin=null;
	c_GradientMap m_gradient=null;

	public final c_GelApplySkinAndGradient m_GelApplySkinAndGradient_new(){
		super.m_Gel_new();
		return this;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelApplySkinAndGradient myInstance=bb_std_lang.as(c_GelApplySkinAndGradient.class, m_instance);
		myInstance.m_skin=m_skin;
		myInstance.m_buffer=m_buffer;
		myInstance.m_gradient=m_gradient;
		return 0;
	}
	@Override
	public final int p_Render(){
		// The packet is filled at render time, so it carries whatever the three fields hold at
		// that moment.
		c_ApplySkinAndGradientPacket amp=c_RenderPool11.m_AllocateAndQueue();
		amp.m_skin=m_skin;
		amp.m_buffer=m_buffer;
		amp.m_gradient=m_gradient;
		return 0;
	}
	@Override
	public final int p_StateRequirements(int[] req){
		// With no skin, req is left untouched; otherwise the same array is passed to the skin's
		// StateRequirements.
		if(m_skin!=null){m_skin.p_StateRequirements(req);}
		return 0;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_GelApplySkinAndGradient().m_GelApplySkinAndGradient_new();
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
