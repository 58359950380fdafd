/*
 * Implements strwidth(text, font) with two following parameters. p_AsFloat passes the second child
 * truncated to int and the first child's string to the renderer from c_FontManagerFR.m_GetFR, and
 * the other conversions build on that width.
 */
package uk.seltedor.freestory;

//' Outputs the width of the first parameter's text in the font given by the second parameter.
class c_EX_StringWidth extends c_Expression
{
	public final c_EX_StringWidth m_EX_StringWidth_new()
	{
		super.m_Expression_new();
		return this;
	}
	public final String p_token()
	{
		return "strwidth(";
	}
	public final c_Instantiatable p__Pool()
	{
		return (c_Instantiatable)(c_EX_StringWidth.m__pool);
	}
	public final c_Instantiatable p__Fact()
	{
		return (new c_EX_StringWidth().m_EX_StringWidth_new());
	}
	public final float p_AsFloat()
	{
		return (float)(c_FontManagerFR.m_GetFR().p_GetTextWidth((int)(m_children[1].p_AsFloat()),m_children[0].p_AsString(),0,-1));
	}
	public final String p_AsString()
	{
		// Uses String.valueOf on a float, so a width of 12 gives "12.0".
		return String.valueOf(p_AsFloat());
	}
	public final c_Expression p_Make()
	{
		c_Phrase.m_toke += (p_token().length()-1);
		// Adds 8 for strwidth(, one less than its length, and returns the result of
		// c_Instance184.m_Allocate.
		return c_Instance184.m_Allocate();
	}
	public final boolean p_IsConst()
	{
		// Once complete, constancy depends on the text child alone.
		if (p_Complete()) {
			return m_children[0].p_IsConst();
		} else {
			return false;
		}
	}
	public final c_Expression p_Evaluate()
	{
		// Folds the current width into a c_EX_Float literal.
		return new c_EX_Float().m_EX_Float_new2(p_AsFloat());
	}
	public final int p_ParamsAfter()
	{
		return 2;
	}
	static c_EX_StringWidth m__pool;
	static c_EX_StringWidth m_inst;
}
