/*
 * Expression bound to a tweakable colour value. Reads return that colour, setting writes another
 * expression's colour into it, and evaluating builds a constant colour literal from its current
 * value.
 */
package uk.seltedor.freestory;

class c_EX_ColourTweak extends c_EX_Tweak {
	c_TweakValueColour m_tvc;
	public c_EX_ColourTweak() {
		m_tvc=null;	
	}
	public final c_EX_ColourTweak m_EX_ColourTweak_new(c_TweakValueColour t_t) {
		super.m_EX_Tweak_new();
		m_tvc=t_t;
		return this;
	}
	public final c_EX_ColourTweak m_EX_ColourTweak_new2(){
		super.m_EX_Tweak_new();
		return this;
	}
	static c_EX_ColourTweak m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_ColourTweak().m_EX_ColourTweak_new2();
	}
	@Override
	public final c_GColour p_AsColour(){
		return m_tvc.m_col;
	}
	@Override
	public final String p_AsString(){
		return m_tvc.m_col.p_ToString2();
	}
	/**
	 * Other colour literals, colour variables and colour tweaks are compared by colour distance.
	 * If more than one type check matched, the later one would win. Anything else falls back to
	 * the base comparison.
	 */
	@Override
	public final float p_Compare7(c_Expression t_with){
		c_GColour t_withCol=null;
		c_EX_ColourTweak t_coltwk;
		c_EX_VarCol t_colvar;
		c_EX_Colour t_col=bb_std_lang.as(c_EX_Colour.class,t_with);
		if(t_col!=null){
			t_withCol=t_col.m_col;
		}
		t_colvar=bb_std_lang.as(c_EX_VarCol.class,t_with);
		if(t_colvar!=null){
			t_withCol=t_colvar.m_value;
		}
		t_coltwk=bb_std_lang.as(c_EX_ColourTweak.class,t_with);
		if(t_coltwk!=null){
			t_withCol=t_coltwk.m_tvc.m_col;
		}
		return t_withCol!=null ? t_withCol.p_Distance(m_tvc.m_col) : super.p_Compare7(t_with);
	}
	@Override
	public final c_Expression p_Evaluate(){
		return new c_EX_Colour().m_EX_Colour_new(m_tvc.m_col);
	}
	@Override
	public final int p_Set16(c_Expression t_from){
		// Writes through p_Clone4 on the existing colour, so the tweak keeps the same colour
		// object instead of having it replaced.
		m_tvc.m_col.p_Clone4(t_from.p_AsColour());
		return 0;
	}
}
