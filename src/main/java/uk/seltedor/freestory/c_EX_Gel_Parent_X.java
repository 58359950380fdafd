package uk.seltedor.freestory;

class c_EX_Gel_Parent_X extends c_EX_NonInstantiated{
	public final c_EX_Gel_Parent_X m_EX_Gel_Parent_X_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token(){
		return "parent.x";
	}
	static c_EX_Gel_Parent_X m__pool;
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_Parent_X().m_EX_Gel_Parent_X_new();
	}
	public final float p_AsFloat(){
		return bb_std_lang.as(c_Gel.class,c_EX_Gel.m_subject.m_parent).m_trans.m_x;
	}
	public final String p_AsString(){
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}
	public final boolean p_Complete(){
		return true;
	}
	/**
	 * Stores the value straight into the parent's m_trans.m_x field with no setter call. The
	 * subject's own translation is untouched.
	 */
	public final int p_Set16(c_Expression t_from){
		bb_std_lang.as(c_Gel.class,c_EX_Gel.m_subject.m_parent).m_trans.m_x=t_from.p_AsFloat();
		return 0;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return this;
	}
	public final c_Expression p_Evaluate(){
		return (new c_EX_Float().m_EX_Float_new2(p_AsFloat()));
	}
	static c_EX_Gel_Parent_X m_inst;
}
