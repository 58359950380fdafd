/*
 * Expression for the two-argument atan2 function. Its value is Math.atan2 of its two children's
 * floats, scaled by bb_std_lang.R2D.
 */
package uk.seltedor.freestory;

class c_EX_Atan2 extends c_Expression {
	public c_EX_Atan2() {
	}
	public final c_EX_Atan2 m_EX_Atan2_new() {
		super.m_Expression_new();
		return this;
	}
	@Override
	public final String p_token(){
		return "atan2";
	}
	static c_EX_Atan2 m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_Atan2().m_EX_Atan2_new();
	}
	@Override
	public final float p_AsFloat(){
		// Math.atan2 takes y first, so child 0 is the y and child 1 is the x.
		return(float)(Math.atan2((double)(m_children[0].p_AsFloat()),
			(double)(m_children[1].p_AsFloat()))*bb_std_lang.R2D);
	}
	@Override
	public final boolean p_AsBool() {
		// Truncation toward zero makes any result strictly between -1 and 1 false.
		return((int)p_AsFloat())!=0;
	}
	static c_EX_Atan2 m_inst;
	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return c_Instance196.m_Allocate();
	}
	@Override
	public final int p_ParamsAfter(){
		return 2;
	}
	@Override
	public final int p_Bake2(c_PooledNode2 t_e){
		return 0;
	}
}
