/*
 * Base for boolean infix operators. Its float value is 1 or 0 from p_AsBool, and evaluating yields
 * the shared true or false constant. While incomplete, the node blocks both of its neighbours.
 */
package uk.seltedor.freestory;

class c_EX_BoolInlineOp extends c_EX_InlineOp {
	public c_EX_BoolInlineOp() {
	}
	public final c_EX_BoolInlineOp m_EX_BoolInlineOp_new() {
		super.m_EX_InlineOp_new();
		return this;
	}
	static c_EX_BoolInlineOp m__pool;
	@Override
	public c_Instantiatable p__Pool() {
		return m__pool;
	}
	@Override
	public c_Instantiatable p__Fact() {
		return new c_EX_BoolInlineOp().m_EX_BoolInlineOp_new();
	}
	@Override
	public final float p_AsFloat() {
		return p_AsBool() ? 1.0f : 0.0f;
	}
	@Override
	public final c_Expression p_Evaluate() {
		return p_AsBool() ? c_EX_True.m_inst : c_EX_False.m_inst;
	}
	@Override
	public final boolean p_BlockLeft() {
		return !p_Complete();
	}
	@Override
	public final boolean p_BlockRight() {
		return !p_Complete();
	}
}
