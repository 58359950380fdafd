package uk.seltedor.freestory;

/**
 * Result screen: lists runners in finishing order, pays any winnings and sets the outcome tweaks.
 */
class TScreenRacingResult extends c_GScreen
{

	//	Statics
	static TScreenRacingResult pool;

	//	Objects
	static c_TTable tblHorses;
	static c_TPanel panNav;
	static c_TButton btnNext;

	//	Arrays
	static c_ImageAsset[] imgHStar;
	static c_ImageAsset[] imgHCol;

	//	Tweaks

	static c_TweakValueFloat twkWinnings;
	static c_TweakValueString twkWinningsStr;
	static c_TScreen screen;
	static c_TweakValueString[] twkHorsesPlaced;

	public final TScreenRacingResult initTScreenRacingResult()
	{
		super.init();
		return this;
	}

	@Override
	public final c_Instantiatable pool()
	{
		return pool;
	}

	@Override
	public final c_Instantiatable fact()
	{
		return new TScreenRacingResult().initTScreenRacingResult();
	}
	public static int createScreen()
	{
		if (screen == null)
		{
			screen = c_TScreen.m_CreateScreen("racingresult", "", 0, false);
			// Same icon layout as the racing screen. Here the colour icon is picked by raceNum,
			// not by finishing row.
			for (int i = 1; i <= 5; i++)
			{
				TScreenRacingResult.imgHStar[i-1] = bb_various.g_LoadMyImageAsset("Images/Icons/Stars5_" + String.valueOf(i) + ".png", 1, 1, false, 0, 0);
				TScreenRacingResult.imgHCol[i-1]  = bb_various.g_LoadMyImageAsset("Images/Icons/Horse"  + String.valueOf(i) + ".png", 1, 1, false, 0, 0);
			}
			TScreenRacingResult.imgHCol[5] = bb_various.g_LoadMyImageAsset("Images/Icons/Horse6.png", 1, 1, false, 0, 0);

			TScreenRacingResult.tblHorses = c_TTable.m_CreateTable("racingresult.tbl_Horses", 0, 158, 644, 92, 1, "00FF00", 1, 1, null, 0, 1);
			TScreenRacingResult.tblHorses.addColumn(92, "", "FFFFFF", UiStyle.ccolTable1, 1);
			TScreenRacingResult.tblHorses.addColumn(192, bb_locale.g_GetLocaleText("Strength"), "FFFFFF", UiStyle.ccolTable2, 1);
			TScreenRacingResult.tblHorses.addColumn(260, bb_locale.g_GetLocaleText("Name"), "FFFFFF", UiStyle.ccolTable1, 1);
			TScreenRacingResult.tblHorses.addColumn(96, "", "FFFFFF", UiStyle.ccolTable2, 1);
			screen.p_AddGadget(TScreenRacingResult.tblHorses);
			TScreenRacingResult.tblHorses.p_SetColumnIcon(3, FreeStoryGlobals.g_imgCash);

			screen.p_AddGadget(TScreenCasino.panTitle);

			TScreenRacingResult.panNav = c_TPanel.m_CreatePanel("racingresult.pan_Nav", "", 0, 800, 640, 160, UiStyle.ccolPanel, "FFFFFF", 1, 0, 0, 3, 0.5f, 1, null);
			screen.p_AddGadget(TScreenRacingResult.panNav);

			TScreenRacingResult.btnNext = c_TButton.m_CreateButton("racingresults.btn_Next", bb_locale.g_GetLocaleText("Next"), 448, 816, 176, 128, 1, 0, UiStyle.ccolButton, "FFFFFF", TScreenCasino.imgCasino, "", 1, 1, "", null, false);
			TScreenRacingResult.panNav.p_AddChild3(TScreenRacingResult.btnNext, false);

			for (int i = 0; i <= 5; i++)
			{
				// Place tweaks are numbered 1 to 6 in finishing order.
				TScreenRacingResult.twkHorsesPlaced[i] = c_TweakValueString.m_Get("HorseRacing", "Place" + String.valueOf(i + 1) + "Horse");
				TScreenRacingResult.twkWinnings = c_TweakValueFloat.m_Get("HorseRacing", "Winnings");
				TScreenRacingResult.twkWinningsStr = c_TweakValueString.m_Get("HorseRacing", "WinningsStr");
			}
		}
		return 0;
	}

