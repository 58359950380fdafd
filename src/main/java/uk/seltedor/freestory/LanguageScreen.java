/*
 * Shows a language picker and applies the chosen language. setUpScreen creates the screen on first
 * use, makes it active, fills the table with thirteen flag rows, picks the speaker icon from
 * c_TPlayer.m_opLanguage and selects the matching row. buttonOk reads the choice through the
 * "Menu"/"Language" tweak and passes it to setLanguage. setLanguage either returns to the options
 * screen or sets up the locale, saves it and reloads nation and continent names. resetScreens is
 * separate from this flow: it rebuilds the shell screens only under the new appearance.
 */
package uk.seltedor.freestory;

class LanguageScreen {
	static c_TScreen screen;
	
	static c_TPanel panTitle;
	static c_TPanel panNav;
	static c_TButton btnSpeech;
	static c_TTable tblLang;
	static c_TButton btnOk;
	
	public static int resetScreens()
	{
		// Does nothing unless the new appearance is in use; then it purges and reparses the
		// "GameScreen" shell after the tickers are set up again.
		if (FreeStoryGlobals.g_IsAppearanceNew()) {
			c_GShell.m_Purge();
			bb_soccer_tickers.g_InitialiseTickers();
			c_GShell.m_Reparse(new String[] {"GameScreen"});
			c_DebugPanel.m_OnReload();
		}
		return 0;
	}
	
