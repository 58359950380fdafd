/*
 * Runs a three-reel slot machine screen whose state lives entirely in static fields. SetUpScreen
 * builds the GUI, resets the controls and creates the strips and machine image if they are
 * missing. Each Play press places a bet and starts all three strips spinning. Update is polled
 * every frame: once every reel has stopped after a flagged spin, it pays out through DoPrize and
 * then resets. Quit releases the strips and image so the next SetUpScreen recreates them. Update
 * and Spin therefore need SetUpScreen to have run first.
 */
package uk.seltedor.freestory;

class c_TScreen_Slots {
	static c_TScreen m_screen;
	static c_TSlotStrip m_slot1;
	static c_TSlotStrip m_slot2;
	static c_TSlotStrip m_slot3;
	static c_Image m_imgMachine;
	static int m_spinning=0;
	static c_TPanel m_pan_Nav;
	static c_TButton m_btn_Play;
	static c_TButton m_btn_Quit;

	/**
	 * A nonzero result from p_Bet means the stake was accepted. Stake changes are then locked
	 * until DoPrize re-enables them.
	 */
	static public int m_ButtonPlay(){
		if (FreeStoryGlobals.g_player.p_Bet(c_TScreen_Casino.m_bet, "Slots", 1)!=0){
			c_TScreen_Casino.m_DisableStake() ;
			m_Spin() ;
			c_SocialHub.m_Instance2().m_Flurry.p_MinigamePlayed("Slots");
			c_SocialHub.m_Instance2().m_Flurry.p_CasinoGameStarted("Slots");
		}
		return 0;
	}

	static public int m_ButtonQuit(){
		// Acts only while the quit button is shown and fully opaque, so presses during a spin are
		// ignored because Spin hides the button.
		if (m_btn_Quit.m_hidden==0 && !(m_btn_Quit.m_alph<(float)(1))){
			// Clearing the image makes the next SetUpScreen create fresh strips as well as reload
			// the image.
			m_imgMachine=null;
			m_slot1.p_Clear();
			m_slot2.p_Clear();
			m_slot3.p_Clear();
			c_TScreen_Casino.m_SetUpScreen(false);
		}
		return 0;
	}

