package uk.seltedor.freestory;

class c_EX_Gel_Depth extends c_EX_NonInstantiated{
	public final c_EX_Gel_Depth m_EX_Gel_Depth_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token(){
		return "depth";
	}
	static c_EX_Gel_Depth m__pool;
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_Depth().m_EX_Gel_Depth_new();
	}
	public final float p_AsFloat(){
		return c_EX_Gel.m_subject.m_depth;
	}
	public final String p_AsString(){
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}
	public final boolean p_Complete(){
		return true;
	}
	/**
	 * The int cast truncates toward zero, so 2.9 stores 2 and -2.9 stores -2.
	 */
	public final int p_Set16(c_Expression t_from){
		c_EX_Gel.m_subject.m_depth=(int)t_from.p_AsFloat();
		return 0;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return this;
	}
	public final c_Expression p_Evaluate(){
		return ((new c_EX_Float().m_EX_Float_new2(p_AsFloat())));
	}
	static c_EX_Gel_Depth m_inst;
}
