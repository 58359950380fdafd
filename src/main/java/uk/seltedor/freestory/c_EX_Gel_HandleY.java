package uk.seltedor.freestory;

class c_EX_Gel_HandleY extends c_EX_NonInstantiated{
	public final c_EX_Gel_HandleY m_EX_Gel_HandleY_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token(){
		return "hy";
	}
	static c_EX_Gel_HandleY m__pool;
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_HandleY().m_EX_Gel_HandleY_new();
	}
	public final float p_AsFloat(){
		return c_EX_Gel.m_subject.p_GetHandleY();
	}
	public final String p_AsString(){
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}
	public final boolean p_Complete(){
		return true;
	}
	/**
	 * p_SetHandle takes both axes, so the current x handle is read back and passed through
	 * unchanged. Only y changes: for example, handle (4,6) assigned 9 becomes (4,9).
	 */
	public final int p_Set16(c_Expression t_from){
		c_EX_Gel.m_subject.p_SetHandle(c_EX_Gel.m_subject.p_GetHandleX(),t_from.p_AsFloat());
		return 0;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return this;
	}
	public final c_Expression p_Evaluate(){
		return (new c_EX_Float().m_EX_Float_new2(p_AsFloat()));
	}
	static c_EX_Gel_HandleY m_inst;
}
