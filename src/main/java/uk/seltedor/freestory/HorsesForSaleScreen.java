/*
 * Runs the shop screen for buying horses. m_SetUpScreen builds the gadgets once through
 * m_CreateScreen, activates the screen and refills m_tbl_Horses from the shared c_THorse.m_glist.
 * m_ButtonBuy charges the player and marks the chosen horse as owned. p__Pool and p__Fact supply
 * the pooled instance and a factory for new ones, while all screen state lives in static fields
 * shared across calls.
 */
package uk.seltedor.freestory;

class c_TScreen_HorsesForSale extends c_GScreen
{
	static c_TScreen_HorsesForSale m__pool;
	static c_TButton m_btn_Buy;
	static c_TButton m_btn_Quit;
	static c_TLabel m_lbl_Cash;
	static c_TLabel m_lbl_Desc;
	static c_TPanel m_pan_Nav;
	static c_TScreen m_screen;
	static c_TTable m_tbl_Horses;

	public final c_TScreen_HorsesForSale m_TScreen_HorsesForSale_new()
	{
		super.m_GScreen_new();
		return this;
	}

	public static int m_UpdateDescription()
	{
		// Column 1 of the selected row holds the horse name, and the cash label shows the
		// formatted bank balance.
		m_lbl_Desc.p_SetText2(m_tbl_Horses.p_GetSelectedText(1), "", -1, -1, 1.0F);
		m_lbl_Cash.p_SetText2(bb_various.g_GetStringCash(FreeStoryGlobals.g_player.p_GetBankBalance()), "", -1, -1, 1.0F);
		return 0;
	}
	public static int m_ButtonQuit()
	{
		c_TScreen_Racing.m_SetUpScreen();
		return 0;
	}
	@Override
	public final c_Instantiatable p__Pool()
	{
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact()
	{
		return (new c_TScreen_HorsesForSale()).m_TScreen_HorsesForSale_new();
	}

	public static int m_CreateScreen()
	{
		m_screen = c_TScreen.m_CreateScreen("horsesforsale", "", 0, false);
		// This reuses the title panel held by c_TScreen_MyStable, which must already exist when
		// this runs.
		m_screen.p_AddGadget(c_TScreen_MyStable.m_pan_Title);
		m_screen.p_AddGadget(c_TPanel.m_CreatePanel("pan_1", "", 0, 160, 640, 800, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5F, 0, 0, 3, 0.5F, 1, null));
		m_tbl_Horses = c_TTable.m_CreateTable("racing.tbl_Horses", 0, 160, 640, 48, 1, "00FF00", 1.0F, 1, null, 0, 0);
		m_tbl_Horses.p_AddColumn(192, bb_locale.g_GetLocaleText("Strength"), "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
		m_tbl_Horses.p_AddColumn(260, bb_locale.g_GetLocaleText("Name"), "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
		m_tbl_Horses.p_AddColumn(188, bb_locale.g_GetLocaleText("Price"), "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
		m_screen.p_AddGadget(m_tbl_Horses);
		// The table starts at y 160, and the navigation panel covers y 800 to 960 across the full
		// 640 width.
		m_pan_Nav = c_TPanel.m_CreatePanel("horsesforsale.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0F, 0, 0, 3, 0.5F, 1, null);
		m_screen.p_AddGadget(m_pan_Nav);
		m_btn_Quit = c_TButton.m_CreateButton("horsesforsale.btn_Quit", bb_locale.g_GetLocaleText("navigate_Back"), 16, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgArrowL, "", 1.0F, 1, "", null, false);
		m_pan_Nav.p_AddChild3(m_btn_Quit, false);
		m_lbl_Desc = c_TLabel.m_CreateLabel("horsesforsale.lbl_Desc", "", 160, 816, 272, 56, "666666", "FFFFFF", 1.0F, 1, 1, 2, null, 1.0F, 0, 0, 0, 0, 0.0F);
		m_lbl_Cash = c_TLabel.m_CreateLabel("horsesforsale.lbl_Cash", "", 160, 888, 272, 56, "666666", "FFFFFF", 1.0F, 1, 1, 2, null, 1.0F, 0, 0, 0, 1, 0.0F);
		m_pan_Nav.p_AddChild3(m_lbl_Desc, false);
		m_pan_Nav.p_AddChild3(m_lbl_Cash, false);
		m_btn_Buy = c_TButton.m_CreateButton("horsesforsale.btn_Buy", bb_locale.g_GetLocaleText("Buy"), 448, 816, 176, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgCash, "", 1.0F, 1, "", null, false);
		m_pan_Nav.p_AddChild3(m_btn_Buy, false);
		return 0;
	}

	public static int m_RefreshHorseTable()
	{
		int icount;
		c_THorse h;
		c_IDepEnumerator11 horses;

		bb_various.g_Applog("RefreshHorseTable:" + String.valueOf(c_THorse.m_glist.p_Size()));
		m_tbl_Horses.p_ClearItems();
		// Sorting sets the shared sort key on c_THorse and reorders the global list itself, so
		// other users of m_glist see this order afterwards.
		c_THorse.m_sortby = 11;
		c_THorse.m_glist.p_Sort3(true,null);
		// icount is the 1-based row of the item just added, so each icon lands on its own row. It
		// advances only for listed horses.
		icount = 1;
		horses = c_THorse.m_glist.p_ObjectEnumerator();
		while (horses.p_HasNext())
		{
			h = horses.p_NextObject();
			if (h.m_owned == 0)
			{
				if (h.m_forsale == 1)
				{
					m_tbl_Horses.p_AddItem2(new String[] {"",h.m_name,bb_various.g_GetStringCash(h.p_GetPrice2())}, "", "");
					// Strength indexes m_imgHStar offset by one, so a horse with strength 3 uses
					// index 2. Strength must stay between 1 and the number of images.
					m_tbl_Horses.p_SetItemIcons(icount, new c_ImageAsset[]{c_TScreen_Racing.m_imgHStar[h.m_strength - 1], null, null});
					icount = (icount + 1);
				}

			}

		}

		// The first row is selected even when no horse was listed.
		m_tbl_Horses.p_SelectItemByRow(1);
		return 0;
	}

	public static int m_SetUpScreen()
	{
		if (m_screen == null)
		{
			m_CreateScreen();
		}
		c_TScreen.m_SetActive("horsesforsale", "GameScreen", "", false, false, 0);
		m_RefreshHorseTable();
		return 0;
	}


	public static int m_ButtonBuy()
	{
		c_THorse h;

		// The cap is 50 horses: with 50 already owned, the purchase is refused with an error sound
		// and a message.
		if (c_THorse.m_CountHorsesOwned() > 49)
		{
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1.0F, 1.0F, true);
			c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_OWN_TOO_MANY_HORSES"), false, true,"",0,"","",1,false,"","",false);
		} else
		{
			h = null;
			if (FreeStoryGlobals.g_IsAppearanceClassic())
			{
				// The classic appearance looks up the horse by the name in column 1 of the
				// selected row.
				h = c_THorse.m_SelectByName(m_tbl_Horses.p_GetSelectedText(1));
			} else
			{
				if (FreeStoryGlobals.g_IsAppearanceNew())
				{
					// The new appearance parses the selection index from a tweak string. A
					// non-numeric value throws NumberFormatException, and an out-of-range index
					// throws ArrayIndexOutOfBoundsException. If neither appearance flag holds, h
					// stays null and nothing happens.
					int index = Integer.parseInt(c_THorse.m_twk_forSaleSel.m_value.trim());
					String selectedName = c_THorse.m_twk_fsName[index].m_value;
					h = c_THorse.m_SelectByName(selectedName);
				}
			}
			if (h != null)
			{
				if (FreeStoryGlobals.g_player.m_bank < h.p_GetPrice2())
				{
					// The shortfall is passed, so a bank of 300 and a price of 500 give 200.
					FreeStoryGlobals.g_player.p_NotEnoughCash((h.p_GetPrice2() - FreeStoryGlobals.g_player.m_bank));
				} else
				{

					bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashOut, 3, 0, 1.0F, 1.0F, true);
					// The spend is recorded as a negative amount before the bank is debited by the
					// same price.
					c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-h.p_GetPrice2(), "NewHorse", true);
					FreeStoryGlobals.g_player.p_UpdateBank(-h.p_GetPrice2(), true);
					// Clearing forsale drops the horse from the list on the next refresh. The
					// quick save comes after both flags and the bank change so that it captures
					// them.
					h.m_owned = 1;
					h.m_forsale = 0;
					FreeStoryGlobals.g_player.p_QuickSave();
					if (FreeStoryGlobals.g_IsAppearanceClassic()) {
						// Only the classic appearance moves to the stable screen; otherwise the
						// player stays here while the achievement and horse tweaks update.
						c_TScreen_MyStable.m_SetUpScreen();
					}
					FreeStoryGlobals.g_player.p_CheckAchievement(64);
					c_THorse.m_UpdateHorseTweaks(true);
				}
			}
		}
		return 0;
	}
}
