/*
 * Runs the relationships screen: it shows bars for happiness and for the boss, team, fans,
 * girlfriend and sponsor relationships, plus buttons that spend a daily time allowance and energy
 * to open a pairs screen for one relationship. createScreen builds every gadget once into the
 * static fields. setUpScreen and updateRelationships dereference those fields, so createScreen
 * must have run before them. The shared flag showInternational chooses between domestic and
 * international values for the boss, team and fans rows. updateRelationships ends by calling
 * updateButtons, which dims or disables the buttons for the current player state.
 */
package uk.seltedor.freestory;

class TScreenRelationships
{
/**
 * Stays null until the first createScreen call; the null check there makes later calls build
 * nothing.
 */
static c_TScreen screen;
/**
 * When true, the boss, team and fans bars show the international values and their action buttons
 * are disabled; updateRelationships sets it on every refresh.
 */
static boolean showInternational;

static c_TPanel panNav;
static c_TButton btnHome;
static c_TButton btnShop;
static c_TButton btnCasino;
static c_TButton btnAchievements;

static c_TButton btnHappiness;
static c_TProgressBar prgHappiness;

static c_TProgressBar prgBoss;
static c_TButton btnInternational;

static c_TProgressBar prgTeam;
static c_TProgressBar prgFans;
static c_TProgressBar prgGirlfriend;
static c_TProgressBar prgSponsors;

static c_TButton btnBoss;
static c_TButton btnTeam;
static c_TButton btnFans;
static c_TButton btnGirlfriend;
static c_TButton btnSponsors;
static c_TButton btnDumpGirl;

/**
 * Checks run in order: a retired player gets no response at all; once m_spenttime reaches the
 * daily maximum, a message is shown; energy of 35 or less is refused. Otherwise the pairs screen
 * opens with index 0, and the player pays 35 energy and one time unit. Example with a maximum of
 * 3: energy 50 and spenttime 2 passes, leaving energy 15 and spenttime 3, so the next press of any
 * relationship button hits the time limit.
 */
public static int buttonBoss()
{
	if (FreeStoryGlobals.g_player.m_retired == 0)
	{
		if (FreeStoryGlobals.g_player.m_spenttime >= FreeStoryGlobals.g_fuseparam_maxrelationshipsperday)
		{
			spentTooMuchTime();
		}
		else
		if (FreeStoryGlobals.g_player.m_energy <= 35)
		{
			FreeStoryGlobals.g_player.p_NotEnoughEnergy("");
		}
		else
		{
			c_TScreen_Pairs.m_SetUpScreen(0);

			FreeStoryGlobals.g_player.m_energy = FreeStoryGlobals.g_player.m_energy - 35;
			FreeStoryGlobals.g_player.m_spenttime = FreeStoryGlobals.g_player.m_spenttime + 1;
		}
	}

	return 0;
}

public static int buttonCasino()
{
	// The casino is blocked only while the lock flag is nonzero and the game year is below 3; from
	// year 3 the flag is ignored.
	if ((FreeStoryGlobals.g_gCasinoLock != 0) && (FreeStoryGlobals.g_player.m_date.p_GetYear() < 3))
	{
		c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
		TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_CASINOLOCKED"), false, true, "", 0, "", "", 1, false, "", "", false);
	}
	else
	{
		c_TScreen_Casino.m_SetUpScreen(true);
	}

	return 0;
}

/**
 * Only asks for confirmation, passing the action name "DumpGirl" to the message screen; this
 * method changes no player state itself.
 */
public static int buttonDumpGirl()
{
  	c_SetMessageScreen.m_SetScreen("messagegirlfriend", 0, false, "", 0);
	TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_GIRLFRIENDEND"), true, true, "DumpGirl", 0, "", "", 1, false, "", "", false);

	return 0;
}

/**
 * Same gates and costs as buttonBoss, but opens the pairs screen with index 2.
 */
public static int buttonFans()
{
	if (FreeStoryGlobals.g_player.m_retired == 0)
	{
		if (FreeStoryGlobals.g_player.m_spenttime >= FreeStoryGlobals.g_fuseparam_maxrelationshipsperday)
		{
			spentTooMuchTime();
		}
		else
		if (FreeStoryGlobals.g_player.m_energy <= 35)
		{
			FreeStoryGlobals.g_player.p_NotEnoughEnergy("");
		}
		else
		{
			c_TScreen_Pairs.m_SetUpScreen(2);
			FreeStoryGlobals.g_player.m_energy = FreeStoryGlobals.g_player.m_energy - 35;
			FreeStoryGlobals.g_player.m_spenttime = FreeStoryGlobals.g_player.m_spenttime + 1;
		}
	}

	return 0;
}

/**
 * Unlike the boss, team and fans buttons, every refusal here also plays the error sound. The
 * checks run in this order: lifestyle below 20, no girlfriend (relation value 0), daily time used
 * up, then energy of 35 or less.
 */
public static int buttonGirlfriend()
{
	if (FreeStoryGlobals.g_player.m_retired == 0)
	{
		if (FreeStoryGlobals.g_player.p_GetLifestyle() < 20)
		{
			c_SetMessageScreen.m_SetScreen("messagegirlfriend", 0, false, "", 0);
			// "DoRelationScreen" is handed to the message screen as its action name, the same one
			// the sponsor refusal uses.
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NOGIRLFRIENDLIFESTYLE"), false, true, "DoRelationScreen", 0, "", "", 1, false, "", "", false);
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1, 1, true);
		}
		else
		if (FreeStoryGlobals.g_player.m_relationgirlfriend == 0)
		{
			c_SetMessageScreen.m_SetScreen("messagegirlfriend", 0, false, "", 0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NOGIRLFRIEND"), false, true, "DoRelationScreen", 0, "", "", 1, false, "", "", false);
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1, 1, true);
		}
		else
		if (FreeStoryGlobals.g_player.m_spenttime >= FreeStoryGlobals.g_fuseparam_maxrelationshipsperday)
		{
			spentTooMuchTime();
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1, 1, true);
		}
		else
		if (FreeStoryGlobals.g_player.m_energy <= 35)
		{
			FreeStoryGlobals.g_player.p_NotEnoughEnergy("");
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1, 1, true);
		}
		else
		{
			// Stores the current date as the last girlfriend visit before the screen opens and
			// before the energy and time charge.
			FreeStoryGlobals.g_player.m_lastspendtimegirlfriend = FreeStoryGlobals.g_player.m_date.m_sdate;
			c_TScreen_Pairs.m_SetUpScreen(3);
			FreeStoryGlobals.g_player.m_energy = FreeStoryGlobals.g_player.m_energy - 35;
			FreeStoryGlobals.g_player.m_spenttime = FreeStoryGlobals.g_player.m_spenttime + 1;
		}
	}

	return 0;
}

