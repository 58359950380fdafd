/*
 * Holds a string literal in m_value and converts it on demand to a bool, float, image or text. It
 * is always complete and constant, and it orders against another expression by comparing their
 * strings.
 */
package uk.seltedor.freestory;

class c_EX_String extends c_EX_NonInstantiated
{
	public final c_EX_String m_EX_String_new(String t_s)
	{
		super.m_EX_NonInstantiated_new();
		m_value = t_s;
		return this;
	}
	public final c_EX_String m_EX_String_new2()
	{
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final boolean p_AsBool()
	{
		// Only the exact strings true and True count as true, so TRUE or an empty value gives
		// false.
		return m_value.compareTo("true")==0 || m_value.compareTo("True")==0;
	}
	public final float p_AsFloat()
	{
		if (m_value.length() > 0) {
			int t_c = (int)m_value.charAt(0);
			// Parsing is tried only when the first character is '-' or a digit (character codes 45
			// and 48 to 57), so "abc", ".5", "+3" and "" all give 0.
			if (t_c==45 || (t_c>=48 && t_c<=57)) {
				return bb_numberparser.g_TryStrToFloat(m_value);
			}
		}
		return 0.0F;
	}
	public final c_GImage p_AsImage()
	{
		// Looks m_value up by name through c_AtlasManager.m_GetAtlasedImage.
		return c_AtlasManager.m_GetAtlasedImage(m_value);
	}
	public final String p_AsString()
	{
		return m_value;
	}
	public final float p_Compare7(c_Expression t_with)
	{
		return m_value.compareTo(t_with.p_AsString());
	}
	public final boolean p_Complete()
	{
		return true;
	}
	public final boolean p_IsConst()
	{
		return true;
	}
	public final c_Instantiatable p__Fact()
	{
		return (new c_EX_String().m_EX_String_new2());
	}
	public final c_Instantiatable p__Pool()
	{
		return (c_Instantiatable)(c_EX_String.m__pool);
	}
	static c_EX_String m__pool;
	/**
	 * Defaults to empty, so the no-argument constructor used by p__Fact leaves an empty but
	 * non-null value.
	 */
	String m_value = "";
}
