/*
 * Builds and drives the horse-race betting screen. m_CreateScreen makes the screen, table, nav
 * buttons and tweak values once, and m_SetUpScreen activates the screen and calls m_SetUpRace to
 * draw fresh runners and fill the table through m_SetUpRunnersTable. Every member is static, so
 * all callers share one screen state. Rows are numbered from 1 in c_THorse.m_runners order after
 * sorting with m_sortby 1. m_ButtonRace sorts the same way again, so the chosen row number finds
 * the same horse for the bet before c_TRacing.m_SetUp starts the race.
 */
package uk.seltedor.freestory;

class c_TScreen_Racing extends c_GScreen
{
	static c_TScreen_Racing m__pool;

	static c_TTable      m_tbl_Horses;
	static c_TPanel      m_pan_Nav;
	static c_TButton     m_btn_Quit;
	static c_TButton     m_btn_Stable;
	static c_TButton     m_btn_Race;

	static c_TScreen     m_screen;

	/**
	 * Five star-rating images, indexed by strength-1, and six horse colour images, indexed by
	 * row-1, both filled in m_CreateScreen.
	 */
	static c_ImageAsset[] m_imgHStar;
	static c_ImageAsset[] m_imgHCol;

	/**
	 * Selected row number, counted from 1, with 0 meaning no horse has been chosen; m_ButtonRace
	 * reads it.
	 */
	static c_TweakValueFloat m_twk_selectedHorse;
	/**
	 * Six per-row tweak values, indexed by row-1 and rewritten from the runners each time the
	 * table is rebuilt.
	 */
	static c_TweakValueString[] m_twk_horseNames;
	static c_TweakValueString[] m_twk_horseReturns;
	static c_TweakValueString[] m_twk_horseOdds;
	static c_TweakValueColour[] m_twk_horseColours;


