package uk.seltedor.freestory;

// define helper routines for dealing with the stadium graphics for the match
class c_MatchStadium
{
	//----------------------------------MEMBER VARIABLES----------------------------------
	
	static c_MatchStadium m_instance;	// singleton instance
	static String m_dayShadow;			// colour of shadow when daytime
	static int m_dayShadowCount;		// number of steps for daytime shadow
	static int m_dayShadowStep;			// size of step for daytime shadow
	static float m_dayShadowFade;		// fade of shadow for daytime
	static String m_nightShadow;		// colour of shadow when nighttime
	static int m_nightShadowCount;		// number of steps for nighttime shadow
	static int m_nightShadowStep;		// size of step for nighttime shadow
	static float m_nightShadowFade;		// fade of shadow for nighttime


	//-------------------------------------SINGLETON METHODS-------------------------------

	// get the singleton instance
	public static c_MatchStadium m_Get()
	{
		// Created lazily. The constructor applies shadows from the current match state once, so
		// later day or chance changes need p_SetShadows called again.
		if (m_instance == null)
			m_instance = new c_MatchStadium().m_MatchStadium_new(); 
		return m_instance;
	}
		
	
	//------------------------------------MEMBERSELF FUNCTIONS-----------------------------
	
	// constructor
	public final c_MatchStadium m_MatchStadium_new()
	{
		p_SetShadows();
		return this;
	}
	
	
	//------------------------------------MEMBERSELF FUNCTIONS-----------------------------
	
	// return the name of the screen the stadium will be using for rendering
	public final String p_GetScreenName()
	{
		return bb_GSMatchUtility.g_GSGetStadiumScreenName();
	}

	/**
	 * Refresh stadium seat colors
	 * 
	 * @param t_col1 - home seat colour 
	 * @param t_col2 - away seat colour
	 * @param t_col3 - shorts seat colour
	 */
	public final int p_SetColors(final String t_col1, final String t_col2, final String t_col3)
	{
		// These are shared tweak values, so the colours stay until the next call overwrites them.
		c_TweakValueColour.m_Get("StadiumCol", "SeatColHome").m_col.p_SetFromString(t_col1);
		c_TweakValueColour.m_Get("StadiumCol", "SeatColAway").m_col.p_SetFromString(t_col2);
		c_TweakValueColour.m_Get("StadiumCol", "SeatColShorts").m_col.p_SetFromString(t_col3);

		return 0;
	}
	
	// initialise the stadium crowd
	public final int p_SetCrowd(final int t_density)
	{
		// A density of zero or less only switches the crowd off and leaves the previous density
		// values in place; shirt colours are set either way.
		if (t_density > 0)
		{
			c_TweakValueFloat.m_Set("AwayCrowd", "Density", t_density);
			c_TweakValueFloat.m_Set("HomeCrowd", "Density", t_density);
			c_TweakValueFloat.m_Set("Crowd", "Active", 1.0f);
		}
		else
			c_TweakValueFloat.m_Set("Crowd", "Active", 0.0f);
		
		// set the shirt colours
		if (c_TMatch.m_team1 != null)
		{
			// Home crowd takes team1's shirts and away crowd takes team2's. A null team leaves
			// that crowd's colours as they were.
			c_TweakValueColour.m_Get("HomeCrowd", "ShirtColHome").m_col.p_SetFromString(c_TMatch.m_team1.m_colshirthome1);
			c_TweakValueColour.m_Get("HomeCrowd", "ShirtColAway").m_col.p_SetFromString(c_TMatch.m_team1.m_colshirtaway1);
		}
		if (c_TMatch.m_team2 != null)
		{
			c_TweakValueColour.m_Get("AwayCrowd", "ShirtColHome").m_col.p_SetFromString(c_TMatch.m_team2.m_colshirthome1);
			c_TweakValueColour.m_Get("AwayCrowd", "ShirtColAway").m_col.p_SetFromString(c_TMatch.m_team2.m_colshirtaway1);	
		}
		
		return 0;
	}
	
