/*
 * Inequality test between the two operands of an inline boolean operator, built on the left
 * operand's Compare7 result against the right one.
 */
package uk.seltedor.freestory;

class c_EX_NotEqual extends c_EX_BoolInlineOp{
	public final c_EX_NotEqual m_EX_NotEqual_new(){
		super.m_EX_BoolInlineOp_new();
		return this;
	}
	static c_EX_NotEqual m__pool;
	static c_EX_NotEqual m_inst;

	@Override
	public final String p_token(){
		return "!=";
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_NotEqual().m_EX_NotEqual_new();
	}

	@Override
	public final boolean p_AsBool(){
		// Any nonzero comparison counts as unequal, so a Compare7 result of -1 or 1 gives true and
		// only 0 gives false.
		final boolean _e_return_comparison = m_children[0].p_Compare7(m_children[1])!=0.0f;
		return _e_return_comparison;
	}

	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += this.p_token().length();
		return c_Instance164.m_Allocate();
	}

}
