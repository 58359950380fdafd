/*
 * Shows a store page for a purchasable add-on, with a title, an info text and Back, Website and
 * Buy buttons. SetUpScreen records the name of the active screen so Back can return to it. It also
 * zeroes the pause counter and creates the screen only when none is held. All three button
 * handlers ignore presses while a purchase is in progress or while m_spinner is positive.
 */
package uk.seltedor.freestory;

class c_TScreen_SpecialEffect {
	static String m_prevscreen;
	static float m_spinner;
	static int m_pauseCounter;
	static c_TButton m_btn_Back;
	static c_TButton m_btn_Buy;
	static c_TButton m_btn_Website;
	static c_TScreen m_screen;
	static c_TPanel m_pan_Title;
	static c_TPanel m_pan_Nav;
	static c_TLabel m_lbl_Info;
	static c_ImageAsset m_imgStar128;

	static public int m_ButtonBack(){
		if (!c_SocialHub.m_Instance2().p_IsPurchaseInProgress() && !(m_spinner>0.0f)){
			// Keeps whatever p_Unload returns; SetUpScreen rebuilds the screen only when that
			// result is null.
			m_screen=m_screen.p_Unload();
			c_TScreen.m_SetActive(m_prevscreen,"GameScreen","",false,false,0);
		}
		return 0;
	}

	static public int m_ButtonBuy(){
		if (!c_SocialHub.m_Instance2().p_IsPurchaseInProgress() && !(m_spinner>0.0f)){
			// The pause counter is set to 30 before the purchase request is sent.
			m_pauseCounter=30;
			c_SocialHub.m_Instance2().p_PurchaseProduct("com.newstargames.newstarsoccer.specialeffect");
		}
		return 0;
	}

	static public int m_ButtonWebSite(){
		if (!c_SocialHub.m_Instance2().p_IsPurchaseInProgress() && !(m_spinner>0.0f)){
			bb_app.g_OpenUrl(FreeStoryGlobals.g_urlSpecialEffectWebsite);
		}
		return 0;
	}

	static public int m_CreateScreen(){
		// Every gadget is created fresh here. The title and nav panels are 160 pixels tall, at the
		// top and at y 800, and the info label fills the 640 pixels between them.
		m_screen=c_TScreen.m_CreateScreen("specialeffect","",0,false);
		m_imgStar128=bb_various.g_LoadMyImageAsset("Images/Icons/Star128.png",1,1,false,0,0);
		m_pan_Title=c_TPanel.m_CreatePanel("specialeffect.pan_title",bb_locale.g_GetLocaleText("specialeffect_ScreenTitle"),0,0,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0f,0,0,3,0.5f,1,null);
		m_screen.p_AddGadget(m_pan_Title);
		m_lbl_Info=c_TLabel.m_CreateLabel("specialeffect.lbl_Info",bb_locale.g_GetLocaleText("specialeffect_Text2"),0,160,640,640,"666666","FFFFFF",1.0f,1,1,2,null,1.0f,0,0,0,0,0.0f);
		m_screen.p_AddGadget(m_lbl_Info);
		m_pan_Nav=c_TPanel.m_CreatePanel("specialeffect.pan_Nav","",0,800,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0f,0,0,3,0.5f,1,null);
		m_screen.p_AddGadget(m_pan_Nav);
		m_btn_Back=c_TButton.m_CreateButton("specialeffect.btn_Back","",16,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgArrowL,"",1.0f,1,"",null,true);
		m_pan_Nav.p_AddChild3(m_btn_Back,false);
		m_btn_Website=c_TButton.m_CreateButton("specialeffect.btn_Website",bb_locale.g_GetLocaleText("Website"),352,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",bb_various.g_LoadMyImageAsset("Images/Icons/SpecialEffect.png",1,c_Image.m_DefaultFlags,false,0,0),"",1.0f,1,"",null,false);
		m_pan_Nav.p_AddChild3(m_btn_Website,false);
		m_btn_Buy=c_TButton.m_CreateButton("specialeffect.btn_Buy",bb_locale.g_GetLocaleText("Buy"),496,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgTick,"",1.0f,1,"",null,false);
		m_pan_Nav.p_AddChild3(m_btn_Buy,false);
		return 0;
	}

	static public int m_SetUpScreen(){
		// The name must be captured before SetActive changes the active screen, because Back
		// returns to it.
		m_prevscreen=c_TScreen.m_activescreen.m_name;
		m_pauseCounter=0;
		if (m_screen==null){
			m_CreateScreen();
		}
		c_TScreen.m_SetActive("specialeffect","GameScreen","",false,false,0);
		return 0;
	}
}
