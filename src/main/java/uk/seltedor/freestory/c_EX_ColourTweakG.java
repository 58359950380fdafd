/*
 * Reads and writes the g component of a tweak value's colour in place, so every expression bound
 * to the same tweak sees the change.
 */
package uk.seltedor.freestory;

class c_EX_ColourTweakG extends c_EX_Tweak {
	c_TweakValueColour m_tvc;
	public c_EX_ColourTweakG() {
		m_tvc=null;	
	}
	public final c_EX_ColourTweakG m_EX_ColourTweakG_new(c_TweakValueColour t_t) {
		super.m_EX_Tweak_new();
		m_tvc=t_t;
		return this;
	}
	public final c_EX_ColourTweakG m_EX_ColourTweakG_new2() {
		super.m_EX_Tweak_new();
		return this;
	}
	static c_EX_ColourTweakG m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_ColourTweakG().m_EX_ColourTweakG_new2();
	}
	@Override
	public final float p_AsFloat(){
		// m_tvc is set only by the one-argument constructor, while the pooled factory leaves it
		// null.
		return m_tvc.m_col.m_g;
	}
	@Override
	public final String p_AsString(){
		return "" + String.valueOf(m_tvc.m_col.m_g);
	}
	@Override
	public final int p_Set16(c_Expression t_from){
		// Only the g channel changes, and the other channels keep their values.
		m_tvc.m_col.m_g=t_from.p_AsFloat();
		return 0;
	}
}