	public final c_TScreen_Racing m_TScreen_Racing_new()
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
		return new c_TScreen_Racing().m_TScreen_Racing_new();
	}

	public static int m_CreateScreen()
	{
		// The m_screen guard means gadgets, images and tweak handles are created only on the first
		// call; later calls return at once.
		if (m_screen == null)
		{
			m_screen = c_TScreen.m_CreateScreen("racing", "", 0, false);
			for (int i = 1; i <= 5; i++)
			{
				m_imgHStar[i-1] = bb_various.g_LoadMyImageAsset("Images/Icons/Stars5_"+String.valueOf(i)+".png", 1, 1, false, 0, 0);
				m_imgHCol[i-1] = bb_various.g_LoadMyImageAsset("Images/Icons/Horse"+String.valueOf(i)+".png", 1, 1, false, 0, 0);
			}
			// A sixth colour icon is loaded because up to six rows get a colour, while the star
			// images stop at five.
			m_imgHCol[5] = bb_various.g_LoadMyImageAsset("Images/Icons/Horse6.png", 1, 1, false, 0, 0);

			m_tbl_Horses = c_TTable.m_CreateTable("racing.tbl_Horses", 0, 158, 644, 92, 1, "00FF00", 1.0f, 1, null, 0, 1);
			m_tbl_Horses.p_AddColumn(92, "", "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
			m_tbl_Horses.p_AddColumn(192, bb_locale.g_GetLocaleText("Strength"), "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
			m_tbl_Horses.p_AddColumn(260, bb_locale.g_GetLocaleText("Name"), "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
			m_tbl_Horses.p_AddColumn(96, "", "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
			m_screen.p_AddGadget(m_tbl_Horses);
			m_tbl_Horses.p_SetColumnIcon(3, FreeStoryGlobals.g_imgCash);

			// The same title panel gadget from c_TScreen_Casino is also added to the results
			// screen.
			m_screen.p_AddGadget(c_TScreen_Casino.m_pan_Title);

			m_pan_Nav = c_TPanel.m_CreatePanel("racing.pan_Nav",
										"",
										0,
										800,
										640,
										160,
										bb_sigui.g_CCOL_PANEL,
										"FFFFFF",
										1.0f,
										0,
										0,
										3,
										0.5f,
										1,
										null);
			m_screen.p_AddGadget(m_pan_Nav);
			m_btn_Quit = c_TButton.m_CreateButton("racing.btn_Quit",
										   bb_locale.g_GetLocaleText("navigate_Back"),
										   16,
										   816,
										   128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgArrowL, "", 1.0f, 1, "", null, false);
			m_pan_Nav.p_AddChild3(m_btn_Quit, false);
			m_btn_Stable = c_TButton.m_CreateButton("racing.btn_Stable",
											 bb_locale.g_GetLocaleText("My Stable"),
											 160, 816,
											 176, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", 
               bb_various.g_LoadMyImageAsset("Images/Icons/MyStable.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
			m_pan_Nav.p_AddChild3(m_btn_Stable, false);
			m_btn_Race = c_TButton.m_CreateButton("racing.btn_Race",
										   bb_locale.g_GetLocaleText("Bet"),
										   448,
										   816, 176, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", c_TScreen_Casino.m_imgCasino, "", 1.0f, 1, "", null, false);
			m_pan_Nav.p_AddChild3(m_btn_Race, false);

			// i runs from 0 to 5, binding the tweaks for Horse1 to Horse6 to array slots 0 to 5.
			for (int i = 0; i <= 5; i++)
			{
				m_twk_horseNames[i] = c_TweakValueString.m_Get("HorseRacing", "Horse" + String.valueOf(i+1) + "Name");
				m_twk_horseReturns[i] = c_TweakValueString.m_Get("HorseRacing", "Horse" + String.valueOf(i+1) + "Return");
				m_twk_horseOdds[i] = c_TweakValueString.m_Get("HorseRacing", "Horse" + String.valueOf(i+1) + "Odds");
				m_twk_horseColours[i] = c_TweakValueColour.m_Get("HorseRacing", "Horse" + String.valueOf(i+1) + "Colour");
			}

			m_twk_selectedHorse = c_TweakValueFloat.m_Get("HorseRacing", "SelectedHorse");
		}
		return 0;
	}

	/**
	 * Rebuilds the runners table from c_THorse.m_runners and keeps the previously selected row if
	 * there was one.
	 */
	public static int m_SetUpRunnersTable()
	{
		// Read before p_ClearItems so the selection can be restored at the end.
		int sel = m_tbl_Horses.m_selecteditem;
		m_tbl_Horses.p_ClearItems();
		m_tbl_Horses.m_alive = 1;
		// Sort key 1 fixes the row order, and m_ButtonRace must sort with the same key so that row
		// numbers map to the same horses.
		c_THorse.m_sortby = 1;
		c_THorse.m_runners.p_Sort3(false, null);
		int hi = -1;
		int lo = 999;
		int num = 1;
		c_IDepEnumerator11 it = c_THorse.m_runners.p_ObjectEnumerator();
		while (it.p_HasNext())
		{
			c_THorse horse = it.p_NextObject();

			// The return column shows odds times the current stake, so odds 4 with a bet of 50
			// shows 200.
			m_tbl_Horses.p_AddItem2(new String[] {"", "", horse.m_name, bb_various.g_GetStringCash(horse.m_odds * c_TScreen_Casino.m_bet)}, "", "");
			// The colour icon follows the row number and the star icon follows strength, so
			// strength must lie between 1 and 5 to index the five star images.
			m_tbl_Horses.p_SetItemIcons(num, new c_ImageAsset[] {m_imgHCol[num-1], m_imgHStar[horse.m_strength-1], null, null});
			if (FreeStoryGlobals.g_IsAppearanceNew())
			{
				for (int j = 1; j <= 5; j++)
				{
					// Stars 1 up to the strength are shown and the rest hidden; strength 3 shows
					// stars 1 to 3 and hides stars 4 and 5.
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

			m_twk_horseNames[num-1].m_value   = horse.m_name;
			m_twk_horseReturns[num-1].m_value = bb_various.g_GetStringCash(horse.m_odds*c_TScreen_Casino.m_bet);
			m_twk_horseOdds[num-1].m_value    = String.valueOf(horse.m_odds) + "/1";

			// A runner with no colour string gets a random one stored on the horse, so later
			// rebuilds reuse it.
			if (horse.m_strColour.compareTo("") == 0)
			{
				horse.m_strColour = c_THorse.m_GetRandomHorseColour();
			}

			m_twk_horseColours[num-1].m_col = new c_GColour().m_GColour_new(horse.m_strColour);
			// hi and lo track the largest and smallest odds for the longshot and favourite markers
			// below.
			if (horse.m_odds > hi) hi = horse.m_odds;
			if (horse.m_odds < lo) lo = horse.m_odds;
			num++;
		}

		//	Do Favourite/Longshot hiding - USE ODDS for this method !!
		if (FreeStoryGlobals.g_IsAppearanceNew())
		{
			num = 1;
			c_IDepEnumerator11 iter2 = c_THorse.m_runners.p_ObjectEnumerator();
			while (iter2.p_HasNext())
			{
				c_THorse horse = iter2.p_NextObject();
				c_GGadget longshot  = c_GGadget.m_CreateDisposable3("Horse" + String.valueOf(num) + "LongShot", 0, 0);
				c_GGadget favourite = c_GGadget.m_CreateDisposable3("Horse" + String.valueOf(num) + "Favourite", 0, 0);
				// Comparing against the extremes marks every tied horse: odds 2, 5, 10, 10 mark
				// both 10s as longshots and the 2 as favourite, and if all odds are equal each
				// horse gets both markers.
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

		// Row 0 means nothing was selected, so the selection is restored only for positive rows.
		if (sel > 0)
		{
			m_tbl_Horses.p_SelectItemByRow(sel);
		}
		return 0;
	}

	/**
	 * Clears the selection in both the table and the tweak, draws a new field of runners and
	 * rebuilds the table.
	 */
	public static int m_SetUpRace()
	{
		m_tbl_Horses.m_selecteditem = 0;

		m_twk_selectedHorse.m_value = 0;

		c_THorse.m_SelectRunners(null);
		c_TScreen_Racing.m_SetUpRunnersTable();

		return 0;
	}

	public static int m_SetUpScreen()
	{
		m_CreateScreen();

		// m_SetUpRace at the end of this method sets this value back to 0.
		m_twk_selectedHorse.m_value = 1;

		// Reseeds the shared random generator from the clock before runners are drawn.
		bb_random.g_Seed = diddy.systemMillisecs();

		c_TScreen.m_SetActive("racing", "GameScreen", "", false, false, 0);
		m_btn_Stable.p_SetAlph(1, 1, 1);
		// Property 4 of 0 means the player has no stable, so the button is drawn at half alpha and
		// m_ButtonStable shows a message instead of opening the stable.
		if (FreeStoryGlobals.g_player.m_properties[4] == 0)
		{
			m_btn_Stable.p_SetAlph(0.5f, 1, 1);
		}

		if (c_THorse.m_runners.p_Size() == 0)
		{
			c_TScreen_Racing.m_SetUpRace();
		}

		c_TScreen_Casino.m_twk_Stake = c_TweakValueFloat.m_Get("Casino", "Stake");
		c_TScreen_Casino.m_UpdateTitlePanel();

        bb_GSCasino.g_GSOnEnterRacing();
		// Runs on every entry, so each visit gets a fresh set of runners even when the call above
		// has already drawn one.
		m_SetUpRace();

		return 0;

	}

	/**
	 * Returns to the casino screen and empties the table, leaving the runners list as it is.
	 */
	public static int m_ButtonQuit()
	{
		c_TScreen_Casino.m_SetUpScreen(false);
		m_tbl_Horses.p_ClearItems();
		return 0;
	}

	public static int m_ButtonStable()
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
			c_TScreen_MyStable.m_SetUpScreen();
		}
		return 0;
	}

	public static int m_ButtonRace()
	{
        int selection = (int)c_TScreen_Racing.m_twk_selectedHorse.m_value;
        
        // The tweak holds a row counted from 1, or 0 when nothing is picked; the classic
        // appearance falls back to the table's own selected row.
        if (FreeStoryGlobals.g_IsAppearanceClassic() && selection == 0)
        {
            //  Classic
            selection = m_tbl_Horses.m_selecteditem;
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
			// Only a non-zero result from p_Bet marks a horse and starts the race.
			if (FreeStoryGlobals.g_player.p_Bet(c_TScreen_Casino.m_bet, "Racing", 3) != 0)
			{
				// Re-sorting with key 1 restores the table's row order, so selection 3 marks the
				// third runner listed.
				c_THorse.m_sortby = 1;
				c_THorse.m_runners.p_Sort3(false, null);
				int count = 1;
				c_IDepEnumerator11 it = c_THorse.m_runners.p_ObjectEnumerator();
				while (it.p_HasNext())
				{
					c_THorse horse = it.p_NextObject();

					if (count == selection)
					{
						horse.m_betamount = c_TScreen_Casino.m_bet;
					}

					count++;
				}
				c_SocialHub.m_Instance2().m_Flurry.p_MinigamePlayed("Horses (Casino)");
				c_SocialHub.m_Instance2().m_Flurry.p_CasinoGameStarted("Horses");
				c_TRacing.m_SetUp();
			}
		}
		return 0;

	}
}
