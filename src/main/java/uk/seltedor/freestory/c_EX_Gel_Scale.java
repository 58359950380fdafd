package uk.seltedor.freestory;

class c_EX_Gel_Scale extends c_EX_NonInstantiated{
	public final c_EX_Gel_Scale m_EX_Gel_Scale_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token(){
		return "scale";
	}
	static c_EX_Gel_Scale m__pool;
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_Scale().m_EX_Gel_Scale_new();
	}
	public final float p_AsFloat(){
		return c_EX_Gel.m_subject.m_trans.m_si;
	}
	public final String p_AsString(){
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}
	public final boolean p_Complete(){
		return true;
	}
	/**
	 * Reading returns only m_si, while writing passes the same value as both arguments of
	 * p_SetScale. For example, 2 becomes p_SetScale(2,2).
	 */
	public final int p_Set16(c_Expression t_from){
		float t_s=t_from.p_AsFloat();
		c_EX_Gel.m_subject.m_trans.p_SetScale(t_s,t_s);
		return 0;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return this;
	}
	public final c_Expression p_Evaluate(){
		return (new c_EX_Float().m_EX_Float_new2(p_AsFloat()));
	}
	static c_EX_Gel_Scale m_inst;
}