public static int buttonHome()
{
	// Clears the flag before leaving, so the screen next opens in domestic mode unless a caller
	// asks otherwise.
	showInternational = false;
	updateRelationships(true, false);

	// The bars are refreshed before the switch to game menu screen 0.
	c_TScreen_GameMenu.m_SetUpScreen(0, false);

	return 0;
}

public static int buttonInternational()
{
	// Toggles the mode by passing the negated current flag; updateRelationships stores that value
	// back into showInternational.
	updateRelationships(true, !showInternational);

	return 0;
}

public static int buttonSponsors()
{
	// A sponsor relation value of 0 is treated as having no sponsors. The gates and costs
	// otherwise match the girlfriend path, and success opens pairs index 4.
	if (FreeStoryGlobals.g_player.m_retired == 0)
	{
		if (FreeStoryGlobals.g_player.p_GetRelationSponsors() == 0)
		{
			c_SetMessageScreen.m_SetScreen("messagesponsor", 0, false, "", 0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NOSPONSORS"), false, true, "DoRelationScreen", 0, "", "", 1, false, "", "", false);
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1, 1, true);
		}
		else
		if (FreeStoryGlobals.g_player.m_spenttime >= FreeStoryGlobals.g_fuseparam_maxrelationshipsperday)
		{
			spentTooMuchTime();
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1, 1, true);
		}
		else
		if (FreeStoryGlobals.g_player.m_energy <= 35)
		{
			FreeStoryGlobals.g_player.p_NotEnoughEnergy("");
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1, 1, true);
		}
		else
		{
			c_TScreen_Pairs.m_SetUpScreen(4);
			FreeStoryGlobals.g_player.m_energy = FreeStoryGlobals.g_player.m_energy - 35;
			FreeStoryGlobals.g_player.m_spenttime = FreeStoryGlobals.g_player.m_spenttime + 1;
		}
	}

	return 0;
}

