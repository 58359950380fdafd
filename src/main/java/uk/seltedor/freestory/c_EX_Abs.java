/*
 * Expression node for the one-argument abs function. Its value is the absolute value of its
 * child's float, and parsing consumes the token and allocates a pooled node.
 */
package uk.seltedor.freestory;

class c_EX_Abs extends c_Expression {
	public c_EX_Abs() {
	}
	public final c_EX_Abs m_EX_Abs_new() {
		super.m_Expression_new();
		return this;
	}
	@Override
	public final String p_token(){
		return "abs";
	}
	static c_EX_Abs m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_Abs().m_EX_Abs_new();
	}
	@Override
	public final float p_AsFloat(){
		return bb_math2.g_Abs2(m_children[0].p_AsFloat());
	}
	@Override
	public final boolean p_AsBool() {
		// Truth truncates toward zero, so abs(0.5) is false because (int)0.5 is 0.
		return((int)p_AsFloat())!=0;
	}
	@Override
	public final String p_AsString(){
		return "" + String.valueOf(p_AsFloat());
	}
	static c_EX_Abs m_inst;
	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return c_Instance176.m_Allocate();
	}
	@Override
	public final int p_ParamsAfter(){
		return 1;
	}
	@Override
	public final int p_Bake2(c_PooledNode2 t_e){
		return 0;
	}
}
