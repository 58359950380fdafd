/*
 * Builds a ratings screen of eight rows, each a localized label beside a progress bar, and fills
 * the bars from the player's rating values. The gadgets are built once and kept in static fields.
 * m_SetUpScreen and m_StoreRatingsStartMatch both call m_CreateScreen before using them.
 * m_SetUpScreen remembers which screen was active, switches to this one and refreshes the bars,
 * and m_ButtonBack later returns to the remembered screen. m_StoreRatingsStartMatch refreshes the
 * bars without showing the screen.
 */
package uk.seltedor.freestory;

class c_TScreen_Ratings {
	static c_TScreen m_screen;
	static c_TPanel m_pan_Title;
	static c_TButton m_btn_Help;

	static c_TPanel m_pan_Nav;
	static c_TButton m_btn_Back;
	static c_TLabel m_lbl_Desc;

	/**
	 * Indexed 0 to 7, one entry per rating row; m_UpdateRatings reads the player's ratings at the
	 * same indices.
	 */
	static c_TLabel[] m_lbl_Rating;
	static c_TProgressBar[] m_prg_Rating;

	/**
	 * Name of the screen that was active when m_SetUpScreen ran; m_ButtonBack switches back to it.
	 */
	static String m_prevscreen;
	
	public static int m_ButtonBack() {
		c_TScreen.m_SetActive(c_TScreen_Ratings.m_prevscreen,"GameScreen", "", false, false, 0);
		return 0;
	}
	