public static int buttonTeam()
{
	// Same gates and costs as buttonBoss, but opens the pairs screen with index 1.
	if (FreeStoryGlobals.g_player.m_retired == 0)
	{
		if (FreeStoryGlobals.g_player.m_spenttime >= FreeStoryGlobals.g_fuseparam_maxrelationshipsperday)
		{
			spentTooMuchTime();
		}
		else
		if (FreeStoryGlobals.g_player.m_energy <= 35)
		{
			FreeStoryGlobals.g_player.p_NotEnoughEnergy("");
		}
		else
		{
			c_TScreen_Pairs.m_SetUpScreen(1);
			FreeStoryGlobals.g_player.m_energy = FreeStoryGlobals.g_player.m_energy - 35;
			FreeStoryGlobals.g_player.m_spenttime = FreeStoryGlobals.g_player.m_spenttime + 1;
		}
	}

	return 0;
}

/**
 * Everything, including the navigation bar and help texts, sits inside the null check, so repeat
 * calls return 0 without touching any gadget. The relationship rows are 128 pixels apart from y =
 * 176, each bar 96 tall: boss 176, team 304, fans 432, girlfriend 560, sponsors 688. Each row's
 * backing panel starts 16 pixels higher (160, 288, 416, 544, 672) and is 128 tall, so the panels
 * tile from 160 to 800 with no gaps.
 */