	static public int m_CreateScreen(){
		if (m_screen==null){
			if (c_TScreen_Casino.m_screen==null){
				// The casino screen must exist first because its title panel is reused on this
				// screen.
				c_TScreen_Casino.m_CreateScreen();
			}
			m_screen=c_TScreen.m_CreateScreen("slots","",0,false);
			m_screen.p_AddGadget(c_TScreen_Casino.m_pan_Title);
			m_pan_Nav=c_TPanel.m_CreatePanel("slots.pan_Nav","",0,800,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",bb_sigui.g_CPANEL_ALPHA,0,0,3,0.5f,1,null);
			m_screen.p_AddGadget(m_pan_Nav);
			m_btn_Quit=c_TButton.m_CreateButton("slots.btn_Quit",bb_locale.g_GetLocaleText("navigate_Back"),16,816,128,128,1,0,"FFFFFF","FFFFFF",FreeStoryGlobals.g_imgArrowL,"",1.0f,1,"",null,false);
			m_btn_Play=c_TButton.m_CreateButton("slots.btn_Play",bb_locale.g_GetLocaleText("Play"),448,816,176,128,1,0,"FFFFFF","FFFFFF",c_TScreen_Casino.m_imgCasino,"",1.0f,1,"",null,false);
			m_pan_Nav.p_AddChild3(m_btn_Quit,false);
			m_pan_Nav.p_AddChild3(m_btn_Play,false);
			m_screen.p_AddHelp("slots.btn_Play",bb_locale.g_GetLocaleText("CHELPMOBILE_CASINOSLOTS"),0);
		}
		return 0;
	}

	static public int m_DoPrize(){
		int t_prize=0;
		float t_bet=c_TScreen_Casino.m_bet;
		// Three matching fruits pay seven times the bet and any matching pair pays three times,
		// truncated to an int. With a bet of 2.5, three of a kind pays 17 and a pair pays 7.
		if (m_slot1.m_fruit==m_slot2.m_fruit && m_slot2.m_fruit==m_slot3.m_fruit){
			t_prize=(int)(7*t_bet);
		}else{
			if (m_slot1.m_fruit==m_slot2.m_fruit || m_slot1.m_fruit==m_slot3.m_fruit || m_slot2.m_fruit==m_slot3.m_fruit){
				t_prize=(int)(3*t_bet);
			}
		}
		if (t_prize>0){
			c_SocialHub.m_Instance2().p_RegisterEvent6("Casino_Slots","Bet_Amount",String.valueOf(c_TScreen_Casino.m_bet),FreeStoryGlobals.g_player.p_GetSocialEventMap_Casino(2));
			FreeStoryGlobals.g_player.p_CheckAchievement(32);
			c_AudioManager.m_Get().p_Play("SlotsYouWin",1.0f,0.0f,-1,true,1.0f);
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashIn,3,0,1.0f,1.0f,true);
			c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(t_prize,"Slots",true);
			// The prize is credited to the bank and quick-saved before the win message is shown.
			FreeStoryGlobals.g_player.p_UpdateBank(t_prize,true);
			FreeStoryGlobals.g_player.p_QuickSave();
			c_TQuickMessage.m_Create("splashmessagebux",bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("bet_YouWon"))+" "+bb_various.g_GetStringCash(t_prize),c_TScreen_Casino.m_msgspeed);
			if (FreeStoryGlobals.g_IsAppearanceNew()){
				c_AScreen_Slots.m_ShowPrizeAnim(t_prize);
			}
			c_TweakValueFloat.m_Set("Casino","CasinoOutcome",1.0f);
		}else{
			c_SocialHub.m_Instance2().p_RegisterEvent6("Casino_Slots","Bet_Amount",String.valueOf(c_TScreen_Casino.m_bet),FreeStoryGlobals.g_player.p_GetSocialEventMap_Casino(0));
			c_AudioManager.m_Get().p_Play("SlotsYouLose",1.0f,0.0f,-1,true,1.0f);
			c_TweakValueFloat.m_Set("Casino","CasinoOutcome",-1.0f);
		}
		// Runs on both wins and losses, so the stake locked in ButtonPlay is always released here.
		c_TScreen_Casino.m_EnableStake();
		bb_GSCasino.g_GSPostBet();
		c_SocialHub.m_Instance2().m_Flurry.p_CasinoGameFinished("Slots",t_prize);
		return 0;
	}

	static public int m_Reset(){
		m_spinning=0;
		// Reseeds the shared random generator from the system clock after every spin and every
		// screen entry.
		bb_random.g_Seed=diddy.systemMillisecs();
		m_btn_Quit.p_Show();
		m_btn_Play.p_Show();
		if (FreeStoryGlobals.g_IsAppearanceNew()){
			c_AScreen_Slots.m_ShowContextButtons();
		}
		// Stops channel 24, which is where Spin starts the looping reel sound.
		bb_audio.g_StopChannel(24);
		return 0;
	}

	static public int m_SetUpScreen(){
		// The screen must be created before SetActive can switch to it by name.
		m_CreateScreen();
		c_TScreen.m_SetActive("slots","GameScreen","",false,false,0);
		m_Reset();
		// A null image means this is either the first entry or the first entry after Quit, so the
		// strips are rebuilt along with it.
		if (m_imgMachine==null){
			m_imgMachine=bb_various.g_LoadMyImage("Images/Casino/Slots/Slots_bg.png",1,0,false,2);
			m_slot1=c_TSlotStrip.m_Create(138,0);
			m_slot2=c_TSlotStrip.m_Create(280,1);
			m_slot3=c_TSlotStrip.m_Create(422,2);
		}
		c_TScreen_Casino.m_twk_Stake=c_TweakValueFloat.m_Get("Casino","Stake");
		c_TScreen_Casino.m_EnableStake();
		bb_GSCasino.g_GSOnEnterSlots();
		return 0;
	}

	static public int m_Spin(){
		c_AudioManager.m_Get().p_Play("SlotsPlay",1.0f,0.0f,-1,true,1.0f);
		c_AudioManager.m_Get().p_PlayLoop2("SlotsMove",24,false);
		m_slot1.p_Spin(1);
		m_slot2.p_Spin(2);
		m_slot3.p_Spin(3);
		// This flag lets Update tell a finished spin apart from reels that were simply idle.
		m_spinning=1;
		m_btn_Quit.p_Hide();
		m_btn_Play.p_Hide();
		if (FreeStoryGlobals.g_IsAppearanceNew()){
			c_AScreen_Slots.m_HideContextButtons();
		}
		return 0;
	}

	static public int m_Update(){
		m_slot1.p_Update();
		m_slot2.p_Update();
		m_slot3.p_Update();
		if (m_slot1.m_reelstopped!=0 && m_slot2.m_reelstopped!=0 && m_slot3.m_reelstopped!=0){
			// The reels stay stopped across frames, so this flag limits the payout to once per
			// spin. Reset clears the flag straight after.
			if (m_spinning!=0){
				m_DoPrize();
				m_Reset();
			}
			m_spinning=0;
		}
		return 0;
	}
}
