/*
 * Runs the player's stable screen. It has a title panel with two tab buttons, a table of owned
 * horses and a nav panel with back, train, sell and race buttons. m_SetUpScreen builds the gadgets
 * through m_CreateScreen on first use, activates the screen, rebuilds the horse table and dims
 * actions when no horse is owned. The button handlers find the selected horse in one of two ways:
 * from the table's name column in classic appearance, or from a tweak-held index in new
 * appearance. They then open a confirmation message screen or start a race. All state sits in
 * static fields, so handlers that touch gadgets need m_CreateScreen to have run first.
 */
package uk.seltedor.freestory;

class c_TScreen_MyStable extends c_GScreen{
	static c_TPanel                  m_pan_Title;
	static c_TPanel                  m_pan_Nav;
	static c_TScreen                 m_screen;
	static c_TTable                  m_tbl_Horses;

	static c_TButton                 m_btn_Quit;
	static c_TButton                 m_btn_Train;
	static c_TButton                 m_btn_SellHorse;
	static c_TButton                 m_btn_Race;

	static c_TButton                 m_btn_MyStable;
	static c_TButton                 m_btn_ForSale;

	/**
	 * Returned by p__Pool; p__Fact builds a fresh instance instead of using it.
	 */
	static c_TScreen_MyStable          m__pool;

	/**
	 * Chains to the GScreen constructor and returns this, so p__Fact can create and initialise in
	 * one expression.
	 */
	public final c_TScreen_MyStable m_TScreen_MyStable_new()
	{
		super.m_GScreen_new();

		return this;
	}

	/**
	 * MyStableScreen.createScreen()
	 *
	 * Builds the screen's panels, table and buttons.
	 */
	public static int m_CreateScreen()
	{
		int btnFlags, penFlags;
		int x=0, y=0;

		btnFlags = 1;
		penFlags = 3;

		// Screen
		m_screen = c_TScreen.m_CreateScreen("mystable","",0,false);

		// Panel Title
		m_pan_Title = c_TPanel.m_CreatePanel("mystable.pan_Title","",0,0, 640,160, bb_sigui.g_CCOL_PANEL,"FFFFFF",
				1.0f, 0,0,penFlags,0.5f,1,null);
		m_screen.p_AddGadget(m_pan_Title);
		// x and y hold the top-left of the current panel; each button sits 16 pixels inside that
		// origin.
		x = 0; y = 0;

		// Button MyStable
		m_btn_MyStable = c_TButton.m_CreateButton("mystable.btn_MyStable", bb_locale.g_GetLocaleText("My Stable"), x+16, y+16, 296,128, btnFlags, 0, 
				bb_sigui.g_CCOL_BUTTON,"FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/MyStable.png",1,c_Image.m_DefaultFlags,false,0,0), "",
				1.0f,1,"",null,false);		
		m_pan_Title.p_AddChild3(m_btn_MyStable, false);
		// Moves the second tab over: the first spans 16..312, so the second starts at 312+16 = 328
		// and ends at 624, inside the 640-wide panel.
		x+=312;

