/*
 * Implements shell(name) with one following parameter whose string names the shell. Reads go
 * through c_GShell.m_GetCurrent, and writes either set the active screen or clear the shell.
 */
package uk.seltedor.freestory;

//' Reads or sets the active screen of the shell with the given name.
class c_EX_Shell extends c_Expression
{
	public final c_EX_Shell m_EX_Shell_new()
	{
		super.m_Expression_new();
		return this;
	}
	public final String p_token()
	{
		return "shell(";
	}
	public final c_Instantiatable p__Pool()
	{
		return (c_Instantiatable)(c_EX_Shell.m__pool);
	}
	public final c_Instantiatable p__Fact()
	{
		return (new c_EX_Shell().m_EX_Shell_new());
	}
	public final int p_ParamsAfter()
	{
		return 1;
	}
	public final boolean p_AsBool()
	{
		return c_GShell.m_GetCurrent(m_children[0].p_AsString()) != null;
	}
	public final String p_AsString()
	{
		c_GScreen t_gs = c_GShell.m_GetCurrent(m_children[0].p_AsString());
		if (t_gs != null) {
			return t_gs.m_name;
		} else {
			// With no current screen the result is empty, so p_Compare7 orders it before any named
			// screen.
			return "";
		}
	}
	public final c_Expression p_Make()
	{
		// Adds 5 for shell(, one less than its length, and returns the result of
		// c_Instance191.m_Allocate rather than this.
		c_Phrase.m_toke += p_token().length() - 1;
		return c_Instance191.m_Allocate();
	}
	public final int p_Set16(c_Expression t_from)
	{
		String t_s = t_from.p_AsString();
		// A non-empty value makes the screen of that name active in the named shell. An empty
		// string clears the shell instead.
		if (t_s.length() > 0) {
			c_GShell.m_SetActive(m_children[0].p_AsString(),t_from.p_AsString(),false,true);
		} else {
			c_GShell.m_ClearShell(m_children[0].p_AsString());
		}
		return 0;
	}
	/**
	 * Never constant, because the result depends on the shell's state when it is read.
	 */
	public final boolean p_IsConst()
	{
		return false;
	}
	public final float p_Compare7(c_Expression t_with)
	{
		return p_AsString().compareTo(t_with.p_AsString());
	}
	public final int p_Bake2(c_PooledNode2 t_e)
	{
		return 0;
	}
	static c_EX_Shell m__pool;
	static c_EX_Shell m_inst;
}
