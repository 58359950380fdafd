/*
 * Supplies the global player's m_fullname as the text of the GS_PlayerFullName( string command,
 * reading it anew on each p_GetText2 call. p_Command gives the matching prefix, p__Fact builds
 * fresh instances, and p__Pool returns the static pool.
 */
package uk.seltedor.freestory;

//****************************************************************
class c_GS_PlayerFullName extends c_GetString
{
	public final c_GS_PlayerFullName m_GS_PlayerFullName_new()
	{
		super.m_GetString_new();
		return this;
	}
	//----------------------------------------------------------------
	@Override
	public final String p_Command()
	{
		return "GS_PlayerFullName(";
	}
	//----------------------------------------------------------------
	@Override
	public final String p_GetText2()
	{
		return FreeStoryGlobals.g_player.m_fullname;
	}
	//----------------------------------------------------------------
	static c_GS_PlayerFullName m__pool;
	static c_GS_PlayerFullName m_sing;
	@Override
	public final c_Instantiatable p__Fact(){
		return (new c_GS_PlayerFullName()).m_GS_PlayerFullName_new();
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
