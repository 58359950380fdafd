/*
 * Builds and drives a two-page contract screen that sets the player's current terms beside a
 * club's offer and then carries out the player's accept, negotiate or reject choice. m_SetUpScreen
 * rebuilds every gadget through m_CreateScreen, stores the offer, activates the screen and fills
 * both pages, then shows the offer page first. The button handlers work on the static m_screen and
 * m_offer, so they are only valid after m_SetUpScreen has run. Accept and reject both unload the
 * screen before doing anything else, and outside the end of season they quick-save the player.
 */
package uk.seltedor.freestory;

class c_TScreen_Contract extends c_GScreen {
	static c_TScreen_Contract m__pool;

	/**
	 * Screen built by m_CreateScreen and unloaded by the accept and reject handlers, which store
	 * the result of p_Unload back into this field.
	 */
	static c_TScreen m_screen;

	// main screen
	static c_TPanel m_pan_Main;
	/**
	 * Second 640-wide page, created at x=640 and chained to m_pan_Main so the two pages slide
	 * together.
	 */
	static c_TPanel m_pan_Main2;
	/**
	 * Bottom strip with Reject and Accept, added straight to the screen so it does not slide with
	 * the pages.
	 */
	static c_TPanel m_pan_Nav;
	/**
	 * Two-column table of the player's current terms: club, league, position, wage, goal bonus and
	 * assist bonus.
	 */
	static c_TTable m_tbl_Club;
	static c_TProgressBar m_prg_Boss;

	/**
	 * Sits on the first page and slides the view to the offer page.
	 */
	static c_TButton m_btn_SwipeR;

	// subscreen
	static c_TTable m_tbl_Club2;
	/**
	 * Boss-relation bar for the offered club; it is relabelled "Boss" when the offer comes from
	 * the player's own club.
	 */
	static c_TProgressBar m_prg_Boss2;

	/**
	 * Sits on the offer page and slides the view back to the current contract.
	 */
	static c_TButton m_btn_SwipeL;

	static c_TButton m_btn_Negotiate;
	static c_TButton m_btn_Reject;
	static c_TButton m_btn_Accept;

	/**
	 * Offer being shown; m_SetUpScreen sets it, and every button handler reads it.
	 */
	static c_TContractOffer m_offer;

	/**
	 * Only runs the base screen setup; the gadgets are built later by m_CreateScreen.
	 */
	public final c_TScreen_Contract m_TScreen_Contract_new() {
		super.m_GScreen_new();
		return this;
	}
	
	/**
	 * Factory hook that returns a fresh, initialised instance rather than the pooled one.
	 */
	@Override
	public final c_Instantiatable p__Fact() {
	   return new c_TScreen_Contract().m_TScreen_Contract_new();
	}
	
	@Override
	public final c_Instantiatable p__Pool() {
	   return m__pool;
	}	
	
	/**
	 * Signs the offer after unloading the screen; t_fromNegotiate skips the signature sound when
	 * the accept comes from negotiation.
	 */
	public static int m_ButtonAccept(boolean t_fromNegotiate) {
		m_screen = m_screen.p_Unload();
		m_offer.p_SignContract();
		if (!t_fromNegotiate){
			bb_various.g_PlayMySound(c_TContractOffer.m_sndSignature, 3, 0, 1.0f, 1.0f, true);
		}
		// End-of-season offers skip both the tweak reset and the quick-save here.
		if (!m_offer.m_endofseason){
			bb_tweakinterface.g_ResetProgressTweaks();
			FreeStoryGlobals.g_player.p_QuickSave();
		}
		return 0;
	}
	
	/**
	 * Leaves the screen loaded; the negotiation result is handled by the offer itself.
	 */
	public static int m_ButtonNegotiate() {
		m_offer.p_DoNegotiation();
		return 0;
	}
	
	/**
	 * Unloads the screen, then picks the next screen from the offer type.
	 */
	public static int m_ButtonReject() {
		
		m_screen = m_screen.p_Unload();
		// At the end of the season a rejection opens the desired-transfer screen and does not
		// save.
		if(m_offer.m_endofseason)
		{
			c_TScreen.m_SetActive("desiredtransfer", "GameScreen", "", false, false, 0);
		}
		else {
			// When the player's own club made the offer, rejecting still stores today's date as
			// the last negotiation and applies the offered boss relation, so the relation change
			// holds either way.
			if (m_offer.m_club.m_id == FreeStoryGlobals.g_player.m_clubid)
			{
				FreeStoryGlobals.g_player.m_lastnegotiations = FreeStoryGlobals.g_player.m_date.m_sdate;
				FreeStoryGlobals.g_player.m_relationboss = m_offer.m_club.m_newbossrel;
			}
			// Returns to the game menu (page 3), then quick-saves.
			c_TScreen_GameMenu.m_SetUpScreen(3, false);
			FreeStoryGlobals.g_player.p_QuickSave();
		}
		return 0;
	}

