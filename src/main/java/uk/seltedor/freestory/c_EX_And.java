/*
 * Boolean "and" infix operator, true only when both children are true. The second child is not
 * evaluated when the first is false. Parsing consumes the three-letter token and allocates a
 * pooled node.
 */
package uk.seltedor.freestory;

class c_EX_And extends c_EX_BoolInlineOp {
	public c_EX_And() {
	}
	public final c_EX_And m_EX_And_new() {
		super.m_EX_BoolInlineOp_new();
		return this;
	}
	@Override
	public final String p_token(){
		return "and";
	}
	static c_EX_And m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_And().m_EX_And_new();
	}
	@Override
	public final boolean p_AsBool() {
		return m_children[0].p_AsBool() && m_children[1].p_AsBool();
	}
	static c_EX_And m_inst;
	@Override
	public final c_Expression p_Make() {
		c_Phrase.m_toke+=p_token().length();
		return c_Instance156.m_Allocate();
	}
}
