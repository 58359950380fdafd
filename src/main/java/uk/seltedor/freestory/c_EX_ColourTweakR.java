/*
 * Exposes the red channel of a colour tweak value as an expression: reads return the red component
 * as a float or a string, and p_Set16 writes a float into it.
 */
package uk.seltedor.freestory;

class c_EX_ColourTweakR extends c_EX_Tweak{
	static c_EX_ColourTweakR m__pool;
	c_TweakValueColour m_tvc;
	public final c_EX_ColourTweakR m_EX_ColourTweakR_new(c_TweakValueColour t_t){
		super.m_EX_Tweak_new();
		m_tvc = t_t;
		return this;
	}
	public final c_EX_ColourTweakR m_EX_ColourTweakR_new2(){
		super.m_EX_Tweak_new();
		return this;
	}
	/**
	 * Needs m_tvc set through m_EX_ColourTweakR_new; the instance built by p__Fact uses the
	 * no-argument form, which leaves m_tvc null.
	 */
	public final float p_AsFloat(){
		return m_tvc.m_col.m_r;
	}
	public final String p_AsString(){
		return String.valueOf(m_tvc.m_col.m_r);
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_ColourTweakR().m_EX_ColourTweakR_new2());
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final int p_Set16(c_Expression t_from){
		m_tvc.m_col.m_r=t_from.p_AsFloat();
		return 0;
	}
	c_EX_ColourTweakR(){
		m_tvc=null;
	}
}
