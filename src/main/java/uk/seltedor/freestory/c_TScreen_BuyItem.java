/*
 * Shows a purchase outcome screen for a numbered item. m_SetUpScreen builds the gadgets on first
 * use, resets the per-purchase flags and texts, and for item 1 loads the premium failure and
 * confirmation texts and the title before activating the screen. Pressing Ok hands the stored item
 * number to m_EndScreen, which for item 1 opens a message screen.
 */
package uk.seltedor.freestory;

class c_TScreen_BuyItem {

static int m_buyItem;
static String m_messageConfirmed;
static c_TButton m_btn_Ok;
static String m_messageFailed;
static c_TLabel m_lbl_Message;
static c_ImageAsset m_imgStar128;
static c_TPanel m_pan_Nav;
static c_TPanel m_pan_Title;
static c_TScreen m_screen;
static boolean m_triggerBuy;
static boolean m_waitOnMessage;
static boolean m_result;

public static int m_ButtonOk(){
	int t_nr=0;
	t_nr=m_buyItem;
	m_EndScreen(t_nr);
	return 0;
}
public static int m_CreateScreen(){
	m_screen=c_TScreen.m_CreateScreen("buyitem","",0,false);
	m_imgStar128=bb_various.g_LoadMyImageAsset("Images/Icons/Star128.png",1,1,false,0,0);
	int t_width=0;
	int t_height=0;
	int t_x=0;
	int t_y=0;
	//Bottom panel
	t_width=640;
	t_height=160;
	t_x=0;
	t_y=800;
	m_pan_Nav=c_TPanel.m_CreatePanel("buyitem.pan_Nav","",t_x,t_y,t_width,t_height,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0f,0,0,3,0.5f,1,null);
	m_screen.p_AddGadget(m_pan_Nav);
	//centre
	m_lbl_Message=c_TLabel.m_CreateLabel("buyitem.lbl_Message","",0,160,640,640,"666666","FFFFFF",0.5f,0,0,2,null,1.0f,0,0,0,1,0.0f);
	m_screen.p_AddGadget(m_lbl_Message);
	//Title panel
	t_width=640;
	t_height=160;
	t_x=0;
	m_pan_Title=c_TPanel.m_CreatePanel("matchstats.pan_Title","",t_x,0,t_width,t_height,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0f,0,0,3,0.5f,1,null);
	m_screen.p_AddGadget(m_pan_Title);
	//create buttons
	if(1>0){
		//Ok
		t_width=640-(344);
		t_height=128;
		t_x=328;
		t_y=816;
		m_btn_Ok=c_TButton.m_CreateButton("buyitem.btn_Ok","",t_x,t_y,t_width,t_height,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgTick,"",1.0f,1,"",null,false);
		m_pan_Nav.p_AddChild3(m_btn_Ok,false);
	}
	return 0;
}
public static int m_EndScreen(int t_nr){
	int t_i=0;
	t_i=t_nr;
	if(t_i==1){
		// A nonzero premium flag selects the premium-success text with the StartPremClub action;
		// otherwise the two buy-item strings are shown with the TrialDone action.
		if(FreeStoryGlobals.g_player.m_careerPremium!=0){
			c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_TRIALSUCCESS_PREMIUM"),false,true,"StartPremClub",0,"","",1,false,"","",false);
		}else{
			c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
			TScreen_Message.SetUpScreen(bb_screen_buyitem.g_BuyItemString1,false,true,"TrialDone",0,"","",1,true,bb_screen_buyitem.g_BuyItemString2,"",false);
		}
	}
	return 0;
}
public static int m_SetUpScreen(int t_nr){
	// Creation is lazy, so the first call also builds the screen and later calls reuse it.
	if(m_screen==null){
		m_CreateScreen();
	}
	m_result=false;
	m_waitOnMessage=false;
	m_buyItem=t_nr;
	m_triggerBuy=true;
	// The Ok button and the message label start hidden for each new purchase.
	m_btn_Ok.p_Hide();
	m_messageFailed="";
	m_messageConfirmed="";
	m_lbl_Message.p_Hide();
	int t_i=0;
	t_i=m_buyItem;
	// Only item 1 fills the texts and title; any other number leaves both messages empty and the
	// title unchanged.
	if((t_i)==1){
		m_messageFailed=bb_locale.g_GetLocaleText("CMESSAGE_PREMIUMFAILED");
		m_messageConfirmed=bb_locale.g_GetLocaleText("CMESSAGE_PREMIUMCONFIRMED");
		m_pan_Title.p_SetText2(bb_locale.g_GetLocaleText("PREMIUM_CAREER"),"",-1,-1,1.0f);
	}
	c_TScreen.m_SetActive("buyitem","GameScreen","",false,false,0);
	return 0;
}
}
