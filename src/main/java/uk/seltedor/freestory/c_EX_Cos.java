/*
 * Implements the 'cos(' function, which takes one argument after the token in degrees and converts
 * it with D2R before Math.cos.
 */
package uk.seltedor.freestory;

class c_EX_Cos extends c_Expression{
	static c_EX_Cos m_inst;
	static c_EX_Cos m__pool;
	public final c_EX_Cos m_EX_Cos_new(){
		super.m_Expression_new();
		return this;
	}
	public final String p_token(){
		return "cos(";
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_Cos().m_EX_Cos_new());
	}
	public final float p_AsFloat(){
		return (float)(Math.cos(m_children[0].p_AsFloat()*bb_std_lang.D2R));
	}
	public final boolean p_AsBool(){
		// Truncates toward zero, so only a result whose magnitude reaches 1 counts as true: cos(0)
		// gives 1 and is true, while cos(30) gives about 0.866 and is false.
		return ((int)(p_AsFloat()))!=0;
	}
	public final c_Expression p_Make(){
		// Advances one character less than the token length, so the cursor stays on the '('
		// character.
		c_Phrase.m_toke+=p_token().length()-1;
		return c_Instance175.m_Allocate();
	}
	public final int p_ParamsBefore(){
		return 0;
	}
	public final int p_ParamsAfter(){
		return 1;
	}
	public final int p_Bake2(c_PooledNode2 t_e){
		return 0;
	}
	c_EX_Cos(){
	}
}