	public static int setUpResultTable()
	{
		TScreenRacingResult.tblHorses.p_ClearItems();
		TScreenRacingResult.tblHorses.m_alive = 0;

		// Sort key 29 gives finishing order. Row num is then the place, and row 1 is treated as
		// the winner.
		THorse.m_sortby = 29;
		THorse.m_runners.p_Sort3(false, null);

		int itemnum = 0;
		int num = 1;
		int win = 0;
		THorse myhorse = null;
		c_IDepEnumerator11 it = THorse.m_runners.p_ObjectEnumerator();
		while (it.p_HasNext())
		{
			THorse horse = it.p_NextObject();
			// itemnum records the row of the bet horse. It stays 0 when no horse carries a bet,
			// and that 0 is used below for the selection and the placed text.
			if (horse.m_betamount > 0)
			{
				itemnum = num;
				//	If winner
				if (num == 1)
				{
					// Only a winning bet pays, as betAmount times odds. For example, 50 at odds 4
					// pays 200.
					win = horse.m_betamount * horse.m_odds;
				}
			}
			else if (horse.m_owned != 0)
			{
				myhorse = horse;
			}
			TScreenRacingResult.twkHorsesPlaced[num-1].m_value = horse.m_name;
			String strPos = bb_locale.g_GetLocaleText("position_" + String.valueOf(num));

			TScreenRacingResult.tblHorses.p_AddItem2(new String[] {"", "", horse.m_name, strPos}, "", "");
			// The colour icon follows the horse's raceNum, so each horse keeps its colour whatever
			// place it finishes in.
			TScreenRacingResult.tblHorses.p_SetItemIcons(num, new c_ImageAsset[] {TScreenRacingResult.imgHCol[horse.m_racenum-1], TScreenRacingResult.imgHStar[horse.m_strength-1], null, null});
			num++;
		}

		if (myhorse != null)
		{
			// The owned-horse prize replaces any bet winnings worked out above. It depends only on
			// the finishing position.
			win = THorse.m_GetOwnedHorsePrize(myhorse.m_raceposition);
			c_SocialHub.m_Instance2().m_Flurry.p_SubmitEvents("Own Horse Race Complete", new String[] {"Bux Won", String.valueOf(win), "Horse Star Level", String.valueOf(myhorse.m_strength), "Total Horses Owned", String.valueOf(THorse.m_CountHorsesOwned())}, false, 0, false);
			if (win > 0)
			{
				c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(win, "MyHorse", true);
				c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
				if (win == 100)
				{
					FreeStoryGlobals.g_player.p_CheckAchievement(65);
				}
			}
			else
			{
				c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", -1.0f);
			}
			c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("position_Finished") + " " + bb_locale.g_GetLocaleText("position_" + String.valueOf(myhorse.m_raceposition)), TScreenCasino.msgspeed);
		}

		if (win > 0)
		{
			// Owned-horse prizes are already logged as MyHorse, so the Horses entry is logged only
			// for bet races.
			if (myhorse == null)
			{
				c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(win, "Horses", true);
			}

			//	Update and win message
			FreeStoryGlobals.g_player.p_UpdateBank(win, true);
			TScreenRacingResult.twkWinnings.m_value = win;
			TScreenRacingResult.twkWinningsStr.m_value = "" + String.valueOf(win);
			FreeStoryGlobals.g_player.p_QuickSave();

			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashIn, 2, 0, 1, 1, true);
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess, 3, 0, 1, 1, true);
			c_TweakValueFloat.m_Set("Casino", "CasinoOutcome", 1.0f);
			c_TQuickMessage.m_Create("splashmessagebux", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("bet_YouWon")) + " " + bb_various.g_GetStringCash(win), TScreenCasino.msgspeed);

			if (myhorse == null)
			{
				c_SocialHub.m_Instance2().p_RegisterEvent6("Casino_HorseRacing", "Bet_Amount", String.valueOf(TScreenCasino.bet), FreeStoryGlobals.g_player.p_GetSocialEventMap_Casino(2));
				FreeStoryGlobals.g_player.p_CheckAchievement(63);
			}
            
            if (FreeStoryGlobals.g_IsAppearanceNew())
            {
                StarShower starShower = new StarShower().init("StarShowerParent");
                starShower.emit(win);
            }
		}
		else
		{
			//	Just loss message
			TScreenRacingResult.twkWinnings.m_value = 0;
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1, 1, true);
			// The owned-horse finish splash has already been shown above, so the loss splash and
			// outcome are set only for bet races.
			if (myhorse == null)
			{
				c_SocialHub.m_Instance2().p_RegisterEvent6("Casino_HorseRacing", "Bet_Amount", String.valueOf(TScreenCasino.bet), FreeStoryGlobals.g_player.p_GetSocialEventMap_Casino(0));
				c_TweakValueFloat.m_Set("Casino", "CasinoOutcome", -1);
				c_TQuickMessage.m_Create("splashmessagebux", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("bet_YouLost")) + " " + bb_various.g_GetStringCash(TScreenCasino.bet), TScreenCasino.msgspeed);
			}
		}
        
        if (FreeStoryGlobals.g_IsAppearanceNew())
        {
            c_GGadget.m_CreateDisposable3("YourHorseResult", 0, 0).p_SetText(bb_locale.g_GetLocaleText("horse_placed_"+String.valueOf(itemnum)));
        }
        
		TScreenRacingResult.tblHorses.p_SelectItemByRow(itemnum);

		c_SocialHub.m_Instance2().m_Flurry.p_CasinoGameFinished("Horses", win);

		return 0;
	}

	public static int setUpScreen()
	{
		TScreenRacingResult.createScreen();
		c_TScreen.m_SetActive("racingresults", "GameScreen", "", false, false, 0);

		TScreenCasino.twkStake = c_TweakValueFloat.m_Get("Casino", "Stake");

		// Sort key 1 is the racing screen's row order, so HorseNPlace holds the finish of the
		// horse shown in row N. setUpResultTable then re-sorts by finish.
		THorse.m_sortby = 1;
		THorse.m_runners.p_Sort3(false, null);
		int i = 1;
		c_IDepEnumerator11 it = THorse.m_runners.p_ObjectEnumerator();
		while (it.p_HasNext())
		{
			THorse horse = it.p_NextObject();

			c_TweakValueFloat.m_Get("HorseRacing", "Horse" + String.valueOf(i) + "Place").m_value = horse.m_raceposition;
			i++;
		}

		TScreenRacingResult.setUpResultTable();
		return 0;
	}

	/**
	 * Both Next and Quit go back to the racing screen, which draws a fresh race.
	 */
	public static int buttonNext()
	{
		TScreenRacingResult.tblHorses.p_ClearItems();
		TScreenRacing.setUpScreen();
		return 0;
	}

	public static int buttonQuit()
	{
		TScreenRacingResult.tblHorses.p_ClearItems();
		TScreenRacing.setUpScreen();
		return 0;
	}
}
