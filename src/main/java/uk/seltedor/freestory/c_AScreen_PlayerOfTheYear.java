/*
 * Drives the season-awards screen. On activation it creates the Play and Retire buttons into
 * static fields and writes the club's league name and m_tla into "SeasonAwards" string tweaks.
 * Static helpers show stat gadgets, set award flags, and hide or show the two context buttons.
 */
package uk.seltedor.freestory;

class c_AScreen_PlayerOfTheYear extends c_GScreen
{
	static c_AScreen_PlayerOfTheYear m__pool;

	//CONSTRUCTOR 
	public final c_AScreen_PlayerOfTheYear m_AScreen_PlayerOfTheYear_new()
	{
		super.m_GScreen_new();
		return this;
	}

	//FUNCTIONS

	public static int m_ShowStat(String gstName)  { 
		
		String key = gstName;
		// Players older than 23 get the "Old" variant of the gadget, so at age 24 "GoalsStat"
		// becomes "GoalsStatOld".
		if(FreeStoryGlobals.g_player.p_GetAge() > 23) key = key + "Old";
		c_GGadget gst = c_GGadget.m_CreateDisposable3(key, 0, 0);
		gst.p_Show();

		return 0; 
	}
	
	public static int m_ShowAward(String gstAward)  { 
		
		// An award is shown by setting its float flag in the "SeasonAwards" group to 1.0.
		c_TweakValueFloat.m_Set("SeasonAwards", gstAward, 1.0f);

		return 0; 
	}
	
	@Override
	final public c_Instantiatable p__Pool()
	{
		return m__pool;
	}

	@Override
	final public c_Instantiatable p__Fact()
	{
		c_AScreen_PlayerOfTheYear object = new c_AScreen_PlayerOfTheYear().m_AScreen_PlayerOfTheYear_new();
		return object;
	}

	@Override
	final public int p_OnActive()
	{
		m_btnPlay = c_GGadget.m_CreateDurable(this, "PlayButton", 0, 0);
		m_btnRetire = c_GGadget.m_CreateDurable(this, "RetireButton", 0, 0);
		
		c_TweakValueString.m_Set("SeasonAwards", "LeagueName",
				c_TCompetition.m_SelectById(FreeStoryGlobals.g_player.m_myclub.m_leagueid).m_name); // show league name.
		
		c_TweakValueString.m_Set("SeasonAwards", "TeamName", FreeStoryGlobals.g_player.m_myclub.m_tla); // show tla.

		return 0;
	}

	@Override
	final public int p_Shelve()
	{
		m_btnPlay = null;
		m_btnRetire = null;
		super.p_Shelve();
		
		return 0;
	}
	
	//BEHAVIOURS
	
	static c_GGadget m_btnPlay = null;
	static c_GGadget m_btnRetire = null;
	
	/**
	 * Both context-button helpers need p_OnActive to have run first, because p_Shelve sets the two
	 * fields back to null.
	 */
	public static int m_HideContextButtons()  { 
		
		m_btnPlay.p_Hide();
		m_btnRetire.p_Hide();
		
		return 0; 
	}
	
	public static int m_ShowContextButtons()  { 
		
		m_btnPlay.p_Show();
		m_btnRetire.p_Show();
		
		return 0; 
	}
}
