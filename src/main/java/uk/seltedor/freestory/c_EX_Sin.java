/*
 * Implements sin(x) with one parameter after the token. The child's float is multiplied by
 * bb_std_lang.D2R and passed to Math.sin, and the double result is narrowed to float.
 */
package uk.seltedor.freestory;

class c_EX_Sin extends c_Expression
{
	public final c_EX_Sin m_EX_Sin_new()
	{
		super.m_Expression_new();
		return this;
	}
	public final String p_token()
	{
		return "sin(";
	}
	public final c_Instantiatable p__Pool()
	{
		return (c_Instantiatable)(c_EX_Sin.m__pool);
	}
	public final c_Instantiatable p__Fact()
	{
		return (new c_EX_Sin().m_EX_Sin_new());
	}
	public final float p_AsFloat()
	{
		return (float)Math.sin(m_children[0].p_AsFloat()*bb_std_lang.D2R);
	}
	public final boolean p_AsBool()
	{
		// Truncates toward zero, so only results of exactly 1 or -1 are true; for example 0.7
		// casts to 0 and gives false.
		return((int)(p_AsFloat())!=0);
	}
	public final c_Expression p_Make()
	{
		// Adds 3 for sin(, one less than its length, and returns the result of
		// c_Instance174.m_Allocate.
		c_Phrase.m_toke += (p_token().length()-1);
		return c_Instance174.m_Allocate();
	}
	public final int p_ParamsBefore()
	{
		return 0;
	}
	public final int p_ParamsAfter()
	{
		return 1;
	}
	public final int p_Bake2(c_PooledNode2 t_e)
	{
		return 0;
	}
	static c_EX_Sin m__pool;
	static c_EX_Sin m_inst;
}
