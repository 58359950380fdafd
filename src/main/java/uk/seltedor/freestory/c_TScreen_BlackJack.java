/*
 * Runs the blackjack table screen. It builds the labels and navigation buttons once, then links
 * player taps and round results to the card logic in c_TBlackJack, the shared casino stake
 * controls, the player's bank and analytics. m_SetUpScreen has to run before any button handler,
 * because it creates the casino screen and the gadgets those handlers use. A round starts in
 * m_ButtonPlay. m_Win, m_Lose or m_Tie settles it, re-enables the stake and writes CasinoOutcome
 * as 1, -1 or 0, and m_NextGame restores the buttons shown before a round. When the new appearance
 * is on, the c_AScreen_BlackJack view is kept in step.
 */
package uk.seltedor.freestory;

class c_TScreen_BlackJack {

static c_TLabel m_lbl_Dealer1;
static c_TLabel m_lbl_Dealer2;
static c_TLabel m_lbl_Player1;
static c_TLabel m_lbl_Player2;
static c_TButton m_btn_Quit;
static c_TButton m_btn_Hold;
static c_TButton m_btn_Hit;
static c_TButton m_btn_Play;
static c_TPanel m_pan_Nav;
static c_TScreen m_screen;

public static int m_ButtonPlay(){
	// Only a nonzero result from p_Bet starts a round; on zero the screen and buttons stay as they
	// are.
	if(FreeStoryGlobals.g_player.p_Bet(c_TScreen_Casino.m_bet,"Blackjack",3)!=0){
		m_btn_Quit.p_Hide();
		m_btn_Play.p_Hide();
		c_TScreen_Casino.m_DisableStake();
		// Passing false masks the dealer total as "?" in the new-appearance view while the round
		// is in play.
		m_UpdateScoreLabels(false);
		c_TBlackJack.m_Play();
		c_SocialHub.m_Instance2().m_Flurry.p_MinigamePlayed("Blackjack");
		c_SocialHub.m_Instance2().m_Flurry.p_CasinoGameStarted("Blackjack");
		if(FreeStoryGlobals.g_IsAppearanceNew()) {
			c_AScreen_BlackJack.m_HideContextButtons();
		}
	}
	return 0;
}
public static int m_ButtonQuit(){
	// Quit acts only when the button is visible and fully faded in, so a tap while it is hidden
	// during a round or mid-fade does nothing.
	if(m_btn_Quit.m_hidden==0 && !(m_btn_Quit.m_alph<1.0f)){
		bb_various.g_Applog("ButtonQuit");
		c_TBlackJack.m_Clear();
		c_TScreen_Casino.m_SetUpScreen(false);
		c_TweakValueFloat.m_Set("Casino","CasinoOutcome",0.0f);
		return 0;
	}
	return 0;
}
public static int m_CreateScreen(){
	// This guard means the gadgets are built once; later calls reuse the same labels and buttons.
	if(m_screen==null){
		int t_width=0;
		int t_height=0;
		int t_x=0;
		int t_y=0;
		m_screen=c_TScreen.m_CreateScreen("blackjack","Images/Backgrounds/Felt.jpg",0,false);
		//Panels
		m_screen.p_AddGadget(c_TScreen_Casino.m_pan_Title);
		//Labels
		t_width=140;
		t_height=62;
		// With width 140, t_x = 320-140 = 180, so the caption spans 176 to 316 and the score label
		// (180+136+4) spans 320 to 460, meeting at the centre of the 640-wide layout.
		t_x=(int)(320.0f-(float)t_width);
		t_y=192;
		m_lbl_Dealer1=c_TLabel.m_CreateLabel("blackjack.lbl_dealer1",bb_locale.g_GetLocaleText("blackjack_Dealer"),t_x-4,t_y,t_width,t_height,"666666","FFFFFF",0.0f,1,1,2,null,1.0f,0,0,0,0,0.0f);
		t_x+=136;
		m_lbl_Dealer2=c_TLabel.m_CreateLabel("blackjack.lbl_dealer2","0",t_x+4,t_y,t_width,t_height,"666666","FFFFFF",0.0f,1,1,2,null,1.0f,0,0,0,0,0.0f);
		m_screen.p_AddGadget(m_lbl_Dealer1);
		m_screen.p_AddGadget(m_lbl_Dealer2);
		t_width=140;
		t_height=62;
		t_x=(int)(320.0f-(float)t_width);
		t_y=704;
		m_lbl_Player1=c_TLabel.m_CreateLabel("blackjack.lbl_player1",bb_locale.g_GetLocaleText("Player"),t_x-4,t_y,t_width,t_height,"666666","FFFFFF",0.0f,1,1,2,null,1.0f,0,0,0,0,0.0f);
		t_x+=136;
		m_lbl_Player2=c_TLabel.m_CreateLabel("blackjack.lbl_player2","0",t_x+4,t_y,t_width,t_height,"666666","FFFFFF",0.0f,1,1,2,null,1.0f,0,0,0,0,0.0f);
		m_screen.p_AddGadget(m_lbl_Player1);
		m_screen.p_AddGadget(m_lbl_Player2);
		//Bottom panel
		if(1>0){
			t_width=640;
			t_height=160;
			t_x=0;
			t_y=800;
			m_pan_Nav=c_TPanel.m_CreatePanel("navpanel","",t_x,t_y,t_width,t_height,bb_sigui.g_CCOL_PANEL,"FFFFFF",bb_sigui.g_CPANEL_ALPHA,0,0,3,0.5f,1,null);
			m_screen.p_AddGadget(m_pan_Nav);
			//create buttons
			if(1>0){
				t_width=128;
				t_height=128;
				t_x=16;
				t_y=816;
				m_btn_Quit=c_TButton.m_CreateButton("blackjack.btn_Quit",bb_locale.g_GetLocaleText("navigate_Back"),t_x,t_y,t_width,t_height,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgArrowL,"",1.0f,1,"",null,false);
				t_x=184;
				m_btn_Hold=c_TButton.m_CreateButton("blackjack.btn_Hold",bb_locale.g_GetLocaleText("blackjack_Hold"),t_x,t_y,t_width,t_height,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgCross,"",1.0f,1,"",null,false);
				t_x=328;
				m_btn_Hit=c_TButton.m_CreateButton("blackjack.btn_Hit",bb_locale.g_GetLocaleText("blackjack_Hit"),t_x,t_y,t_width,t_height,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgTick,"",1.0f,1,"",null,false);
				if(1>0){
					// The Play button is widened to 128+48 = 176, so from x 448 it ends at 624 and
					// leaves the same 16-pixel margin as Quit at 16.
					t_width+=48;
					t_x=448;
					m_btn_Play=c_TButton.m_CreateButton("blackjack.btn_Play",bb_locale.g_GetLocaleText("Play"),t_x,t_y,t_width,t_height,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",c_TScreen_Casino.m_imgCasino,"",1.0f,1,"",null,false);
				}
				m_pan_Nav.p_AddChild3(m_btn_Quit,false);
				m_pan_Nav.p_AddChild3(m_btn_Hold,false);
				m_pan_Nav.p_AddChild3(m_btn_Hit,false);
				m_pan_Nav.p_AddChild3(m_btn_Play,false);
			}
			// The help text is tied to the Play button by its gadget name.
			m_screen.p_AddHelp("blackjack.btn_Play",bb_locale.g_GetLocaleText("CHELPMOBILE_CASINOBLACKJACK"),0);
		}
	}
	return 0;
}
public static int m_Lose(){
	c_SocialHub.m_Instance2().p_RegisterEvent6("Casino_BlackJack","Bet_Amount",String.valueOf(c_TScreen_Casino.m_bet),FreeStoryGlobals.g_player.p_GetSocialEventMap_Casino(0));
	bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
	c_TScreen_Casino.m_EnableStake();
	c_TweakValueFloat.m_Set("Casino","CasinoOutcome",-1.0f);
	return 0;
}
public static int m_NextGame(){
	m_btn_Quit.p_Show();
	m_btn_Play.p_Show();
	m_btn_Hold.p_Hide();
	m_btn_Hit.p_Hide();
	c_TBlackJack.m_Reset();
	if(FreeStoryGlobals.g_IsAppearanceNew()){
		c_AScreen_BlackJack.m_ShowScores("?","?");
		c_AScreen_BlackJack.m_ResetCards();
		c_AScreen_BlackJack.m_HideGameButtons();
		c_AScreen_BlackJack.m_ShowContextButtons();
	}
	return 0;
}
public static int m_SetUpScreen(){
	if(c_TScreen_Casino.m_screen==null){
		c_TScreen_Casino.m_CreateScreen();
	}
	m_CreateScreen();
	// The random generator is reseeded from the clock each time the table is entered.
	bb_random.g_Seed=diddy.systemMillisecs();
	c_TScreen.m_SetActive("blackjack","GameScreen","",false,false,0);
	m_btn_Quit.p_Show();
	m_btn_Play.p_Show();
	m_btn_Hold.p_Hide();
	m_btn_Hit.p_Hide();
	c_TBlackJack.m_SetUp();
	c_TScreen_Casino.m_EnableStake();
	bb_GSCasino.g_GSOnEnterBlackjack();
	return 0;
}
public static int m_Tie(){
	c_SocialHub.m_Instance2().p_RegisterEvent6("Casino_BlackJack","Bet_Amount",String.valueOf(c_TScreen_Casino.m_bet),FreeStoryGlobals.g_player.p_GetSocialEventMap_Casino(1));
	c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(c_TScreen_Casino.m_bet,"Blackjack",true);
	FreeStoryGlobals.g_player.p_UpdateBank(c_TScreen_Casino.m_bet,true);
	c_TScreen_Casino.m_EnableStake();
	c_TweakValueFloat.m_Set("Casino","CasinoOutcome",0.0f);
	return 0;
}
public static int m_UpdateScoreLabels(boolean t_revealDealerScore){
	String t_pscore="";
	String t_dscore="";
	c_TBlackJack.m_UpdateDealerScore();
	t_dscore=String.valueOf(c_TBlackJack.m_dscr1);
	if(c_TBlackJack.m_dscr2!=0){
		t_dscore=t_dscore+" "+bb_locale.g_GetLocaleText("or")+" "+String.valueOf(c_TBlackJack.m_dscr2);
	}
	c_TBlackJack.m_UpdatePlayerScore();
	t_pscore=String.valueOf(c_TBlackJack.m_scr2);
	// A zero second total means there is only one total to show. Otherwise both totals are shown
	// while m_turn is at most 1 and the high total is not 21; for example, 7 and 17 show as "7 or
	// 17", while 11 and 21 show just "21".
	if(c_TBlackJack.m_scr2==0){
		t_pscore=String.valueOf(c_TBlackJack.m_scr1);
	}else if(c_TBlackJack.m_turn<=1 && c_TBlackJack.m_scr2!=21){
		t_pscore=String.valueOf(c_TBlackJack.m_scr1)+" "+bb_locale.g_GetLocaleText("or")+" "+String.valueOf(c_TBlackJack.m_scr2);
	}
	// The dealer label always receives the real total; the "?" mask below applies only to the
	// new-appearance view.
	m_lbl_Player2.p_SetText2(t_pscore,"",-1,-1,1.0f);
	m_lbl_Dealer2.p_SetText2(t_dscore,"",-1,-1,1.0f);
	if(!t_revealDealerScore){
		t_dscore="?";
	}
	if(FreeStoryGlobals.g_IsAppearanceNew()){
		c_AScreen_BlackJack.m_ShowScores(t_pscore,t_dscore);
	}
	return 0;
}
public static int m_Win(){
	c_SocialHub.m_Instance2().p_RegisterEvent6("Casino_BlackJack","Bet_Amount",String.valueOf(c_TScreen_Casino.m_bet),FreeStoryGlobals.g_player.p_GetSocialEventMap_Casino(2));
	// A win credits twice the stake, so a bet of 50 puts 100 in the bank; a tie returns the stake,
	// and a loss credits nothing.
	int t_win=c_TScreen_Casino.m_bet*2;
	bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess,3,0,1.0f,1.0f,true);
	bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashIn,2,0,1.0f,1.0f,true);
	c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(c_TScreen_Casino.m_bet*2,"Blackjack",true);
	FreeStoryGlobals.g_player.p_UpdateBank(t_win,true);
	FreeStoryGlobals.g_player.p_QuickSave();
	c_TScreen_Casino.m_EnableStake();
	FreeStoryGlobals.g_player.p_CheckAchievement(33);
	if(FreeStoryGlobals.g_IsAppearanceNew()){
		c_AScreen_BlackJack.m_ShowPrizeAnim(t_win);
	}
	c_TweakValueFloat.m_Set("Casino","CasinoOutcome",1.0f);
	return 0;
}
}
