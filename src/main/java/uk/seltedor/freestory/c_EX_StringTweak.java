/*
 * Binds an expression to a c_TweakValueString held in m_tvs. Writes store the source's string into
 * m_tvs.m_value; numeric and colour reads parse that raw value, while text reads and evaluation
 * use p_OutputString.
 */
package uk.seltedor.freestory;

class c_EX_StringTweak extends c_EX_Tweak
{
	public final c_EX_StringTweak m_EX_StringTweak_new(c_TweakValueString t_t)
	{
		super.m_EX_Tweak_new();
		m_tvs = t_t;
		return this;
	}
	/**
	 * Leaves m_tvs null; p__Fact uses this form, so m_tvs must be assigned before any read or
	 * write.
	 */
	public final c_EX_StringTweak m_EX_StringTweak_new2()
	{
		super.m_EX_Tweak_new();
		return this;
	}
	public final int p_Set16(c_Expression t_from)
	{
		m_tvs.m_value = t_from.p_AsString();
		return 0;
	}
	public final float p_AsFloat()
	{
		return bb_numberparser.g_TryStrToFloat(m_tvs.m_value);
	}
	public final c_GColour p_AsColour()
	{
		return new c_GColour().m_GColour_new(m_tvs.m_value);
	}
	public final String p_AsString()
	{
		return m_tvs.p_OutputString();
	}
	public final float p_Compare7(c_Expression t_with)
	{
		// Compares the raw m_value rather than p_OutputString.
		return m_tvs.m_value.compareTo(t_with.p_AsString());
	}
	public final c_Instantiatable p__Fact()
	{
		return (new c_EX_StringTweak().m_EX_StringTweak_new2());
	}
	public final c_Instantiatable p__Pool()
	{
		return (c_Instantiatable)(c_EX_StringTweak.m__pool);
	}
	public final c_Expression p_Evaluate()
	{
		// Snapshots the current output into a new c_EX_String, so later changes to the tweak do
		// not affect the returned literal.
		return new c_EX_String().m_EX_String_new(m_tvs.p_OutputString());
	}
	static c_EX_StringTweak m__pool;
	c_TweakValueString m_tvs;
}
