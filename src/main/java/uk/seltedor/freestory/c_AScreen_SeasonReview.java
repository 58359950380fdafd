package uk.seltedor.freestory;

class c_AScreen_SeasonReview
{		
	public static int m_Init(c_TCompetition league)  { 
		
		// The club and league are shown by their short codes (tla).
		c_TweakValueString.m_Set("PlayerStats", "SeasonClub", FreeStoryGlobals.g_player.m_myclub.m_tla); // show tla.	
		
		c_TweakValueString.m_Set("PlayerStats", "SeasonLeague",
				c_TCompetition.m_SelectById(FreeStoryGlobals.g_player.m_myclub.m_leagueid).m_tla); //show league.		
		
		// The position text is trimmed before parsing; a table nobody has played yet gives "" (0).
		int i = bb_numberparser.g_TryStrToInt(league.p_GetStringTeamPosition(FreeStoryGlobals.g_player.m_myclub.m_id).trim());
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonPosition", i);
				
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonWage", FreeStoryGlobals.g_player.m_wage);	
		
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonMatches", FreeStoryGlobals.g_player.m_seasonApps);
				
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonGoals", FreeStoryGlobals.g_player.m_seasonGoals);
				
		// The averages here and below divide season totals by season appearances (at least 1, as a
		// season can end before the first match: a career made on the book has no fixtures yet).
		int apps = Math.max(FreeStoryGlobals.g_player.m_seasonApps, 1);
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonAverageGoals",
				FreeStoryGlobals.g_player.m_seasonGoals / apps);
		
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonPasses", FreeStoryGlobals.g_player.m_seasonPasses);
		
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonAveragePasses",
				FreeStoryGlobals.g_player.m_seasonPasses / apps);
		
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonHatTricks", FreeStoryGlobals.g_player.m_seasonHattricks);		
		
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonAssists", FreeStoryGlobals.g_player.m_seasonAssists);	
		
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonAverageAssists",
				FreeStoryGlobals.g_player.m_seasonAssists / apps);		

		c_TweakValueFloat.m_Set("PlayerStats", "SeasonStarMan", FreeStoryGlobals.g_player.m_seasonStarMan);
		
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonAverageRating",
				FreeStoryGlobals.g_player.m_seasonTotalRating / apps);		
			
		return 0; 
	}
}
