/*
 * Handles the advert screen's two buttons. m_ButtonBuy opens a browser at one of six URLs held in
 * FreeStoryGlobals, picked by a code from 1 to 6. m_ButtonContinue unloads the screen and moves on
 * to league fixtures.
 */
package uk.seltedor.freestory;

class c_TScreen_NSS5Ad {

	static c_TScreen m_screen;
	
	/**
	 * NSS5AdScreen.buttonBuy()
	 *
	 * Opens the store page for the chosen advert
	 */
	public static int m_ButtonBuy(int val)
	{
		int choice = val;
		
		// Codes outside 1..6 open nothing and still return 0.
		if (choice == 1)
		{
			bb_various.g_NSSLaunchBrowser(FreeStoryGlobals.g_urlNewStarSoccer);
		}		
		else if (choice == 2)
		{
			bb_various.g_NSSLaunchBrowser(FreeStoryGlobals.g_urlStoreIOS);
		}	
		else if (choice == 3)
		{
			bb_various.g_NSSLaunchBrowser(FreeStoryGlobals.g_urlStoreAndroid);
		}
		else if (choice == 4)
		{
			bb_various.g_NSSLaunchBrowser(FreeStoryGlobals.g_urlSLR);
		}
		else if (choice == 5)
		{
			bb_various.g_NSSLaunchBrowser(FreeStoryGlobals.g_urlNST);
		}
		else if (choice == 6)
		{
			bb_various.g_NSSLaunchBrowser(FreeStoryGlobals.g_urlNSGP);
		}
		
		
		return 0;
	}

	/**
	 * NSS5AdScreen.buttonContinue()
	 */
	public static int m_ButtonContinue()
	{
		// Needs m_screen to be set; the value returned by p_Unload replaces the stored screen.
		m_screen = m_screen.p_Unload();		
		c_TScreen_LeagueFixtures.m_SetUpScreen(true);

		return 0;
	}

}