	/**
	 * A slide offset of 0 is the first page, and -640 is the offer page, one page width to the
	 * left; clearing m_touching drops any drag in progress.
	 */
	public static int m_ButtonSwipeL(){
		m_pan_Main.m_slidex = 0.0f;
		m_pan_Main.m_touching = false;
		return 0;
	}

	public static int m_ButtonSwipeR(){
		m_pan_Main.m_slidex = -640.0f;
		m_pan_Main.m_touching = false;
		return 0;
	}
	
	/**
	 * Layout is in a 640-wide coordinate space. Each page is 640x344 from y=160, with a 160-tall
	 * title above and strips at y=504, 612 and 720 below, and the navigation bar takes y=800 to
	 * 960.
	 */
	public static int m_CreateScreen() {
		m_screen = c_TScreen.m_CreateScreen("contract", "", 0, false);
		
		m_pan_Main = c_TPanel.m_CreatePanel("contract.pan_Main", "", 0, 160, 640, 344, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 0, 0, 3, 0.5f, 1, null);
		m_screen.p_AddGadget(m_pan_Main);
		m_pan_Main.p_AddChild3(c_TPanel.m_CreatePanel("contract.pan_Title", bb_locale.g_GetLocaleText("Current Contract"), 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.00f, 0, 0, 3, 0.5f, 1, null), false);
		m_pan_Main.p_AddChild3(c_TPanel.m_CreatePanel("contract.pan_Mainb", "", (int)(m_pan_Main.m_x), 504, 640, 108, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 0, 0, 3, 0.5f, 1, null), false);
		m_pan_Main.p_AddChild3(c_TPanel.m_CreatePanel("contract.pan_Mainc", "", (int)(m_pan_Main.m_x), 612, 640, 108, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 0, 0, 3, 0.5f, 1, null), false);
		m_pan_Main.p_AddChild3(c_TPanel.m_CreatePanel("gamemenu.pan_Maind", "", (int)(m_pan_Main.m_x), 720, 640, 80, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 0, 0, 3, 0.5f, 1, null), false);
		// Two 304-wide columns make 608, which with the 16-pixel offset leaves an equal 16-pixel
		// margin on each side of the 640 page.
		c_TTable t = c_TTable.m_CreateTable("contract.tbl_Club", (int)(m_pan_Main.m_x + 16.0f), 176, 378, 52, 0, "00FF00", 1.0f, 0, null, 0, 0);
		t.p_AddColumn(304, "", "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
		t.p_AddColumn(304, "", "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
		m_tbl_Club = t;
		m_pan_Main.p_AddChild3(t, false);
		
		m_prg_Boss = c_TProgressBar.m_CreateProgressBar("contract.prg_Boss", bb_locale.g_GetLocaleText("Current Boss"), 16, 520, 608, 76, "FFFFFF", "00FF00", "FFFFFF", 1f, 1, null, 1, true, false);
		m_pan_Main.p_AddChild3(m_prg_Boss, false);

		// Placed 68 pixels in from the right edge (640-68=572), with its 256-wide label ending at
		// that point (572-256=316).
		m_btn_SwipeR = c_TButton.m_CreateButton("contract.btn_SwipeR", "", (int)(m_pan_Main.m_x + 640.0f - 68.0f), 726, 62, 62, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/SlideContractR.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 6, "", null, false);
		m_pan_Main.p_AddChild3(m_btn_SwipeR, false);
		m_pan_Main.p_AddChild3(c_TLabel.m_CreateLabel("gamemenu.lbl_contractR", bb_locale.g_GetLocaleText("Contract Offer"), (int)(m_pan_Main.m_x + 640.0f - 68.0f - 256.0f), 728, 256, 62, "666666", "FFFFFF", 1.0f, 6, 1, 4, null, 1.0f, 0, 0, 0, 0, 0.0f), false);

		// --- SCREEN TWO ---

		m_pan_Main2 = c_TPanel.m_CreatePanel("contract.pan_Main2", "", 640, 160, 640, 344, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 0, 0, 3, 0.5f, 1, null);
		// Chaining links the second page to the first for sliding; its children take positions
		// from m_pan_Main2.m_x (640) so they sit on the second page.
		m_pan_Main.p_ChainPanel(m_pan_Main2);
		m_pan_Main2.p_AddChild3(c_TPanel.m_CreatePanel("contract.pan_Title2", bb_locale.g_GetLocaleText("Contract Offer"), (int)(m_pan_Main2.m_x), 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.00f, 0, 0, 3, 0.5f, 1, null), false);
		m_pan_Main2.p_AddChild3(c_TPanel.m_CreatePanel("contract.pan_Main2b", "", (int)(m_pan_Main2.m_x), 504, 640, 108, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 0, 0, 3, 0.5f, 1, null), false);
		m_pan_Main2.p_AddChild3(c_TPanel.m_CreatePanel("contract.pan_Main2c", "", (int)(m_pan_Main2.m_x), 612, 640, 108, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 0, 0, 3, 0.5f, 1, null), false);
		m_pan_Main2.p_AddChild3(c_TPanel.m_CreatePanel("gamemenu.pan_Main2d", "", (int)(m_pan_Main2.m_x), 720, 640, 80, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 0, 0, 3, 0.5f, 1, null), false);
		t = c_TTable.m_CreateTable("contract.tbl_Club2", (int)(m_pan_Main2.m_x + 16.0f), 176, 378, 52, 0, "00FF00", 1.0f, 0, null, 0, 0);
		t.p_AddColumn(304, "", "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
		t.p_AddColumn(304, "", "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
		m_tbl_Club2 = t;
		m_pan_Main2.p_AddChild3(m_tbl_Club2, false);
		
		m_prg_Boss2 = c_TProgressBar.m_CreateProgressBar("contract.prg_Boss2", bb_locale.g_GetLocaleText("New Boss"), (int)(m_pan_Main2.m_x + 16.0f), 520, 608, 76, "FFFFFF", "00FF00", "FFFFFF", 1f, 1, null, 1, true, false);
		m_pan_Main2.p_AddChild3(m_prg_Boss2, false);
		
		m_btn_Negotiate = c_TButton.m_CreateButton("contract.btn_Negotiate", bb_locale.g_GetLocaleText("Negotiate"), (int)(m_pan_Main2.m_x + 16.0f), 628, 608, 76, 1, 1, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgRefresh, "", 1.0f, 1, "", null, false);
		m_pan_Main2.p_AddChild3(m_btn_Negotiate, false);
		
		m_btn_SwipeL = c_TButton.m_CreateButton("contract.btn_SwipeL", "", (int)(m_pan_Main2.m_x + 6.0f), 726, 62, 62, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/SlideContractL.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 6, "", null, false);
		m_pan_Main2.p_AddChild3(m_btn_SwipeL, false);		
		m_pan_Main2.p_AddChild3(c_TLabel.m_CreateLabel("contract.lbl_contractL", bb_locale.g_GetLocaleText("Current Contract"),  (int)(m_pan_Main2.m_x + 68.0f), 728, 256, 62, "666666", "FFFFFF", 1.0f, 6, 1, 1, null, 1.0f, 0, 0, 0, 0, 0.0f), false);
		
		m_pan_Nav = c_TPanel.m_CreatePanel("contract.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
		m_screen.p_AddGadget(m_pan_Nav);

		// The two 296-wide buttons with 16-pixel gaps fill the width exactly:
		// 16+296+16+296+16=640.
		m_btn_Reject = c_TButton.m_CreateButton("contract.btn_Reject", bb_locale.g_GetLocaleText("Reject"),  16, 816,  296, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgCross, "", 1.0f, 1, "", null, false);
		m_btn_Accept = c_TButton.m_CreateButton("contract.btn_Accept", bb_locale.g_GetLocaleText("Accept"),  328, 816,  296, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgTick, "", 1.0f, 1, "", null, false);
		m_pan_Nav.p_AddChild3(m_btn_Reject, false);
		m_pan_Nav.p_AddChild3(m_btn_Accept, false);
		
		return 0;
	}
	
	/**
	 * Rebuilds the screen on each call before filling it, so every handler sees freshly created
	 * gadgets. t_forceupdate is passed on to each progress bar's p_SetPercent.
	 */
	public static int m_SetUpScreen(c_TContractOffer t_contract, boolean t_forceupdate) {
		m_CreateScreen();
		m_offer = t_contract;
		c_TScreen.m_SetActive("contract", "GameScreen", "", false, false, 0);
		c_TCompetition comp = c_TCompetition.m_SelectById(FreeStoryGlobals.g_player.m_myclub.m_leagueid);
		m_tbl_Club.p_ClearItems();
		m_tbl_Club.p_AddItem2(new String[] {bb_locale.g_GetLocaleText("Club"), FreeStoryGlobals.g_player.m_myclub.m_tla}, "", "");
		m_tbl_Club.p_AddItem2(new String[] {bb_locale.g_GetLocaleText("League"), comp.m_tla}, "", "");
		m_tbl_Club.p_AddItem2(new String[] {bb_locale.g_GetLocaleText("Position"), comp.p_GetStringTeamPosition(FreeStoryGlobals.g_player.m_myclub.m_id)}, "", "");
		m_tbl_Club.p_AddItem2(new String[] {bb_locale.g_GetLocaleText("Wage"), bb_various.g_GetStringCash(FreeStoryGlobals.g_player.m_wage)}, "", "");
		m_tbl_Club.p_AddItem2(new String[] {bb_locale.g_GetLocaleText("Goal Bonus"), bb_various.g_GetStringCash(FreeStoryGlobals.g_player.m_goalbonus)}, "", "");
		m_tbl_Club.p_AddItem2(new String[] {bb_locale.g_GetLocaleText("Assist Bonus"), bb_various.g_GetStringCash(FreeStoryGlobals.g_player.m_assistbonus)}, "", "");
		// The current-boss bar first shows the player's relation; for a contract renewal it is
		// overwritten with the relation the offer would bring.
		m_prg_Boss.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationBoss(), t_forceupdate, 0.0f);
		if (m_offer.m_club.m_id == FreeStoryGlobals.g_player.m_clubid)
		{
			m_prg_Boss.p_SetPercent(t_contract.m_club.m_newbossrel, t_forceupdate, 0.0f);
		}
		m_prg_Boss.p_SetText2(bb_locale.g_GetLocaleText("Boss"), "", -1,-1,1.0f);
		// The league lookup is repeated for the offering club, which may play in a different
		// competition from the player's club.
		comp = c_TCompetition.m_SelectById(t_contract.m_club.m_leagueid);
		m_tbl_Club2.p_ClearItems();
		m_tbl_Club2.p_AddItem2(new String[] {bb_locale.g_GetLocaleText("Club"), t_contract.m_club.m_tla}, "", "");
		m_tbl_Club2.p_AddItem2(new String[] {bb_locale.g_GetLocaleText("League"), comp.m_tla}, "", "");
		m_tbl_Club2.p_AddItem2(new String[] {bb_locale.g_GetLocaleText("Position"), comp.p_GetStringTeamPosition(t_contract.m_club.m_id)}, "", "");
		m_tbl_Club2.p_AddItem2(new String[] {bb_locale.g_GetLocaleText("Wage"), bb_various.g_GetStringCash(t_contract.m_wage)}, "", "");
		m_tbl_Club2.p_AddItem2(new String[] {bb_locale.g_GetLocaleText("Goal Bonus"), bb_various.g_GetStringCash(t_contract.m_goalbonus)}, "", "");
		m_tbl_Club2.p_AddItem2(new String[] {bb_locale.g_GetLocaleText("Assist Bonus"), bb_various.g_GetStringCash(t_contract.m_assistbonus)}, "", "");
		m_prg_Boss2.p_SetPercent(t_contract.m_club.m_newbossrel, t_forceupdate, 0.0f);
		m_prg_Boss2.p_SetText2(bb_locale.g_GetLocaleText("New Boss"), "", -1,-1,1.0f);
		if (m_offer.m_club.m_id == FreeStoryGlobals.g_player.m_clubid)
		{
			m_prg_Boss2.p_SetText2(bb_locale.g_GetLocaleText("Boss"), "", -1,-1,1.0f);
		}

		m_btn_Negotiate.m_alph = 1.0f;
		// A nonzero m_negotiationsuccess dims the Negotiate button to half alpha; the handler
		// itself still runs the negotiation.
		if (t_contract.m_negotiationsuccess != 0)
		{
			m_btn_Negotiate.m_alph = 0.5f;
		}
		
		// Shifts the first page one width left and sets the slide target to match, so the screen
		// opens on the offer page.
		m_pan_Main.p_OffsetPosition(-640.0f, 0.0f);
		m_pan_Main.m_slidex = -640.0f;
		return 0;
	}

}