	public static int createScreen()
	{
		// This method has no null guard; setUpScreen calls it only while screen is null.
		LanguageScreen.screen = c_TScreen.m_CreateScreen("language", "", 0, false);
		
			LanguageScreen.panTitle = c_TPanel.m_CreatePanel("language.pan_Title", bb_locale.g_GetLocaleText("settings_Language"), 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0F, 0, 0, 3, 0.5F, 1, null);
			LanguageScreen.screen.p_AddGadget(LanguageScreen.panTitle);
				// The two columns, 128 and 512, add up to the 640-pixel width of the table.
				LanguageScreen.tblLang = c_TTable.m_CreateTable("language.tbl_Lang", 0, 160, 640, 88, 1, "00FF00", 1.0F, 0, null, 0, 0);
				LanguageScreen.tblLang.p_AddColumn(128, "flag", "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
				LanguageScreen.tblLang.p_AddColumn(512, "language", "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
				LanguageScreen.screen.p_AddGadget(LanguageScreen.tblLang);
				LanguageScreen.btnSpeech = c_TButton.m_CreateButton("language.btn_Speech", "", 16, 16, 128, 128, 0, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1.0F, 6, "", null, false);
				LanguageScreen.panTitle.p_AddChild3(LanguageScreen.btnSpeech, false);
			
			LanguageScreen.panNav = c_TPanel.m_CreatePanel("language.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0F, 0, 0, 3, 0.5F, 1, null);
			LanguageScreen.screen.p_AddGadget(LanguageScreen.panNav);
				LanguageScreen.btnOk = c_TButton.m_CreateButton("language.btn_Ok", "", 328, 816, 296, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgTick, "", 1.0F, 1, "", null, false);
				LanguageScreen.panNav.p_AddChild3(LanguageScreen.btnOk, false);
		
		return 0;
	}
	
	public static int setUpScreen()
	{
		if (LanguageScreen.screen == null) LanguageScreen.createScreen();
		// Activation happens before the contents below are refreshed.
		c_TScreen.m_SetActive("language", "GameScreen", "", false, false, 0);

		LanguageScreen.panTitle.p_SetText2(bb_locale.g_GetLocaleText("settings_Language"), "", -1, -1, 1.0F);
		// The rows are cleared on each setup, so repeated visits don't add duplicate languages.
		LanguageScreen.tblLang.p_ClearItems();
		
		//Creates the language rows with their flag icons
		c_ImageAsset ia = bb_various.g_LoadMyImageAsset("Images/Icons/Languages/en.png", 1, 1, false, 0, 0);
		LanguageScreen.tblLang.p_AddItemAndIcons(new String[] {"", "English"}, new c_ImageAsset[] {ia, null});
		
		ia = bb_various.g_LoadMyImageAsset("Images/Icons/Languages/tr.png", 1, 1, false, 0, 0);
		LanguageScreen.tblLang.p_AddItemAndIcons(new String[] {"", "Türkçe"}, new c_ImageAsset[] {ia, null, null});
		
		ia = bb_various.g_LoadMyImageAsset("Images/Icons/Languages/br.png", 1, 1, false, 0, 0);
		LanguageScreen.tblLang.p_AddItemAndIcons(new String[] {"", "Português Brasileiro"}, new c_ImageAsset[] {ia, null});
		
		ia = bb_various.g_LoadMyImageAsset("Images/Icons/Languages/it.png", 1, 1, false, 0, 0);
		LanguageScreen.tblLang.p_AddItemAndIcons(new String[] {"", "Italiano"}, new c_ImageAsset[] {ia, null});
		
		ia = bb_various.g_LoadMyImageAsset("Images/Icons/Languages/es.png", 1, 1, false, 0, 0);
		LanguageScreen.tblLang.p_AddItemAndIcons(new String[] {"", "Español"}, new c_ImageAsset[] {ia, null});
		
		ia = bb_various.g_LoadMyImageAsset("Images/Icons/Languages/pl.png", 1, 1, false, 0, 0);
		LanguageScreen.tblLang.p_AddItemAndIcons(new String[] {"", "Polski"}, new c_ImageAsset[] {ia, null});
		
		ia = bb_various.g_LoadMyImageAsset("Images/Icons/Languages/de.png", 1, 1, false, 0, 0);
		LanguageScreen.tblLang.p_AddItemAndIcons(new String[] {"", "Deutsch"}, new c_ImageAsset[] {ia, null});
		
		ia = bb_various.g_LoadMyImageAsset("Images/Icons/Languages/fr.png", 1, 1, false, 0, 0);
		LanguageScreen.tblLang.p_AddItemAndIcons(new String[] {"", "Français"}, new c_ImageAsset[] {ia, null});
		
		ia = bb_various.g_LoadMyImageAsset("Images/Icons/Languages/pt.png", 1, 1, false, 0, 0);
		LanguageScreen.tblLang.p_AddItemAndIcons(new String[] {"", "Português"}, new c_ImageAsset[] {ia, null});
		
		ia = bb_various.g_LoadMyImageAsset("Images/Icons/Languages/ru.png", 1, 1, false, 0, 0);
		LanguageScreen.tblLang.p_AddItemAndIcons(new String[] {"", "Русский"}, new c_ImageAsset[] {ia, null});
		
		ia = bb_various.g_LoadMyImageAsset("Images/Icons/Languages/ja.png", 1, 1, false, 0, 0);
		LanguageScreen.tblLang.p_AddItemAndIcons(new String[] {"", "日本語"}, new c_ImageAsset[] {ia, null});
		
		ia = bb_various.g_LoadMyImageAsset("Images/Icons/Languages/ko.png", 1, 1, false, 0, 0);
		LanguageScreen.tblLang.p_AddItemAndIcons(new String[] {"", "한국어"}, new c_ImageAsset[] {ia, null});
		
		ia = bb_various.g_LoadMyImageAsset("Images/Icons/Languages/ch.png", 1, 1, false, 0, 0);
		LanguageScreen.tblLang.p_AddItemAndIcons(new String[] {"", "简体中文"}, new c_ImageAsset[] {ia, null});
		
		//set the icon on the speaker button
		int speechLang = c_TPlayer.m_opLanguage;
		if (speechLang == 1) {
			LanguageScreen.btnSpeech.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Languages/player_tr.png", 1, c_Image.m_DefaultFlags, false, 0, 0), 2, 2, "FFFFFF", 1.0F);
		} else
		if (speechLang == 2) LanguageScreen.btnSpeech.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Languages/player_br.png", 1, c_Image.m_DefaultFlags, false, 0, 0), 2, 2, "FFFFFF", 1.0F); else
		if (speechLang == 3) LanguageScreen.btnSpeech.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Languages/player_it.png", 1, c_Image.m_DefaultFlags, false, 0, 0), 2, 2, "FFFFFF", 1.0F); else
		if (speechLang == 4) LanguageScreen.btnSpeech.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Languages/player_es.png", 1, c_Image.m_DefaultFlags, false, 0, 0), 2, 2, "FFFFFF", 1.0F); else
		if (speechLang == 5) LanguageScreen.btnSpeech.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Languages/player_pl.png", 1, c_Image.m_DefaultFlags, false, 0, 0), 2, 2, "FFFFFF", 1.0F); else
		if (speechLang == 6) LanguageScreen.btnSpeech.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Languages/player_de.png", 1, c_Image.m_DefaultFlags, false, 0, 0), 2, 2, "FFFFFF", 1.0F); else
		if (speechLang == 7) LanguageScreen.btnSpeech.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Languages/player_fr.png", 1, c_Image.m_DefaultFlags, false, 0, 0), 2, 2, "FFFFFF", 1.0F); else
		if (speechLang == 8) LanguageScreen.btnSpeech.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Languages/player_pt.png", 1, c_Image.m_DefaultFlags, false, 0, 0), 2, 2, "FFFFFF", 1.0F); else
		if (speechLang == 9) LanguageScreen.btnSpeech.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Languages/player_ru.png", 1, c_Image.m_DefaultFlags, false, 0, 0), 2, 2, "FFFFFF", 1.0F); else
		if (speechLang == 10) LanguageScreen.btnSpeech.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Languages/player_ja.png", 1, c_Image.m_DefaultFlags, false, 0, 0), 2, 2, "FFFFFF", 1.0F); else
		if (speechLang == 11) LanguageScreen.btnSpeech.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Languages/player_ko.png", 1, c_Image.m_DefaultFlags, false, 0, 0), 2, 2, "FFFFFF", 1.0F); else
		if (speechLang == 12) LanguageScreen.btnSpeech.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Languages/player_ch.png", 1, c_Image.m_DefaultFlags, false, 0, 0), 2, 2, "FFFFFF", 1.0F); else
		LanguageScreen.btnSpeech.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Languages/player_en.png", 1, c_Image.m_DefaultFlags, false, 0, 0), 2, 2, "FFFFFF", 1.0F);
		
		//Select the correct language row
		speechLang = c_TPlayer.m_opLanguage + 1;
		// Only an m_opLanguage of -1 gives 0 here; it is mapped to row 1, English.
		if (speechLang == 0) speechLang = 1;
		bb_std_lang.print("-------- " + String.valueOf(c_TPlayer.m_opLanguage));
		LanguageScreen.tblLang.p_SelectItemByRow(speechLang);
		
		return 0;
	}
	
	public static int setLanguage(int l, int female)
	{
		// Choosing the current language again, with the main menu built and no female argument
		// (-1), skips all locale work and goes back to the options screen.
		if (l == c_TPlayer.m_opLanguage && MainMenuScreen.screen != null && female == -1) {
			c_TScreen_Options.m_SetUpScreen();
		} else {
			c_TLocale.m_SetUp(l, female);
			c_TPlayer.m_opLanguage = l;
			c_TPlayer.m_SaveGlobalData();
			// Names are reloaded only once the nation list exists, so an early language change
			// skips this step.
			if (c_TNation.m_glist != null) {
				c_TNation.m_LoadNames();
				c_TContinent.m_LoadNames();
			}
		}
		return 0;
	}
	
	public static int buttonOk()
	{
		// The analytics event is sent only during the first session.
		if (FreeStoryGlobals.g_fuse_FirstSession) {
			c_SocialHub.m_Instance2().p_RegisterEvent5("First_Session_Complete", "Step", "LanguageSelect", "IAP_Made", 0);
			bb_various.g_Applog("SocialHub.Instance().RegisterEvent(First_Session_Complete, Step, LanguageSelect, IAP_Made, 0)");
		}
		
		// Only the classic appearance copies the table selection into the tweak, as the 1-based
		// row minus 1. Otherwise the tweak's current value is used unchanged.
		if (FreeStoryGlobals.g_IsAppearanceClassic()) c_TweakValueFloat.m_Set("Menu", "Language", LanguageScreen.tblLang.p_GetSelectedItem() - 1);
		
		// The cast cuts the float tweak down to an int; -1 means no female argument, which the
		// unchanged-language shortcut in setLanguage requires.
		setLanguage((int) c_TweakValueFloat.m_Get("Menu", "Language").m_value, -1);
		
		return 0;
	}
}
