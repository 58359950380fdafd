/*
 * Runs a three-slot career selection screen. m_CreateScreen builds the gadgets once into static
 * fields, and m_SetUpScreen fills them from c_GameEngine.m_loadstring, where slot s keeps its
 * player data at index 5s+1 and its story path at 5s+2. m_SetUpScreen also copies each slot's
 * label, button text, player name and kit into SaveSlot tweaks, then saves global data.
 * m_DeleteCareer, m_HidePopup and m_ClearChapterProgress each end by calling m_SetUpScreen again,
 * so the display follows the changed data. The slot buttons load or start a career depending on
 * myClub0..2 from the last setup, and a sign-in started by m_ButtonNetwork sets networkActive,
 * which m_Update polls and which blocks the back, slot and per-slot delete buttons until the
 * sign-in ends.
 */
package uk.seltedor.freestory;

class c_TScreen_SaveSlot extends c_GScreen{
	/**
	 * True once a sign-in has been seen to succeed; while no sign-in is running, m_Update uses it
	 * to notice a later logout and bring back the network button.
	 */
	static boolean signedIn;
	/**
	 * Set only by m_ButtonNetwork and cleared by m_Update when the login state reaches 0, 2 or 3;
	 * while it is true the back, slot and per-slot delete handlers return without acting.
	 */
	static boolean networkActive;
	//Gadgets
	static c_TPanel panTitle,panNav;
	static c_TButton btnSlot0,btnDeleteSlot0,btnBack,btnSlot1,btnDeleteSlot1,btnSlot2,btnDeleteSlot2;
	static c_TLabel lblSlot0,lblSlot1,lblSlot2;
	static c_TButton btnNetwork,btnAchievements;
	static c_TButton btnTutorial;
	//Images
	static c_ImageAsset imgStar64,imgHangBoots,imgGooglePlus,imgGoogleAchievements;
	//Tweaks
	static c_TweakValueString twkSlot0Data,twkSlot0BtnTxt,twkSlot0Name,twkSlot1Data,twkSlot1BtnTxt,twkSlot1Name,twkSlot2Data,twkSlot2BtnTxt,twkSlot2Name;
	//General
	static int slotsInUse,retired0,retired1,retired2;
	/**
	 * Player names read from each slot's save data; left empty unless the slot's club id resolved,
	 * and copied into the SlotNName tweaks.
	 */
	static String lblSlot0Name,lblSlot1Name,lblSlot2Name;
	/**
	 * Club of each occupied slot, or null when the slot is empty or its id did not resolve; the
	 * button handlers use null to choose between loading a career and starting a new one.
	 */
	static c_TClub myClub0,myClub1,myClub2;
	/**
	 * Shared screen; when it is null, m_CreateScreen builds every gadget again.
	 */
	static c_TScreen screen;
	
	/**
	 * Only runs the base setup, because all of this screen's state lives in static fields; p__Fact
	 * uses it.
	 */
	public final c_TScreen_SaveSlot m_TScreen_SaveSlot_new(){
		super.m_GScreen_new();
		return this;
	}
	
