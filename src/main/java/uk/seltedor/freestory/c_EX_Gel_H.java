package uk.seltedor.freestory;

class c_EX_Gel_H extends c_EX_NonInstantiated{
	public final c_EX_Gel_H m_EX_Gel_H_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token(){
		return "h";
	}
	static c_EX_Gel_H m__pool;
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_H().m_EX_Gel_H_new();
	}
	public final float p_AsFloat(){
		return c_EX_Gel.m_subject.p_Height();
	}
	public final String p_AsString(){
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}
	public final boolean p_Complete(){
		return true;
	}
	public final int p_Set16(c_Expression t_from){
		c_EX_Gel.m_subject.p_SetHeight(t_from.p_AsFloat());
		return 0;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return this;
	}
	/**
	 * Copies the current height into a new float expression, so later changes to the subject do
	 * not alter the evaluated result.
	 */
	public final c_Expression p_Evaluate(){
		return (new c_EX_Float().m_EX_Float_new2(p_AsFloat()));
	}
	static c_EX_Gel_H m_inst;
}
