/*
 * Logical or of the two operands of an inline boolean operator.
 */
package uk.seltedor.freestory;

class c_EX_Or extends c_EX_BoolInlineOp{
	public final c_EX_Or m_EX_Or_new(){
		super.m_EX_BoolInlineOp_new();
		return this;
	}
	static c_EX_Or m__pool;
	static c_EX_Or m_inst;

	@Override
	public final String p_token(){
		return "or";
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_Or().m_EX_Or_new();
	}

	@Override
	public final boolean p_AsBool(){
		// Short-circuits: when the left operand is true, the right operand's AsBool is not called.
		return m_children[0].p_AsBool() || m_children[1].p_AsBool();
	}

	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += this.p_token().length();
		return c_Instance157.m_Allocate();
	}

}
