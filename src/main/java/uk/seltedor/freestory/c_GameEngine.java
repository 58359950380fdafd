/*
 * Runs the app's lifecycle: creation, per-frame update and render, suspend, resume, close and the
 * Back key, keeping its shared state in static fields here and in FreeStoryGlobals. p_OnCreate
 * sets up logging, network, display scale, GUI parsers, tweaks, art resolution and saved global
 * data. After that, m_gamestate drives a small state machine. The first render draws the splash
 * and moves 0 to 1. The next update runs p_DoSetUp once, which loads assets and saved state,
 * builds the screens and sets state 2. From then on, p_OnUpdate and p_OnRender send each frame to
 * screens, match or racing code, and keep per-second timing averages.
 */
package uk.seltedor.freestory;

class c_GameEngine extends c_App{
	/**
	 * Selects what p_OnUpdate and p_OnRender do each frame. 0 shows the splash, 1 runs setup, 2
	 * drives screens, 3 a match and 4 racing. It starts at Java's default of 0.
	 */
	static int m_gamestate;
	/**
	 * Fields of the last saved state, split on ";". Only element 0 is read here, and it is passed
	 * to c_TPlayer.m_LoadGlobalData.
	 */
	static String[] m_loadstring;
	/**
	 * Save slot taken from c_TPlayer.m_opLastSaveSlot during p_DoSetUp, set only when that value
	 * is above -1.
	 */
	static int m_saveslot;
	/**
	 * Runs the parent initialiser and returns this instance, so the call can be chained after new.
	 */
	public final c_GameEngine m_GameEngine_new(){
		super.m_App_new();
		return this;
	}
	@Override
	public final int p_MemoryWarning(){
		c_GUIInterface.m_Get().p_MemoryWarning();
		return 0;
	}
	@Override
	public final int p_OnCreate(){
		// Sets up each subsystem in order. The later steps use the scale, parsers, tweaks and
		// atlas key files prepared by the earlier ones.
		FreeStoryGlobals.g_appargs=bb_std_lang.stringArray(1);
		bb_std_lang.print("OnCreate Start");
		bb_disclog.g_DiscLog("");
		bb_disclog.g_DiscLog("===========================================");
		bb_disclog.g_DiscLog("=              SESSION START              =");
		bb_disclog.g_DiscLog("===========================================");
		FreeStoryGlobals.g_gVersion=bb_GSApp.g_GSGetDatabaseVersion();
		FreeStoryGlobals.g_network=new c_TNetwork().m_TNetwork_new();
		bb_app.g_SetUpdateRate(60);
		// Seeds the random generator from the system clock, so each launch gets a different
		// sequence.
		bb_random.g_Seed=diddy.systemMillisecs();
		bb_std_lang.print("DeviceWidth:"+String.valueOf(bb_app.g_DeviceWidth()));
		bb_std_lang.print("DeviceHeight:"+String.valueOf(bb_app.g_DeviceHeight()));
		// Devices 480 pixels wide or narrower draw at scale 2.0, so 480 gives 2.0. A width of 481
		// leaves g_drawscl at whatever value it already held.
		if(bb_app.g_DeviceWidth()<=480){
			FreeStoryGlobals.g_drawscl=2.0f;
			bb_std_lang.print("Lo-res images");
		}else{
			bb_std_lang.print("Hi-res images");
		}
		FreeStoryGlobals.g_resizedMatchAssetScale=FreeStoryGlobals.g_drawscl;
		// The device type is queried only when the draw scale stayed at 1.0 and the resize-match
		// flag is nonzero.
		if(FreeStoryGlobals.g_drawscl==1.0f && FreeStoryGlobals.g_resizeMatchAssestsHackActive!=0){
			FreeStoryGlobals.g_deviceType=CoreUtils.GetDeviceType();
			bb_std_lang.print("Device Type: "+FreeStoryGlobals.g_deviceType);
		}
		bb_app.g_DeviceWidth();
		bb_app.g_DeviceHeight();
		bb_guiinterfaces.g_SetUpGUI();
		c_GScreen.m_scriptExtension=".uis";
		bb_GSApp.g_GSSetupHatch();
		bb_gui_frameworks.g_Init_Gui_Frameworks(false);
		bb_GSParsable.g_GSAddCustomParsers();
		bb_class_soccergui.g_AddSoccerParsers(false);
		// New appearance forces m_runAsNormal true and classic forces it false. If neither check
		// passes, the existing value is kept.
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			c_AtlasManager.m_runAsNormal=true;
		}else{
			if(FreeStoryGlobals.g_IsAppearanceClassic()){
				c_AtlasManager.m_runAsNormal=false;
			}
		}
		c_Tweaks.m_tweakService=new c_DefaultTweakService().m_DefaultTweakService_new();
		c_Tweaks.m_InitAndLoad();
		// A recommended resolution of 0 selects the low-res key file names and suffix. Any other
		// value selects hi-res. Both branches load the same Key.txt data before the
		// resolution-specific characters key file.
		if(c_AtlasManager.m_GetRecommendedArtResolution()==0){
			c_AtlasManager.m_baseKeyFileName="KeyLowRes.key";
			c_AtlasListener.m_Get().m_keyFileSuffix="LowRes.key";
			bb_std_lang.print("USING LOW RES ASSETS!");
			c_AtlasManager.m_LoadKeyData("Key.txt");
			c_AtlasManager.m_LoadKeyFile(c_AtlasManager.m_atlasesPath.p_FindFile("CharactersLoRes.key"));
		}else{
			c_AtlasManager.m_baseKeyFileName="Key.key";
			c_AtlasListener.m_Get().m_keyFileSuffix="HiRes.key";
			bb_std_lang.print(" USING HIGH RES ASSETS!");
			c_AtlasManager.m_LoadKeyData("Key.txt");
			c_AtlasManager.m_LoadKeyFile(c_AtlasManager.m_atlasesPath.p_FindFile("CharactersHiRes.key"));
		}
		c_DebugPanel.m_Init();
		bb_tweakinterface.g_InitialiseTweakInterface();
		c_DebugConsole.m_Init();
		bb_debug.g_AddConsoleCommands();
		c_StoriesTutorial.m_Setup();
		// An empty saved state is treated as a first launch. Fresh global data is written, the
		// first-session flag is set and the install event is registered. Otherwise field 0 of the
		// ";"-split state is loaded, so "A;B" loads "A".
		String t_str=bb_app.g_LoadState();
		if(t_str.compareTo("")!=0){
			m_loadstring=bb_std_lang.split(t_str,";");
			c_TPlayer.m_LoadGlobalData(m_loadstring[0]);
		}else{
			m_loadstring=bb_std_lang.resize(m_loadstring,1);
			c_TPlayer.m_SaveGlobalData();
			FreeStoryGlobals.g_fuse_FirstSession=true;
			c_SocialHub.m_Instance2().p_RegisterEvent5("First_Session_Complete","Step","Install","IAP_Made",0);
			bb_various.g_Applog("SocialHub.Instance().RegisterEvent(First_Session_Complete, Step, Install, IAP_Made, 0)");
		}
		// Atlases are prepared and loaded now only under the new appearance, and only if the debug
		// panel has a screen to prepare them for.
		if(FreeStoryGlobals.g_IsAppearanceNew() && c_DebugPanel.m_myScreen!=null){
			c_AtlasManager.m_PrepAtlasesFor(c_DebugPanel.m_myScreen);
			c_AtlasManager.m_LoadRequiredAtlases();
		}
		// The session count is incremented here and again on every resume.
		c_TPlayer.m_sessionNumber+=1;
		// Any nonzero paid-version flag unlocks both the career mode and pitch pack flags.
		if(FreeStoryGlobals.g_gPaidVersion!=0){
			FreeStoryGlobals.g_gIAP_CareerMode=1;
			FreeStoryGlobals.g_gIAP_PitchPack=1;
		}
		FreeStoryGlobals.g_imgSplash=bb_various.g_LoadMyImageAsset("Images/Backgrounds/Default.jpg",1,c_Image.m_DefaultFlags,false,2,0);
		FreeStoryGlobals.g_imgStadTop=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iphone5_menu_top.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgStadBottom=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iphone5_menu_bottom.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgStadLeft=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iPad_Menu_left.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgStadRight=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iPad_Menu_right.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgGameStadTop=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iPhone5_game_top.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgGameStadBottom=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iPhone5_game_bottom.png",1,c_Image.m_DefaultFlags,false,0,0);
		// Checked after the saved global data has been loaded or created above. Only the value 1
		// starts sign-in.
		if(c_TPlayer.m_networkAutoSignIn==1){
			bb_std_lang.print("Network SignIn Started");
			FreeStoryGlobals.g_network.p_beginUserSignIn();
		}
		bb_GSApp.g_Create();
		// Looks up tweak handles once and keeps them in globals. p_OnUpdate and p_OnRender later
		// write their timing values straight into these handles.
		FreeStoryGlobals.g_twk_renderDuration=c_TweakValueFloat.m_Get("FrameRate","LastRender");
		FreeStoryGlobals.g_twk_renderAverage=c_TweakValueFloat.m_Get("FrameRate","AverageRender");
		FreeStoryGlobals.g_twk_updateDuration=c_TweakValueFloat.m_Get("FrameRate","LastUpdate");
		FreeStoryGlobals.g_twk_updateAverage=c_TweakValueFloat.m_Get("FrameRate","AverageUpdate");
		FreeStoryGlobals.g_twk_CanProgress=c_TweakValueFloat.m_Get("Book","PageCanTurn");
		// The page-can-turn tweak is reset to 0 at every launch, whatever value the tweak file
		// loaded.
		FreeStoryGlobals.g_twk_CanProgress.m_value=0.0f;
		FreeStoryGlobals.g_twk_CurrentEventIds=c_TweakValueString.m_Get("Debug","CurrentEventIds");
		FreeStoryGlobals.g_twk_PageTurnColourLerp=c_TweakValueFloat.m_Get("Book","PageTurnColourLerp");
		FreeStoryGlobals.g_twk_RenderPitch=c_TweakValueFloat.m_Get("Pitch","RenderPitch");
		FreeStoryGlobals.g_twk_PageNum=c_TweakValueFloat.m_Get("Book","PageNum");
		FreeStoryGlobals.g_twk_ChapterNum=c_TweakValueFloat.m_Get("Book","ChapterNum");
		FreeStoryGlobals.g_twk_ChancesOnly=c_TweakValueFloat.m_Get("Debug","ChancesOnly");
		// The booleans are stored as 1 for true and 0 for false.
		c_TweakValueFloat.m_Set("Debug","StoriesDebugOn",(FreeStoryGlobals.g_StoriesDebugOn?1:0));
		c_TweakValueFloat.m_Set("Debug","ResetEvents",(FreeStoryGlobals.g_StoriesResetEvents?1:0));
		// The tweak outputs are truncated by the int cast, so a drag distance of 40.7 becomes 40.
		c_DraggablePage.m_DRAG_DIST=(int)c_TweakValueFloat.m_Get("Book","DragDistance").p_Output();
		c_DragTurningPage3D.m_FRAME_BUFFER_FORWARDS=(int)c_TweakValueFloat.m_Get("Book","BufferForward").p_Output();
		c_DragTurningPage3D.m_FRAME_BUFFER_BACKWARDS=(int)c_TweakValueFloat.m_Get("Book","BufferBackward").p_Output();
		c_TScreen_BookEngine.m_SetupScreen();
		c_TScreen_Splash.m_SetupScreen();
		// Marks the platform tweak as android and the free-version tweak as 1.0, whatever the
		// tweak file said.
		c_TweakValueString.m_Set("Settings","Platform","android");
		c_TweakValueFloat.m_Set("Settings","FreeVersion",1.0f);
		bb_std_lang.print("OnCreate End");
		return 0;
	}
	@Override
	public final int p_OnClose(){
		// Signs out of the network only when logged in, then ends social services. After that it
		// clears screens, unloads fonts and image handling, and shuts down the app layers before
		// the parent close runs.
		bb_std_lang.print("OnClose Start");
		if(FreeStoryGlobals.g_network.p_isLoggedIn()){
			FreeStoryGlobals.g_network.p_signOut();
		}
		c_SocialHub.m_Instance2().p_OnEnd();
		c_TScreen.m_ClearAll();
		c_FontManagerFR.m_Get().p_Unload();
		// Reports any assets still loaded before the image handler is destroyed, because
		// afterwards there is nothing left to report.
		c_ImageHandlerDB.m_GetInstance().p_ReportAssetsStillLoaded();
		c_ImageHandlerDB.m_GetInstance().p_Destroy();
		bb_GSApp.g_Close();
		Hatch.m_Shutdown();
		super.p_OnClose();
		bb_std_lang.print("OnClose End");
		return 0;
	}
	@Override
	public final int p_OnSuspend(){
		// Pauses Hatch, social services and the app layer before handing off to the parent
		// suspend, and returns the parent's result.
		Hatch.m_Suspend();
		c_SocialHub.m_Instance2().p_OnPause();
		bb_GSApp.g_Suspend();
		return super.p_OnSuspend();
	}
	@Override
	public final int p_OnResume(){
		bb_std_lang.print("OnResume Start");
		// Resumes social services and unmutes m_muteOgury. Each background image is discarded
		// before its replacement is loaded, so no stale handle stays in the global.
		c_SocialHub.m_Instance2().p_OnResume();
		c_SocialHub.m_Instance2().m_muteOgury=false;
		bb_various.g_DiscardImage2(FreeStoryGlobals.g_imgSplash);
		FreeStoryGlobals.g_imgSplash=bb_various.g_LoadMyImageAsset("Images/Backgrounds/Default.jpg",1,c_Image.m_DefaultFlags,false,2,0);
		bb_various.g_DiscardImage2(FreeStoryGlobals.g_imgStadTop);
		FreeStoryGlobals.g_imgStadTop=bb_various.g_LoadMyImageAsset("Images/Backgrounds/StadTop.png",1,c_Image.m_DefaultFlags,false,0,0);
		bb_various.g_DiscardImage2(FreeStoryGlobals.g_imgStadBottom);
		FreeStoryGlobals.g_imgStadBottom=bb_various.g_LoadMyImageAsset("Images/Backgrounds/StadBottom.png",1,c_Image.m_DefaultFlags,false,0,0);
		bb_std_lang.print("About to call SetUpFuseBoxxParams (OnResume)");
		FreeStoryGlobals.g_SetUpFuseBoxxParams();
		c_TPlayer.m_sessionNumber+=1;
		// Energy recharge and promotion checks run only when a player exists, the player has a
		// club and the game menu screen has been created.
		if(FreeStoryGlobals.g_player!=null){
			if(FreeStoryGlobals.g_player.m_myclub!=null && c_TScreen_GameMenu.m_screen!=null){
				FreeStoryGlobals.g_player.p_CheckEnergyRecharge();
				FreeStoryGlobals.g_player.p_CheckPromotionFreeBux();
			}
		}
		// If the active screen is named "bootshop", it is rebuilt with its stored section and
		// previous screen.
		if(c_TScreen.m_activescreen!=null){
			if(c_TScreen.m_activescreen.m_name.compareTo("bootshop")==0){
				bb_std_lang.print("Refreshing bootshop");
				c_TScreen_BootShop.m_SetUpScreen(c_TScreen_BootShop.m_section,c_TScreen_BootShop.m_prevscreen,"");
			}
		}
		c_AtlasManager.m_DirtyAtlases();
		bb_std_lang.print("OnResume End");
		// Resets g_millisecsCount to 0 on resume.
		bb_timers.g_millisecsCount=0;
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			// Under the new appearance, the full reparse of fonts, skeleton cache, scripts, tweaks
			// and debug panel runs only when both reparse-on-resume and dev mode are set. The
			// classic appearance always reloads its fonts and glyph data instead.
			if(c_GShell.m_reparseOnResume && c_GShell.m_devMode){
				c_PathStack.m_DirtyPath("");
				c_FontManagerFR.m_Get().p_Reload("Fonts/SlotsCache.txt",0,0);
				c_SpineSkeletonDataCache.m_Flush();
				c_TScreen.m_LoadFonts();
				c_GShell.m_Reparse(new String[]{"GameScreen","Tutorial","DrawPageTexture","Debug"});
				c_Tweaks.m_Reload();
				c_DebugPanel.m_OnReload();
			}
		}else{
			c_FontManagerFR.m_Get().p_Reload("Fonts/SlotsCache.txt",0,0);
			c_TLocale.m_ReloadGlyphsData();
		}
		bb_GSApp.g_Resume();
		Hatch.m_Activate();
		{
			// Only a non-null result, meaning the current page is a c_DragTurningPage3D, is
			// adjusted. A positive m_framedir snaps m_frame to 435, a negative one snaps it to 0,
			// and zero leaves it unchanged. The page is then pumped once and the returned page
			// replaces the current page.
			c_DragTurningPage3D t_dragPage=bb_std_lang.as(c_DragTurningPage3D.class,c_TScreen_BookEngine.m_currentPage);
			if(t_dragPage!=null){
				if(t_dragPage.m_framedir>0){
					t_dragPage.m_frame=435.0f;
				}else{
					if(t_dragPage.m_framedir<0){
						t_dragPage.m_frame=0.0f;
					}
				}
				c_TScreen_BookEngine.m_currentPage=c_TScreen_BookEngine.m_currentPage.p_Pump3();
			}
		}
		// The parent resume runs last, after every subsystem above has been resumed or reloaded,
		// and its result is returned.
		int t_res=super.p_OnResume();
		bb_std_lang.print("Actual end of resume.");
		return t_res;
	}
	public static void m_InitialiseAPIs(){
		// Creates the c_Kongregate object, stores it in globals and connects it with this key
		// string. p_DoSetUp later checks m_IsConnected to decide whether to show a welcome alert.
		String t_kongAPIKey="YOUR_KONGREGATE_API_KEY";
		FreeStoryGlobals.g_kongregateObj=new c_Kongregate().m_Kongregate_new();
		c_Kongregate.m_Connect(t_kongAPIKey);
	}
	public final int p_LoadGlobals(){
		// Replaces the global background images and loads every shared icon and sound. It is
		// called from p_DoSetUp after g_fmt has been set, so the sound paths get the "mp3"
		// extension.
		int t_n;
		String t_nation="";
		bb_std_lang.print("Load Global Images");
		// Each background is discarded and nulled before reloading, so the splash stays null until
		// the language branch below assigns it.
		bb_various.g_DiscardImage2(FreeStoryGlobals.g_imgSplash);
		FreeStoryGlobals.g_imgSplash=null;
		bb_various.g_DiscardImage2(FreeStoryGlobals.g_imgStadTop);
		FreeStoryGlobals.g_imgStadTop=null;
		bb_various.g_DiscardImage2(FreeStoryGlobals.g_imgStadBottom);
		FreeStoryGlobals.g_imgStadBottom=null;
		bb_various.g_DiscardImage2(FreeStoryGlobals.g_imgStadLeft);
		FreeStoryGlobals.g_imgStadLeft=null;
		bb_various.g_DiscardImage2(FreeStoryGlobals.g_imgStadRight);
		FreeStoryGlobals.g_imgStadRight=null;
		FreeStoryGlobals.g_imgStadTop=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iphone5_menu_top.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgStadBottom=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iphone5_menu_bottom.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgStadLeft=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iPad_Menu_left.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgStadRight=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iPad_Menu_right.png",1,c_Image.m_DefaultFlags,false,0,0);
		// The splash image is chosen by the nation code of the player's language. "tr", "it",
		// "es", "de" and "fr" each get their own image. "br" and "pt" share the Portuguese one,
		// and any other code gets Default.jpg.
		t_nation=c_TLocale.m_GetNationCode(c_TPlayer.m_opLanguage);
		if(t_nation.compareTo("tr")==0){
			FreeStoryGlobals.g_imgSplash=bb_various.g_LoadMyImageAsset("Images/Backgrounds/Default_Turkish.jpg",1,c_Image.m_DefaultFlags,false,2,0);
		}else{
			if(t_nation.compareTo("br")==0){
				FreeStoryGlobals.g_imgSplash=bb_various.g_LoadMyImageAsset("Images/Backgrounds/Default_Portuguese.jpg",1,c_Image.m_DefaultFlags,false,2,0);
			}else{
				if(t_nation.compareTo("it")==0){
					FreeStoryGlobals.g_imgSplash=bb_various.g_LoadMyImageAsset("Images/Backgrounds/Default_Italian.jpg",1,c_Image.m_DefaultFlags,false,2,0);
				}else{
					if(t_nation.compareTo("es")==0){
						FreeStoryGlobals.g_imgSplash=bb_various.g_LoadMyImageAsset("Images/Backgrounds/Default_Spanish.jpg",1,c_Image.m_DefaultFlags,false,2,0);
					}else{
						if(t_nation.compareTo("de")==0){
							FreeStoryGlobals.g_imgSplash=bb_various.g_LoadMyImageAsset("Images/Backgrounds/Default_German.jpg",1,c_Image.m_DefaultFlags,false,2,0);
						}else{
							if(t_nation.compareTo("fr")==0){
								FreeStoryGlobals.g_imgSplash=bb_various.g_LoadMyImageAsset("Images/Backgrounds/Default_French.jpg",1,c_Image.m_DefaultFlags,false,2,0);
							}else{
								if(t_nation.compareTo("pt")==0){
									FreeStoryGlobals.g_imgSplash=bb_various.g_LoadMyImageAsset("Images/Backgrounds/Default_Portuguese.jpg",1,c_Image.m_DefaultFlags,false,2,0);
								}else{
									FreeStoryGlobals.g_imgSplash=bb_various.g_LoadMyImageAsset("Images/Backgrounds/Default.jpg",1,c_Image.m_DefaultFlags,false,2,0);
								}
							}
						}
					}
				}
			}
		}
		FreeStoryGlobals.g_imgArrowL=bb_various.g_LoadMyImageAsset("Images/Icons/ArrowL.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgArrowR=bb_various.g_LoadMyImageAsset("Images/Icons/ArrowR.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgTick=bb_various.g_LoadMyImageAsset("Images/Icons/Tick.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgTick48=bb_various.g_LoadMyImageAsset("Images/Icons/Tick48.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgCross=bb_various.g_LoadMyImageAsset("Images/Icons/Cross.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgCross48=bb_various.g_LoadMyImageAsset("Images/Icons/Cross48.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgTwitter=bb_various.g_LoadMyImageAsset("Images/Icons/Twitter.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgFacebook=bb_various.g_LoadMyImageAsset("Images/Icons/Facebook.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgHome=bb_various.g_LoadMyImageAsset("Images/Icons/Home.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgBallIcon=bb_various.g_LoadMyImageAsset("Images/Icons/Ball.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgPlayBall=bb_various.g_LoadMyImageAsset("Images/Icons/PlayBall.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgPlayBall_Orange=bb_various.g_LoadMyImageAsset("Images/Icons/PlayBall_Orange.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgPlayBall_Red=bb_various.g_LoadMyImageAsset("Images/Icons/PlayBall_Red.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgTrophy=bb_various.g_LoadMyImageAsset("Images/Icons/Trophy.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgStar=bb_various.g_LoadMyImageAsset("Images/Icons/Star.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgBoot=bb_various.g_LoadMyImageAsset("Images/Icons/Boot.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgCash=bb_various.g_LoadMyImageAsset("Images/Icons/Cash.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgPlus=bb_various.g_LoadMyImageAsset("Images/Icons/Plus.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgSkills=bb_various.g_LoadMyImageAsset("Images/Icons/Skills.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgRefresh=bb_various.g_LoadMyImageAsset("Images/Icons/Refresh.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgHelp=bb_various.g_LoadMyImageAsset("Images/Icons/Help.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgHelp48=bb_various.g_LoadMyImageAsset("Images/Icons/Help48.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgMessageBg=bb_various.g_LoadMyImageAsset("Images/Interface/Buttons/MessageBg.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgShield48=bb_various.g_LoadMyImageAsset("Images/Icons/ShieldGrey48.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgShieldGold48=bb_various.g_LoadMyImageAsset("Images/Icons/Shield48.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgWorld48=bb_various.g_LoadMyImageAsset("Images/Icons/World48.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgNRGBuy=bb_various.g_LoadMyImageAsset("Images/Icons/NRG.png",1,c_Image.m_DefaultFlags,false,0,0);
		{
			// Loops t_n from 1 to 5 and fills indices 0 to 4 of g_imgNRGDrink. For example, t_n 1
			// loads NRG1_drink.png into index 0.
			t_n=1;
			while(t_n<=5){
				FreeStoryGlobals.g_imgNRGDrink[t_n-1]=bb_various.g_LoadMyImageAsset("Images/Icons/NRG"+String.valueOf(t_n)+"_drink.png",1,c_Image.m_DefaultFlags,false,0,0);
				t_n=t_n+1;
			}
		}
		FreeStoryGlobals.g_imgHeart=bb_various.g_LoadMyImageAsset("Images/Icons/Energy.png",1,c_Image.m_DefaultFlags,false,0,1);
		bb_various.g_Applog("Load Global Sounds");
		// Each sound path ends with g_fmt, so "Sounds/Error." becomes "Sounds/Error.mp3" when it
		// is called from p_DoSetUp.
		FreeStoryGlobals.g_sndError=bb_various.g_LoadMySound("Sounds/Error."+FreeStoryGlobals.g_fmt);
		FreeStoryGlobals.g_sndSuccess=bb_various.g_LoadMySound("Sounds/Success."+FreeStoryGlobals.g_fmt);
		FreeStoryGlobals.g_sndAchievement=bb_various.g_LoadMySound("Sounds/Achievement."+FreeStoryGlobals.g_fmt);
		FreeStoryGlobals.g_sndCashOut=bb_various.g_LoadMySound("Sounds/Cash."+FreeStoryGlobals.g_fmt);
		FreeStoryGlobals.g_sndCashIn=bb_various.g_LoadMySound("Sounds/Money_Earned."+FreeStoryGlobals.g_fmt);
		FreeStoryGlobals.g_sndCrowdCheer=bb_various.g_LoadMySound("Sounds/CrowdCheer."+FreeStoryGlobals.g_fmt);
		FreeStoryGlobals.g_sndDrinkNRG=bb_various.g_LoadMySound("Sounds/DrinkNRG."+FreeStoryGlobals.g_fmt);
		FreeStoryGlobals.g_sndStat=bb_various.g_LoadMySound("Sounds/MatchStat."+FreeStoryGlobals.g_fmt);
		FreeStoryGlobals.g_sndPositive=bb_various.g_LoadMySound("Sounds/Positive_Sting."+FreeStoryGlobals.g_fmt);
		FreeStoryGlobals.g_sndNegative=bb_various.g_LoadMySound("Sounds/Negative_Sting."+FreeStoryGlobals.g_fmt);
		// Preloads the fake interstitial screen, then sets the FuseBoxx parameters. p_OnResume
		// also sets these parameters again.
		c_TScreen_FakeInterstitial.m_PreLoad();
		bb_std_lang.print("About to call SetUpFuseBoxxParams (LoadGlobals)");
		FreeStoryGlobals.g_SetUpFuseBoxxParams();
		return 0;
	}
	public static int m_CreateScreens(){
		// Reloads the seven background images without discarding the previous ones, then creates
		// the main menu and career screens in a fixed order.
		FreeStoryGlobals.g_imgSplash=bb_various.g_LoadMyImageAsset("Images/Backgrounds/Default.jpg",1,c_Image.m_DefaultFlags,false,2,0);
		FreeStoryGlobals.g_imgStadTop=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iphone5_menu_top.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgStadBottom=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iphone5_menu_bottom.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgStadLeft=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iPad_Menu_left.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgStadRight=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iPad_Menu_right.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgGameStadTop=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iPhone5_game_top.png",1,c_Image.m_DefaultFlags,false,0,0);
		FreeStoryGlobals.g_imgGameStadBottom=bb_various.g_LoadMyImageAsset("Images/Backgrounds/iPhone5_game_bottom.png",1,c_Image.m_DefaultFlags,false,0,0);
		MainMenuScreen.createScreen();
		c_TScreen_GameMenu.m_CreateScreen();
		TScreenRelationships.createScreen();
		c_TScreen_Skills.m_CreateScreen();
		c_TScreen_LeagueFixtures.m_CreateScreen();
		c_TScreen_League.m_CreateScreen();
		c_TScreen_ClubFixtures.m_CreateScreen();
		return 0;
	}
	/**
	 * Registers one purchase component with social services. It has no consumable products and one
	 * unlock-all subscription SKU, is initialised with the licence key and the flag true, and is
	 * activated with 4 before being added.
	 */
	public static void m_CreateIAPs(){
		String[] t_iapsGoogle=new String[0];
		String[] t_subscriptionSkus=new String[]{"uk.seltedor.freestory.unlockall"};
		c_GoogleIAPComponent t_iapGoogleComp=new c_GoogleIAPComponent().m_GoogleIAPComponent_new();
		String t_googleFreeVersionPublicKey="YOUR_GOOGLE_PLAY_LICENSE_KEY";
		t_iapGoogleComp.p_Initialize(t_googleFreeVersionPublicKey,true,t_iapsGoogle,t_subscriptionSkus);
		t_iapGoogleComp.p_Activate2(4);
		c_SocialHub.m_Instance2().p_Add16(t_iapGoogleComp);
	}
	public final void p_Reset(){
		// Resetting shows the save slot screen.
		c_TScreen_SaveSlot.m_SetUpScreen();
	}
	public final int p_DoSetUp(){
		// Runs once from p_OnUpdate in state 1. It sets g_fmt before p_LoadGlobals so the sound
		// paths resolve, reads the saved state, sets m_gamestate to 2, sets up screens for the
		// chosen language, loads story and world data, and finally opens the save slot screen.
		int t_endTweakIndex;
		FreeStoryGlobals.g_fmt="mp3";
		m_InitialiseAPIs();
		p_LoadGlobals();
		String t_str=bb_app.g_LoadState();
		if(t_str.compareTo("")!=0){
			// A saved state may begin with a tweak block. For "#TWEAKSxyz#ENDTWEAKSg;s1", index 7
			// skips the 7-character "#TWEAKS", "#ENDTWEAKS" is found at 10, and "xyz" is parsed as
			// tweaks. The remainder is taken from 10 plus the 10-character marker, which is index
			// 20, giving "g;s1".
			if(t_str.startsWith("#TWEAKS")){
				t_endTweakIndex=t_str.indexOf("#ENDTWEAKS",0);
				c_Tweaks.m_Parse(bb_std_lang.slice(t_str,7,t_endTweakIndex),false,false,false);
				t_str=bb_std_lang.slice(t_str,t_endTweakIndex+"#ENDTWEAKS".length());
			}
			m_loadstring=bb_std_lang.split(t_str,";");
			// Any existing saved state sets the FTUE funnel state to 1000000 before the global
			// data is loaded.
			c_FlurryTracking.m_FTUEFunnelState=1000000;
			c_TPlayer.m_LoadGlobalData(m_loadstring[0]);
		}else{
			m_loadstring=bb_std_lang.resize(m_loadstring,1);
			c_TPlayer.m_SaveGlobalData();
			FreeStoryGlobals.g_fuse_FirstSession=true;
			c_SocialHub.m_Instance2().p_RegisterEvent5("First_Session_Complete","Step","Install","IAP_Made",0);
			bb_various.g_Applog("SocialHub.Instance().RegisterEvent(First_Session_Complete, Step, Install, IAP_Made, 0)");
		}
		bb_various.g_Applog("SetUpScreens");
		// Moving to state 2 here stops p_OnUpdate from calling this method again on the next
		// frame.
		m_gamestate=2;
		c_TScreen.m_SetUp(bb_various.g_LoadMyImage("Images/Backgrounds/Grass.jpg",1,c_Image.m_DefaultFlags,FreeStoryGlobals.g_useResizedMatchAssets,0),true);
		c_TParticle.m_SetUp();
		TScreen_Message.CreateScreen();
		c_TScreen_StarTransition.m_CreateScreen();
		c_TBall_Type.m_SetUp();
		// A language of -1 first tries the device language. On success, the locale uses
		// c_TPlayer.m_opLanguage and the value is copied to the Menu Language tweak. On failure,
		// locale 0 is used and the language screen is shown. In all three branches, locale setup
		// comes before screen creation and ticker setup.
		if(c_TPlayer.m_opLanguage==-1){
			if(bb_GSApp.g_GSSetLanguageFromDevice()){
				c_TLocale.m_SetUp(c_TPlayer.m_opLanguage,0);
				m_CreateScreens();
				bb_soccer_tickers.g_InitialiseTickers();
				c_TweakValueFloat.m_Set("Menu","Language",(float)c_TPlayer.m_opLanguage);
			}else{
				c_TLocale.m_SetUp(0,0);
				m_CreateScreens();
				bb_soccer_tickers.g_InitialiseTickers();
				LanguageScreen.setUpScreen();
			}
		}else{
			c_TLocale.m_SetUp(c_TPlayer.m_opLanguage,0);
			m_CreateScreens();
			bb_soccer_tickers.g_InitialiseTickers();
		}
		c_TLocale.m_LoadUpperLowerChars();
		c_SoccerProducts.m_RegisterProducts();
		m_CreateIAPs();
		c_SocialHub.m_Instance2().p_OnStart();
		bb_GSApp.g_Setup();
		// The database folder is updated for the version read in p_OnCreate before the story files
		// are parsed.
		FreeStoryGlobals.g_UpdateDatabaseFolder(FreeStoryGlobals.g_gVersion);
		c_StoryManager.m_Get().p_ParseTabStory("story.txt");
		c_StoryManager.m_Get().p_ParseTwitterImages();
		c_BespokeChanceManager.m_SetUp();
		if(c_Kongregate.m_IsConnected()){
			String t_kongname=c_Kongregate.m_GetUsername();
			// When connected, the localised welcome text has "$name" replaced by the username and
			// is shown as an alert with duration argument 4000.
			c_TQuickMessage.m_CreateAlert(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_KONGWELCOME"),"$name",t_kongname),4000,"bottommessagekong");
		}
		bb_std_lang.print("opLastSaveSlot: "+String.valueOf(c_TPlayer.m_opLastSaveSlot));
		// The last save slot is copied, cleared to -1 and saved before it is acted on, so the
		// saved global data no longer holds it. A slot of 3 sets m_saveslot to 3 and
		// m_loadingPlayer to 2. The value -1 does neither.
		int t_slot=c_TPlayer.m_opLastSaveSlot;
		c_TPlayer.m_opLastSaveSlot=-1;
		c_TPlayer.m_SaveGlobalData();
		if(t_slot>-1){
			m_saveslot=t_slot;
			c_TScreen_BookEngine.m_loadingPlayer=2;
		}
		// Continents, nations and competitions are loaded in that order before p_Reset shows the
		// save slot screen.
		c_TContinent.m_LoadData();
		c_TNation.m_LoadData();
		c_TCompetition.m_LoadData();
		p_Reset();
		c_StoriesTutorial.m_ResetGlobalSteps();
		c_AudioManager.m_Get().p_ForceSoundsLoad();
		c_TScreen_BookEngine.m_PostSetup();
		return 0;
	}
	public final int p_OnBackPressed(){
		// A classic screen made active over the book (the career's) answers Back with its own back
		// button alone; the book's pages answer it while the book's screen is the active one.
		if(c_TScreen.m_activescreen==c_TScreen_BookEngine.m_screen) c_TScreen_BookEngine.m_OnBackPressed();
		return 0;
	}
	@Override
	public final int p_OnUpdate(){
		// Async events are pumped at both the start and the end of the update, so events raised
		// during this frame's work are handled in the same frame.
		bb_asyncevent.g_UpdateAsyncEvents();
		int t_updateStart=(int)bb_app.g_Millisecs();
		c_FPSCounter.m_Update();
		Hatch.m_Update();
		c_CatalogueManager.m_Get().p_Update();
		// The frame delta is in seconds. A 16 ms gap gives 0.016.
		FreeStoryGlobals.g_deltaTime=(float)(bb_app.g_Millisecs()-FreeStoryGlobals.g_previousFrameTime)*0.001f;
		FreeStoryGlobals.g_previousFrameTime=bb_app.g_Millisecs();
		bb_GSApp.g_PreUpdate();
		// State 0 does nothing here, because p_OnRender draws the splash first. State 1 runs setup
		// once, and state 4 also updates screens under the new appearance.
		switch(m_gamestate){
			case 0:
				break;
			case 1:
				p_DoSetUp();
				break;
			case 2:
				c_TScreen.m_Update();
				break;
			case 3:
				c_TMatch.m_Update();
				break;
			case 4:
				c_TRacing.m_Update();
				if(FreeStoryGlobals.g_IsAppearanceNew()){
					c_TScreen.m_Update();
				}
				break;
		}
		c_TParticle.m_UpdateAll();
		// Combines two degree-based sine waves, converted with D2R, to move the shine target
		// inside 0.1 to 0.9. At m_gameMS 2250, the first term is sin 90° = 1, giving 0.5 - 0.3 =
		// 0.2. The second term adds about 0.049, for roughly 0.249.
		c_Shine.m_targetPos=0.5f-(float)Math.sin(bb_timers.g_gameMS*0.04f*bb_std_lang.D2R)*0.3f+(float)Math.sin(bb_timers.g_gameMS*0.013f*bb_std_lang.D2R)*0.1f;
		c_SocialHub.m_Instance2().p_Update();
		EventListener.GetInstance().Update();
		c_FontManagerFR.m_Get().p_Update();
		c_GUIInterface.m_Get().p_Update();
		bb_delayutils.g_Delayed.p_Update();
		// A hit of key code 416 goes to p_OnBackPressed.
		if(bb_input.g_KeyHit(416)!=0){
			p_OnBackPressed();
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		bb_GSApp.g_PostUpdate();
		int t_updateEnd=(int)bb_app.g_Millisecs();
		// The update time is added to a running sum and the frame counted. Because the counter is
		// incremented first, the divisor is at least 1.
		int t_updateDuration=t_updateEnd-t_updateStart;
		FreeStoryGlobals.g_twk_updateDuration.m_value=(float)t_updateDuration;
		FreeStoryGlobals.g_netUpdateDuration+=t_updateDuration;
		FreeStoryGlobals.g_averageFrameCount+=1;
		// Once at least 1000 ms have passed since the last calculation, the sums are averaged per
		// frame and then reset. For example, 60 frames with 300 ms of update time average 5.0 ms.
		// Render time comes from p_OnRender but is divided by the same update frame count.
		if((float)(t_updateEnd-FreeStoryGlobals.g_lastAveragesCalculatedTime)>=1000.0f){
			FreeStoryGlobals.g_twk_renderAverage.m_value=(float)FreeStoryGlobals.g_netRenderDuration/(float)(FreeStoryGlobals.g_averageFrameCount);
			FreeStoryGlobals.g_twk_updateAverage.m_value=(float)FreeStoryGlobals.g_netUpdateDuration/(float)(FreeStoryGlobals.g_averageFrameCount);
			FreeStoryGlobals.g_netRenderDuration=0;
			FreeStoryGlobals.g_netUpdateDuration=0;
			FreeStoryGlobals.g_averageFrameCount=0;
			FreeStoryGlobals.g_lastAveragesCalculatedTime=t_updateEnd;
		}
		return super.p_OnUpdate();
	}
	@Override
	public final int p_OnRender(){
		// Clears to white and runs the app layer's pre-render. While image usage data is being
		// generated, it returns 0 before any drawing, so the parent render and the timing totals
		// are skipped.
		float t_renderStart=(float)bb_app.g_Millisecs();
		bb_graphics.g_Go2D();
		bb_graphics.g_Cls(255.0f,255.0f,255.0f);
		bb_GSApp.g_PreRender();
		int t_renderDuration;
		if(c_ImageUsageDepot.m_generateImageUsageData){
			return 0;
		}
		bb_virtualdisplay.g_UpdateVirtualDisplay(true,true);
		bb_gui_frameworks.g_Validate_Gui_Frameworks();
		if(FreeStoryGlobals.g_IsAppearanceNew()){
		}
		switch(m_gamestate){
			// State 0 draws the splash and advances to 1. The splash therefore appears for at
			// least one frame before the next update runs p_DoSetUp, and it keeps being drawn
			// while the state stays 1.
			case 0:
				c_TScreen_Splash.m_Render();
				m_gamestate=1;
				break;
			case 1:
				c_TScreen_Splash.m_Render();
				break;
			case 2:
				c_TScreen.m_Render();
				break;
			case 3:
				c_TMatch.m_Render();
				break;
			case 4:
				c_TRacing.m_Render();
				if(FreeStoryGlobals.g_IsAppearanceNew()){
					c_TScreen.m_Render();
				}
				break;
		}
		c_TParticle.m_RenderAll();
		// The virtual-display scissor is cleared and its post-update runs after the scene and
		// particles are drawn, before the debug grid and any goal-area overlay.
		c_VirtualDisplay.m_Display.p_UnsetVScissor();
		bb_virtualdisplay.g_PostUpdateVirtualDisplay(true,true);
		c_DebugGrid.m_Draw();
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			c_TMatch.m_DrawGoalAreas();
		}
		bb_GSApp.g_PostRender();
		// Render time is measured from a float start against an int end and added to the total
		// averaged in p_OnUpdate. The finished flag is set before the parent render.
		int t_renderEnd=(int)bb_app.g_Millisecs();
		t_renderDuration=(int)(t_renderEnd-t_renderStart);
		FreeStoryGlobals.g_twk_renderDuration.m_value=(float)t_renderDuration;
		FreeStoryGlobals.g_netRenderDuration+=t_renderDuration;
		FreeStoryGlobals.g_onRenderFinished=true;
		return super.p_OnRender();
	}
}