public static int createScreen()
{
	int y;
	int h;
	float alpha;

	if (screen == null)
	{
		screen = c_TScreen.m_CreateScreen("relationships", "", 0, false);

		screen.p_AddGadget(c_TScreen_GameMenu.m_pan_Title);

		prgHappiness = c_TProgressBar.m_CreateProgressBar("relationships.prg_Happiness", bb_locale.g_GetLocaleText("Happiness"), 12, 86, 302, 62, "FFFFFF", "00FF00", "FFFFFF", 1, 1, null, 0, true, false);
		screen.p_AddGadget(prgHappiness);

		btnHappiness = c_TButton.m_CreateButton("relationships.btn_Happiness", "", 12, 86, 64, 62, 0, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1, 6, "", null, false);

		screen.p_AddGadget(btnHappiness);
		alpha = 0.5F;
		y = 176;
		h = 96;

		// These row panels are all created with the same name "relationships.pan_Title" and are
		// not kept in fields.
		screen.p_AddGadget(c_TPanel.m_CreatePanel("relationships.pan_Title", "", 0, 160, 640, 128, bb_sigui.g_CCOL_PANEL, "FFFFFF", alpha, 0, 0, 3, 0.5F, 1, null));

		prgBoss = c_TProgressBar.m_CreateProgressBar("relationships.prg_Boss", bb_locale.g_GetLocaleText("Boss"), 16, y, 464, h, "FFFFFF", "00FF00", "FFFFFF", 1, 1, null, 1, true, false);

		// Placed at 32,192, inside the boss row (176 to 272), so the mode toggle overlays the left
		// end of the boss bar; its shield icon is swapped for a world icon in international mode.
		btnInternational = c_TButton.m_CreateButton("relationships.btn_International", "", 32, 192, 64, 64, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgShield48, "", 1, 0, "", null, false);

		y = y + 128;

		screen.p_AddGadget(c_TPanel.m_CreatePanel("relationships.pan_Title", "", 0, 288, 640, 128, bb_sigui.g_CCOL_PANEL, "FFFFFF", alpha, 0, 0, 3, 0.5F, 1, null));

		prgTeam = c_TProgressBar.m_CreateProgressBar("relationships.prg_Team", bb_locale.g_GetLocaleText("Team"), 16, y, 464, h, "FFFFFF", "00FF00", "FFFFFF", 1, 1, null, 1, true, false);
		y = y + 128;

		screen.p_AddGadget(c_TPanel.m_CreatePanel("relationships.pan_Title", "", 0, 416, 640, 128, bb_sigui.g_CCOL_PANEL, "FFFFFF", alpha, 0, 0, 3, 0.5F, 1, null));

		prgFans = c_TProgressBar.m_CreateProgressBar("relationships.prg_Fans", bb_locale.g_GetLocaleText("Fans"), 16, y, 464, h, "FFFFFF", "00FF00", "FFFFFF", 1, 1, null, 1, true, false);
		y = y + 128;

		screen.p_AddGadget(c_TPanel.m_CreatePanel("relationships.pan_Title", "", 0, 544, 640, 128, bb_sigui.g_CCOL_PANEL, "FFFFFF", alpha, 0, 0, 3, 0.5F, 1, null));

		prgGirlfriend = c_TProgressBar.m_CreateProgressBar("relationships.prg_Girlfriend", bb_locale.g_GetLocaleText("Girlfriend"), 16, y, 464, h, "FFFFFF", "00FF00", "FFFFFF", 1, 1, null, 1, true, false);

		// At y 576 it falls inside the girlfriend row, which spans 560 to 656.
		btnDumpGirl = c_TButton.m_CreateButton("relationships.btn_DumpGirl", "", 32, 576, 64, 64, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgCross48, "", 1, 0, "", null, false);

		y = y + 128;

		screen.p_AddGadget(c_TPanel.m_CreatePanel("relationships.pan_Title", "", 0, 672, 640, 128, bb_sigui.g_CCOL_PANEL, "FFFFFF", alpha, 0, 0, 3, 0.5F, 1, null));

		prgSponsors = c_TProgressBar.m_CreateProgressBar("relationships.prg_Sponsors", bb_locale.g_GetLocaleText("Sponsors"), 16, y, 464, h, "FFFFFF", "00FF00", "FFFFFF", 1, 1, null, 1, true, false);
		y = y + 128;

		// The bars and the two overlay buttons are only created above; they join the screen here,
		// after all five row panels.
		screen.p_AddGadget(prgBoss);
		screen.p_AddGadget(btnInternational);
		screen.p_AddGadget(prgTeam);
		screen.p_AddGadget(prgFans);
		screen.p_AddGadget(prgGirlfriend);
		screen.p_AddGadget(prgSponsors);
		screen.p_AddGadget(btnDumpGirl);

		// The action buttons sit beside the bars, starting again from the top row
		y = 176;

		// Each action button is 128 wide at x 496, to the right of the 464-wide bars that start at
		// x 16 (ending at 480), and shares its bar's y and 96 height.
		btnBoss = c_TButton.m_CreateButton("relationships.btn_Boss", "", 496, y, 128, h, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Boss.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1, 1, "", null, false);
		y = y + 128;

		btnTeam = c_TButton.m_CreateButton("relationships.btn_Team", "", 496, y, 128, h, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Team.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1, 1, "", null, false);
		y = y + 128;

		btnFans = c_TButton.m_CreateButton("relationships.btn_Fans", "", 496, y, 128, h, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Fans.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1, 1, "", null, false);
		y = y + 128;

		btnGirlfriend = c_TButton.m_CreateButton("relationships.btn_Girlfriend", "", 496, y, 128, h, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Girlfriend.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1, 1, "", null, false);
		y = y + 128;

		btnSponsors = c_TButton.m_CreateButton("relationships.btn_Sponsors", "", 496, y, 128, h, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Sponsors.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1, 1, "", null, false);

		screen.p_AddGadget(btnBoss);

		screen.p_AddGadget(btnTeam);
		screen.p_AddGadget(btnFans);
		screen.p_AddGadget(btnGirlfriend);
		screen.p_AddGadget(btnSponsors);

	// The navigation panel fills 800 to 960 below the last row. Its buttons sit at y 816 and step
	// 144 from x 16: 16, 160, 304, 448. The last one is 176 wide and ends at 624.
	panNav = c_TPanel.m_CreatePanel("relationships.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1, 0, 0, 3, 0.5F, 1, null);
	screen.p_AddGadget(panNav);

	int bx = 16;

	btnHome = c_TButton.m_CreateButton("relationships.btn_Home", bb_locale.g_GetLocaleText("Home"), bx, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgHome, "", 1, 1, "", null, true);
		bx = bx + 144;

	// Navigation buttons are attached as children of panNav, not added to the screen directly.
	panNav.p_AddChild3(btnHome, false);

	btnShop = c_TButton.m_CreateButton("relationships.btn_Shop", bb_locale.g_GetLocaleText("lifestyle_Luxury"), bx, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgCash, "", 1, 1, "", null, false);
		bx = bx + 144;

	panNav.p_AddChild3(btnShop, false);

	btnCasino = c_TButton.m_CreateButton("relationships.btn_Casino", bb_locale.g_GetLocaleText("Casino"), bx, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Casino.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1, 1, "", null, false);
		bx = bx + 144;

	panNav.p_AddChild3(btnCasino, false);

	btnAchievements = c_TButton.m_CreateButton("relationships.btn_Achievements", bb_locale.g_GetLocaleText("Awards"), bx, 816, 176, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgStar, "", 1, 1, "", null, false);

	panNav.p_AddChild3(btnAchievements, false);

		// Help entries are matched by gadget name, so these strings must stay identical to the
		// names passed to the create calls above.
		screen.p_AddHelp("relationships.prg_Happiness", bb_locale.g_GetLocaleText("CHELPMOBILE_HAPPINESS"), 0);
		screen.p_AddHelp("relationships.prg_Boss", bb_locale.g_GetLocaleText("CHELPMOBILE_BOSS"), 0);
		screen.p_AddHelp("relationships.prg_Team", bb_locale.g_GetLocaleText("CHELPMOBILE_TEAM"), 0);
		screen.p_AddHelp("relationships.prg_Fans", bb_locale.g_GetLocaleText("CHELPMOBILE_FANS"), 0);
		screen.p_AddHelp("relationships.prg_Girlfriend", bb_locale.g_GetLocaleText("CHELPMOBILE_GIRLFRIEND"), 0);
		screen.p_AddHelp("relationships.prg_Sponsors", bb_locale.g_GetLocaleText("CHELPMOBILE_SPONSORS"), 0);
		screen.p_AddHelp("relationships.btn_International", bb_locale.g_GetLocaleText("CHELPMOBILE_BOSSINT"), 0);
		screen.p_AddHelp("relationships.btn_Shop", bb_locale.g_GetLocaleText("CHELPMOBILE_LIFESTYLE"), 0);
		screen.p_AddHelp("relationships.btn_Casino", bb_locale.g_GetLocaleText("CHELPMOBILE_CASINO"), 0);
		screen.p_AddHelp("relationships.btn_Achievements", bb_locale.g_GetLocaleText("CHELPMOBILE_ACHIEVEMENTS"), 0);

	}

	return 0;
}

/**
 * Activates the "relationships" screen, refreshes values with the given animation flag and mode,
 * then runs g_GSRelationshipsSetUpScreen. It relies on createScreen having filled the gadget
 * fields.
 */
public static int setUpScreen(boolean fupdate, boolean showint)
{
	c_TScreen.m_SetActive("relationships", "GameScreen", "", false, false, 0);

	updateRelationships(fupdate, showint);

	bb_GSScreen_Relationships.g_GSRelationshipsSetUpScreen();

	return 0;
}

public static int spentTooMuchTime()
{
	String txt;

	// The error sound plays on every call, even when no message is shown.
	bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1, 1, true);

	// Puts the daily limit into the localized text; with a limit of 3, each "$num" becomes "3".
	txt = bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_SPENTTOOMUCHTIME"), "$num", String.valueOf(FreeStoryGlobals.g_fuseparam_maxrelationshipsperday));

	// The message screen opens only when the substituted text contains no "@".
	if (txt.indexOf("@") == -1)
	{
		c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
		TScreen_Message.SetUpScreen(txt, false, true, "", 0, "", "", 1, false, "", "", false);
	}

	return 0;
}