	/**
	 * Does nothing while screen is set, so repeated calls keep the same gadgets. Each image is
	 * loaded only while its field is null, and nothing here resets those fields, so a rebuild
	 * reuses them.
	 */
	public static int m_CreateScreen(){
		if(screen==null){
			//Create Screen
			screen=c_TScreen.m_CreateScreen("saveslot","",0,false);
			if(imgStar64==null) imgStar64=bb_various.g_LoadMyImageAsset("Images/Icons/Star64.png",1,c_Image.m_DefaultFlags,false,0,0);
			if(imgHangBoots==null) imgHangBoots=bb_various.g_LoadMyImageAsset("Images/Icons/HangBoots.png",1,c_Image.m_DefaultFlags,false,0,0);
			//Panel - Title
			panTitle=c_TPanel.m_CreatePanel("saveslot.pan_Title",bb_locale.g_GetLocaleText("Career"),0,0,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",1.0f,0,0,3,0.5f,1,null);
			screen.p_AddGadget(panTitle);
			
			//Panel - Slots
			screen.p_AddGadget(c_TPanel.m_CreatePanel("saveslot.pan_1","",0,160,640,640,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5f,0,0,3,0.5f,1,null));
			// Running y position for the three slot rows. Each row is a 76-high label, then 92
			// lower a 96-high slot button with its delete button, then 118 lower the next label.
			// Labels land at 176, 386 and 596 and buttons at 268, 478 and 688, so the last row
			// ends at 784, inside the slots panel that spans 160 to 800.
			int v=176;
			lblSlot0=c_TLabel.m_CreateLabel("saveslot.lbl_Slot0",bb_locale.g_GetLocaleText("Save Slot"),16,v,608,76,"666666","FFFFFF",1.0f,1,1,2,null,1.0f,0,0,0,0,0.0f);v+=92;
			screen.p_AddGadget(lblSlot0);
			btnSlot0=c_TButton.m_CreateButton("saveslot.btn_Slot0",bb_locale.g_GetLocaleText("New Career"),16,v,496,96,1,1,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1.0f,1,"",null,false);
			screen.p_AddGadget(btnSlot0);
			btnDeleteSlot0=c_TButton.m_CreateButton("saveslot.btn_DeleteSlot0","",528,v,96,96,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgCross,"",1.0f,1,"",null,false);v+=96+22;
			screen.p_AddGadget(btnDeleteSlot0);
			lblSlot1=c_TLabel.m_CreateLabel("saveslot.lbl_Slot1",bb_locale.g_GetLocaleText("Save Slot"),16,v,608,76,"666666","FFFFFF",1.0f,1,1,2,null,1.0f,0,0,0,0,0.0f);v+=92;
			screen.p_AddGadget(lblSlot1);
			btnSlot1=c_TButton.m_CreateButton("saveslot.btn_Slot1",bb_locale.g_GetLocaleText("New Career"),16,v,496,96,1,1,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1.0f,1,"",null,false);
			screen.p_AddGadget(btnSlot1);
			btnDeleteSlot1=c_TButton.m_CreateButton("saveslot.btn_DeleteSlot1","",528,v,96,96,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgCross,"",1.0f,1,"",null,false);v+=96+22;
			screen.p_AddGadget(btnDeleteSlot1);
			lblSlot2=c_TLabel.m_CreateLabel("saveslot.lbl_Slot2",bb_locale.g_GetLocaleText("Save Slot"),16,v,608,76,"666666","FFFFFF",1.0f,1,1,2,null,1.0f,0,0,0,0,0.0f);v+=92;
			screen.p_AddGadget(lblSlot2);
			btnSlot2=c_TButton.m_CreateButton("saveslot.btn_Slot2",bb_locale.g_GetLocaleText("New Career"),16,v,496,96,1,1,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1.0f,1,"",null,false);
			screen.p_AddGadget(btnSlot2);
			btnDeleteSlot2=c_TButton.m_CreateButton("saveslot.btn_DeleteSlot2","",528,v,96,96,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgCross,"",1.0f,1,"",null,false);
			screen.p_AddGadget(btnDeleteSlot2);
			//Panel - Navigation Buttons
			panNav=c_TPanel.m_CreatePanel("saveslot.pan_Nav","",0,800,640,160,bb_sigui.g_CCOL_PANEL,"FFFFFF",bb_sigui.g_CPANEL_ALPHA,0,0,3,0.5f,1,null);
			screen.p_AddGadget(panNav);
			btnBack=c_TButton.m_CreateButton("saveslot.btn_Back",bb_locale.g_GetLocaleText("navigate_Back"),16,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgArrowL,"",1.0f,1,"",null,true);
			panNav.p_AddChild3(btnBack,false);
			btnTutorial=c_TButton.m_CreateButton("saveslot.btn_Tutorial",bb_locale.g_GetLocaleText("Tutorial"),160,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",FreeStoryGlobals.g_imgSkills,"",1.0f,1,"",null,false);
			screen.p_AddGadget(btnTutorial);
			//Buttons - Google Network Signin
			if(imgGooglePlus==null) imgGooglePlus=bb_various.g_LoadMyImageAsset("Images/Icons/GooglePlus.png",1,c_Image.m_DefaultFlags,false,0,0);
			if(imgGoogleAchievements==null) imgGoogleAchievements=bb_various.g_LoadMyImageAsset("Images/Icons/GoogleAchievements.png",1,c_Image.m_DefaultFlags,false,0,0);
			// The network and achievements buttons share one position; the sign-in code in
			// m_SetUpScreen and m_Update switches which of them is visible.
			btnNetwork=c_TButton.m_CreateButton("saveslot.btn_Network","",496,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",imgGooglePlus,"",1.0f,1,"",null,false);
			panNav.p_AddChild3(btnNetwork,false);
			btnAchievements=c_TButton.m_CreateButton("saveslot.btn_Achievements","",496,816,128,128,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",imgGoogleAchievements,"",1.0f,1,"",null,false);
			panNav.p_AddChild3(btnAchievements,false);
			//Load Tweaks
			twkSlot0Data=c_TweakValueString.m_Get("SaveSlot","Slot0Data");
			twkSlot0Name=c_TweakValueString.m_Get("SaveSlot","Slot0Name");
			twkSlot0BtnTxt=c_TweakValueString.m_Get("SaveSlot","Slot0ButtonText");
			twkSlot1Data=c_TweakValueString.m_Get("SaveSlot","Slot1Data");
			twkSlot1Name=c_TweakValueString.m_Get("SaveSlot","Slot1Name");
			twkSlot1BtnTxt=c_TweakValueString.m_Get("SaveSlot","Slot1ButtonText");
			twkSlot2Data=c_TweakValueString.m_Get("SaveSlot","Slot2Data");
			twkSlot2Name=c_TweakValueString.m_Get("SaveSlot","Slot2Name");
			twkSlot2BtnTxt=c_TweakValueString.m_Get("SaveSlot","Slot2ButtonText");
		}
		return 0;
	}
	/**
	 * Puts a slot's kit tweaks back to white shirts and style 0. Keys are built from the number,
	 * so slotNo 1 writes Slot1Shirt1Col, Slot1Shirt2Col and Slot1KitStyle.
	 */
	public static void m_ResetSaveSlotTweaks(int slotNo){
		c_TweakValueColour.m_Set("SaveSlot","Slot"+String.valueOf(slotNo)+"Shirt1Col","FFFFFF");//Reset's the chosen colours to default.
		c_TweakValueColour.m_Set("SaveSlot","Slot"+String.valueOf(slotNo)+"Shirt2Col","FFFFFF");
		c_TweakValueFloat.m_Set("SaveSlot","Slot"+String.valueOf(slotNo)+"KitStyle",0.0f);
	}
	/**
	 * Can be called again after any change: it first resets every slot field, text and flag to the
	 * empty-slot state, then overwrites them for each slot it can parse.
	 */
	public static int m_SetUpScreen(){
		m_CreateScreen();

		// With auto sign-in off, the user stays signed out and achievements are hidden; otherwise
		// the live login state decides which network button shows.
		if(c_TPlayer.m_networkAutoSignIn==0){
			signedIn=false;
			btnAchievements.p_Hide();
		}else{
			if(FreeStoryGlobals.g_network.p_isLoggedIn()){
				signedIn=true;
				btnNetwork.p_Hide();
			}else{
				signedIn=false;
				btnNetwork.p_Show();
				btnAchievements.p_Hide();
			}
		}
		//Set the Button Texts
		twkSlot0Data.m_value=bb_locale.g_GetLocaleText("Save Slot")+" 1";
		twkSlot1Data.m_value=bb_locale.g_GetLocaleText("Save Slot")+" 2";
		twkSlot2Data.m_value=bb_locale.g_GetLocaleText("Save Slot")+" 3";
		twkSlot0BtnTxt.m_value=bb_locale.g_GetLocaleText("New Career");
		twkSlot1BtnTxt.m_value=bb_locale.g_GetLocaleText("New Career");
		twkSlot2BtnTxt.m_value=bb_locale.g_GetLocaleText("New Career");
		// Every slot starts as empty; slots 1 and 2 also start dimmed and are brightened further
		// down only when the layout rules allow.
		lblSlot0.p_SetText2(bb_locale.g_GetLocaleText("Save Slot")+" 1","",-1,-1,1.0f);btnSlot0.p_SetText2(bb_locale.g_GetLocaleText("New Career"),"",-1,-1,1.0f);btnDeleteSlot0.p_SetAlph(0.5f,0.5f,0.5f);
		lblSlot1.p_SetText2(bb_locale.g_GetLocaleText("Save Slot")+" 2","",-1,-1,1.0f);btnSlot1.p_SetText2(bb_locale.g_GetLocaleText("New Career"),"",-1,-1,1.0f);btnSlot1.p_SetAlph(0.5f,0.5f,0.5f);btnDeleteSlot1.p_SetAlph(0.5f,0.5f,0.5f);
		lblSlot2.p_SetText2(bb_locale.g_GetLocaleText("Save Slot")+" 3","",-1,-1,1.0f);btnSlot2.p_SetText2(bb_locale.g_GetLocaleText("New Career"),"",-1,-1,1.0f);btnSlot2.p_SetAlph(0.5f,0.5f,0.5f);btnDeleteSlot2.p_SetAlph(0.5f,0.5f,0.5f);
		lblSlot0Name="";lblSlot1Name="";lblSlot2Name="";myClub0=null;myClub1=null;myClub2=null;
		retired0=0;retired1=0;retired2=0;
		// The selected-button tweak mirrors the slot currently held in c_GameEngine.m_saveslot.
		c_TweakValueFloat.m_Set("FrontEndButtons","SaveSlotSelectedButton",(float)c_GameEngine.m_saveslot);
		networkActive=false;
		int addSlot=0;
		// Club data must be loaded before c_TClub.m_SelectById can resolve the club ids read
		// below.
		c_TClub.m_LoadData(0);//Load Club Colours
		slotsInUse=0;
		//Each slot uses five entries of the load string: player data (with optional tweaks) then story path
		//Process Slot 0
		if(bb_std_lang.length(c_GameEngine.m_loadstring)>2)
		{	
			int index=addSlot+1;
			String saveString0="";
			String saveString1=c_GameEngine.m_loadstring[index];
			String storyPathString=c_GameEngine.m_loadstring[2];
			// Player data may begin with a tweak block. Slicing from 7 (the length of #TWEAKS) up
			// to #ENDTWEAKS gives the tweak text, which is parsed into the live tweaks; slicing
			// from the marker plus 10 (its length) leaves the comma list. For example,
			// "#TWEAKSabc#ENDTWEAKS1,2,7" yields "abc" and "1,2,7".
			if(c_GameEngine.m_loadstring[index].startsWith("#TWEAKS"))
			{
				int saveSlot0Tweaks=c_GameEngine.m_loadstring[index].indexOf("#ENDTWEAKS",0);
				saveString0=bb_std_lang.slice(c_GameEngine.m_loadstring[index],7,saveSlot0Tweaks);
				c_Tweaks.m_Parse(saveString0,false,false,false);
				saveString1=bb_std_lang.slice(c_GameEngine.m_loadstring[index],saveSlot0Tweaks+10);
			}
			// The list needs more than five fields: field 2 holds the club id, field 3 the player
			// name, and field 918, when the list is long enough, the retired flag.
			String[] astr = bb_std_lang.split(saveString1,",");
			if (bb_std_lang.length(astr) > 5) {
				int clubID = 0;
				clubID+=2;
				int clubIdAsInt = bb_numberparser.g_TryStrToInt(astr[clubID].trim());
				clubID+=1;
				myClub0 = c_TClub.m_SelectById(clubIdAsInt);
				String aplayername = astr[clubID].trim();
				clubID+=1;
				if (bb_std_lang.length(astr) > 918) {
					retired0 = bb_numberparser.g_TryStrToInt(astr[918].trim());
				}
				if (myClub0 != null) {
					lblSlot0Name=aplayername;
					lblSlot0.p_SetText2(myClub0.m_tla+" - CH"+bb_std_lang.split(storyPathString,"\u00ac")[1],"", -1, -1, 1.0f);
					btnSlot0.p_SetText2(bb_locale.g_GetLocaleText("Load Career"),"",-1,-1,1.0f); btnDeleteSlot0.p_SetAlph(1.0f,1.0f,1.0f);
				}
			}
		}
		
		// Each slot's block is five entries long, so slot 1 starts at offset 5 and slot 2 at
		// offset 10.
		addSlot=5;
		//Process Slot 1
		if(bb_std_lang.length(c_GameEngine.m_loadstring)>7)
		{	
			int index=addSlot+1;
			String saveString0="";
			String saveString1=c_GameEngine.m_loadstring[index];
			String storyPathString=c_GameEngine.m_loadstring[7];
			if(c_GameEngine.m_loadstring[index].startsWith("#TWEAKS"))
			{
				int saveSlot1Tweaks=c_GameEngine.m_loadstring[index].indexOf("#ENDTWEAKS",0);
				saveString0=bb_std_lang.slice(c_GameEngine.m_loadstring[index],7,saveSlot1Tweaks);
				c_Tweaks.m_Parse(saveString0,false,false,false);
				saveString1=bb_std_lang.slice(c_GameEngine.m_loadstring[index],saveSlot1Tweaks+10);
			}
			String[] astr = bb_std_lang.split(saveString1,",");
			if (bb_std_lang.length(astr) > 5) {
				int clubID = 0;
				clubID+=2;
				int clubIdAsInt = bb_numberparser.g_TryStrToInt(astr[clubID].trim());
				clubID+=1;
				myClub1 = c_TClub.m_SelectById(clubIdAsInt);
				String aplayername = astr[clubID].trim();
				clubID+=1;
				if (bb_std_lang.length(astr) > 918) {
					retired1 = bb_numberparser.g_TryStrToInt(astr[918].trim());
				}
				if (myClub1 != null) {
					lblSlot1Name=aplayername;
					lblSlot1.p_SetText2(myClub1.m_tla+" - CH"+bb_std_lang.split(storyPathString,"\u00ac")[1],"", -1, -1, 1.0f);
					btnSlot1.p_SetText2(bb_locale.g_GetLocaleText("Load Career"),"",-1,-1,1.0f); btnDeleteSlot1.p_SetAlph(1.0f,1.0f,1.0f);
				}
			}
		}
		addSlot=10;
		//Process Slot 2
		if(bb_std_lang.length(c_GameEngine.m_loadstring)>12)
		{	
			int index=addSlot+1;
			String saveString0="";
			String saveString1=c_GameEngine.m_loadstring[index];
			String storyPathString=c_GameEngine.m_loadstring[12];
			if(c_GameEngine.m_loadstring[index].startsWith("#TWEAKS"))
			{
				int saveSlot2Tweaks=c_GameEngine.m_loadstring[index].indexOf("#ENDTWEAKS",0);
				saveString0=bb_std_lang.slice(c_GameEngine.m_loadstring[index],7,saveSlot2Tweaks);
				c_Tweaks.m_Parse(saveString0,false,false,false);
				saveString1=bb_std_lang.slice(c_GameEngine.m_loadstring[index],saveSlot2Tweaks+10);
			}
			String[] astr = bb_std_lang.split(saveString1,",");
			if (bb_std_lang.length(astr) > 5) {
				int clubID = 0;
				clubID+=2;
				int clubIdAsInt = bb_numberparser.g_TryStrToInt(astr[clubID].trim());
				clubID+=1;
				myClub2 = c_TClub.m_SelectById(clubIdAsInt);
				String aplayername = astr[clubID].trim();
				clubID+=1;
				if (bb_std_lang.length(astr) > 918) {
					retired2 = bb_numberparser.g_TryStrToInt(astr[918].trim());
				}
				if (myClub2 != null) {
					lblSlot2Name=aplayername;
					lblSlot2.p_SetText2(myClub2.m_tla+" - CH"+bb_std_lang.split(storyPathString,"\u00ac")[1],"", -1, -1, 1.0f);
					btnSlot2.p_SetText2(bb_locale.g_GetLocaleText("Load Career"),"",-1,-1,1.0f); btnDeleteSlot2.p_SetAlph(1.0f,1.0f,1.0f);
				}
			}
		}
		// slotsInUse counts only the slots whose club resolved.
		if (myClub0 != null) { slotsInUse++; }
		if (myClub1 != null) { slotsInUse++; }
		if (myClub2 != null) { slotsInUse++; }
		// Occupied slots get the ball icon and empty ones the star. A non-zero retired flag is
		// applied afterwards, so its hang-boots icon replaces either one.
		if (myClub0 != null) { btnSlot0.p_SetIcon(FreeStoryGlobals.g_imgBallIcon,1,2,"FFFFFF",0.5f); }
		else { btnSlot0.p_SetIcon(imgStar64,1,2,"FFFFFF",0.5f); }
		if (myClub1 != null) { btnSlot1.p_SetIcon(FreeStoryGlobals.g_imgBallIcon,1,2,"FFFFFF",0.5f); }
		else { btnSlot1.p_SetIcon(imgStar64,1,2,"FFFFFF",0.5f); }
		if (myClub2 != null) { btnSlot2.p_SetIcon(FreeStoryGlobals.g_imgBallIcon,1,2,"FFFFFF",0.5f); }
		else { btnSlot2.p_SetIcon(imgStar64,1,2,"FFFFFF",0.5f); }
		if(retired0!=0) { btnSlot0.p_SetIcon(imgHangBoots,1,2,"FFFFFF",0.5f); }
		if(retired1!=0) { btnSlot1.p_SetIcon(imgHangBoots,1,2,"FFFFFF",0.5f); }
		if(retired2!=0) { btnSlot2.p_SetIcon(imgHangBoots,1,2,"FFFFFF",0.5f); }
		// Slot 0 is always bright. Slot 1 is bright when slot 0 or slot 1 is used, and slot 2 when
		// slots 0 and 1 are both used or slot 2 itself is, so the first free slot after filled
		// ones is lit.
		btnSlot0.p_SetAlph(1.0f,1.0f,1.0f);
		if ((myClub0 != null) || (myClub1 != null)) { btnSlot1.p_SetAlph(1.0f,1.0f,1.0f); }
		if ((myClub0 != null && myClub1 != null) || (myClub2 != null)) { btnSlot2.p_SetAlph(1.0f,1.0f,1.0f); }

		// The last-used slot is reset to -1 before the global data is written.
		c_TPlayer.m_opLastSaveSlot=-1;
		c_TPlayer.m_SaveGlobalData();//Save Current Game State
		//Copy the slot data into the tweaks
		twkSlot0Data.m_value=lblSlot0.m_txt;
		twkSlot0BtnTxt.m_value=btnSlot0.m_txt;
		twkSlot0Name.m_value=lblSlot0Name;
		twkSlot1Data.m_value=lblSlot1.m_txt;
		twkSlot1BtnTxt.m_value=btnSlot1.m_txt;
		twkSlot1Name.m_value=lblSlot1Name;
		twkSlot2Data.m_value=lblSlot2.m_txt;
		twkSlot2BtnTxt.m_value=btnSlot2.m_txt;
		twkSlot2Name.m_value=lblSlot2Name;
		
		//Set the kit colour and style tweaks from each slot's club, or reset them to default
		if (myClub0!=null){
		c_TweakValueColour.m_Set("SaveSlot","Slot0Shirt1Col",myClub0.p_GetShirtColour1(false));c_TweakValueColour.m_Set("SaveSlot","Slot0Shirt2Col",myClub0.p_GetShirtColour2(false));
			switch (myClub0.m_kitstylehome) {
				case 2:
					c_TweakValueFloat.m_Set("SaveSlot","Slot0KitStyle",1.0f);
					break;
				case 8:
					c_TweakValueFloat.m_Set("SaveSlot","Slot0KitStyle",2.0f);
					break;
				case 10:
					c_TweakValueFloat.m_Set("SaveSlot","Slot0KitStyle",3.0f);
					break;
				default:
					c_TweakValueFloat.m_Set("SaveSlot","Slot0KitStyle",0.0f);
					break;
			}
		}else{
			m_ResetSaveSlotTweaks(0);
		}
		if (myClub1!=null){
			c_TweakValueColour.m_Set("SaveSlot","Slot1Shirt1Col",myClub1.p_GetShirtColour1(false));c_TweakValueColour.m_Set("SaveSlot","Slot1Shirt2Col",myClub1.p_GetShirtColour2(false));
			switch (myClub1.m_kitstylehome) {
				case 2:
					c_TweakValueFloat.m_Set("SaveSlot","Slot1KitStyle",1.0f);
					break;
				case 8:
					c_TweakValueFloat.m_Set("SaveSlot","Slot1KitStyle",2.0f);
					break;
				case 10:
					c_TweakValueFloat.m_Set("SaveSlot","Slot1KitStyle",3.0f);
					break;
				default:
					c_TweakValueFloat.m_Set("SaveSlot","Slot1KitStyle",0.0f);
					break;
			}
		}else{
			m_ResetSaveSlotTweaks(1);
		}
		if (myClub2!=null){
			c_TweakValueColour.m_Set("SaveSlot","Slot2Shirt1Col",myClub2.p_GetShirtColour1(false));c_TweakValueColour.m_Set("SaveSlot","Slot2Shirt2Col",myClub2.p_GetShirtColour2(false));
			switch (myClub2.m_kitstylehome) {
				case 2:
					c_TweakValueFloat.m_Set("SaveSlot","Slot2KitStyle",1.0f);
					break;
				case 8:
					c_TweakValueFloat.m_Set("SaveSlot","Slot2KitStyle",2.0f);
					break;
				case 10:
					c_TweakValueFloat.m_Set("SaveSlot","Slot2KitStyle",3.0f);
					break;
				default:
					c_TweakValueFloat.m_Set("SaveSlot","Slot2KitStyle",0.0f);
					break;
			}
		}else{
			m_ResetSaveSlotTweaks(2);
		}
		return 0;
	}
	/**
	 * During a sign-in, login state 1 keeps waiting, and 0 or 2 bring back the network button and
	 * end the attempt. State 3 shows achievements, marks the user signed in and saves auto sign-in
	 * as 1, so the next m_SetUpScreen checks the live login. Any other value leaves networkActive
	 * set. With no sign-in running, a signed-in user who has since logged out gets the sign-in
	 * button back.
	 */
	public static int m_Update(){
		
		if(networkActive){
			//Test the various signin states
			switch(FreeStoryGlobals.g_network.p_getLoginState())
 			{
			    case 0:
					btnNetwork.p_Show();
					networkActive=false;
					break;
				case 1:
					break;
				case 2:
					btnNetwork.p_Show();
					signedIn=false;networkActive=false;
					break;
				case 3:
					btnAchievements.p_Show();
					signedIn=true;networkActive=false;
					c_TPlayer.m_networkAutoSignIn=1;
					c_TPlayer.m_SaveGlobalData();
					break;
		   }
		}else{
			if(signedIn){
				if(FreeStoryGlobals.g_network.p_isLoggedIn()==false){
					signedIn=false;
					btnNetwork.p_Show();
					btnAchievements.p_Hide();
				}
			}
		}
		return 0;
	}
	/**
	 * Ignored during a sign-in. The result of p_Unload replaces screen, so if that result is null,
	 * the next m_CreateScreen rebuilds the gadgets.
	 */
	public static int m_ButtonBack(){
		if(networkActive==false){
			screen=screen.p_Unload();
			MainMenuScreen.setUpScreen();
		}
		return 0;
	}
	
	/**
	 * The pool is the shared static m__pool, while the factory makes a fresh instance through the
	 * constructor chain.
	 */
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_TScreen_SaveSlot().m_TScreen_SaveSlot_new();
	}
	
	
	/**
	 * Only a backward move onto a new page clears the shell, makes the main menu active in it and
	 * sets the book engine's next state to 1.
	 */
	public static void m_Preload(int dir,boolean newPage,String shell){
		if (newPage && dir < 0) {
			c_GShell.m_shellMap.p_Get(shell).p_Clear();
			c_GShell.m_SetActive(shell,"mainmenu",false,true);
			c_TScreen_BookEngine.m_nextScreenState=1;
		}
	}
	/**
	 * Returns false whenever the delete-progress popup flag is 1. Otherwise moving forward is
	 * allowed, and moving back is allowed only when the first tutorial step tweak is not below 60.
	 */
	public static boolean m_CanProgess(int dir){
		boolean returnBool=false;
		if (c_TweakValueFloat.m_Get("FrontEndButtons", "ShowDeleteProgress").m_value!=1.0f) {
			if (dir > 0) {
				returnBool = true;
			} else {
				if (!(c_StoriesTutorial.m_twk_ftueSteps[0].m_value < 60.0f)) {
					returnBool = true;
				}
			}
		}
		return returnBool;
	}
	/**
	 * Deletes the chapter named by the ChapterToDelete tweak and every later one up to 19, then
	 * restarts the story path at that chapter's first node and saves the career for the current
	 * slot.
	 */
	public static void m_ClearChapterProgress(){
		int chapterToDelete=(int)c_TweakValueFloat.m_Get("FrontEndButtons","ChapterToDelete").m_value;
		//Chapter path delete:
		String startingNode=FreeStoryGlobals.g_player.m_storyPath.m_path.p_Get2(chapterToDelete).p_Get2(0).m_instances.p_Get2(0).m_id;
		// Save data and tally entries are removed only for chapters that are still in the path.
		for (int chapterNums=chapterToDelete;chapterNums<=19;chapterNums++){
			if (FreeStoryGlobals.g_player.m_storyPath.m_path.p_Contains2(chapterNums)){
				//Kill This Page Contents
				FreeStoryGlobals.g_player.m_storyPath.m_path.p_Get2(chapterNums).p_Clear();//Main Story Page/pages for this chapter
				FreeStoryGlobals.g_player.m_storyPath.m_path.p_Remove(chapterNums);//Main story path node
				if (FreeStoryGlobals.g_player.m_storySaveData.p_Contains2(chapterNums)){
					FreeStoryGlobals.g_player.m_storySaveData.p_Get2(chapterNums).p_Clear();
					FreeStoryGlobals.g_player.m_storySaveData.p_Remove(chapterNums);
				}
				// Each tally id holds sub-tallies keyed by chapter; the loop removes the deleted
				// chapter's entry from every sub-tally.
				c_KeyEnumerator9 keyEnum=FreeStoryGlobals.g_player.m_storyTally.p_Keys().p_ObjectEnumerator();
				while(keyEnum.p_HasNext()){//Find tallys tagged with chapter numbs we don't want and delete them
					String stringID=keyEnum.p_NextObject();
					c_KeyEnumerator10 subKeyEnum=FreeStoryGlobals.g_player.m_storyTally.p_Get(stringID).p_Keys().p_ObjectEnumerator();
					while(subKeyEnum.p_HasNext()){
						String subStringID=subKeyEnum.p_NextObject();
						FreeStoryGlobals.g_player.m_storyTally.p_Get(stringID).p_Get(subStringID).p_Remove(chapterNums);
					}
				}
			}
		}
		//Use this to refresh the save strings used to store choices, rewards and tallys!
		FreeStoryGlobals.g_player.p_ResetStorySaveDataString();
		FreeStoryGlobals.g_player.p_ResetStoryTallySaveString();

		//Page Number - locate the entry in the string list and clear it!
		float oldPageValue=FreeStoryGlobals.g_twk_PageNum.m_value;
		String[] splitArray=bb_std_lang.split(FreeStoryGlobals.g_player.m_chapterPageNums,"#");
		FreeStoryGlobals.g_player.m_chapterPageNums="";
		int totalSplit=bb_std_lang.length(splitArray);
		for (int lastPages=0;lastPages<=totalSplit-1;lastPages++){
			if (splitArray[lastPages].length()!=0){//Skip empty entries
				String[] splitter2=bb_std_lang.split(splitArray[lastPages],"/");
				if (bb_std_lang.length(splitter2)>=2){
					// Integer.parseInt throws NumberFormatException when an entry's chapter field
					// is not an integer.
					if (Integer.parseInt(splitter2[0].trim())<chapterToDelete){//Keep the chapters before the one we want to delete
						FreeStoryGlobals.g_player.m_chapterPageNums+=splitter2[0]+"/"+splitter2[1]+"#";
					}else{
						if (Integer.parseInt(splitter2[0].trim())==chapterToDelete){
							FreeStoryGlobals.g_twk_PageNum.m_value=Float.parseFloat(splitter2[1].trim())-1;
						}
					}
				}
			}
		}
		
		// The new path starts at the saved starting node, and every current and last-save point is
		// reset to the start of the chapter it produces.
		FreeStoryGlobals.g_player.m_storyPath.p_CreateInitialPathForChapter(startingNode);
		FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo=FreeStoryGlobals.g_player.m_storyPath.m_forwardPLChapterNo;
		FreeStoryGlobals.g_player.m_storyPath.m_currentPathPoint=0;
		FreeStoryGlobals.g_player.m_storyPath.m_lastSaveChapterPoint=FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo;
		FreeStoryGlobals.g_player.m_storyPath.m_lastSavePathPoint=0;

		// Deleting chapter 6 or earlier also clears m_canSwerveBall.
		if (chapterToDelete<=6){//Early chapters reset the swerve ability
			FreeStoryGlobals.g_player.m_canSwerveBall=0;
		}
		
		// The minus one above and the plus one here make the saved page equal to the page recorded
		// for the deleted chapter, for example 9. If that chapter had no entry, old value plus one
		// is saved. The old value is then restored and the screen rebuilt.
		FreeStoryGlobals.g_twk_PageNum.m_value+=1;//Advance the page number for the save
		FreeStoryGlobals.g_player.p_SaveCareer();
		//Set tweak back to original value and update the book
		c_TweakValueFloat.m_Set("Book","PageNum",oldPageValue);
		m_SetUpScreen();
	}
	/**
	 * The slot is chosen before the screen unloads; an occupied slot opens the message screen with
	 * a LoadCareer action, and an empty one starts a new career.
	 */
	public static int m_ButtonSlot0(){
		if(networkActive==false){
			
			c_GameEngine.m_saveslot=0;
			screen=screen.p_Unload();
			if (myClub0 != null) {//Just load the game
					c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
					TScreen_Message.SetUpScreen("",false,false,"LoadCareer",0,"","",1,false,"","",false);
			}else{//No Save Game - Create New Career
				c_TPlayer.m_DoNewCareer();
			}
			// All club references are cleared, so these handlers show nothing stale until the next
			// m_SetUpScreen.
			myClub0 = null;myClub1 = null;myClub2 = null;
			MainMenuScreen.screen=MainMenuScreen.screen.p_Unload();
		}
		return 0;
	}
	/**
	 * Only records slot 0 as current, and only when it holds a career and no sign-in is running.
	 */
	public static int m_ButtonDeleteSlot0(){
		if(networkActive==false){
			if (myClub0 != null) {
				c_GameEngine.m_saveslot = 0;
				if (myClub0 != null) {
				}
			}
		}
		return 0;
	}
	public static int m_ButtonSlot1(){
		if(networkActive==false){
			c_GameEngine.m_saveslot=1;
			screen=screen.p_Unload();
			if(myClub1!=null){//Just load the game
					c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
					TScreen_Message.SetUpScreen("",false,false,"LoadCareer",0,"","",1,false,"","",false);
			}else{//No Save Game - Create New Career
				c_TPlayer.m_DoNewCareer();
			}
			myClub0=null;myClub1=null;myClub2=null;
			MainMenuScreen.screen=MainMenuScreen.screen.p_Unload();
		}
		return 0;
	}
	public static int m_ButtonDeleteSlot1(){
		if(networkActive==false){
			if(myClub1!=null){
				c_GameEngine.m_saveslot=1;
				if (myClub1 != null) {
				}
			}
		}
		return 0;
	}
	public static int m_ButtonSlot2(){
		if(networkActive==false){
			c_GameEngine.m_saveslot=2;
			screen=screen.p_Unload();
			if(myClub2!=null){//Just load the game
					c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
					TScreen_Message.SetUpScreen("",false,false,"LoadCareer",0,"","",1,false,"","",false);
			}else{//No Save Game - Create New Career
				c_TPlayer.m_DoNewCareer();
			}
			myClub0=null;myClub1=null;myClub2=null;
			MainMenuScreen.screen=MainMenuScreen.screen.p_Unload();
		}
		return 0;
	}
	public static int m_ButtonDeleteSlot2(){
		if(networkActive==false){
			if(myClub2!=null){
				c_GameEngine.m_saveslot=2;
				if (myClub2 != null) {
				}
			}
		}
		return 0;
	}
	/**
	 * Hiding the button and setting networkActive lock the slot buttons until m_Update sees the
	 * sign-in finish.
	 */
	public static int m_ButtonNetwork(){
		bb_std_lang.print("Network SignIn Started");
		networkActive=true;
		btnNetwork.p_Hide();
		FreeStoryGlobals.g_network.p_beginUserSignIn();
		return 0;
	}
	/**
	 * Not gated by networkActive, unlike the slot buttons.
	 */
	public static int m_ButtonAchievements(){
		FreeStoryGlobals.g_network.p_showAchievements();
		return 0;
	}
	/**
	 * Empty slots 0 to 2 do nothing. Otherwise the slot is selected, its career is loaded so the
	 * chapter flags reflect its saved path, and the popup flag that m_CanProgess checks is raised.
	 */
	public static void m_ButtonDeleteSlot(int slotNumber){//Load the slot's career and show its chapter progress for deletion
		Boolean showConfirm = true;
		switch(slotNumber){
			case 0:
				if(myClub0==null){showConfirm=false;}
				break;
			case 1:
				if(myClub1==null){showConfirm=false;}
				break;
			case 2:
				if(myClub2==null){showConfirm=false;}
				break;
			default:
				break;
		}
		if(showConfirm){
			c_GameEngine.m_saveslot=slotNumber;
			c_TPlayer.m_LoadCareer();//Load Up the Players Data so we know what's been unlocked within the game, and what needs to be wiped out
			//Make sure the saveslot page is on top of the GameScreen shell
			if(c_GShell.m_shellMap.p_Get("GameScreen").p_Length2()==0){
				c_GShell.m_SetActive("GameScreen","saveslot",false,true);
			}else{
				if(c_GShell.m_shellMap.p_Get("GameScreen").p_Top().m_name.compareTo("saveslot")!=0){
					c_GShell.m_SetActive("GameScreen","saveslot",false,true);
				}
			}
			//Show which chapters have progress
			for (int pace=0;pace<=19;pace++){
				c_GGadget homeGroup=null;
				switch(pace){
					case 0:
						homeGroup=c_GGadget.m_CreateDisposable3("P",0,0);
						break;
					default:
						homeGroup=c_GGadget.m_CreateDisposable3(String.valueOf(pace),0,0);
						break;
				}
				
				if(FreeStoryGlobals.g_player.m_storyPath.m_path.p_Contains2(pace)==true){//Switch the tick on and off
					//Show the Tick
					c_GGadget tickGroup=homeGroup.p_CreateDisposableSubGadget("Active",0,0);
					tickGroup.p_Show();
					//Hide the Cross
					c_GGadget crossGroup=homeGroup.p_CreateDisposableSubGadget("NotActive",0,0);
					crossGroup.p_Hide();
				}else{
					//Hide the Tick
					c_GGadget tickGroup=homeGroup.p_CreateDisposableSubGadget("Active",0,0);
					tickGroup.p_Hide();
					//Show the Cross
					c_GGadget crossGroup=homeGroup.p_CreateDisposableSubGadget("NotActive",0,0);
					crossGroup.p_Show();
				}

			}
			//Show Confirmation Panel
			c_TweakValueFloat.m_Set("FrontEndButtons","ShowDeleteProgress",1.0f);
		}
	}
	/**
	 * Blanks entries 1 to 3 of the current slot's five-entry block; for slot 2 the offset is 10,
	 * so indices 11, 12 and 13 are cleared. The load string is then written out, the slot's club
	 * reference dropped and the screen rebuilt.
	 */
	public static void m_DeleteCareer(){
		//Fully wipe out the current save slot:
		int continueSlot = c_GameEngine.m_saveslot * 5;
		c_GameEngine.m_loadstring[1+continueSlot]="";//Player
		c_GameEngine.m_loadstring[2+continueSlot]="";//Story
		c_GameEngine.m_loadstring[3+continueSlot]="";
		c_TPlayer.m_SaveTheLoadString();//Save the loadstring out to file
		//Associated vars
		switch(c_GameEngine.m_saveslot){
			case 0:myClub0=null;break;
			case 1:myClub1=null;break;
			case 2:myClub2=null;break;
		}
		//Re-set up the save slot screen:
		m_SetUpScreen();
	}
	/**
	 * Lowering the flag re-enables m_CanProgess, and the rebuild refreshes the slots from the load
	 * string.
	 */
	public static void m_HidePopup(){
		c_TweakValueFloat.m_Set("FrontEndButtons","ShowDeleteProgress",0.0f);
		m_SetUpScreen();
	}
	/**
	 * Acts only while the book engine's screen state is 2. It clears the forward preload page and
	 * selects slot val.
	 */
	public static void m_PreloadForward( int val){
		if (c_TScreen_BookEngine.m_screenState==2){
			c_GShell.m_shellMap.p_Get("ForwardPreloadPage").p_Clear();
			c_GameEngine.m_saveslot=val;
			// && binds tighter than ||, so each slot number is paired with its own club: an
			// occupied slot preloads the loading screen and next state 6, and an empty one
			// preloads club choice and next state 3.
			if (val==0 && myClub0!=null || val==1 && myClub1!=null || val==2 && myClub2!=null){
				//Existing career - show the loading page
				c_TScreen_BookEngine.m_loadingPlayer=2;
				c_GShell.m_SetActive("ForwardPreloadPage","loadingscreen",false,true);
				c_TScreen_BookEngine.m_nextScreenState=6;
			}else{
				//New career - show choose club
				c_TScreen_BookEngine.m_loadingPlayer=1;
				c_GShell.m_SetActive("ForwardPreloadPage","chooseclub",false,true);
				c_TScreen_ChooseClub.m_SetUpScreen("ForwardPreloadPage");
				c_TScreen_BookEngine.m_nextScreenState=3;
			}
		}
		
	}
	/**
	 * Shared instance returned by p__Pool.
	 */
	static c_TScreen_SaveSlot m__pool;
}
