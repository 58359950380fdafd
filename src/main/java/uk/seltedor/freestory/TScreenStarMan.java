/*
 * Shows a newspaper-style screen whose background depends on the player's gender and an optional
 * promo suffix. It has Ok, Twitter and Facebook buttons. Each button builds the same social
 * message by putting the player's short name in place of "$playername". Twitter and Facebook post
 * that message immediately. Ok instead stores it on the player, together with feel-good display
 * settings. It then moves on to the web page or the game menu and unloads this screen. SetUpScreen
 * hands all of its work to another routine.
 */
package uk.seltedor.freestory;

class c_TScreen_StarMan {
	static c_TScreen m_screen;
	static c_TPanel m_pan_Title;
	static c_TPanel m_pan_Nav;
	static c_TButton m_btn_Ok;
	static c_TButton m_btn_Twitter;
	static c_TButton m_btn_Facebook;

	static public int m_ButtonFacebook(){
		String t_socialStr=bb_locale.g_GetLocaleText("CMESSAGE_SOCIAL_STARMAN");
		t_socialStr=bb_std_lang.replace(t_socialStr,"$playername",FreeStoryGlobals.g_player.m_shortname);
		c_SocialHub.m_Instance2().p_PostFacebookMessage(t_socialStr);
		return 0;
	}

	static public int m_ButtonOk(){
		String t_socialStr=bb_locale.g_GetLocaleText("CMESSAGE_SOCIAL_STARMAN");
		t_socialStr=bb_std_lang.replace(t_socialStr,"$playername",FreeStoryGlobals.g_player.m_shortname);
		// A last fixture level of 0 selects show type 4 with the club frequency settings; any
		// other level selects type 5 with the int settings.
		if (FreeStoryGlobals.g_player.m_tempLastFixtureLevel==0){
			FreeStoryGlobals.g_player.m_feel_good_show=4;
			FreeStoryGlobals.g_player.m_tempShowFreq=FreeStoryGlobals.g_fuseparam_feel_good_starman_club_frequency;
			FreeStoryGlobals.g_player.m_tempShowCumulative=FreeStoryGlobals.g_fuseparam_feel_good_starman_club_cumulative;
		}else{
			FreeStoryGlobals.g_player.m_feel_good_show=5;
			FreeStoryGlobals.g_player.m_tempShowFreq=FreeStoryGlobals.g_fuseparam_feel_good_starman_int_frequency;
			FreeStoryGlobals.g_player.m_tempShowCumulative=FreeStoryGlobals.g_fuseparam_feel_good_starman_int_cumulative;
		}
		FreeStoryGlobals.g_player.m_temptwittermessage=t_socialStr;
		FreeStoryGlobals.g_player.m_tempfacebookmessage=t_socialStr;
		// A non-empty headline sends the player to the web page screen, and an empty one goes to
		// the game menu.
		if (FreeStoryGlobals.g_player.m_headline.length()!=0){
			c_TScreen_WebPage.m_SetUpScreen("gamemenu",false,false);
		}else{
			c_TScreen_GameMenu.m_SetUpScreen(0,true);
		}
		if (m_screen!=null){
			// The screen is unloaded only after the next screen has been activated.
			m_screen=m_screen.p_Unload();
		}
		return 0;
	}

	static public int m_ButtonTwitter(){
		String t_socialStr=bb_locale.g_GetLocaleText("CMESSAGE_SOCIAL_STARMAN");
		t_socialStr=bb_std_lang.replace(t_socialStr,"$playername",FreeStoryGlobals.g_player.m_shortname);
		c_SocialHub.m_Instance2().p_PostTwitterMessage(t_socialStr);
		return 0;
	}

	static public int m_CreateScreen(){
		String t_strNewsPaper;
		// A null player, or any gender other than 0, gets the "_f" background.
		if (FreeStoryGlobals.g_player!=null && FreeStoryGlobals.g_player.m_gender==0){
			t_strNewsPaper="StarMan";
		}else{
			t_strNewsPaper="StarMan_f";
		}
		// The suffix is added only when the promo value is longer than two characters and is not
		// NONE, OFF or NO. For example, gender 1 with promo "XMAS" loads
		// Images/Backgrounds/StarMan_f_XMAS.jpg.
		if (FreeStoryGlobals.g_fuseparam_promo_newspaper.length()>2 && FreeStoryGlobals.g_fuseparam_promo_newspaper.compareTo("NONE")!=0 && FreeStoryGlobals.g_fuseparam_promo_newspaper.compareTo("OFF")!=0 && FreeStoryGlobals.g_fuseparam_promo_newspaper.compareTo("NO")!=0){
			t_strNewsPaper=t_strNewsPaper+"_"+FreeStoryGlobals.g_fuseparam_promo_newspaper;
		}
		m_screen=c_TScreen.m_CreateScreen("starman","Images/Backgrounds/"+t_strNewsPaper+".jpg",0,false);
		m_pan_Title=c_TPanel.m_CreatePanel("starman.pan_Title",bb_locale.g_GetLocaleText("CMESSAGE_STARMAN"),0,0,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0f,0,0,3,0.5f,1,null);
		m_screen.p_AddGadget(m_pan_Title);
		m_pan_Nav=c_TPanel.m_CreatePanel("starman.pan_Nav","",0,800,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0f,0,0,3,0.5f,1,null);
		m_screen.p_AddGadget(m_pan_Nav);
		m_btn_Ok=c_TButton.m_CreateButton("starman.btn_Ok","",448,816,176,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgTick,"",1.0f,1,"",null,false);
		m_pan_Nav.p_AddChild3(m_btn_Ok,false);
		m_btn_Twitter=c_TButton.m_CreateButton("starman.btn_Twitter","",16,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgTwitter,"",1.0f,1,"",null,false);
		m_pan_Nav.p_AddChild3(m_btn_Twitter,false);
		m_btn_Facebook=c_TButton.m_CreateButton("starman.btn_Facebook","",160,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgFacebook,"",1.0f,1,"",null,false);
		m_pan_Nav.p_AddChild3(m_btn_Facebook,false);
		return 0;
	}

	static public int m_SetUpScreen(){
		bb_GSScreen_StarMan.g_SetUpScreen();
		return 0;
	}
}
