/*
 * Static helpers for the career stats panel. Showing a stat writes its "PlayerStats" float and
 * then shows the gadget of the same name. Hiding resets the career score text and hides nine stat
 * gadgets.
 */
package uk.seltedor.freestory;

class c_AScreen_Retirement
{
	public static int m_HideStat(String gstName)  { 

		c_GGadget gst = c_GGadget.m_CreateDisposable3(gstName, 0, 0);
		
		if (gst != null)
			gst.p_Hide();
		return 0; 
	}
	
	public static int m_HideStats()  { 

		m_SetScore(0);
		m_HideStat("CareerMatches");
		m_HideStat("CareerAverageGoals");
		m_HideStat("CareerAverageAssists");
		m_HideStat("CareerStarMan");
		m_HideStat("CareerAverageRating");
		m_HideStat("CareerAwards");
		m_HideStat("CareerPlayerOfYear");
		m_HideStat("StarRating");		
		m_HideStat("CareerMedals");
		
		return 0; 
	}
	
	public static int m_SetScore(int score)  { 
		
		String string = bb_various.g_GetStringNumberWithCommas(score);
		c_TweakValueString.m_Set("PlayerStats", "CareerScore", string);
		
		return 0; 
	}

	/**
	 * The tweak value is written even when no gadget is found for the name.
	 */
	public static int m_ShowStat(String gstName, float star)  { 		
		
		c_TweakValueFloat.m_Set("PlayerStats", gstName, star);

		c_GGadget gst = c_GGadget.m_CreateDisposable3(gstName, 0, 0);
		
		if (gst != null)
			gst.p_Show();

		return 0; 
	}
}
