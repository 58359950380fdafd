/*
 * Implements inline '=' as a boolean operator that holds when the first child's p_Compare7 against
 * the second returns exactly zero.
 */
package uk.seltedor.freestory;

class c_EX_Equal extends c_EX_BoolInlineOp{
	static c_EX_Equal m_inst;
	static c_EX_Equal m__pool;
	public final c_EX_Equal m_EX_Equal_new(){
		super.m_EX_BoolInlineOp_new();
		return this;
	}
	public final String p_token(){
		return "=";
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_Equal().m_EX_Equal_new());
	}
	public final boolean p_AsBool(){
		// Equality is exact on floats: c_EX_Float children 2 and 2.0001 give a nonzero difference,
		// so the result is false.
		return m_children[0].p_Compare7(m_children[1])==0.0f;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return c_Instance163.m_Allocate();
	}
	c_EX_Equal(){
	}
}
