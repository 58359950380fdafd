/*
 * Shows the finishing order after a race and settles the outcome. m_SetUpScreen activates the
 * screen and writes each runner's race position into per-horse tweaks in the racing table's order.
 * It then calls m_SetUpResultTable, which re-sorts the runners into result order, fills the table
 * and pays out either the bet winnings or the owned-horse prize. Both buttons clear the table and
 * return to c_TScreen_Racing.m_SetUpScreen, which draws new runners.
 */
package uk.seltedor.freestory;

class c_TScreen_RacingResult extends c_GScreen
{

	//	Statics
	static c_TScreen_RacingResult m__pool;

	//	Objects
	static c_TTable m_tbl_Horses;
	static c_TPanel m_pan_Nav;
	static c_TButton m_btn_Next;

	//	Arrays
	static c_ImageAsset[] m_imgHStar;
	static c_ImageAsset[] m_imgHCol;

	//	Tweaks

	static c_TweakValueFloat m_twk_winnings;
	static c_TweakValueString m_twk_winningsStr;
	static c_TScreen m_screen;
	static c_TweakValueString[] m_twk_horsesPlaced;

	public final c_TScreen_RacingResult m_TScreen_RacingResult_new()
	{
		super.m_GScreen_new();
		return this;
	}

	@Override
	public final c_Instantiatable p__Pool()
	{
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_TScreen_RacingResult().m_TScreen_RacingResult_new();
	}
	public static int m_CreateScreen()
	{
		// The screen is created once, and repeat calls reuse the existing gadgets and tweak
		// handles.
		if (m_screen == null)
		{
			m_screen = c_TScreen.m_CreateScreen("racingresults", "", 0, false);
			for (int i = 1; i <= 5; i++)
			{
				c_TScreen_RacingResult.m_imgHStar[i-1] = bb_various.g_LoadMyImageAsset("Images/Icons/Stars5_" + String.valueOf(i) + ".png", 1, 1, false, 0, 0);
				c_TScreen_RacingResult.m_imgHCol[i-1]  = bb_various.g_LoadMyImageAsset("Images/Icons/Horse"  + String.valueOf(i) + ".png", 1, 1, false, 0, 0);
			}
			c_TScreen_RacingResult.m_imgHCol[5] = bb_various.g_LoadMyImageAsset("Images/Icons/Horse6.png", 1, 1, false, 0, 0);

			c_TScreen_RacingResult.m_tbl_Horses = c_TTable.m_CreateTable("racingresult.tbl_Horses", 0, 158, 644, 92, 1, "00FF00", 1, 1, null, 0, 1);
			c_TScreen_RacingResult.m_tbl_Horses.p_AddColumn(92, "", "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
			c_TScreen_RacingResult.m_tbl_Horses.p_AddColumn(192, bb_locale.g_GetLocaleText("Strength"), "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
			c_TScreen_RacingResult.m_tbl_Horses.p_AddColumn(260, bb_locale.g_GetLocaleText("Name"), "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
			c_TScreen_RacingResult.m_tbl_Horses.p_AddColumn(96, "", "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
			m_screen.p_AddGadget(c_TScreen_RacingResult.m_tbl_Horses);
			c_TScreen_RacingResult.m_tbl_Horses.p_SetColumnIcon(3, FreeStoryGlobals.g_imgCash);

			m_screen.p_AddGadget(c_TScreen_Casino.m_pan_Title);

			c_TScreen_RacingResult.m_pan_Nav = c_TPanel.m_CreatePanel("racingresult.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1, 0, 0, 3, 0.5f, 1, null);
			m_screen.p_AddGadget(c_TScreen_RacingResult.m_pan_Nav);

			c_TScreen_RacingResult.m_btn_Next = c_TButton.m_CreateButton("racingresults.btn_Next", bb_locale.g_GetLocaleText("Next"), 448, 816, 176, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", c_TScreen_Casino.m_imgCasino, "", 1, 1, "", null, false);
			c_TScreen_RacingResult.m_pan_Nav.p_AddChild3(c_TScreen_RacingResult.m_btn_Next, false);

			for (int i = 0; i <= 5; i++)
			{
				// Place1Horse to Place6Horse map to slots 0 to 5 and hold horse names in result
				// order.
				c_TScreen_RacingResult.m_twk_horsesPlaced[i] = c_TweakValueString.m_Get("HorseRacing", "Place" + String.valueOf(i + 1) + "Horse");
				c_TScreen_RacingResult.m_twk_winnings = c_TweakValueFloat.m_Get("HorseRacing", "Winnings");
				c_TScreen_RacingResult.m_twk_winningsStr = c_TweakValueString.m_Get("HorseRacing", "WinningsStr");
			}
		}
		return 0;
	}

	/**
	 * Rebuilds the table in result order, then works out the payout and drives the sounds,
	 * messages, tweaks and analytics for the outcome.
	 */
	public static int m_SetUpResultTable()
	{
		c_TScreen_RacingResult.m_tbl_Horses.p_ClearItems();
		c_TScreen_RacingResult.m_tbl_Horses.m_alive = 0;

		// Sort key 29 sets the result order, and the loop treats the first runner in it as the
		// winner.
		c_THorse.m_sortby = 29;
		c_THorse.m_runners.p_Sort3(false, null);

		int itemnum = 0;
		int num = 1;
		int win = 0;
		c_THorse myhorse = null;
		c_IDepEnumerator11 it = c_THorse.m_runners.p_ObjectEnumerator();
		while (it.p_HasNext())
		{
			c_THorse horse = it.p_NextObject();
			// The horse carrying a bet sets itemnum to its row, and it pays only from row 1: a bet
			// of 50 at odds 4 wins 200, while any other place leaves win at 0.
			if (horse.m_betamount > 0)
			{
				itemnum = num;
				//	If winner
				if (num == 1)
				{
					win = horse.m_betamount * horse.m_odds;
				}
			}
			else if (horse.m_owned != 0)
			{
				myhorse = horse;
			}
			c_TScreen_RacingResult.m_twk_horsesPlaced[num-1].m_value = horse.m_name;
			String strPos = bb_locale.g_GetLocaleText("position_" + String.valueOf(num));

			c_TScreen_RacingResult.m_tbl_Horses.p_AddItem2(new String[] {"", "", horse.m_name, strPos}, "", "");
			// The colour icon is picked by m_racenum rather than by result row, so the icon stays
			// with the horse while the rows reorder.
			c_TScreen_RacingResult.m_tbl_Horses.p_SetItemIcons(num, new c_ImageAsset[] {c_TScreen_RacingResult.m_imgHCol[horse.m_racenum-1], c_TScreen_RacingResult.m_imgHStar[horse.m_strength-1], null, null});
			num++;
		}

		if (myhorse != null)
		{
			// From here win holds the prize for the owned horse's finishing position instead of
			// any bet payout.
			win = c_THorse.m_GetOwnedHorsePrize(myhorse.m_raceposition);
			c_SocialHub.m_Instance2().m_Flurry.p_SubmitEvents("Own Horse Race Complete", new String[] {"Bux Won", String.valueOf(win), "Horse Star Level", String.valueOf(myhorse.m_strength), "Total Horses Owned", String.valueOf(c_THorse.m_CountHorsesOwned())}, false, 0, false);
			if (win > 0)
			{
				c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(win, "MyHorse", true);
				c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
				// Achievement 65 needs a prize of exactly 100.
				if (win == 100)
				{
					FreeStoryGlobals.g_player.p_CheckAchievement(65);
				}
			}
			else
			{
				c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", -1.0f);
			}
			c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("position_Finished") + " " + bb_locale.g_GetLocaleText("position_" + String.valueOf(myhorse.m_raceposition)), c_TScreen_Casino.m_msgspeed);
		}

		// Both an owned-horse prize and a winning bet reach this payout path, but the bet-only
		// analytics and achievement 63 are skipped when an owned horse ran.
		if (win > 0)
		{
			if (myhorse == null)
			{
				c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(win, "Horses", true);
			}

			//	Update and win message
			FreeStoryGlobals.g_player.p_UpdateBank(win, true);
			c_TScreen_RacingResult.m_twk_winnings.m_value = win;
			c_TScreen_RacingResult.m_twk_winningsStr.m_value = "" + String.valueOf(win);
			FreeStoryGlobals.g_player.p_QuickSave();

			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashIn, 2, 0, 1, 1, true);
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess, 3, 0, 1, 1, true);
			c_TweakValueFloat.m_Set("Casino", "CasinoOutcome", 1.0f);
			c_TQuickMessage.m_Create("splashmessagebux", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("bet_YouWon")) + " " + bb_various.g_GetStringCash(win), c_TScreen_Casino.m_msgspeed);

			if (myhorse == null)
			{
				c_SocialHub.m_Instance2().p_RegisterEvent6("Casino_HorseRacing", "Bet_Amount", String.valueOf(c_TScreen_Casino.m_bet), FreeStoryGlobals.g_player.p_GetSocialEventMap_Casino(2));
				FreeStoryGlobals.g_player.p_CheckAchievement(63);
			}
            
            if (FreeStoryGlobals.g_IsAppearanceNew())
            {
                c_StarShower starShower = new c_StarShower().m_StarShower_new("StarShowerParent");
                starShower.p_Emit2(win);
            }
		}
		else
		{
			//	Just loss message
			c_TScreen_RacingResult.m_twk_winnings.m_value = 0;
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1, 1, true);
			if (myhorse == null)
			{
				c_SocialHub.m_Instance2().p_RegisterEvent6("Casino_HorseRacing", "Bet_Amount", String.valueOf(c_TScreen_Casino.m_bet), FreeStoryGlobals.g_player.p_GetSocialEventMap_Casino(0));
				c_TweakValueFloat.m_Set("Casino", "CasinoOutcome", -1);
				c_TQuickMessage.m_Create("splashmessagebux", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("bet_YouLost")) + " " + bb_various.g_GetStringCash(c_TScreen_Casino.m_bet), c_TScreen_Casino.m_msgspeed);
			}
		}
        
        if (FreeStoryGlobals.g_IsAppearanceNew())
        {
            // itemnum stays 0 when no runner carried a bet, so the text key then ends in 0.
            c_GGadget.m_CreateDisposable3("YourHorseResult", 0, 0).p_SetText(bb_locale.g_GetLocaleText("horse_placed_"+String.valueOf(itemnum)));
        }
        
		c_TScreen_RacingResult.m_tbl_Horses.p_SelectItemByRow(itemnum);

		c_SocialHub.m_Instance2().m_Flurry.p_CasinoGameFinished("Horses", win);

		return 0;
	}

