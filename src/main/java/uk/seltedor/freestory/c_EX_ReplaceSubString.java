/*
 * String replacement with one operand before "rep(" and two in the tuple after it: child 0 is the
 * text, child 1 what to find and child 2 its replacement.
 */
package uk.seltedor.freestory;

class c_EX_ReplaceSubString extends c_ExpressionWithTuple{
	public final c_EX_ReplaceSubString m_EX_ReplaceSubString_new(){
		super.m_ExpressionWithTuple_new();
		return this;
	}
	static c_EX_ReplaceSubString m__pool;
	static c_EX_ReplaceSubString m_inst;

	@Override
	public final String p_token(){
		return "rep(";
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_ReplaceSubString().m_EX_ReplaceSubString_new();
	}

	@Override
	public final String p_AsString(){
		// bb_std_lang.replace gets them in that order, so children "a-b", "-" and "+" give "a+b".
		return bb_std_lang.replace(m_children[0].p_AsString(),m_children[1].p_AsString(),m_children[2].p_AsString());
	}

	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += this.p_token().length()-1;
		c_Phrase.m_RequestTuple();
		return c_Instance183.m_Allocate();
	}

	@Override
	public final boolean p_IsConst(){
		// Complete is checked first, so the three children are read only once the tuple is
		// complete.
		return this.p_Complete() ? m_children[0].p_IsConst() && m_children[1].p_IsConst() && m_children[2].p_IsConst() : false;
	}

	@Override
	public final c_Expression p_Evaluate(){
		return new c_EX_String().m_EX_String_new(this.p_AsString());
	}

	@Override
	public final int p_ParamsAfter(){
		return 2;
	}

	@Override
	public final int p_ParamsBefore(){
		return 1;
	}

}
