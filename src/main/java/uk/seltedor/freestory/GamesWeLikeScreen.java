/*
 * Backs a screen that lists other games. m_ButtonBack unloads m_screen and returns to the main
 * menu, and m_ButtonView opens an external store page in the browser for the row selected in
 * m_tbl_Games.
 */
package uk.seltedor.freestory;

class c_TScreen_GamesWeLike
{
	static c_TScreen m_screen;
	static c_TTable m_tbl_Games;

	public static int m_ButtonBack()
	{
		// m_screen must be set before this runs, and whatever p_Unload returns replaces it.
		m_screen = m_screen.p_Unload();
		MainMenuScreen.setUpScreen();
		return 0;
	}

	public static int m_ButtonView()
	{
		int selected;
		selected = m_tbl_Games.m_selecteditem;
		// Rows are matched by 1-based position against eight fixed addresses, so reordering the
		// table means reordering these branches. Any other value opens nothing.
		if (selected == 1)
		{
			bb_various.g_NSSLaunchBrowser("http://itunes.apple.com/gb/app/official-england-football/id875573334?mt=8");
		} else
		{
			if (selected == 2)
			{
				bb_various.g_NSSLaunchBrowser("http://itunes.apple.com/gb/app/table-tennis-touch/id860620713?mt=8");
			} else
			{
				if (selected == 3)
				{
					bb_various.g_NSSLaunchBrowser("http://itunes.apple.com/gb/app/counterattack-soccer/id837167980?mt=8");
				} else
				{
					if (selected == 4)
					{
						bb_various.g_NSSLaunchBrowser("http://itunes.apple.com/gb/app/tiny-striker/id868365169?mt=8");
					} else
					{
						if (selected == 5)
						{
							bb_various.g_NSSLaunchBrowser("http://itunes.apple.com/gb/app/football-chairman/id821667013?mt=8");
						} else
						{
							if (selected == 6)
							{
								bb_various.g_NSSLaunchBrowser("http://itunes.apple.com/gb/app/pixelgolf/id652593719?mt=8");
							} else
							{
								if (selected == 7)
								{
									bb_various.g_NSSLaunchBrowser("http://itunes.apple.com/gb/app/hearthstone-heroes-warcraft/id625257520?mt=8");
								} else
								{
									if (selected == 8)
									{
										bb_various.g_NSSLaunchBrowser("http://itunes.apple.com/gb/app/100-football-world-2014-win/id690544944?mt=8");
									}

								}

							}

						}

					}

				}

			}

		}
		return 0;
	}
}