/**
 * Resets m_alive to 1 on boss, team and fans each time, so the disabling done in international
 * mode does not remain after switching back. Later blocks only dim or hide, so their order decides
 * the final state. The retired block comes last so that it overrides the full opacity set earlier.
 */
public static int updateButtons()
{
	btnBoss.m_alive = 1;
	btnTeam.m_alive = 1;
	btnFans.m_alive = 1;

	// Buttons dim when energy is below 35, but the press handlers refuse at 35 or less, so with
	// exactly 35 energy the buttons look usable but still refuse.
	if ((FreeStoryGlobals.g_player.m_energy < 35) || (FreeStoryGlobals.g_player.m_spenttime >= FreeStoryGlobals.g_fuseparam_maxrelationshipsperday))
	{
		btnBoss.p_SetAlph(0.5F, 0.5F, 0.5F);
		btnTeam.p_SetAlph(0.5F, 0.5F, 0.5F);
		btnFans.p_SetAlph(0.5F, 0.5F, 0.5F);
		btnGirlfriend.p_SetAlph(0.5F, 0.5F, 0.5F);
		btnSponsors.p_SetAlph(0.5F, 0.5F, 0.5F);
	}
	else
	{
		btnBoss.p_SetAlph(1, 1, 1);
		btnTeam.p_SetAlph(1, 1, 1);
		btnFans.p_SetAlph(1, 1, 1);
		btnGirlfriend.p_SetAlph(1, 1, 1);
		btnSponsors.p_SetAlph(1, 1, 1);
	}

	if (showInternational)
	{
		btnBoss.m_alive = 0;
		btnTeam.m_alive = 0;
		btnFans.m_alive = 0;
		btnBoss.p_SetAlph(0.5F, 0.5F, 0.5F);
		btnTeam.p_SetAlph(0.5F, 0.5F, 0.5F);
		btnFans.p_SetAlph(0.5F, 0.5F, 0.5F);
	}

	// The dump button is shown first and then hidden again when there is no girlfriend or the
	// player is retired, so its visibility follows the current state on every refresh.
	btnDumpGirl.p_Show();

	if (FreeStoryGlobals.g_player.m_relationgirlfriend == 0.0F)
	{
		btnGirlfriend.p_SetAlph(0.5F, 0.5F, 0.5F);
		btnDumpGirl.p_Hide();
	}

	if (FreeStoryGlobals.g_player.p_CountSponsors() == 0)
	{
		btnSponsors.p_SetAlph(0.5F, 0.5F, 0.5F);
	}

	// Icon bands: above 70 is happy, 36 to 70 is OK, and 35 or below is sad; for example, 70 gives
	// OK and 35 gives sad.
	if (FreeStoryGlobals.g_player.p_GetHappiness() > 70)
	{
		btnHappiness.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Mood_Happy.png", 1, 1, false, 0, 0), 2, 2, "FFFFFF", 1);
	}
	else
	if (FreeStoryGlobals.g_player.p_GetHappiness() > 35)
	{
		btnHappiness.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Mood_OK.png", 1, 1, false, 0, 0), 2, 2, "FFFFFF", 1);
	}
	else
	{
		btnHappiness.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Icons/Mood_Sad.png", 1, 1, false, 0, 0), 2, 2, "FFFFFF", 1);
	}

	if (FreeStoryGlobals.g_player.m_retired != 0)
	{
		btnBoss.p_SetAlph(0.5F, 0.5F, 0.5F);
		btnTeam.p_SetAlph(0.5F, 0.5F, 0.5F);
		btnFans.p_SetAlph(0.5F, 0.5F, 0.5F);
		btnGirlfriend.p_SetAlph(0.5F, 0.5F, 0.5F);
		btnSponsors.p_SetAlph(0.5F, 0.5F, 0.5F);
		btnDumpGirl.p_Hide();
	}

	return 0;
}

