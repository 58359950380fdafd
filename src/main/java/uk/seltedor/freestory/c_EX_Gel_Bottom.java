/*
 * Exposes a read-only "bottom" value for the shared gel subject in c_EX_Gel.m_subject to the
 * phrase parser. p_Make advances the parser's token cursor by the token's length.
 */
package uk.seltedor.freestory;

class c_EX_Gel_Bottom extends c_EX_NonInstantiated{
	public final c_EX_Gel_Bottom m_EX_Gel_Bottom_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token(){
		return "bottom";
	}
	static c_EX_Gel_Bottom m__pool;
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_Bottom().m_EX_Gel_Bottom_new();
	}
	/**
	 * Adds the subject's y translation to a bottom that depends on the gel type: a text box's own
	 * bottom, otherwise a rect's height, otherwise 0. For example, y=10 on a rect of height 40
	 * gives 50.
	 */
	public final float p_AsFloat(){
		float t_bottom=0.0f;
		c_GelTextBoxFR t_gtb=(c_GelTextBoxFR)bb_std_lang.as(c_GelTextBoxFR.class,c_EX_Gel.m_subject);
		if(t_gtb!=null){
			t_bottom=t_gtb.p_GetBottom();
		}else{
			c_GelRect t_gr=(c_GelRect)bb_std_lang.as(c_GelRect.class,c_EX_Gel.m_subject);
			if(t_gr!=null){
				t_bottom=t_gr.p_Height();
			}
		}
		return c_EX_Gel.m_subject.m_trans.m_y+t_bottom;
	}
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}
	public final boolean p_Complete(){
		return true;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return this;
	}
	public final c_Expression p_Evaluate(){
		return (new c_EX_Float().m_EX_Float_new2(0.0f));
	}
	static c_EX_Gel_Bottom m_inst;
}