	public static int m_SetUpScreen()
	{
		c_TScreen_RacingResult.m_CreateScreen();
		c_TScreen.m_SetActive("racingresults", "GameScreen", "", false, false, 0);

		c_TScreen_Casino.m_twk_Stake = c_TweakValueFloat.m_Get("Casino", "Stake");

		// Position tweaks are written in key-1 order before m_SetUpResultTable re-sorts, so each
		// HorseNPlace tweak follows the numbering used on the racing screen.
		c_THorse.m_sortby = 1;
		c_THorse.m_runners.p_Sort3(false, null);
		int i = 1;
		c_IDepEnumerator11 it = c_THorse.m_runners.p_ObjectEnumerator();
		while (it.p_HasNext())
		{
			c_THorse horse = it.p_NextObject();

			c_TweakValueFloat.m_Get("HorseRacing", "Horse" + String.valueOf(i) + "Place").m_value = horse.m_raceposition;
			i++;
		}

		c_TScreen_RacingResult.m_SetUpResultTable();
		return 0;
	}

	/**
	 * Next and Quit do the same thing: clear the table and go back to the racing screen, which
	 * draws new runners.
	 */
	public static int m_ButtonNext()
	{
		c_TScreen_RacingResult.m_tbl_Horses.p_ClearItems();
		c_TScreen_Racing.m_SetUpScreen();
		return 0;
	}

	public static int m_ButtonQuit()
	{
		c_TScreen_RacingResult.m_tbl_Horses.p_ClearItems();
		c_TScreen_Racing.m_SetUpScreen();
		return 0;
	}
}