/**
 * Stores the mode, hides the game menu's star widgets if they exist, and feeds each bar its
 * current value, with fupdate passed through to every SetPercent call. Only the boss, team and
 * fans rows depend on the mode. The girlfriend and sponsor bars always use the same values.
 */
public static int updateRelationships(boolean fupdate, boolean showint)
{
	String strint;

	showInternational = showint;

	if (c_TScreen_GameMenu.m_btn_Star != null)
	{
		c_TScreen_GameMenu.m_btn_Star.p_Hide();
	}

	if (c_TScreen_GameMenu.m_prg_StarRating != null)
	{
		c_TScreen_GameMenu.m_prg_StarRating.p_Hide();
	}

	prgHappiness.p_SetPercent(FreeStoryGlobals.g_player.p_GetHappiness(), fupdate, 0);

	if (c_TScreen_GameMenu.m_prg_Energy != null)
	{
		c_TScreen_GameMenu.m_prg_Energy.p_SetPercent(FreeStoryGlobals.g_player.m_energy, fupdate, 0);
	}

	if (showInternational)
	{
		btnInternational.p_SetIcon(FreeStoryGlobals.g_imgWorld48, 2, 2, "FFFFFF", 1);

		// The label suffix is the first three characters of the nation's m_tla in brackets, so
		// "Boss" becomes "Boss (ABC)" for a code "ABC".
		strint = " (" + bb_std_lang.slice(FreeStoryGlobals.g_player.m_mynation.m_tla, 0, 3) + ")";

		prgBoss.p_SetText2(bb_locale.g_GetLocaleText("Boss") + strint, "", -1, -1, 1.0F);
		prgTeam.p_SetText2(bb_locale.g_GetLocaleText("Team") + strint, "", -1, -1, 1.0F);
		prgFans.p_SetText2(bb_locale.g_GetLocaleText("Fans") + strint, "", -1, -1, 1.0F);

		prgBoss.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationBossInt(), fupdate, 0);
		prgTeam.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationTeamInt(), fupdate, 0);
		prgFans.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationFansInt(), fupdate, 0);
	}
	else
	{
		// Domestic mode restores the shield icon and the plain labels, undoing any earlier
		// international labels.
		btnInternational.p_SetIcon(FreeStoryGlobals.g_imgShield48, 2, 2, "FFFFFF", 1);

		prgBoss.p_SetText2(bb_locale.g_GetLocaleText("Boss"), "", -1, -1, 1.0F);
		prgTeam.p_SetText2(bb_locale.g_GetLocaleText("Team"), "", -1, -1, 1.0F);
		prgFans.p_SetText2(bb_locale.g_GetLocaleText("Fans"), "", -1, -1, 1.0F);

		prgBoss.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationBoss(), fupdate, 0);
		prgTeam.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationTeam(), fupdate, 0);
		prgFans.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationFans(), fupdate, 0);
	}

	prgGirlfriend.p_SetPercent(FreeStoryGlobals.g_player.m_relationgirlfriend, fupdate, 0);
	prgSponsors.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationSponsors(), fupdate, 0);

	// Buttons are refreshed after showInternational is stored above, since updateButtons reads
	// that flag.
	updateButtons();

	// When g_IsAppearanceNew() returns true, m_UpdateButtons on c_AScreen_Relationships also runs
	// after the buttons on this screen are updated.
	if (FreeStoryGlobals.g_IsAppearanceNew())
	{
		c_AScreen_Relationships.m_UpdateButtons();
	}

	return 0;
}

}
