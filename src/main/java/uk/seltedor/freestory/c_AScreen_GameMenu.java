/*
 * The game menu screen defers its work to the GS script layer. p_OnActive calls the active-screen
 * hook. p_Clone binds the friends-list and leaderboard hooks and entry templates to the new clone,
 * refreshes the main boots, and hands the clone to the script's clone hook. p_Shelve nulls those
 * hooks and zeroes the friend and leaderboard position and count fields.
 */
package uk.seltedor.freestory;

class c_AScreen_GameMenu extends c_GScreen
{
	public final c_AScreen_GameMenu m_AScreen_GameMenu_new()
	{
		super.m_GScreen_new();
		return this;
	}
	static c_GGadget m_friendListHook;
	static c_GGadget m_friendListEntry;
	static int m_friendYPos;
	static int m_friendCount;
	static c_GGadget m_leaderboardHook;
	static c_GGadget m_leaderboardEntry;
	static int m_leaderboardYPos;
	static c_AScreen_GameMenu m__pool;
	@Override
	public final c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_AScreen_GameMenu().m_AScreen_GameMenu_new();
	}
	@Override
	public final int p_OnActive()
	{
		bb_GSScreen_GameMenu.g_GSGameMenuActiveScreen();
		return 0;
	}
	@Override
	public final c_Instantiatable p_Clone()
	{
		// The static hooks are bound to the clone, not to this instance, so later list building
		// targets the most recent clone.
		c_AScreen_GameMenu t_clone=bb_std_lang.as(c_AScreen_GameMenu.class,super.p_Clone());
		m_friendListHook=c_GGadget.m_CreateDurable(t_clone,"FriendsList",0,0);
		m_friendListEntry=c_GTemplate.m_CreateDurable(t_clone,"GiftEntry",0,0);
		m_leaderboardHook=c_GGadget.m_CreateDurable(t_clone,"LeaderboardsList",0,0);
		m_leaderboardEntry=c_GTemplate.m_CreateDurable(t_clone,"LeaderboardEntry",0,0);
		c_TScreen_GameMenu.m_UpdateMainBoots();
		bb_GSScreen_GameMenu.g_GSGameMenuCloneScreen(t_clone);
		return t_clone;
	}
	@Override
	public final int p_Shelve()
	{
		m_friendListHook=null;
		m_friendListEntry=null;
		m_friendYPos=0;
		m_friendCount=0;
		m_leaderboardHook=null;
		m_leaderboardEntry=null;
		m_leaderboardYPos=0;
		super.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Pump(boolean t_isTop)
	{
		return 0;
	}
}
