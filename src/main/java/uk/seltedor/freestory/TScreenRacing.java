package uk.seltedor.freestory;

/**
 * Betting screen for a horse race. All state is static and shared, and the gadgets and tweak
 * handles are built once by createScreen.
 */
class TScreenRacing extends c_GScreen
{
	static TScreenRacing pool;

	static c_TTable      tblHorses;
	static c_TPanel      panNav;
	static c_TButton     btnQuit;
	static c_TButton     btnStable;
	static c_TButton     btnRace;

	static c_TScreen     screen;

	static c_ImageAsset[] imgHStar;
	static c_ImageAsset[] imgHCol;

	static c_TweakValueFloat twkSelectedHorse;
	static c_TweakValueString[] twkHorseNames;
	static c_TweakValueString[] twkHorseReturns;
	static c_TweakValueString[] twkHorseOdds;
	static c_TweakValueColour[] twkHorseColours;


	public final TScreenRacing initTScreenRacing()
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
		return new TScreenRacing().initTScreenRacing();
	}

	public static int createScreen()
	{
		// The null check means the screen is built only once. Later calls reuse the same gadgets
		// and tweak handles.
		if (screen == null)
		{
			screen = c_TScreen.m_CreateScreen("racing", "", 0, false);
			// Star images are indexed by strength minus 1, so strength must be 1 to 5. Colour
			// icons are indexed by row minus 1, and the sixth one is loaded below, giving six
			// usable rows.
			for (int i = 1; i <= 5; i++)
			{
				imgHStar[i-1] = bb_various.g_LoadMyImageAsset("Images/Icons/Stars5_"+String.valueOf(i)+".png", 1, 1, false, 0, 0);
				imgHCol[i-1] = bb_various.g_LoadMyImageAsset("Images/Icons/Horse"+String.valueOf(i)+".png", 1, 1, false, 0, 0);
			}
			imgHCol[5] = bb_various.g_LoadMyImageAsset("Images/Icons/Horse6.png", 1, 1, false, 0, 0);

			tblHorses = c_TTable.m_CreateTable("racing.tbl_Horses", 0, 158, 644, 92, 1, "00FF00", 1.0f, 1, null, 0, 1);
			tblHorses.addColumn(92, "", "FFFFFF", UiStyle.ccolTable1, 1);
			tblHorses.addColumn(192, bb_locale.g_GetLocaleText("Strength"), "FFFFFF", UiStyle.ccolTable2, 1);
			tblHorses.addColumn(260, bb_locale.g_GetLocaleText("Name"), "FFFFFF", UiStyle.ccolTable1, 1);
			tblHorses.addColumn(96, "", "FFFFFF", UiStyle.ccolTable2, 1);
			screen.p_AddGadget(tblHorses);
			// With four columns added, index 3 is the last column, which holds the returns text.
			tblHorses.p_SetColumnIcon(3, FreeStoryGlobals.g_imgCash);

			screen.p_AddGadget(TScreenCasino.panTitle);

			panNav = c_TPanel.m_CreatePanel("racing.pan_Nav",
										"",
										0,
										800,
										640,
										160,
										UiStyle.ccolPanel,
										"FFFFFF",
										1.0f,
										0,
										0,
										3,
										0.5f,
										1,
										null);
			screen.p_AddGadget(panNav);
			btnQuit = c_TButton.m_CreateButton("racing.btn_Quit",
										   bb_locale.g_GetLocaleText("navigate_Back"),
										   16,
										   816,
										   128, 128, 1, 0, UiStyle.ccolButton, "FFFFFF", FreeStoryGlobals.g_imgArrowL, "", 1.0f, 1, "", null, false);
			panNav.p_AddChild3(btnQuit, false);
			btnStable = c_TButton.m_CreateButton("racing.btn_Stable",
											 bb_locale.g_GetLocaleText("My Stable"),
											 160, 816,
											 176, 128, 1, 0, UiStyle.ccolButton, "FFFFFF", 
               bb_various.g_LoadMyImageAsset("Images/Icons/MyStable.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
			panNav.p_AddChild3(btnStable, false);
			btnRace = c_TButton.m_CreateButton("racing.btn_Race",
										   bb_locale.g_GetLocaleText("Bet"),
										   448,
										   816, 176, 128, 1, 0, UiStyle.ccolButton, "FFFFFF", TScreenCasino.imgCasino, "", 1.0f, 1, "", null, false);
			panNav.p_AddChild3(btnRace, false);

			// There are six runner slots. The tweak keys are numbered 1 to 6, so they use i+1.
			for (int i = 0; i <= 5; i++)
			{
				twkHorseNames[i] = c_TweakValueString.m_Get("HorseRacing", "Horse" + String.valueOf(i+1) + "Name");
				twkHorseReturns[i] = c_TweakValueString.m_Get("HorseRacing", "Horse" + String.valueOf(i+1) + "Return");
				twkHorseOdds[i] = c_TweakValueString.m_Get("HorseRacing", "Horse" + String.valueOf(i+1) + "Odds");
				twkHorseColours[i] = c_TweakValueColour.m_Get("HorseRacing", "Horse" + String.valueOf(i+1) + "Colour");
			}

			twkSelectedHorse = c_TweakValueFloat.m_Get("HorseRacing", "SelectedHorse");
		}
		return 0;
	}

	public static int setUpRunnersTable()
	{
		// The selected row is saved before the table is cleared. It is restored at the end only if
		// it was above zero.
		int sel = tblHorses.m_selecteditem;
		tblHorses.p_ClearItems();
		tblHorses.m_alive = 1;
		// Sort key 1 must match the sort in buttonRace. The runner's position in this order is
		// both its table row and the number the bet is matched against.
		THorse.m_sortby = 1;
		THorse.m_runners.p_Sort3(false, null);
		// These start outside any real odds. After the loop, every horse tied at the highest odds
		// gets the longshot badge and every horse tied at the lowest gets the favourite badge.
		// With no runners, no badge is touched.
		int hi = -1;
		int lo = 999;
		int num = 1;
		c_IDepEnumerator11 it = THorse.m_runners.p_ObjectEnumerator();
		while (it.p_HasNext())
		{
			THorse horse = it.p_NextObject();

			// The returns column shows odds times the current bet. For example, odds 4 with a bet
			// of 50 shows 200.
			tblHorses.p_AddItem2(new String[] {"", "", horse.m_name, bb_various.g_GetStringCash(horse.m_odds * TScreenCasino.bet)}, "", "");
			// num is 1-based, so more than six runners, or a strength outside 1 to 5, would index
			// past the icon arrays.
			tblHorses.p_SetItemIcons(num, new c_ImageAsset[] {imgHCol[num-1], imgHStar[horse.m_strength-1], null, null});
			if (FreeStoryGlobals.g_IsAppearanceNew())
			{
				for (int j = 1; j <= 5; j++)
				{
					// Stars 1 to strength are shown and the rest hidden. For example, strength 3
					// shows stars 1 to 3 and hides 4 and 5.
					if (j < horse.m_strength+1)
					{
						c_GGadget.m_CreateDisposable3("Horse" + String.valueOf(num) + "Star" + String.valueOf(j) + "Rating", 0, 0).p_Show();
					}
					else
					{
						c_GGadget.m_CreateDisposable3("Horse" + String.valueOf(num) + "Star" + String.valueOf(j) + "Rating", 0, 0).p_Hide();
					}
				}
			}

			twkHorseNames[num-1].m_value   = horse.m_name;
			twkHorseReturns[num-1].m_value = bb_various.g_GetStringCash(horse.m_odds*TScreenCasino.bet);
			twkHorseOdds[num-1].m_value    = String.valueOf(horse.m_odds) + "/1";

			// The colour is picked once and stored on the horse, so rebuilding the table keeps the
			// same colour.
			if (horse.m_strColour.compareTo("") == 0)
			{
				horse.m_strColour = THorse.m_GetRandomHorseColour();
			}

			twkHorseColours[num-1].m_col = new c_GColour().m_GColour_new(horse.m_strColour);
			if (horse.m_odds > hi) hi = horse.m_odds;
			if (horse.m_odds < lo) lo = horse.m_odds;
			num++;
		}

		//	Do Favourite/Longshot hiding - USE ODDS for this method !!
		if (FreeStoryGlobals.g_IsAppearanceNew())
		{
			num = 1;
			c_IDepEnumerator11 iter2 = THorse.m_runners.p_ObjectEnumerator();
			while (iter2.p_HasNext())
			{
				THorse horse = iter2.p_NextObject();
				c_GGadget longshot  = c_GGadget.m_CreateDisposable3("Horse" + String.valueOf(num) + "LongShot", 0, 0);
				c_GGadget favourite = c_GGadget.m_CreateDisposable3("Horse" + String.valueOf(num) + "Favourite", 0, 0);
				if (longshot != null && horse.m_odds >= hi)
				{
					longshot.p_Show();
				}
				else if (longshot != null)
				{
					longshot.p_Hide();
				}
				if (favourite != null && horse.m_odds <= lo)
				{
					favourite.p_Show();
				}
				else if (favourite != null)
				{
					favourite.p_Hide();
				}
				num++;
			}
		}

		if (sel > 0)
		{
			tblHorses.p_SelectItemByRow(sel);
		}
		return 0;
	}

	public static int setUpRace()
	{
		// Both the table selection and the tweak are cleared, so buttonRace sees no horse chosen
		// until the player picks one.
		tblHorses.m_selecteditem = 0;

		twkSelectedHorse.m_value = 0;

		THorse.m_SelectRunners(null);
		TScreenRacing.setUpRunnersTable();

		return 0;
	}

	public static int setUpScreen()
	{
		createScreen();

		twkSelectedHorse.m_value = 1;

		// The random generator is reseeded from the clock before runners are drawn.
		RandomGlobals.seed = diddy.systemMillisecs();

		c_TScreen.m_SetActive("racing", "GameScreen", "", false, false, 0);
		btnStable.p_SetAlph(1, 1, 1);
		// The stable button is only dimmed, not disabled. buttonStable checks the same property
		// and shows a message instead.
		if (FreeStoryGlobals.g_player.m_properties[4] == 0)
		{
			btnStable.p_SetAlph(0.5f, 1, 1);
		}

		if (THorse.m_runners.size() == 0)
		{
			TScreenRacing.setUpRace();
		}

		TScreenCasino.twkStake = c_TweakValueFloat.m_Get("Casino", "Stake");
		TScreenCasino.updateTitlePanel();

        GSCasino.gsOnEnterRacing();
		setUpRace();

		return 0;

	}

	public static int buttonQuit()
	{
		TScreenCasino.setUpScreen(false);
		tblHorses.p_ClearItems();
		return 0;
	}

	public static int buttonStable()
	{
		if (FreeStoryGlobals.g_player.m_properties[4] == 0)
		{
			//  No stable, tell user
			c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NOSTABLEMOBILE"),
									   false,
									   true,
									   "TScreen_Racing.Return",
									   0,
									   "",
									   "",
									   1,
									   false,
									   "",
									   "",
									   false);
		}
		else
		{
			//  Go to owner view
			TScreenMyStable.setUpScreen();
		}
		return 0;
	}

	public static int buttonRace()
	{
        // selection is a 1-based row, and 0 means nothing chosen. Classic appearance falls back to
        // the table's selected row.
        int selection = (int)TScreenRacing.twkSelectedHorse.m_value;
        
        if (FreeStoryGlobals.g_IsAppearanceClassic() && selection == 0)
        {
            //  Classic
            selection = tblHorses.m_selecteditem;
        }
        
		if (selection == 0)
		{
			//  No horse selected, tell the user
			c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_SELECTHORSE"),
									   false,
									   true,
									   "TScreen_Racing.Return",
									   0,
									   "",
									   "",
									   1,
									   false,
									   "",
									   "",
									   false);
		}
		else
		{
			// The runner is marked only when the bet call returns non-zero. Otherwise the screen
			// stays as it is.
			if (FreeStoryGlobals.g_player.p_Bet(TScreenCasino.bet, "Racing", 3) != 0)
			{
				THorse.m_sortby = 1;
				THorse.m_runners.p_Sort3(false, null);
				int count = 1;
				c_IDepEnumerator11 it = THorse.m_runners.p_ObjectEnumerator();
				while (it.p_HasNext())
				{
					THorse horse = it.p_NextObject();

					// Only the chosen runner gets betAmount. The result screen finds the player's
					// horse by betAmount above zero.
					if (count == selection)
					{
						horse.m_betamount = TScreenCasino.bet;
					}

					count++;
				}
				c_SocialHub.m_Instance2().m_Flurry.p_MinigamePlayed("Horses (Casino)");
				c_SocialHub.m_Instance2().m_Flurry.p_CasinoGameStarted("Horses");
				TRacing.setUp();
			}
		}
		return 0;

	}
}
