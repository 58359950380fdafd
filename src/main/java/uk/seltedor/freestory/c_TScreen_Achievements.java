/*
 * Builds and refreshes the achievements screen: a title panel, a two-column table, and a
 * navigation panel with back, leaderboard and achievements buttons. m_SetUpScreen creates the
 * screen the first time, activates it, and refills the table in two passes. Earned achievements
 * come first with a ticked star, then unearned ones with a grey star. The title shows the earned
 * percentage. The Game Center handlers open the requested view when a player is available, and
 * otherwise re-initialise Game Center.
 */
package uk.seltedor.freestory;

class c_TScreen_Achievements extends Object{
	static c_TScreen m_screen;
	static c_TButton m_btn_GCAchievements;
	static c_TButton m_btn_GCLeaderboards;
	static c_TButton m_btn_Home;
	static c_TPanel m_pan_Nav;
	static c_TTable m_tbl_Achievements;
	static c_TPanel m_pan_Title;
	static c_ImageAsset m_imgStarGrey;
	static c_ImageAsset m_imgStarTick;
	public static int m_ButtonGCAchievements() {
		if (bb_gamecenter.g_IsPlayerAvailable() == false) {
			bb_gamecenter.g_ReInitGameCenter();
		} else {
			bb_gamecenter.g_OpenAchievements();
		}
		return 0;
	}
	public static int m_ButtonGCLeaderboards() {
		if (bb_gamecenter.g_IsPlayerAvailable() == false) {
			bb_gamecenter.g_ReInitGameCenter();
		} else {
			bb_gamecenter.g_OpenLeaderBoard("CAREERSTARRATING_1");
		}
		return 0;
	}
	public static int m_ButtonHome() {
		m_screen = m_screen.p_Unload();
		// The star images are dropped along with the screen.
		m_imgStarGrey = null;
		m_imgStarTick = null;
		TScreenRelationships.setUpScreen(true, false);
		return 0;
	}
	public static int m_CreateScreen() {
		m_screen = c_TScreen.m_CreateScreen("achievements", "", 0, false);
		m_imgStarGrey = bb_various.g_LoadMyImageAsset("Images/Icons/Star_Grey.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
		m_imgStarTick = bb_various.g_LoadMyImageAsset("Images/Icons/Star_Tick.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
		// Both stars are anchored at their top-left corner for drawing in the icon column.
		m_imgStarTick.p_SetHandle3(0, 0);
		m_imgStarGrey.p_SetHandle3(0, 0);
		/*Title panel*/
		m_pan_Title = c_TPanel.m_CreatePanel("achievements.pan_title", bb_locale.g_GetLocaleText("Achievements"), 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
		m_screen.p_AddGadget(m_pan_Title);
		m_tbl_Achievements = c_TTable.m_CreateTable("achievements.tbl_Achievements", 0, 160, 640, 78, 1, "00FF00", 1.0f, 0, null, 0, 0);
		// The narrow first column holds the star icon and the second holds the achievement text,
		// matching the two-element icon arrays set later.
		m_tbl_Achievements.p_AddColumn(78, "", "FFFFFF", bb_sigui.g_CCOL_TABLE1, 0);
		m_tbl_Achievements.p_AddColumn(640 - 64, "", "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
		m_screen.p_AddGadget(m_tbl_Achievements);
		/*Navigation panel*/
		m_pan_Nav = c_TPanel.m_CreatePanel("achievements.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
		m_screen.p_AddGadget(m_pan_Nav);
		/*Back button*/
		m_btn_Home = c_TButton.m_CreateButton("achievements.btn_Home", bb_locale.g_GetLocaleText("navigate_Back"), 16, 800 + 16, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgArrowL, "", 1.0f, 1, "", null, true);
		m_pan_Nav.p_AddChild3(m_btn_Home, false);
		
		/*Leaderboards button*/
		m_btn_GCLeaderboards = c_TButton.m_CreateButton("achievements.btn_GCLeaderboards", bb_locale.g_GetLocaleText("Leaderboards"), 160, 816, 224, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/GameCenter64.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
		m_pan_Nav.p_AddChild3(m_btn_GCLeaderboards, false);
		
		/*Achievements button*/
		m_btn_GCAchievements = c_TButton.m_CreateButton("achievements.btn_GCAchievements", bb_locale.g_GetLocaleText("Achievements"), 400, 816, 224, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/GameCenter64.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
		m_pan_Nav.p_AddChild3(m_btn_GCAchievements, false);
		
		// Checked only when the screen is created, and this class never shows the buttons again.
		if (bb_gamecenter.g_IsPlayerAvailable() == false) {
			m_btn_GCLeaderboards.p_Hide();
			m_btn_GCAchievements.p_Hide();
		}
		return 0;
	}
	public static int m_SetUpScreen() {
		if (m_screen==null) {
			m_CreateScreen();
		}
		c_TScreen.m_SetActive("achievements", "GameScreen", "", false, false, 0);
		// Clears the table so that each visit rebuilds it from the current player state.
		m_tbl_Achievements.p_ClearItems();
		String t_text = "";
		String t_tempStr = "";
		int t_Number = 0;
		// A 1-based row index that runs on through both passes. After the first pass, t_DoneNow -
		// 1 equals the earned count.
		int t_DoneNow = 1;
		for(int t_a = 0;
				t_a <= bb_std_lang.length(FreeStoryGlobals.g_player.m_achievements) - 1;
				t_a = t_a + 1) {
			// Locale keys are 1-based, so slot 0 reads CACHIEVEMENTMOBILE_1.
			t_tempStr = "CACHIEVEMENTMOBILE_" + String.valueOf(t_a + 1);
			t_text = bb_locale.g_GetLocaleText(t_tempStr);
			// Achievements whose text contains '@' are skipped.
			if (t_text.indexOf("@") == -1) {
				t_Number += 1;
				// Any positive value counts as earned.
				if (FreeStoryGlobals.g_player.m_achievements[t_a] > 0) {
					m_tbl_Achievements.p_AddItem2(new String[]{"", t_text}, "", "");
					m_tbl_Achievements.p_SetItemIcons(t_DoneNow, new c_ImageAsset[]{m_imgStarTick, null});
					t_DoneNow += 1;
				}
			}
		}
		// For example, 6 earned out of 24 counted gives (7-1)/24*100 = 25.0. If none are counted,
		// the float division yields NaN.
		float t_percentageDone = (float)((t_DoneNow - 1)) / (float)(t_Number) * 100.0f;
		m_pan_Title.p_SetText2(bb_locale.g_GetLocaleText("Achievements") + "|" + bb_various.g_GetFloatAsString(t_percentageDone, 1) + "%", "", -1, -1, 1.0f);
		for(int t_i = 0;
				t_i <= bb_std_lang.length(FreeStoryGlobals.g_player.m_achievements) - 1;
				t_i = t_i + 1) {
			t_text = bb_locale.g_GetLocaleText("CACHIEVEMENTMOBILE_" + String.valueOf(t_i + 1));
			if (t_text.indexOf("@") == -1) { // Skip any whose text contains '@'
				// Only exactly zero counts as unearned, so negative values appear in neither pass.
				if (FreeStoryGlobals.g_player.m_achievements[t_i] == 0) {
					// List the achievements not yet earned.
					t_tempStr = bb_locale.g_GetLocaleText("CACHIEVEMENTMOBILE_" + String.valueOf(t_i + 1));
					m_tbl_Achievements.p_AddItem2(new String[]{"", t_tempStr}, "", "");
					// Continues the row numbering after the earned rows, so the grey stars land on
					// the correct rows.
					m_tbl_Achievements.p_SetItemIcons(t_DoneNow, new c_ImageAsset[]{m_imgStarGrey, null});
					t_DoneNow += 1;
				}
			}
		}
		return 0;
	}
}
