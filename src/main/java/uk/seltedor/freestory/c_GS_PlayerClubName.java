/*
 * Supplies the player's club m_tla as the text of the GS_PlayerClubName( string command. p_Command
 * gives that prefix and p_GetText2 produces the value. p__Fact builds fresh instances, and p__Pool
 * returns the shared static pool.
 */
package uk.seltedor.freestory;

//****************************************************************
class c_GS_PlayerClubName extends c_GetString
{
	public final c_GS_PlayerClubName m_GS_PlayerClubName_new()
	{
		super.m_GetString_new();
		return this;
	}
	//----------------------------------------------------------------
	@Override
	public final String p_Command()
	{
		return "GS_PlayerClubName(";
	}
	//----------------------------------------------------------------
	@Override
	public final String p_GetText2()
	{
		// If the player's club id matches no club, the localized text for Club is returned
		// instead.
		c_TClub t_club=c_TClub.m_SelectById(FreeStoryGlobals.g_player.m_clubid);
		if(t_club!=null){
			return t_club.m_tla;
		}else{
			return bb_locale.g_GetLocaleText("Club");
		}
	}
	//----------------------------------------------------------------
	static c_GS_PlayerClubName m__pool;
	static c_GS_PlayerClubName m_sing;
	@Override
	public final c_Instantiatable p__Fact(){
		return (new c_GS_PlayerClubName()).m_GS_PlayerClubName_new();
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
