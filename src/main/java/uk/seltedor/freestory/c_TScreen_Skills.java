/*
 * Builds and drives a skills menu with five skill bars, a plus button per skill, and a bottom
 * navigation bar of Home, Practice, Ratings and Drink buttons. Every gadget lives in a static
 * field and is built once by m_CreateScreen, which the other methods rely on having run first. The
 * skill handlers and m_PreloadForward send the player to the skill-choice screen with a per-skill
 * code, while Practice starts a training match. The Home button's m_hidden value doubles as a mode
 * flag: m_ButtonPractice sets it and m_SetUpScreen clears it. The preload methods clear a shell
 * page and pick the next screen state for the book engine.
 */
package uk.seltedor.freestory;

/**
 * Holds no instance state; all gadgets are static so every handler shares the single screen built
 * by m_CreateScreen.
 */
class c_TScreen_Skills {
	/**
	 * Reused as the in-practice flag through m_hidden: nonzero after m_ButtonPractice, zero after
	 * m_SetUpScreen.
	 */
	static c_TButton m_btn_Home;
	static c_TButton m_btn_NRG;
	static c_TButton m_btn_Pace;
	static c_TButton m_btn_Power;
	static c_TButton m_btn_Practice;
	static c_TButton m_btn_Ratings;
	static c_TButton m_btn_Retire;
	static c_TButton m_btn_SetPieces;
	static c_TButton m_btn_Skills;
	static c_TButton m_btn_Technique;
	static c_TButton m_btn_Vision;
	static c_TPanel  m_pan_Nav;
	static c_TProgressBar m_prg_Pace;
	static c_TProgressBar m_prg_Power;
	static c_TProgressBar m_prg_SetPieces;
	static c_TProgressBar m_prg_Skills;
	static c_TProgressBar m_prg_Technique;
	static c_TProgressBar m_prg_Vision;
	/**
	 * Null until m_CreateScreen runs, and that method uses the null check as its build-once guard.
	 */
	static c_TScreen m_screen;
	/**
	 * Passes skill code 9 to the skill-choice screen; m_PreloadForward reaches this through index
	 * 5.
	 */
	public static int m_ButtonDefence(String shell) {
		c_TScreen_SkillChoice.m_SetUpScreen(true, 9, 0, shell);
		return 0;
	}
	/**
	 * With m_hidden nonzero (set by m_ButtonPractice), a press pauses the arcade match instead of
	 * leaving, so Home acts as a pause key during practice; otherwise it returns to the main menu.
	 */
	public static int m_ButtonHome() {
		if (c_TScreen_Skills.m_btn_Home.m_hidden != 0) {
			c_TMatch.m_PauseArcade(true);
		} else {
			MainMenuScreen.setUpScreen();
		}
		return 0;
	}
	/**
	 * Skill code 5 opens pace on the skill-choice screen; the codes differ from m_PreloadForward's
	 * indexes, where pace is index 0.
	 */
	public static int m_ButtonPace(String shell) {
		c_TScreen_SkillChoice.m_SetUpScreen(true, 5, 0, shell);
		return 0;
	}
	/**
	 * Skill code 4 is power, reached from m_PreloadForward index 1.
	 */
	public static int m_ButtonPower(String shell) {
		c_TScreen_SkillChoice.m_SetUpScreen(true, 4, 0, shell);
		return 0;
	}
	public static int m_ButtonPractice() {
		// Practice always starts from a fresh player with club id 0, replacing whatever
		// FreeStoryGlobals.g_player held.
		FreeStoryGlobals.g_player = (new c_TPlayer()).m_TPlayer_new();
		FreeStoryGlobals.g_player.m_clubid = 0;
		// Setting m_hidden to 1 right after the training match is set up switches m_ButtonHome to
		// pausing, until m_EndPractice or m_SetUpScreen clears it.
		c_TMatch.m_SetUpTraining(7, 1, 3, 0);
		c_TScreen_Skills.m_btn_Home.m_hidden = 1;
		return 0;
	}
	/**
	 * Skill code 3 is free kicks, reached from m_PreloadForward index 4.
	 */
	public static int m_ButtonSetPieces(String shell) {
		c_TScreen_SkillChoice.m_SetUpScreen(true, 3, 0, shell);
		return 0;
	}
	/**
	 * Skill code 2 is technique, reached from m_PreloadForward index 2.
	 */
	public static int m_ButtonTechnique(String shell) {
		c_TScreen_SkillChoice.m_SetUpScreen(true, 2, 0, shell);
		return 0;
	}
	/**
	 * Skill code 6 is vision, reached from m_PreloadForward index 3.
	 */
	public static int m_ButtonVision(String shell) {
		c_TScreen_SkillChoice.m_SetUpScreen(true, 6, 0, shell);
		return 0;
	}
	/**
	 * Builds every gadget only on the first call; later calls return 0 at once, so layout changes
	 * here need a fresh screen to take effect.
	 */
	public static int m_CreateScreen() {
		if (c_TScreen_Skills.m_screen == null) {
			c_TScreen_Skills.m_screen = c_TScreen.m_CreateScreen("skills", "", 0, false);
			// Shares the game menu's title panel instead of creating its own, so
			// c_TScreen_GameMenu must have built it already.
			c_TScreen_Skills.m_screen.p_AddGadget(c_TScreen_GameMenu.m_pan_Title);
			int xPad = 12;
			// yPad works out to 12 + 74 = 86; the skills bar and its icon button share the same
			// top-left corner at (12, 86).
			int yPad = xPad + 74;
			c_TScreen_Skills.m_prg_Skills = c_TProgressBar.m_CreateProgressBar("skills.prg_Skills", bb_locale.g_GetLocaleText("Skills"), xPad, yPad, 302, 62, "FFFFFF", "00FF00", "FFFFFF", 1.0F, 1, null, 0, true, false);
			c_TScreen_Skills.m_screen.p_AddGadget(c_TScreen_Skills.m_prg_Skills);
			c_TScreen_Skills.m_btn_Skills = c_TButton.m_CreateButton("skills.btn_Skills", "", xPad, yPad, 64, 62, 0, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgSkills, "", 1.0F, 6, "", null, false);
			c_TScreen_Skills.m_screen.p_AddGadget(c_TScreen_Skills.m_btn_Skills);
			
			float panelAlpha = 0.5F;
			int panelMargin = 16;
			int panelWidth  = 640;
			int panelHeight = 128;
			int barHeight = 96;
			// Rows step by panelHeight (128), so bars start at y 176, 304, 432, 560 and 688, and
			// their backing panels at 160, 288, 416, 544 and 672, each 16 pixels above its bar.
			int panelY = 176; // top of the first bar; each panel starts a margin above its bar
			
			c_TScreen_Skills.m_screen.p_AddGadget(c_TPanel.m_CreatePanel("skills.pan_Title", "", 0, panelY - panelMargin, 640, panelHeight,
																   bb_sigui.g_CCOL_PANEL, "FFFFFF", panelAlpha, 0, 0,
																   3, 0.5F, 1, null));
			// Each bar is 464 wide from x 16, ending at 480, which leaves room for the plus button
			// at x 496.
			c_TScreen_Skills.m_prg_Pace = c_TProgressBar.m_CreateProgressBar("skills.prg_Pace", bb_locale.g_GetLocaleText("Pace"), panelMargin, panelY, 464, barHeight, "FFFFFF", "00FF00", "FFFFFF", 1.0F, 1, null, 1, true, false);
			// panelY must advance before the next panel is created, because both the panel and the
			// bar below it read the new value.
			panelY += panelHeight;
			c_TScreen_Skills.m_screen.p_AddGadget(c_TPanel.m_CreatePanel("skills.pan_Title", "", 0, panelY - panelMargin, panelWidth, panelHeight, bb_sigui.g_CCOL_PANEL, "FFFFFF", panelAlpha, 0, 0, 3, 0.5F, 1, null));
			c_TScreen_Skills.m_prg_Power = c_TProgressBar.m_CreateProgressBar("skills.prg_Power", bb_locale.g_GetLocaleText("Power"), panelMargin, panelY, 464, barHeight, "FFFFFF", "00FF00", "FFFFFF", 1.0F, 1, null, 1, true, false);
			panelY += panelHeight;
			c_TScreen_Skills.m_screen.p_AddGadget(c_TPanel.m_CreatePanel("skills.pan_Title", "", 0, panelY - panelMargin, panelWidth, panelHeight, bb_sigui.g_CCOL_PANEL, "FFFFFF", panelAlpha, 0, 0, 3, 0.5F, 1, null));
			c_TScreen_Skills.m_prg_Technique = c_TProgressBar.m_CreateProgressBar("skills.prg_Technique", bb_locale.g_GetLocaleText("Technique"), panelMargin, panelY, 464, barHeight, "FFFFFF", "00FF00", "FFFFFF", 1.0F, 1, null, 1, true, false);
			panelY += panelHeight;
			c_TScreen_Skills.m_screen.p_AddGadget(c_TPanel.m_CreatePanel("skills.pan_Title", "", 0, panelY - panelMargin, panelWidth, panelHeight, bb_sigui.g_CCOL_PANEL, "FFFFFF", panelAlpha, 0, 0, 3, 0.5F, 1, null));
			c_TScreen_Skills.m_prg_Vision = c_TProgressBar.m_CreateProgressBar("skills.prg_Vision", bb_locale.g_GetLocaleText("Vision"), panelMargin, panelY, 464, barHeight, "FFFFFF", "00FF00", "FFFFFF", 1.0F, 1, null, 1, true, false);
			panelY += panelHeight;
			c_TScreen_Skills.m_screen.p_AddGadget(c_TPanel.m_CreatePanel("skills.pan_Title", "", 0, panelY - panelMargin, panelWidth, panelHeight, bb_sigui.g_CCOL_PANEL, "FFFFFF", panelAlpha, 0, 0, 3, 0.5F, 1, null));
			// The set-pieces bar is labelled with the "Free Kicks" locale text, while its gadget
			// name and help key keep "SetPieces".
			c_TScreen_Skills.m_prg_SetPieces = c_TProgressBar.m_CreateProgressBar("skills.prg_SetPieces", bb_locale.g_GetLocaleText("Free Kicks"), panelMargin, panelY, 464, barHeight, "FFFFFF", "00FF00", "FFFFFF", 1.0F, 1, null, 1, true, false);
			
			// The bars join the screen only after all five backing panels, so in gadget order the
			// panels come first.
			c_TScreen_Skills.m_screen.p_AddGadget(c_TScreen_Skills.m_prg_Power);
			c_TScreen_Skills.m_screen.p_AddGadget(c_TScreen_Skills.m_prg_Pace);
			c_TScreen_Skills.m_screen.p_AddGadget(c_TScreen_Skills.m_prg_Technique);
			c_TScreen_Skills.m_screen.p_AddGadget(c_TScreen_Skills.m_prg_Vision);
			c_TScreen_Skills.m_screen.p_AddGadget(c_TScreen_Skills.m_prg_SetPieces);
			
			// Recolours every bar after creation, overriding the colours passed to
			// m_CreateProgressBar.
			c_TScreen_Skills.m_prg_Pace.p_SetColours("FFFFFF", "80A4FF", "", "00FF00");
			c_TScreen_Skills.m_prg_Power.p_SetColours("FFFFFF", "80A4FF", "", "00FF00");
			c_TScreen_Skills.m_prg_Technique.p_SetColours("FFFFFF", "80A4FF", "", "00FF00");
			c_TScreen_Skills.m_prg_Vision.p_SetColours("FFFFFF", "80A4FF", "", "00FF00");
			c_TScreen_Skills.m_prg_SetPieces.p_SetColours("FFFFFF", "80A4FF", "", "00FF00");
			int buttonX = 496;
			// Starts at the same y as the first bar and steps by panelHeight, so each 128 by 96
			// plus button lines up with its bar: x 496 to 624 beside a bar ending at 480.
			int buttonY = 176;
			int buttonW = 128;
			int buttonH = barHeight;
			c_TScreen_Skills.m_btn_Pace = c_TButton.m_CreateButton("skills.btn_Pace", "", buttonX, buttonY, buttonW, buttonH, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgPlus, "", 1.0F, 1, "", null, false);
			buttonY += panelHeight;
			c_TScreen_Skills.m_btn_Power = c_TButton.m_CreateButton("skills.btn_Power", "", buttonX, buttonY, buttonW, buttonH, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgPlus, "", 1.0F, 1, "", null, false);
			buttonY += panelHeight;
			c_TScreen_Skills.m_btn_Technique = c_TButton.m_CreateButton("skills.btn_Technique", "", buttonX, buttonY, buttonW, buttonH, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgPlus, "", 1.0F, 1, "", null, false);
			buttonY += panelHeight;
			c_TScreen_Skills.m_btn_Vision = c_TButton.m_CreateButton("skills.btn_Vision", "", buttonX, buttonY, buttonW, buttonH, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgPlus, "", 1.0F, 1, "", null, false);
			buttonY += panelHeight;
			c_TScreen_Skills.m_btn_SetPieces = c_TButton.m_CreateButton("skills.btn_SetPieces", "", buttonX, buttonY, buttonW, buttonH, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgPlus, "", 1.0F, 1, "", null, false);
			c_TScreen_Skills.m_screen.p_AddGadget(c_TScreen_Skills.m_btn_Pace);
			c_TScreen_Skills.m_screen.p_AddGadget(c_TScreen_Skills.m_btn_Power);
			c_TScreen_Skills.m_screen.p_AddGadget(c_TScreen_Skills.m_btn_Technique);
			c_TScreen_Skills.m_screen.p_AddGadget(c_TScreen_Skills.m_btn_Vision);
			c_TScreen_Skills.m_screen.p_AddGadget(c_TScreen_Skills.m_btn_SetPieces);
			
			int panelH = 160;
			// The navigation panel spans y 800 to 960 at full opacity, unlike the half-transparent
			// row panels.
			c_TScreen_Skills.m_pan_Nav = c_TPanel.m_CreatePanel("skills.pan_Nav", "", 0, 800,
														 640, panelH, bb_sigui.g_CCOL_PANEL,
														 "FFFFFF", 1.0F, 0, 0, 3, 0.5F, 1, null);
			c_TScreen_Skills.m_screen.p_AddGadget(c_TScreen_Skills.m_pan_Nav);
			int buttonH2 = 128;
			// Nav buttons sit 16 pixels inside the panel top (800 + 16) and are spaced 144 apart
			// on x: 16, 160 and 304, with the wider Drink button at 448 ending at 624.
			int buttonY2 = 816;
			// Home is the only nav button given the extra "Home" argument and a true final flag.
			c_TScreen_Skills.m_btn_Home = c_TButton.m_CreateButton("skills.btn_Home", bb_locale.g_GetLocaleText("Home"), 16, buttonY2, buttonH2, buttonH2, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgHome, "Home", 1.0F, 1, "", null, true);
			c_TScreen_Skills.m_pan_Nav.p_AddChild3(c_TScreen_Skills.m_btn_Home, false);
			c_TScreen_Skills.m_btn_Practice = c_TButton.m_CreateButton("skills.btn_Practice", bb_locale.g_GetLocaleText("skills_Practice"), 160, buttonY2, buttonH2, buttonH2, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgBoot, "", 1.0F, 1, "", null, false);
			c_TScreen_Skills.m_pan_Nav.p_AddChild3(c_TScreen_Skills.m_btn_Practice, false);
			c_TScreen_Skills.m_btn_Ratings = c_TButton.m_CreateButton("skills.btn_Ratings", bb_locale.g_GetLocaleText("player_Ratings"), 304, buttonY2, buttonH2, buttonH2, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/ClipBoard.png",1,c_Image.m_DefaultFlags,false,0,0), "", 1.0F, 1, "", null, false);
			c_TScreen_Skills.m_pan_Nav.p_AddChild3(c_TScreen_Skills.m_btn_Ratings, false);
			// Retire shares Practice's x position of 160 and, unlike its neighbours, is not added
			// as a child of the nav panel here.
			c_TScreen_Skills.m_btn_Retire = c_TButton.m_CreateButton("skills.btn_Retire", bb_locale.g_GetLocaleText("Retire"), 160, buttonY2, buttonH2, buttonH2, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/HangBoots.png",1,c_Image.m_DefaultFlags,false,0,0), "", 1.0F, 1, "", null, false);
			int nrgXPad = 448;
			int nrgWidth = 176;
			c_TScreen_Skills.m_btn_NRG = c_TButton.m_CreateButton("skills.btn_NRG", bb_locale.g_GetLocaleText("Drink"), nrgXPad, buttonY2, nrgWidth, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgNRGBuy, "", 1.0F, 1, "", null, false);
			c_TScreen_Skills.m_pan_Nav.p_AddChild3(c_TScreen_Skills.m_btn_NRG, false);
			// Help text is keyed by gadget name, so these strings must match the names given to
			// m_CreateProgressBar above.
			c_TScreen_Skills.m_screen.p_AddHelp("skills.prg_Skills", bb_locale.g_GetLocaleText("CHELPMOBILE_SKILLS"), 0);
			c_TScreen_Skills.m_screen.p_AddHelp("skills.prg_Pace", bb_locale.g_GetLocaleText("CHELPMOBILE_PACE"), 0);
			c_TScreen_Skills.m_screen.p_AddHelp("skills.prg_Power", bb_locale.g_GetLocaleText("CHELPMOBILE_POWER"), 0);
			c_TScreen_Skills.m_screen.p_AddHelp("skills.prg_Technique", bb_locale.g_GetLocaleText("CHELPMOBILE_TECHNIQUE"), 0);
			c_TScreen_Skills.m_screen.p_AddHelp("skills.prg_Vision", bb_locale.g_GetLocaleText("CHELPMOBILE_VISION"), 0);
			c_TScreen_Skills.m_screen.p_AddHelp("skills.prg_SetPieces", bb_locale.g_GetLocaleText("CHELPMOBILE_SETPIECES"), 0);
			// These six progress tweaks are set only when the screen is first built, because they
			// sit inside the null guard; each stored value is the menu figure plus 0.5.
			bb_tweakinterface.g_SetProgressTweak("Player", "Technique", (c_TPlayer.m_GetMenuTechnique() + 0.5F));
			bb_tweakinterface.g_SetProgressTweak("Player", "Power", (c_TPlayer.m_GetMenuPower() + 0.5F));
			bb_tweakinterface.g_SetProgressTweak("Player", "Pace", (c_TPlayer.m_GetMenuPace() + 0.5F));
			bb_tweakinterface.g_SetProgressTweak("Player", "Vision", (c_TPlayer.m_GetMenuVision() + 0.5F));
			bb_tweakinterface.g_SetProgressTweak("Player", "SetPieces", (c_TPlayer.m_GetMenuSetPieces() + 0.5F));
			bb_tweakinterface.g_SetProgressTweak("Player", "Defense", (c_TPlayer.m_GetMenuDefense() + 0.5F));
		}
		return 0;
	}
	/**
	 * Returns from a practice match to this screen without forcing an update, and through
	 * m_SetUpScreen clears the Home flag so Home goes back to the main menu.
	 */
	public static int m_EndPractice() {
		m_SetUpScreen(false);
		return 0;
	}
	/**
	 * Acts only when dir is negative; a non-negative dir does nothing. On a new page it clears the
	 * named shell, shows the main menu there and sets screen state 1; otherwise it only hides the
	 * minigame HUD.
	 */
	public static void m_Preload(int dir, boolean newPage, String shell) {
		if (dir < 0) {
			if (newPage) {
				c_GShell.m_shellMap.p_Get(shell).p_Clear();
				c_GShell.m_SetActive(shell, "mainmenu", false, true);
				c_TScreen_BookEngine.m_nextScreenState = 1;
			} else {
				c_MinigameHud.m_Hide(true);
			}
		}
	}
	/**
	 * The forward-preload page is cleared on every call. Value 6 starts practice and sets state
	 * 10; any other value shows the skill-choice layout and sets state 9. For example, value 3
	 * calls m_ButtonVision (skill code 6) and stores SKILL_VISION_LOWER, while a value outside 0
	 * to 6 sets state 9 without choosing a skill.
	 */
	public static void m_PreloadForward(int value) {
		c_GShell.m_shellMap.p_Get("ForwardPreloadPage").p_Clear();
		if (value == 6) {
			c_TScreen_Skills.m_ButtonPractice();
			c_TScreen_BookEngine.m_nextScreenState = 10;
		} else {
			c_GShell.m_SetActive("ForwardPreloadPage", "skillchoice", false, true);
			int skillIndex = value;
			if (skillIndex == 0) {
				c_TScreen_Skills.m_ButtonPace("ForwardPreloadPage");
				c_TweakValueString.m_Set("FrontEndButtons", "SelectedSkillType", bb_locale.g_GetLocaleText("SKILL_PACE_LOWER"));
			} else if (skillIndex == 1) {
				c_TScreen_Skills.m_ButtonPower("ForwardPreloadPage");
				c_TweakValueString.m_Set("FrontEndButtons", "SelectedSkillType", bb_locale.g_GetLocaleText("SKILL_POWER_LOWER"));
			} else if (skillIndex == 2) {
				c_TScreen_Skills.m_ButtonTechnique("ForwardPreloadPage");
				c_TweakValueString.m_Set("FrontEndButtons", "SelectedSkillType", bb_locale.g_GetLocaleText("SKILL_TECHNIQUE_LOWER"));
			} else if (skillIndex == 3) {
				c_TScreen_Skills.m_ButtonVision("ForwardPreloadPage");
				c_TweakValueString.m_Set("FrontEndButtons", "SelectedSkillType", bb_locale.g_GetLocaleText("SKILL_VISION_LOWER"));
			} else if (skillIndex == 4) {
				c_TScreen_Skills.m_ButtonSetPieces("ForwardPreloadPage");
				c_TweakValueString.m_Set("FrontEndButtons", "SelectedSkillType", bb_locale.g_GetLocaleText("SKILL_SETPIECES_LOWER"));
			} else if (skillIndex == 5) {
				c_TScreen_Skills.m_ButtonDefence("ForwardPreloadPage");
				c_TweakValueString.m_Set("FrontEndButtons", "SelectedSkillType", bb_locale.g_GetLocaleText("SKILL_DEFENSE_LOWER"));
			}
			c_TScreen_BookEngine.m_nextScreenState = 9;
		}
	}
	/**
	 * Acts only for a negative dir: it clears the shell and shows the skill-choice layout, and a
	 * forward move leaves everything unchanged.
	 */
	public static void m_PreloadMatch(int dir, String shell) {
		if (dir < 0) {
			c_GShell.m_shellMap.p_Get(shell).p_Clear();
			c_GShell.m_SetActive(shell, "skillchoice", false, true);
		}
	}
	/**
	 * Needs m_CreateScreen to have run, since m_btn_Home is only assigned there. Resetting
	 * m_hidden to 0 ends practice mode for the Home button.
	 */
	public static int m_SetUpScreen(boolean forceUpdate) {
		m_UpdateSkills(forceUpdate);
		c_TScreen_Skills.m_btn_Home.m_hidden = 0;
		bb_GSScreen_Skills.g_GSSkillsSetUpScreen();
		// Each visit moves the main tutorial step to 60 and resets all six per-skill training
		// steps to 0.
		c_TweakValueFloat.m_Set("Tutorial", "MainTutorialStep", 60.0F);
		c_TweakValueFloat.m_Set("Tutorial", "PaceTrainingStep", 0.0F);
		c_TweakValueFloat.m_Set("Tutorial", "PowerTrainingStep", 0.0F);
		c_TweakValueFloat.m_Set("Tutorial", "TechniqueTrainingStep", 0.0F);
		c_TweakValueFloat.m_Set("Tutorial", "VisionTrainingStep", 0.0F);
		c_TweakValueFloat.m_Set("Tutorial", "SetPieceTrainingStep", 0.0F);
		c_TweakValueFloat.m_Set("Tutorial", "TackleTrainingStep", 0.0F);
		return 0;
	}
	/**
	 * Hides the game menu's star button and star rating, then refreshes the global player-skill
	 * tweaks with a factor of 1.0; forceUpdate is not read here.
	 */
	public static int m_UpdateSkills(boolean forceUpdate) {
		c_TScreen_GameMenu.m_btn_Star.p_Hide();
		c_TScreen_GameMenu.m_prg_StarRating.p_Hide();
		bb_GSTweakInterface.g_GSUpdateGlobalPlayerSkillTweaks(1.0F);
		return 0;
	}
}
