/*
 * Implements sqrt(x) with one following parameter, taking Math.sqrt of the child's float as a
 * double and narrowing the result back to float.
 */
package uk.seltedor.freestory;

class c_EX_Sqrt extends c_Expression
{
	public final c_EX_Sqrt m_EX_Sqrt_new()
	{
		super.m_Expression_new();
		return this;
	}
	public final String p_token()
	{
		return "sqrt(";
	}
	public final c_Instantiatable p__Pool()
	{
		return (c_Instantiatable)(c_EX_Sqrt.m__pool);
	}
	public final c_Instantiatable p__Fact()
	{
		return (new c_EX_Sqrt().m_EX_Sqrt_new());
	}
	public final float p_AsFloat()
	{
		return (float)Math.sqrt((double)(m_children[0].p_AsFloat()));
	}
	public final boolean p_AsBool()
	{
		// Truncates toward zero: sqrt(0.81)=0.9 casts to 0 and is false, while sqrt(4)=2 is true.
		// A negative argument gives NaN, which casts to 0 and is false.
		return((int)(p_AsFloat())!=0);
	}
	public final c_Expression p_Make()
	{
		// Adds 4 for sqrt(, one less than its length, and returns the result of
		// c_Instance173.m_Allocate.
		c_Phrase.m_toke += (p_token().length()-1);
		return c_Instance173.m_Allocate();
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
	static c_EX_Sqrt m__pool;
	static c_EX_Sqrt m_inst;
}