		// Button ForSale
		m_btn_ForSale = c_TButton.m_CreateButton("mystable.btn_ForSale", bb_locale.g_GetLocaleText("Buy Horse"), x+16, y+16, 296,128, btnFlags, 0, 
				bb_sigui.g_CCOL_BUTTON,"FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/MyStableBuy.png",1,c_Image.m_DefaultFlags,false,0,0), "",
				1.0f,1,"",null,false);		
		m_pan_Title.p_AddChild3(m_btn_ForSale, false);

		// Panel Content
		c_TPanel panCnt = c_TPanel.m_CreatePanel("pan_1","",0,160, 640,700, bb_sigui.g_CCOL_PANEL,"FFFFFF",
				0.5f,0,0,penFlags,0.5f,1,null);
		m_screen.p_AddGadget(panCnt);
		x = 0; y = 160;

		// Table Horses
		m_tbl_Horses = c_TTable.m_CreateTable("racing.tbl_Horses", x, y, 640, 48, 1, "00FF00", 1.0f, 1, null,0,0);

		// Column widths 192+260+188 add up to the 640 table width. The name column is index 1,
		// which the handlers read back with p_GetSelectedText(1).
		m_tbl_Horses.p_AddColumn(192,bb_locale.g_GetLocaleText("Strength"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		m_tbl_Horses.p_AddColumn(260,bb_locale.g_GetLocaleText("Name"),"FFFFFF",bb_sigui.g_CCOL_TABLE2,1);
		m_tbl_Horses.p_AddColumn(188,bb_locale.g_GetLocaleText("Energy"),"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);

		m_screen.p_AddGadget(m_tbl_Horses);

		// horizontal step between nav buttons
		float faultX = 144.0f;
		// Panel Nav
		m_pan_Nav = c_TPanel.m_CreatePanel("mystable.pan_Nav","",0,800, 640,160, bb_sigui.g_CCOL_PANEL,"FFFFFF",
				1.0f, 0,0,penFlags,0.5f,1,null);
		m_screen.p_AddGadget(m_pan_Nav);
		x = 0; y = 800;

		// Button Quit
		m_btn_Quit = c_TButton.m_CreateButton("mystable.btn_Quit", bb_locale.g_GetLocaleText("navigate_Back"), x+16, y+16, 128,128, btnFlags, 0, 
				bb_sigui.g_CCOL_BUTTON,"FFFFFF", FreeStoryGlobals.g_imgArrowL, "",1.0f,1,"",null,false);		
		m_pan_Nav.p_AddChild3(m_btn_Quit, false);
		// Steps by faultX for each 128-wide button plus a 16 gap, so Quit sits at 16, Train at
		// 160, Sell at 304 and the wider Race at 448.
		x+=(int)faultX; 

		// Button Train
		m_btn_Train = c_TButton.m_CreateButton("mystable.btn_Train", bb_locale.g_GetLocaleText("Training"), x+16, y+16, 128,128, btnFlags, 0, 
				bb_sigui.g_CCOL_BUTTON,"FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/MyStableTrain.png",1,c_Image.m_DefaultFlags,false,0,0), "",
				1.0f,1,"",null,false);		
		m_pan_Nav.p_AddChild3(m_btn_Train, false);
		x+=(int)faultX; 

		// Button Sell
		m_btn_SellHorse = c_TButton.m_CreateButton("mystable.btn_SellHorse", bb_locale.g_GetLocaleText("finances_Sell"), x+16, y+16, 128,128, btnFlags, 0, 
				bb_sigui.g_CCOL_BUTTON,"FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/MyStableSell.png",1,c_Image.m_DefaultFlags,false,0,0), "",
				1.0f,1,"",null,false);		
		m_pan_Nav.p_AddChild3(m_btn_SellHorse, false);
		x+=(int)faultX; 

		// Button Race
		m_btn_Race = c_TButton.m_CreateButton("mystable.btn_Race", bb_locale.g_GetLocaleText("Race"), x+16, y+16, 176,128, btnFlags, 0, 
				bb_sigui.g_CCOL_BUTTON,"FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/PlayRace.png",1,c_Image.m_DefaultFlags,false,0,0), "",
				1.0f,1,"",null,false);		
		m_pan_Nav.p_AddChild3(m_btn_Race, false);

		return 0;
	}

	/**
	 * MyStableScreen.refreshHorseTable()
	 */
	public static int m_RefreshHorseTable()
	{
		int innerCnt = 1;

		// Keeps the selected row before the clear, so the selection can be restored after the rows
		// are rebuilt.
		int sel = m_tbl_Horses.m_selecteditem;
		m_tbl_Horses.p_ClearItems();

		// sort list
		c_THorse.m_sortby = 1;
		c_THorse.m_glist.p_Sort3(true,null);

		// Rows are only filled in classic appearance; the new appearance relies on the horse
		// tweaks refreshed below.
		if (FreeStoryGlobals.g_IsAppearanceClassic()) {

			c_IDepEnumerator11 horses = c_THorse.m_glist.p_ObjectEnumerator();
			while (horses.p_HasNext())
			{
				c_THorse horse = horses.p_NextObject();
				if (horse.m_owned == 1) {

					// Leaves the first cell empty because that column shows a strength icon.
					// Energy is shown to one decimal with a percent sign, for example 72.5%.
					m_tbl_Horses.p_AddItem2(new String[]{"", horse.m_name, bb_various.g_GetFloatAsString(horse.m_energy,1)+"%"},"","");


					// set images for item
					m_tbl_Horses.p_SetItemIcons(innerCnt,new c_ImageAsset[]{c_TScreen_Racing.m_imgHStar[horse.m_strength - 1],null,null});

					innerCnt++;
				}
			}

			// select
			if (sel > 0) m_tbl_Horses.p_SelectItemByRow(sel);
			else m_tbl_Horses.p_SelectItemByRow(1);
		}

		// Runs in both appearance modes, after any classic table rebuild.
		c_THorse.m_UpdateHorseTweaks(true);

		return 0;
	}

	/**
	 * MyStableScreen.setUp()
	 */
	public static int m_SetUpScreen()
	{
		int hCnt = 0;

		// Builds the gadgets only once; later calls reuse the static fields.
		if (m_screen == null)
		{
			c_TScreen_MyStable.m_CreateScreen();
		}

		c_TScreen.m_SetActive("mystable","GameScreen","",false,false,0);

		// Marks the stable tab green and the for-sale tab white; m_ButtonForSale swaps these
		// colours.
		m_btn_MyStable.p_SetColour3("00FF00","FFFFFF");
		m_btn_ForSale.p_SetColour3("FFFFFF","FFFFFF");

		m_RefreshHorseTable();

		// set alphas.
		m_btn_Train.p_SetAlph(1.0f,1.0f,1.0f);
		m_btn_Race.p_SetAlph(1.0f,1.0f,1.0f);
		m_btn_SellHorse.p_SetAlph(1.0f,1.0f,1.0f);

		hCnt = c_THorse.m_CountHorsesOwned();

		// With no horses, Train and Race get 0.5 in the first alpha value, and Sell gets 0.5 in
		// all three.
		if (hCnt == 0)
		{
			m_btn_Train.p_SetAlph(0.5f,1.0f,1.0f);
			m_btn_Race.p_SetAlph(0.5f,1.0f,1.0f);
			m_btn_SellHorse.p_SetAlph(0.5f,0.5f,0.5f);
		}

		return 0;
	}

	/**
	 * MyStableScreen.buttonQuit()
	 *
	 * Go back to the racing screen
	 */
	public static int m_ButtonQuit()
	{
		// Hands control to the racing screen's setup; nothing here is unloaded.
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
		return new c_TScreen_MyStable().m_TScreen_MyStable_new();
	}

	/*****************************************
	 * Action Functions
	 **/

	/**
	 * MyStableScreen.buttonMyStable()
	 *
	 * Switch to MyStable
	 */
	public static int m_ButtonMyStable()
	{
		// Running setup again restores tab colours, table contents and button alphas.
		m_SetUpScreen();

		return 0;
	}

	/**
	 * MyStableScreen.buttonForSale()
	 *
	 * Switch to ForSale
	 */
	public static int m_ButtonForSale()
	{
		m_btn_MyStable.p_SetColour3("FFFFFF","FFFFFF");
		m_btn_ForSale.p_SetColour3("00FF00","FFFFFF");

		// set alphas.
		m_btn_SellHorse.p_SetAlph(0.5f,0.5f,0.5f);

		c_TScreen_HorsesForSale.m_SetUpScreen();

		return 0;
	}

	/**
	 * MyStableScreen.buttonSell()
	 *
	 * Clicked the button to sell the currently selected horse
	 */
	public static int m_ButtonSell()
	{
		int price;
		c_THorse horse = null;

		if (FreeStoryGlobals.g_IsAppearanceClassic()) {
			// Classic mode reads the name cell of the selected row. New mode parses the tweak's
			// selection index, for example " 2 " trimmed to 2, and takes the name from
			// m_twk_oName[2]. A non-numeric value makes Integer.parseInt throw
			// NumberFormatException.
			horse = c_THorse.m_SelectByName(m_tbl_Horses.p_GetSelectedText(1));
		}
		else if (FreeStoryGlobals.g_IsAppearanceNew()) {
			int sel = Integer.parseInt(c_THorse.m_twk_ownedSel.m_value.trim());

			String horseName = c_THorse.m_twk_oName[sel].m_value;
			horse = c_THorse.m_SelectByName(horseName);
		}

		// A null horse covers both an empty selection and a name with no matching horse.
		if (c_THorse.m_CountHorsesOwned() == 0 || horse == null)
		{
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 3,0,1.0f,1.0f,true);

			c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NO_HORSE_AVAILABLE"),false,true,"",0,"","",1,false,"","",false);
		}
		else
		{
			// The sale price is half of p_GetPrice2, truncated by the cast: 1001 becomes 500.5,
			// then 500.
			price = (int)((horse.p_GetPrice2()) * 0.5f);

			c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
			// Fills the $cash placeholder. The "SellHorse" action tag, price and horse name go
			// with the confirmation.
			TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_SELLHORSE"),"$cash",bb_various.g_GetStringCash(price)),true,true,"SellHorse",
					price,horse.m_name,"",1,false,"","",false);
		}

		return 0;
	}

	/**
	 * MyStableScreen.buttonTrain()
	 *
	 * Clicked the button to Train the currently selected horse
	 */
	public static int m_ButtonTrain()
	{
		int trainCost, cDif;

		c_THorse horse = null;

		if (FreeStoryGlobals.g_IsAppearanceClassic()) {
			horse = c_THorse.m_SelectByName(m_tbl_Horses.p_GetSelectedText(1));
		}
		else if (FreeStoryGlobals.g_IsAppearanceNew()) {
			int sel = Integer.parseInt(c_THorse.m_twk_ownedSel.m_value.trim());

			String horseName = c_THorse.m_twk_oName[sel].m_value;
			horse = c_THorse.m_SelectByName(horseName);
		}

		if (c_THorse.m_CountHorsesOwned() == 0 || horse == null)
		{
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 3,0,1.0f,1.0f,true);

			c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NO_HORSE_AVAILABLE"),false,true,"",0,"","",1,false,"","",false);
		}
		else
		{
			trainCost = horse.p_GetCostToTrain();

			// A training cost of 0 is treated as fully trained.
			if (trainCost == 0)
			{
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 3,0,1.0f,1.0f,true);

				c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
				TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_HORSE_FULLY_TRAINED"),false,true,"",0,"","",1,false,"","",false);
			}
			else if (trainCost > FreeStoryGlobals.g_player.m_bank)
			{
				// The shortfall goes to the player, for example a cost of 500 with 320 in the bank
				// gives 180.
				cDif = trainCost - FreeStoryGlobals.g_player.m_bank;

				FreeStoryGlobals.g_player.p_NotEnoughCash(cDif);
			}
			else
			{
				c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
				TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_TRAINHORSE"),"$cash",bb_various.g_GetStringCash(trainCost)),
						true,true,"TrainHorse",trainCost,horse.m_name,"",1,false,"","",false);
			}
		}

		return 0;
	}

	/**
	 * MyStableScreen.buttonNRG()
	 *
	 * Clicked the button to give the currently selected horse some new energy
	 */
	public static int m_ButtonNRG()
	{
		int cDif;
		int nrgCost;
		c_THorse horse;

		// Checks only the count and the table selection; the horse is always looked up from the
		// table's name column.
		if (c_THorse.m_CountHorsesOwned() == 0)
		{
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 3,0,1.0f,1.0f,true);
		}
		else if (m_tbl_Horses.m_selecteditem == 0)
		{
			c_TweakValueFloat.m_Set("Casino","CasinoOutcome",-1.0f);
			c_TweakValueFloat.m_Set("SplashMessage","SplashOutcome",-1.0f);

			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_SELECTHORSE"),false,true,"",0,"","",1,false,"","",false);
		}
		else
		{
			horse = c_THorse.m_SelectByName(m_tbl_Horses.p_GetSelectedText(1));

			if (horse != null)
			{
				// At 80 energy or more, treatment is refused with just the error sound.
				if (horse.m_energy >= 80.0f)
				{
					bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 3,0,1.0f,1.0f,true);
				}
				else
				{
					// Prices the treatment with the "nrg_1" key from the player.
					nrgCost = FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1");

					if (nrgCost > FreeStoryGlobals.g_player.m_bank)
					{
						cDif = nrgCost - FreeStoryGlobals.g_player.m_bank;

						FreeStoryGlobals.g_player.p_NotEnoughCash(cDif);
					}
					else
					{
					c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
					// Passes the table's name text, which matches horse.m_name because the lookup
					// was by that name.
					TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_TREATHORSE"),"$cash",bb_various.g_GetStringCash(nrgCost)),
							true,true,"NRGHorse",nrgCost,m_tbl_Horses.p_GetSelectedText(1),"",1,false,"","",false);
					}
				}
			}
		}

		return 0;
	}

	/**
	 * MyStableScreen.buttonRace()
	 *
	 * Clicked the button to Race the currently selected horse
	 */
	public static int m_ButtonRace()
	{
		c_THorse horse = null;

		if (FreeStoryGlobals.g_IsAppearanceClassic()) {
			horse = c_THorse.m_SelectByName(m_tbl_Horses.p_GetSelectedText(1));
		}
		else if (FreeStoryGlobals.g_IsAppearanceNew()) {
			int sel = Integer.parseInt(c_THorse.m_twk_ownedSel.m_value.trim());

			String horseName = c_THorse.m_twk_oName[sel].m_value;
			horse = c_THorse.m_SelectByName(horseName);
		}

		if (c_THorse.m_CountHorsesOwned() == 0 || horse == null)
		{
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 3,0,1.0f,1.0f,true);

			c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_NO_HORSE_AVAILABLE"),false,true,"",0,"","",1,false,"","",false);
		}
		else if (horse.m_energy < 30.0f)
		{
			c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_HORSETIRED"),false,true,"",0,"","",1,false,"","",false);
		}
		else
		{
			// Logs the minigame play, then picks runners around the chosen horse before setting up
			// the race.
			c_SocialHub.m_Instance2().m_Flurry.p_MinigamePlayed("Horses (Owned Race)");

			c_THorse.m_SelectRunners(horse);

			c_TRacing.m_SetUp();
		}

		return 0;
	}
}
