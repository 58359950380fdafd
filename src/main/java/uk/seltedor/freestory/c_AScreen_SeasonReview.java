package uk.seltedor.freestory;

class c_AScreen_SeasonReview
{		
	public static int m_Init(c_TCompetition league)  { 
		
		// The club and league are shown by their short codes (tla).
		c_TweakValueString.m_Set("PlayerStats", "SeasonClub", bb_.g_player.m_myclub.m_tla); // show tla.	
		
		c_TweakValueString.m_Set("PlayerStats", "SeasonLeague",
				c_TCompetition.m_SelectById(bb_.g_player.m_myclub.m_leagueid).m_tla); //show league.		
		
		// The position text is trimmed before parsing. Any non-numeric text throws
		// NumberFormatException.
		int i = Integer.parseInt(league.p_GetStringTeamPosition(bb_.g_player.m_myclub.m_id).trim());
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonPosition", i);
				
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonWage", bb_.g_player.m_wage);	
		
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonMatches", bb_.g_player.m_seasonApps);
				
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonGoals", bb_.g_player.m_seasonGoals);
				
		// The averages here and below divide season totals by season appearances.
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonAverageGoals",
				bb_.g_player.m_seasonGoals / bb_.g_player.m_seasonApps);
		
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonPasses", bb_.g_player.m_seasonPasses);
		
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonAveragePasses",
				bb_.g_player.m_seasonPasses / bb_.g_player.m_seasonApps);
		
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonHatTricks", bb_.g_player.m_seasonHattricks);		
		
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonAssists", bb_.g_player.m_seasonAssists);	
		
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonAverageAssists",
				bb_.g_player.m_seasonAssists / bb_.g_player.m_seasonApps);		

		c_TweakValueFloat.m_Set("PlayerStats", "SeasonStarMan", bb_.g_player.m_seasonStarMan);
		
		c_TweakValueFloat.m_Set("PlayerStats", "SeasonAverageRating",
				bb_.g_player.m_seasonTotalRating / bb_.g_player.m_seasonApps);		
			
		return 0; 
	}
}