	public static int m_CreateScreen() {

		// A null screen means nothing is built yet; later calls keep the existing gadgets and just
		// return.
		if (c_TScreen_Ratings.m_screen == null) {
			c_TScreen_Ratings.m_screen = c_TScreen.m_CreateScreen("ratings", "", 0, false);

			c_TScreen_Ratings.m_pan_Title = c_TPanel.m_CreatePanel("ratings.pan_Title", bb_locale.g_GetLocaleText("player_Ratings"), 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
			c_TScreen_Ratings.m_screen.p_AddGadget(c_TScreen_Ratings.m_pan_Title);
			c_TScreen_Ratings.m_btn_Help = c_TButton.m_CreateButton("ratings.btn_Help", bb_locale.g_GetLocaleText("Help"), 496, 16, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgHelp, "", 1.0f, 1, "", null, false);
			c_TScreen_Ratings.m_screen.p_AddGadget(c_TScreen_Ratings.m_btn_Help);
			
			float t_a = 0.5f;
			int t_by = 176, t_bh = 48;
			
			// Rows step down 80 pixels from y=176, so row 0 sits at 176 and row 7 at 736, and each
			// backing panel starts 16 pixels above its row. Locale keys are numbered from one, so
			// row 0 shows player_Rating1.
			for (int t_p = 0; t_p <= 7; ++t_p) {
				c_TScreen_Ratings.m_screen.p_AddGadget(c_TPanel.m_CreatePanel("ratings.pan_rating" + String.valueOf(t_p), "", 0, t_by - 16, 640, 80, bb_sigui.g_CCOL_PANEL, "FFFFFF", t_a, 0, 0, 3, 0.5f, 1, null));
				c_TScreen_Ratings.m_lbl_Rating[t_p] = c_TLabel.m_CreateLabel("ratings.lbl_Rating" + String.valueOf(t_p), bb_locale.g_GetLocaleText("player_Rating" + String.valueOf(t_p + 1)), 0 + 16, t_by, 192, t_bh, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
				c_TScreen_Ratings.m_prg_Rating[t_p] = c_TProgressBar.m_CreateProgressBar("ratings.prg_Rating" + String.valueOf(t_p), "", 0 + 208 + 16, t_by, 400, t_bh, "FFFFFF", "00FF00", "FFFFFF", 1.0f, 1, null, 0, true, true);
				
				t_by = t_by + 80;
				c_TScreen_Ratings.m_prg_Rating[t_p].p_SetColours("FFFFFF", "80A4FF", "", "00FF00");

				c_TScreen_Ratings.m_screen.p_AddGadget(c_TScreen_Ratings.m_lbl_Rating[t_p]);
				c_TScreen_Ratings.m_screen.p_AddGadget(c_TScreen_Ratings.m_prg_Rating[t_p]);
			}
			
			// 560 + 240 puts the nav panel at y=800, where the last row's panel (720 + 80) ends.
			c_TScreen_Ratings.m_pan_Nav = c_TPanel.m_CreatePanel("ratings.pan_Nav", "", 0, 560 + 240, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
			c_TScreen_Ratings.m_screen.p_AddGadget(c_TScreen_Ratings.m_pan_Nav);	
			c_TScreen_Ratings.m_lbl_Desc = c_TLabel.m_CreateLabel("ratings.lbl_Desc", "", 0 + 160, 560 + 256, 464, 128, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
			c_TScreen_Ratings.m_screen.p_AddGadget(c_TScreen_Ratings.m_lbl_Desc);
			c_TScreen_Ratings.m_btn_Back = c_TButton.m_CreateButton("ratings.btn_Back", bb_locale.g_GetLocaleText("navigate_Back"), 0 + 16, 560 + 256, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgArrowL, "", 1.0f, 1, "", null, true);
			c_TScreen_Ratings.m_pan_Nav.p_AddChild3(c_TScreen_Ratings.m_btn_Back, false);
			
			c_TScreen_Ratings.m_screen.p_AddHelp("", bb_locale.g_GetLocaleText("CHELPMOBILE_RATINGS"), 0);
		}
		return 0;
	}
	
	public static int m_SetUpScreen(boolean t_frcupdate) {
		c_TScreen_Ratings.m_CreateScreen();
		// Captured before m_SetActive so it names the screen being left, not this one.
		c_TScreen_Ratings.m_prevscreen = c_TScreen.m_activescreen.m_name;
		c_TScreen.m_SetActive("ratings","GameScreen",  "", false, false, 0);
		
		c_TScreen_Ratings.m_UpdateRatings(t_frcupdate);
		
		return 0;
	}
	
	public static int m_StoreRatingsStartMatch() {
		c_TScreen_Ratings.m_CreateScreen();
		// Only the classic look refreshes here, and it always forces the update flag on.
		if (FreeStoryGlobals.g_IsAppearanceClassic() == true) {
			c_TScreen_Ratings.m_UpdateRatings(true);
		}

		return 0;
	}
	
	/**
	 * t_frcupdate is handed unchanged to every bar's p_SetPercent.
	 */
	public static int m_UpdateRatings(boolean t_frcupdate) {
		int t_r;
		
		for (t_r = 0; t_r <=  7; ++t_r) {	
			// Ratings are scaled by ten into a percentage, so a rating of 7.5 fills 75% of the
			// bar.
			c_TScreen_Ratings.m_prg_Rating[t_r].p_SetPercent(FreeStoryGlobals.g_player.m_ratings[t_r] * 10.0f, t_frcupdate, 0.0f);
			c_TScreen_Ratings.m_prg_Rating[t_r].p_SetText2(" ", "", -1 , -1, 1.0f);
			c_TScreen_Ratings.m_prg_Rating[t_r].p_SetColours("", "00FF00", "FF0000", "");
			// At 10 or more the green set just above is replaced with yellow, marking a full bar.
			if (FreeStoryGlobals.g_player.m_ratings[t_r] >= 10.0f) {
				c_TScreen_Ratings.m_prg_Rating[t_r].p_SetColours("", "FFFF00", "", "");
			}
		}
			
		c_TScreen_Ratings.m_lbl_Desc.p_SetText2(bb_locale.g_GetLocaleText("Player Type") + ":|" + FreeStoryGlobals.g_player.p_GetRatingDescription(), "", -1 , -1, 1.0f);
		
		// The new look also pushes the ratings on to its skills screen.
		if (FreeStoryGlobals.g_IsAppearanceNew() == true) {
			bb_GSScreen_Skills.g_GSSkillsUpdateRatings();
		}

		return 0;
	}
}