	// set whether the match takes place by day or night
	public final int p_SetDaytime(final int t_daytime)
	{
		// Only the tweak is written; p_SetShadows reads c_TMatch.m_daytime, not this value.
		c_TweakValueFloat.m_Set("Match", "Daytime", t_daytime);
		return 0;
	}
	
	// set the stripe pattern for the grass pitch texture
	public final int p_SetPattern(final int t_pattern)
	{
		c_TweakValueFloat.m_Set("Pitch", "PitchPattern", t_pattern);
		return 0;
	}
		
	// set the shadows for the stadium
	public final int p_SetShadows()
	{
		if (c_TMatch.m_IsBigStadium())
			c_TweakValueFloat.m_Set("Pitch", "StadiumShadow", 1.0f);
		else
			c_TweakValueFloat.m_Set("Pitch", "StadiumShadow", 0.0f);
		
		// Count, step and fade come from the statics for the matching time of day.
		if (c_TMatch.m_daytime != 0)
		{
			c_TweakValueColour.m_Get("CelColours", "Shadow").m_col.p_SetFromString(m_dayShadow);
			c_TweakValueFloat.m_Get("CelColours", "ShadowCount").m_value = m_dayShadowCount;
			c_TweakValueFloat.m_Get("CelColours", "ShadowStep").m_value = m_dayShadowStep;
			c_TweakValueFloat.m_Get("CelColours", "ShadowFade").m_value = m_dayShadowFade;
			
			// Chance types 7, 8 and 13 pick ShadowFirst from the reversed flag: 3 when not
			// reversed, 0 when reversed. Every other type uses 1. By day the value goes through
			// the float cache's next value, while at night it is written directly.
			if ((c_TMatch.m_chancetype == 7) || (c_TMatch.m_chancetype == 8) || (c_TMatch.m_chancetype == 13))
			{
				if (c_MatchChance.m_IsReversed() == false)
					c_TweakCache.m_floatCache.p_SetNextVal("CelColours", "ShadowFirst", 3.0f);
				else
					c_TweakCache.m_floatCache.p_SetNextVal("CelColours", "ShadowFirst", 0.0f);
			}
			else
				c_TweakCache.m_floatCache.p_SetNextVal("CelColours", "ShadowFirst", 1.0f);
		}
		else
		{
			c_TweakValueColour.m_Get("CelColours", "Shadow").m_col.p_SetFromString(m_nightShadow);
			c_TweakValueFloat.m_Get("CelColours", "ShadowCount").m_value = m_nightShadowCount;
			c_TweakValueFloat.m_Get("CelColours", "ShadowStep").m_value = m_nightShadowStep;
			c_TweakValueFloat.m_Get("CelColours", "ShadowFade").m_value = m_nightShadowFade;
			c_TweakValueFloat.m_Get("CelColours", "ShadowFirst").m_value = 0.0f;
		}
		
		return 0;
	}
	
	/**
	 * Sets the weather
	 * 
	 * @param t_oldUIweather - 0 - random weather except snowing, 1 - snow, 2 - wet
	 */
	public final int p_SetWeather(final int t_oldUIweather, final boolean t_allowDirt)
	{
		int t_w = 0;
		
		// Without the pitch pack the weather type always stays 0, whatever was requested.
		if (FreeStoryGlobals.g_gIAP_PitchPack != 0)
		{
			switch (t_oldUIweather)
			{
				// g_Rand(3) is evaluated before t_allowDirt, so the random sequence advances even
				// when dirt is not allowed. Dirt (2) is used only when it returns 1.
				case 0:	 // pick a random weather effect
					// some of the time, add a dirty pitch
					if (bb_various.g_Rand(3) == 1 && t_allowDirt)
						t_w = 2;
					break;
				case 1:  // snow
					// UI value 1 maps to type 3 and UI value 2 maps to type 1. Any other value
					// leaves 0.
					t_w = 3;
					break;
				case 2:	 // rain
					t_w = 1;
					break;
			}
		}
		
		c_TweakValueFloat.m_Set("Pitch", "WeatherType", t_w);
		
		return 0;
	}
}
