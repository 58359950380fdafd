/*
 * Runs a reusable modal message screen. SetUpScreen stores the text, which buttons to show, a
 * callback name and integer and string payloads, records the screen that was active, and activates
 * the "message" screen. The button handlers put the choice in returnstate (0 cancel, 1 OK, 2 third
 * button), reactivate the recorded screen and call DoCallFunction, which dispatches on the stored
 * callback name. All state is static, so only one message is pending at a time and each
 * SetUpScreen call replaces it. An empty message skips the prompt and runs the callback at once
 * (new appearance) or on a later Update pass (classic).
 */
package uk.seltedor.freestory;

class TScreen_Message
{
	/**
	 * Name of the screen that was active when the message was set up. Each button handler
	 * reactivates it before dispatching. It is only overwritten when an active screen exists.
	 */
	static String currentscreen;
	/**
	 * Created once by CreateScreen. While it is null none of the gadgets below exist, so
	 * SetUpScreen creates it before touching them.
	 */
	static c_TScreen screen;
	static c_TLabel lbl_Message;
	static c_TLabel lbl_Tip;
	static c_TPanel pan_Nav;
	static c_TPanel pan_Title;
	static c_TButton btn_Cancel;
	static c_TButton btn_Ok;
	static c_TButton btn_3;
	static c_TButton btn_Twitter;
	static c_TButton btn_Facebook;
	static c_Image imgLoading;
	
	/**
	 * SetUpScreen sets each of these to 1 or 0 from its showok, showcancel and showsocial flags.
	 * Both social tweaks follow the single showsocial flag.
	 */
	static c_TweakValueFloat twk_showAcc;
	static c_TweakValueFloat twk_showDec;
	static c_TweakValueFloat twk_showTw;
	static c_TweakValueFloat twk_showFB;
	
	/**
	 * Callback name that DoCallFunction dispatches on. Most paths reset it to "" at the end, so a
	 * repeated DoCallFunction call matches no branch.
	 */
	static String callfunction;
	/**
	 * Payloads for the callback, and their meaning depends on it: a date for PlayToDate, a club id
	 * for SignForNewClub, a shop row, a bux amount or a sponsor slot, while strdata holds an item,
	 * product or horse name.
	 */
	static int intdata;
	static String strdata;
	/**
	 * sendToBack flag from the last SetUpScreen call. The new-appearance handlers pass it on when
	 * they restore the previous screen.
	 */
	static boolean screenInBackground;
	/**
	 * Set to 1 only by a classic empty-message setup. Update clears it on its first pass and runs
	 * the callback on a later pass.
	 */
	static int calldelay;
	/**
	 * 0 for cancel, 1 for OK, 2 for the third button. DoCallFunction, the override hook and
	 * UpdateRelationships all read it, so a handler must set it before dispatching.
	 */
	static int returnstate;
	static String socialText;   // The social text to put on Twitter and Facebook.
	
	public static int Button3()
	{
		// Handles the third option. In the branches below only RepairItem acts on returnstate 2,
		// which it uses to repair everything. There is no delayed path here: the handler always
		// restores the previous screen and dispatches at once.
		bb_various.g_Applog("Button3");
		returnstate = 2;
		c_TScreen.m_SetActive(currentscreen, "GameScreen", "", false, screenInBackground, 0);
		DoCallFunction();
		return 0;
	}
	
	// Cancel 0
	public static int ButtonCancel(boolean checkdelay)
	{	
		// checkdelay only matters in the new appearance. There, together with
		// c_SetMessageScreen.m_isDecision, it chooses between applying relationship effects now
		// and deferring the follow-up action, or dispatching straight away.
		bb_various.g_Applog("ButtonCancel");
		
		// New Appearance?
		if (FreeStoryGlobals.g_IsAppearanceNew())
		{
			// The buttons are disabled on both new-appearance paths, so on the deferred path they
			// stay disabled while the queued action waits.
			c_AScreen_Message.m_DisableButtons();
			returnstate = 0;
			// Deferred decision: the relationship changes for this answer are applied at once, and
			// a c_AfterMessageActionCancel is queued on g_Delayed with a delay of 2000.0F.
			if(checkdelay && c_SetMessageScreen.m_isDecision)
			{
				UpdateRelationships();
				bb_delayutils.g_Delayed.p_Add27(new c_AfterMessageActionCancel().m_AfterMessageActionCancel_new(), 2000.0F);
			}
			else
			{
				// The previous screen is restored before dispatching, so any screen the callback
				// activates afterwards takes over rather than being replaced by the restore.
				c_TScreen.m_SetActive(currentscreen, "GameScreen", "", false, screenInBackground, 0);
				DoCallFunction();			
			}
		}
		else if (btn_Cancel.p_Visible()) // Classic
		{
			// Classic cancel only acts while the cancel button is visible. Otherwise the tap is
			// ignored and returnstate keeps its old value. The restore always passes false for
			// background.
			returnstate = 0;
			c_TScreen.m_SetActive(currentscreen, "GameScreen", "", false, false, 0);
			DoCallFunction();
		}
		return 0;
	}
	
	
	public static int ButtonFacebook()
	{
		// Posts the stored social text and stays on the message screen. It neither dispatches nor
		// restores the previous screen, and only resets returnstate to 0.
		bb_various.g_Applog("ButtonFacebook");
		returnstate = 0;
		c_SocialHub.m_Instance2().p_PostFacebookMessage(socialText);
		return 0;
	}
	
	// OK 1
	public static int ButtonOk(boolean checkdelay)
	{
		bb_various.g_Applog("ButtonOk");
		// returnstate is set before the appearance branch, so both paths dispatch with 1. Unlike
		// ButtonCancel, the classic path does not check whether the OK button is visible.
		returnstate = 1;
		
		// New Appearance?
		if (FreeStoryGlobals.g_IsAppearanceNew())
		{
			// Mirrors ButtonCancel: relationship effects are applied now and
			// c_AfterMessageActionOK is queued with the same 2000.0F delay when the message is a
			// decision.
			c_AScreen_Message.m_DisableButtons();
			if(checkdelay && c_SetMessageScreen.m_isDecision)
			{
				UpdateRelationships();
				bb_delayutils.g_Delayed.p_Add27(new c_AfterMessageActionOK().m_AfterMessageActionOK_new(), 2000.0F);
			}
			else
			{
				c_TScreen.m_SetActive(currentscreen, "GameScreen", "", false, screenInBackground, 0);
				DoCallFunction();
			}
		}
		else // Classic
		{
			c_TScreen.m_SetActive(currentscreen, "GameScreen", "", false, false, 0);
			DoCallFunction();
		}
		
		return 0;
	}
	
	public static int ButtonTwitter()
	{
		// Twitter counterpart of ButtonFacebook, posting the same socialText without leaving the
		// screen.
		bb_various.g_Applog("ButtonTwitter");
		returnstate = 0;
		c_SocialHub.m_Instance2().p_PostTwitterMessage(socialText);
		return 0;
	}
	
	public static int CreateScreen()
	{
		// Guarded by the null check, so repeated calls keep the existing gadgets and tweak
		// handles.
		if (screen == null)
		{
			twk_showAcc = c_TweakValueFloat.m_Get("Message", "ShowAcc");
			twk_showDec = c_TweakValueFloat.m_Get("Message", "ShowDec");
			twk_showTw = c_TweakValueFloat.m_Get("Message", "ShowTw");
			twk_showFB = c_TweakValueFloat.m_Get("Message", "ShowFB");
			
			// Layout is 640 wide and runs to y 960. The title panel covers 0 to 160, the message
			// label 0 to 800, the tip label 160 to 800, and the nav panel 800 to 960.
			screen = c_TScreen.m_CreateScreen("message", "", 0, false);
			
			lbl_Message = c_TLabel.m_CreateLabel("message.lbl_Message", "", 0, 0, 640, 800, "666666", "FFFFFF", 0.5F, 0, 0, 2, null, 1.0F, 0, 0, 0, 1, 0);
			screen.p_AddGadget(lbl_Message);
			
			lbl_Tip = c_TLabel.m_CreateLabel("message.lbl_Tip", "", 0, 160, 640, 640, "666666", "FFFFFF", 0.5F, 0, 0, 2, null, 1.0F, 0, 0, 0, 1, 0);
			screen.p_AddGadget(lbl_Tip);
			
			pan_Title = c_TPanel.m_CreatePanel("matchstats.pan_Title", "", 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0F, 0, 0, 3, 0.5F, 1, null);
			screen.p_AddGadget(pan_Title);
			
			pan_Nav = c_TPanel.m_CreatePanel("message.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0F, 0, 0, 3, 0.5F, 1, null);
			screen.p_AddGadget(pan_Nav);
			
			// Cancel and OK split the nav row with 16-pixel margins: cancel spans 16 to 312 and OK
			// spans 328 to 624, since 328 + 296 + 16 = 640.
			btn_Cancel = c_TButton.m_CreateButton("message.btn_Cancel", "", 16, 816, 296, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgCross, "", 1.0F, 1, "", null, true);
			btn_Ok = c_TButton.m_CreateButton("message.btn_Ok", "", 328, 816, 296, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgTick, "", 1.0F, 1, "", null, false); 
			
			// Placed 144 below the OK button (a 128-pixel button plus a 16 gap), which puts it at
			// 816 + 144 = 960 as created. SetUpScreen makes the nav panel 304 = 160 + 144 tall
			// when a third option is given.
			btn_3 = c_TButton.m_CreateButton("message.btn_3", "", 16, (int)(btn_Ok.m_y + 144), 608, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1.0F, 1, "", null, false); 
			
			btn_Twitter = c_TButton.m_CreateButton("message.btn_Twitter", "", 16, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgTwitter, "", 1.0F, 1, "", null, false); 
			btn_Facebook = c_TButton.m_CreateButton("message.btn_Facebook", "", 160, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgFacebook, "", 1.0F, 1, "", null, false); 
			
			// The nav buttons become children of pan_Nav rather than gadgets of the screen, so
			// they are positioned together with pan_Nav.
			pan_Nav.p_AddChild3(btn_Cancel, false);
			pan_Nav.p_AddChild3(btn_Ok, false);
			pan_Nav.p_AddChild3(btn_Twitter, false);
			pan_Nav.p_AddChild3(btn_Facebook, false);
			
			pan_Nav.p_AddChild3(btn_3, false);
		}
		
		return 0;
	}
	
	public static int DisableBuxButton()
	{
		// Turns the tweak off only if it exists. SetUpScreen turns it back on every time it runs,
		// so this must be called after SetUpScreen to take effect, as LoadDataAndStartTrial does.
		c_TweakValueFloat twkBuxBtn = c_TweakValueFloat.m_Get("Menu", "StarBuxButtonEnabled");
		if (twkBuxBtn != null)
			twkBuxBtn.m_value = 0;
		return 0;
	}
	
	public static int DoCallFunction()
	{
		// Dispatches in three consecutive chains of name tests. The first and last test a copy
		// taken here, and the middle one tests the field. Each name appears in only one chain, so
		// at most one branch runs. A branch that returns early leaves callfunction as it stands,
		// often set to a chained callback by its own SetUpScreen call; every other path clears it
		// at the end.
		bb_std_lang.print("DoCallFunction: " + callfunction);
		// Copied before any branch runs because branches call SetUpScreen, which overwrites
		// callfunction with the next step's name.
		String tempCallFunction = callfunction;
		
		// In the classic appearance relationship effects are applied here, on every dispatch. In
		// the new appearance they are applied only by the button handlers on their deferred path.
		if (FreeStoryGlobals.g_IsAppearanceClassic())
			UpdateRelationships();

		// If the override hook handles this name and answer, none of the branches below run and
		// the callback is cleared.
		if(bb_GSMessageCallFunctionOverrides.g_OverrideMessageCallFunction(tempCallFunction, returnstate))
		{
			callfunction = "";
		}
		else
		{
			String callName = tempCallFunction;
			if (callName.compareTo("CheckOverwriteSave") == 0)
			{
				// Cancel returns to the main menu and OK starts a new career. Any other answer
				// does nothing.
				if (returnstate == 0)
					MainMenuScreen.setUpScreen();
				else if (returnstate == 1)
					c_TPlayer.m_DoNewCareer();
			} 
			else if (callName.compareTo("LoadCareer") == 0)
			{						
				// Loads the saved career, shows the star transition, saves global data, starts an
				// analytics session, then prepares a non-training match setup and the book engine
				// screen.
				c_TPlayer.m_LoadCareer();		
				c_TScreen_StarTransition.m_SetUpScreen(true);	
				
				c_TPlayer.m_SaveGlobalData();
			   
				c_SocialHub.m_Instance2().m_Flurry.p_SessionStarted();
				
				c_TMatch.m_menuTraining = false;
				c_TMatch.m_SetUp(1);			
				c_TScreen_BookEngine.m_SetupScreen();
				
			}
			else if (callName.compareTo("LoadDataAndStartTrial") == 0)
			{	
				bb_std_lang.print("player.clubnationid: " + String.valueOf(FreeStoryGlobals.g_player.m_clubnationid));
				
				// Club data is loaded for nation 0, and prospective clubs are then looked up for
				// the player's own club nation.
				c_TClub.m_LoadData(0);
				
				c_List26 clubList = c_TContractOffer.m_GetProspectiveClubs(0, FreeStoryGlobals.g_player.m_clubnationid, 1, 3);
				
				c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Created Career", 5);
				
				// When the remote flag equals "YES", two specific full names get dedicated player
				// setups. Otherwise the club comes from the debug profile or, failing that, the
				// first prospective club.
				if (FreeStoryGlobals.g_fuseparam_rooneycheatactive.compareTo("YES") == 0 && FreeStoryGlobals.g_player.m_fullname.compareTo("Wayne Rooney") == 0)
					FreeStoryGlobals.g_player.p_WayneRooney();
				else if (FreeStoryGlobals.g_fuseparam_rooneycheatactive.compareTo("YES") == 0 && FreeStoryGlobals.g_player.m_fullname.compareTo("Theo Walcott") == 0)
					FreeStoryGlobals.g_player.p_TheoWalcott();
				else
				{
					// assign any club if not from debug profile					
					if(!c_Debug_ProfileName.m_SetClub()) 
						FreeStoryGlobals.g_player.m_myclub = clubList.p_First();
					
					// Copies the chosen club's id so m_clubid and m_myclub agree. The two
					// special-name setups skip this line.
					FreeStoryGlobals.g_player.m_clubid = FreeStoryGlobals.g_player.m_myclub.m_id;
				}
				
				c_TCompetition.m_SetUpCompetitionsAll();
				
				c_SetMessageScreen.m_SetScreen("messagedefault", 0, false, "", 0);
				// Queues the first trial message with callback DoTrial1. The early return below
				// keeps callfunction at "DoTrial1" instead of clearing it.
				SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_TRIALMOBILE1"), false, true, "DoTrial1", 0, "", "", 1, false, "", "", false);
				
				// Must come after SetUpScreen, which has just re-enabled the bux button.
				DisableBuxButton();
				
				bb_GSPlayerUtility.g_GSSetLeagueTweakValues();
				
				return 0;
			}
			else if (callName.compareTo("StartPremButton") == 0)
			{
				// Cancel clears the premium flag, ends the buy screen and returns without clearing
				// callfunction. OK opens the buy screen.
				if (returnstate == 0)
				{
					FreeStoryGlobals.g_player.m_careerPremium = 0;
					c_TScreen_BuyItem.m_EndScreen(1);
					return 0;
				}
				else if (returnstate == 1)
				{
					c_TScreen_BuyItem.m_SetUpScreen(1);
				}
			}
			else if (callName.compareTo("DoTrial1") == 0)
			{		
				// Each trial step N sets MGTrialStep to N and starts training with N + 1 as the
				// first argument and N as the last. Step 1 also turns the trials logo on, and
				// TrialDone turns it off again.
				c_TweakValueFloat.m_Get("Pitch", "TrialsLogo").m_value = 1;	
				c_TweakValueFloat.m_Set("Menu", "MGTrialStep", 1);
				c_TMatch.m_SetUpTraining(2, 1, 3, 1);				
			}
			else if (callName.compareTo("DoTrial2") == 0)
			{				
				c_TweakValueFloat.m_Set("Menu", "MGTrialStep", 2);
				c_TMatch.m_SetUpTraining(3, 1, 3, 2);				
			}
			else if (callName.compareTo("DoTrial3") == 0)
			{				
				c_TweakValueFloat.m_Set("Menu", "MGTrialStep", 3);
				c_TMatch.m_SetUpTraining(4, 1, 3, 3);				
			}
			else if (callName.compareTo("DoTrial4") == 0)
			{				
				c_TweakValueFloat.m_Set("Menu", "MGTrialStep", 4);
				c_TMatch.m_SetUpTraining(5, 1, 3, 4);				
			}
			else if (callName.compareTo("DoTrial5") == 0)
			{				
				c_TweakValueFloat.m_Set("Menu", "MGTrialStep", 5);
				c_TMatch.m_SetUpTraining(6, 1, 3, 5);					
			}
			else if (callName.compareTo("TrialDone") == 0)
			{				
				// Resets the trial step to 0, sets the trial-complete increment, turns off the
				// logo and logs a first-session event when that flag is set.
				c_TweakValueFloat.m_Set("Menu", "MGTrialStep", 0);
				
				bb_std_lang.print("DONE!");
				
				c_TweakValueFloat.m_Get("Menu", "TrialCompleteIncrement").m_value = 1;
				
				c_TweakValueFloat.m_Get("Pitch", "TrialsLogo").m_value = 0;
				
				// TRACK FUSE FIRST SESSION EVENT		
				if (FreeStoryGlobals.g_fuse_FirstSession)		
				 	c_SocialHub.m_Instance2().p_RegisterEvent5("First_Session_Complete","Step","Trial_Complete","IAP_Made", 0);		
					
				c_DebugPanel.m_Log("============================");
				c_DebugPanel.m_Log("CAREER STARTED");
				c_DebugPanel.m_Log("============================");
				
				// Chains to StartCareer through an empty message. In the new appearance
				// StartCareer runs inside this call. In the classic one the screen shows the
				// loading background and Update runs it later. The early return keeps callfunction
				// as set.
				SetUpScreen("", false, false, "StartCareer", 0, "", "", 1, false, "", "", false);	
				screen.m_bg = imgLoading;
				
				bb_GSTweakInterface.g_GSResetProgressTweaks();
				
				return 0;
			}
			else if (callName.compareTo("EndPremClub") == 0)
			{
				// Same chaining into StartCareer as TrialDone, without the trial bookkeeping.
				SetUpScreen("", false, false, "StartCareer", 0, "", "", 1, false, "", "", false);
				screen.m_bg = imgLoading;
				return 0;
			}
			else if (callName.compareTo("StartCareer") == 0)
			{
				// Starting skills are applied first. The career then jumps to the next fixture's
				// date when there is one, and premium overrides follow before the first save.
				bb_GSPlayerUtility.g_GSSetStartSkills();
				
				c_TFixture fix = FreeStoryGlobals.g_player.p_GetNextFixture();
				
				if (fix != null)
					FreeStoryGlobals.g_player.p_SkipToDate(fix.m_sdate, 0, 1);
				
				// PREMIUM SLOT
				if (FreeStoryGlobals.g_player.m_careerPremium == 1)
				{
					bb_std_lang.print("Setting Player Premium Career Values");
					
					// ADJUST PREMIUM VALUES
					FreeStoryGlobals.g_player.m_assistbonus = FreeStoryGlobals.g_fuseparam_premcareer_contract_assistbonus;
					FreeStoryGlobals.g_player.m_bank = FreeStoryGlobals.g_fuseparam_premcareer_bux;
					FreeStoryGlobals.g_player.m_energy = FreeStoryGlobals.g_fuseparam_premcareer_energy;
					FreeStoryGlobals.g_player.m_nrg[0] = FreeStoryGlobals.g_fuseparam_premcareer_nrg;
					FreeStoryGlobals.g_player.m_relationboss = FreeStoryGlobals.g_fuseparam_premcareer_relationship_boss;
					FreeStoryGlobals.g_player.m_relationfans = FreeStoryGlobals.g_fuseparam_premcareer_relationship_fans;
					FreeStoryGlobals.g_player.m_relationfriends = FreeStoryGlobals.g_fuseparam_premcareer_relationship_friends;
					FreeStoryGlobals.g_player.m_relationsponsors = FreeStoryGlobals.g_fuseparam_premcareer_relationship_sponsor;
					FreeStoryGlobals.g_player.m_starrating = FreeStoryGlobals.g_fuseparam_premcareer_starpower;
					
					// Capped at 19 because the loop is inclusive. For example, 25 becomes 19 and
					// fills indices 0 to 19 (20 entries), while a negative value fills none.
					int drills = FreeStoryGlobals.g_fuseparam_premcareer_skill_drills;
					if (drills > 19)
						drills = 19;
					
					for(int s = 0; s <= drills; s++)
					{
						FreeStoryGlobals.g_player.m_technique[s] = FreeStoryGlobals.g_fuseparam_premcareer_skill;
						FreeStoryGlobals.g_player.m_pace[s] = FreeStoryGlobals.g_fuseparam_premcareer_skill;
						FreeStoryGlobals.g_player.m_vision[s] = FreeStoryGlobals.g_fuseparam_premcareer_skill;
						FreeStoryGlobals.g_player.m_setpieces[s] = FreeStoryGlobals.g_fuseparam_premcareer_skill;
						FreeStoryGlobals.g_player.m_power[s] = FreeStoryGlobals.g_fuseparam_premcareer_skill;
					}
					
					// All ten sponsor slots, indices 0 to 9, get the same premium amount.
					for(int s = 0; s <= 9;s++)
					{
						FreeStoryGlobals.g_player.m_sponsors[s] = FreeStoryGlobals.g_fuseparam_premcareer_sponsors;
					}
					
					// The lifestyle parameters are one-based ids. A value of 3 marks index 2 as
					// owned by setting it to 1.
					FreeStoryGlobals.g_player.m_items[FreeStoryGlobals.g_fuseparam_premcareer_lifestyle_luxury-1] = 1;
					FreeStoryGlobals.g_player.m_vehicles[FreeStoryGlobals.g_fuseparam_premcareer_lifestyle_vehicle-1] = 1;
					FreeStoryGlobals.g_player.m_properties[FreeStoryGlobals.g_fuseparam_premcareer_lifestyle_property-1] = 1;
					
					FreeStoryGlobals.g_player.m_bootid = FreeStoryGlobals.g_fuseparam_premcareer_boots;
					
					// Only the first agent and trainer slots are filled; the other two slots are
					// zeroed.
					FreeStoryGlobals.g_player.m_iapAgent1 = FreeStoryGlobals.g_fuseparam_premcareer_agent;
					FreeStoryGlobals.g_player.m_iapAgent2 = 0;
					FreeStoryGlobals.g_player.m_iapAgent3 = 0;              

					FreeStoryGlobals.g_player.m_iapTrainer1 = FreeStoryGlobals.g_fuseparam_premcareer_trainer;
					FreeStoryGlobals.g_player.m_iapTrainer2 = 0;
					FreeStoryGlobals.g_player.m_iapTrainer3 = 0;
					
					FreeStoryGlobals.g_player.m_relationteam = FreeStoryGlobals.g_fuseparam_premcareer_teamstatus;
					
					FreeStoryGlobals.g_player.m_wage = FreeStoryGlobals.g_fuseparam_premcareer_contract_wage;
					FreeStoryGlobals.g_player.m_goalbonus = FreeStoryGlobals.g_fuseparam_premcareer_contract_goalbonus;
					FreeStoryGlobals.g_player.m_assistbonus = FreeStoryGlobals.g_fuseparam_premcareer_contract_assistbonus;
				}
				
				// The premium flag is copied before saving and building the game menu, and the
				// news choice below uses this copy.
				int isPremium = FreeStoryGlobals.g_player.m_careerPremium;
				FreeStoryGlobals.g_player.p_SaveCareer();
				
				// Counts the newly saved slot and the started career for tracking.
				c_TScreen_SaveSlot.slotsInUse++; // SLOT HAS BEEN CREATED
				
				c_FlurryTracking.m_totalCareersStarted++; // FLURRY
				
				c_TMatch.m_matchstate = 5;
				
				c_SocialHub.m_Instance2().m_Flurry.p_SubmitEvents("New Career", bb_std_lang.emptyStringArray, false, 0, false);
				
				c_TScreen_GameMenu.m_SetUpScreen(0, false);
				
				// PREMIUM SLOT
				if (isPremium == 1)
				{
					// The premium headline has $clubname and $playername filled in here. Both
					// variants use the same Twitter tag key.
					String txt = bb_locale.g_GetLocaleText("CNEWS_FIRSTCONTRACTMOBILE_PREMIUM");
					
					txt = bb_std_lang.replace(txt, "$clubname", FreeStoryGlobals.g_player.m_myclub.m_name);
					txt = bb_std_lang.replace(txt, "$playername", FreeStoryGlobals.g_player.m_fullname);
					
					FreeStoryGlobals.g_player.p_DoNews(txt, FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_FIRSTCONTRACTMOBILE")));
				}
				else
					FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_FIRSTCONTRACTMOBILE"), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_FIRSTCONTRACTMOBILE")));
				
				c_TScreen_WebPage.m_SetUpScreen("gamemenu", false, false);
				
				c_TScreen_StarTransition.m_SetUpScreen(true);
				
				c_Debug_ProfileName.m_Activate();
			}
			else if (callName.compareTo("OldProBoots") == 0)
			{
				// OK equips the offered boots (id in intdata) with 5 uses, marks them as a trial,
				// opens the boot shop info and refreshes the menu boots. Both answers quick-save.
				if (returnstate == 0)
				{
					
				}
				else if (returnstate == 1)
				{
					FreeStoryGlobals.g_player.m_bootid = intdata;
					FreeStoryGlobals.g_player.m_bootuses = 5;
					FreeStoryGlobals.g_player.m_try_b4u_buy_boots = 1;
					
					c_TScreen_BootShop.m_SetUpScreen(2, "", "");
					c_TScreen_BootShop.m_ButtonInfo("");
					
					c_TScreen_GameMenu.m_UpdateMainBoots();
				}
				
				FreeStoryGlobals.g_player.p_QuickSave();
			}
			else if (callName.compareTo("BootsTB4U") == 0)
			{
				// OK opens boot shop mode 2. Both answers quick-save.
				if (returnstate == 0)
				{
					
				}
				else if (returnstate == 1)
				{
					c_TScreen_BootShop.m_SetUpScreen(2, "", "");
				}
				
				FreeStoryGlobals.g_player.p_QuickSave();
			}
			else if (callName.compareTo("NoBootsBuy") == 0)
			{
				// Like BootsTB4U, but without saving.
				if (returnstate == 0)
				{				
				}
				else if (returnstate == 1)
				{
					c_TScreen_BootShop.m_SetUpScreen(2, "", ""); 		
				}							
			} 
			
			
			
			// Second chain. It is reached after the first chain whenever that chain did not
			// return.
			String callName2 = tempCallFunction;
			if (callName2.compareTo("DrinkFreeNrg") == 0)
			{
				// OK drinks one free energy drink. Any other answer only refreshes the energy
				// display and quick-saves.
				if (returnstate == 1)
					FreeStoryGlobals.g_player.p_DrinkNRG(1);
				else
				{
					
					c_TScreen_GameMenu.m_UpdateMainNRG();
					FreeStoryGlobals.g_player.p_QuickSave();
				}
			}
			else if (callName2.compareTo("DoRelationScreen") == 0)
			{
				TScreenRelationships.setUpScreen(false, TScreenRelationships.showInternational);
			}
			else if (callName2.compareTo("DoShopScreen") == 0)
			{
				c_TScreen_BootShop.m_SetUpScreen(3, "", "");
			}
			else if (callName2.compareTo("AppstoreRate") == 0)
			{
				// The review event is submitted whatever the answer. Both answers set
				// feel_good_state to 1 and save, and only OK opens the rating URL.
				c_SocialHub.m_Instance2().m_Flurry.p_SubmitEvents("Review Game", bb_std_lang.emptyStringArray, false, 0, false);
				
				if (returnstate == 0)
				{
					FreeStoryGlobals.g_player.m_feel_good_state = 1;
					FreeStoryGlobals.g_player.p_QuickSave();
				}
				else if (returnstate == 1)
				{
					FreeStoryGlobals.g_player.m_feel_good_state = 1;
					FreeStoryGlobals.g_player.p_QuickSave();
					
					bb_various.g_NSSLaunchBrowser(FreeStoryGlobals.g_urlRateApp);
				}
			}
			else if (callName2.compareTo("FacebookLike") == 0)
			{
				// OK sets feel_good_state to 2, reports and credits the like reward, saves, and
				// then opens the Facebook page.
				if (returnstate == 0)
				{
					FreeStoryGlobals.g_player.p_QuickSave();
				}
				else if (returnstate == 1)
				{
					FreeStoryGlobals.g_player.m_feel_good_state = 2;
					
					c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(FreeStoryGlobals.g_fuseparam_buxforlike, "Social", true);
					FreeStoryGlobals.g_player.p_UpdateBank(FreeStoryGlobals.g_fuseparam_buxforlike, true);
					
					FreeStoryGlobals.g_player.p_QuickSave();
					
					bb_various.g_NSSLaunchBrowser(FreeStoryGlobals.g_urlFacebook);
				}
			}
			else if (callName2.compareTo("FacebookPost") == 0)
			{
				if (returnstate == 0)
				{
					FreeStoryGlobals.g_player.p_QuickSave();
				}
				else if (returnstate == 1)
				{
					// Moves feel_good_state on to 3 only when the post-to-Twitter flag equals
					// "YES". The stored Facebook message is posted after saving.
					if(FreeStoryGlobals.g_fuseparam_feel_good_post_twitter.compareTo("YES") == 0)
						FreeStoryGlobals.g_player.m_feel_good_state = 3;
					
					FreeStoryGlobals.g_player.p_QuickSave();
					
					c_SocialHub.m_Instance2().p_PostFacebookMessage(FreeStoryGlobals.g_player.m_tempfacebookmessage);
				}
				
			}
			else if (callName2.compareTo("TwitterPost") == 0)
			{
				if (returnstate == 0)
				{
					FreeStoryGlobals.g_player.p_QuickSave();
				}
				else if (returnstate == 1)
				{
					// Mirror of FacebookPost: state 2 only when the post-to-Facebook flag equals
					// "YES", then posts the stored Twitter message.
					if(FreeStoryGlobals.g_fuseparam_feel_good_post_facebook.compareTo("YES") == 0)
						FreeStoryGlobals.g_player.m_feel_good_state = 2;
					
					FreeStoryGlobals.g_player.p_QuickSave();
					
					c_SocialHub.m_Instance2().p_PostTwitterMessage(FreeStoryGlobals.g_player.m_temptwittermessage);
				}
			}
			else if (callName2.compareTo("FacebookLikeBootShop") == 0)
			{
				// Like FacebookLike, but it sets the static like-request flag instead of changing
				// feel_good_state.
				if (returnstate == 0)
				{
					FreeStoryGlobals.g_player.p_QuickSave();
				}
				else if (returnstate == 1)
				{
					
					c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(FreeStoryGlobals.g_fuseparam_buxforlike, "Social", true);
					FreeStoryGlobals.g_player.p_UpdateBank(FreeStoryGlobals.g_fuseparam_buxforlike, true);
					c_TPlayer.m_facebookLikeRequests = 1;
					FreeStoryGlobals.g_player.p_QuickSave();
					
					bb_various.g_NSSLaunchBrowser(FreeStoryGlobals.g_urlFacebook);
					
				}
			}
			else if (callName2.compareTo("PlayToDate") == 0)
			{
				FreeStoryGlobals.g_player.p_PlayToDate(intdata);
			}
			else if (callName2.compareTo("DoFixturesScreen") == 0)
			{
				c_TScreen_LeagueFixtures.m_SetUpScreen(false);
			}
			else if (callName2.compareTo("DrinkNRG") == 0)
			{
				// Cancel does nothing. OK drinks the number of drinks given in intdata.
				if (returnstate == 0) ;
				else if (returnstate == 1)
					FreeStoryGlobals.g_player.p_DrinkNRG(intdata);					
			}
			else if (callName2.compareTo("SetUpFixture") == 0)
				c_TMatch.m_SetUpFixture(FreeStoryGlobals.g_player.p_GetNextFixture());
			else if (callName2.compareTo("DoRelationshipRequest") == 0)
			{
				// The relationship change for this request is applied by UpdateRelationships. Here
				// only the new appearance returns to the game menu.
				if (FreeStoryGlobals.g_IsAppearanceNew())
					c_TScreen_GameMenu.m_SetUpScreen(0, false);
			}
			else if (callName2.compareTo("GirlDumpsYou") == 0)
			{
				// Chooses between two headlines on a g_Rand(2) result of 1 or 2. Any other result
				// posts no news, but the relationships page still opens.
				int rand = bb_various.g_Rand(2);
				
				if (rand == 1)
					FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_GIRLFRIENDDUMPSYOU"), null, null, 0, 0, 0, bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_GIRLFRIENDDUMPSYOU")));
				else if (rand == 2)
					FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_GIRLFRIENDDUMPED"), null, null, 0, 0, 0, bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_GIRLFRIENDDUMPED")));
				
				c_TScreen_WebPage.m_SetUpScreen("relationships", false, false);
			}
			else if (callName2.compareTo("DumpGirl") == 0)
			{
				// Cancel returns to relationships with true as the first argument. OK posts the
				// news, clears the girlfriend relationship and shows relationships with false.
				if (returnstate == 0)
					TScreenRelationships.setUpScreen(true, false);
				else if (returnstate == 1)
				{					
					FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_GIRLFRIENDDUMPED"), null, null, 0, 0, 0, bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_GIRLFRIENDDUMPED")));
					FreeStoryGlobals.g_player.m_relationgirlfriend = 0;
					TScreenRelationships.setUpScreen(false, false);
				}
				
			}
			else if (callName2.compareTo("NegotiationsCancelled") == 0)
				c_TScreen_GameMenu.m_SetUpScreen(3, false);
			else if (callName2.compareTo("CheckDoneTutorialArcade") == 0)
			{
				// Cancel goes to arcade and sets the tracking funnel state to 5. OK starts the
				// tutorial. Both answers register a funnel step.
				if (returnstate == 0)
				{
					c_TPlayer.m_DoArcade();
					
					c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "No Play Tutorial", 3);
					c_FlurryTracking.m_FTUEFunnelState = 5;
				}
				else if (returnstate == 1)
				{
					c_TPlayer.m_DoTutorial();
					c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Yes Play Tutorial", 3);
				}
			}
			else if (callName2.compareTo("CheckDoneTutorialCareer") == 0)
			{
				// Same as the arcade version, except cancel opens the save-slot screen.
				if (returnstate == 0)
				{
					c_TScreen_SaveSlot.m_SetUpScreen();
					
					c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "No Play Tutorial", 3);
					c_FlurryTracking.m_FTUEFunnelState = 5;
				}
				else if (returnstate == 1)
				{
					c_TPlayer.m_DoTutorial();
					c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Yes Play Tutorial", 3);
				}
			}			
			else if (callName2.compareTo("ArcadeReplay") == 0)
			{
				// Cancel ends the engine and hands the book engine state 8 with a page that waits
				// for textures. OK replays the arcade.
				if (returnstate == 0)
				{
					c_TMatch.m_EndEngine(true);
					
					c_DragTurningPage3D.m_lerpColour = false; 
					c_TScreen_BookEngine.m_nextScreenState = 8;
					c_TScreen_BookEngine.m_currentPage = new c_WaitForTexturePage().m_WaitForTexturePage_new(false, false, false, null);							
				}
				else if (returnstate == 1)
				{
					c_TPlayer.m_DoArcade();
				}
			}
			else if (callName2.compareTo("PracticeReplay") == 0)
			{
				// Ignores returnstate and ends whichever practice is running, boots trial or
				// skills.
				if(FreeStoryGlobals.g_player.m_tryingboots)
				{
					c_TScreen_BootShop.m_EndPractice();
				}
				else
				{
					c_TScreen_Skills.m_EndPractice();
				}
			}
			else if (callName2.compareTo("QuitArcade") == 0)
			{
				if (returnstate == 0)
				{
					// Cancel sets game state 3 and, in the new appearance, also shows the training
					// HUD. OK ends the engine the same way ArcadeReplay's cancel does.
					c_GameEngine.m_gamestate = 3;
					
					if (FreeStoryGlobals.g_IsAppearanceNew())
						c_MinigameHud.m_ShowTraining();
					
				}
				else if (returnstate == 1)
				{
					c_TMatch.m_EndEngine(true);
					
					c_DragTurningPage3D.m_lerpColour = false; 
					c_TScreen_BookEngine.m_nextScreenState = 8;
					c_TScreen_BookEngine.m_currentPage = new c_WaitForTexturePage().m_WaitForTexturePage_new(false, false, false, null);							
				}
			}
			else if (callName2.compareTo("QuitTutorial") == 0)
			{
				if (returnstate == 0)
				{
					c_GameEngine.m_gamestate = 3;						
				}
				else if (returnstate == 1)
				{					
					// OK ends the engine, returns to save slots and records the cancelled
					// tutorial. Cancel only sets game state 3.
					c_TMatch.m_EndEngine(true);
					
					c_TScreen_SaveSlot.m_SetUpScreen();						
					c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Cancelled Tutorial", 4);
				}
			}	
			else if (callName2.compareTo("SignFirstContract") == 0)
			{
				// Both contract branches post a headline about the player's club and open the game
				// menu page.
				FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_FIRSTCONTRACTMOBILE"), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_FIRSTCONTRACTMOBILE")));
				
				c_TScreen_WebPage.m_SetUpScreen("gamemenu", false, false);
			}
			else if (callName2.compareTo("SignNewContract") == 0)
			{
				FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_RENEWCONTRACTMOBILE"), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_RENEWCONTRACTMOBILE")));
				
				c_TScreen_WebPage.m_SetUpScreen("gamemenu", false, false);
			}
			else if (callName2.compareTo("SignForNewClub") == 0)
			{
				// A g_Rand(10) result picks the headline variant. For 4, the text key is
				// "CNEWS_TRANSFERMOBILE4" and the digit is also appended to the Twitter tag before
				// lookup.
				int rand10 = bb_various.g_Rand(10);
				
				FreeStoryGlobals.g_player.m_feel_good_show = 6;
				FreeStoryGlobals.g_player.m_tempShowFreq = FreeStoryGlobals.g_fuseparam_feel_good_newclub_frequency;
				FreeStoryGlobals.g_player.m_tempShowCumulative = FreeStoryGlobals.g_fuseparam_feel_good_newclub_cumulative;
				
				// The club selected by the id in intdata is passed first and the player's current
				// club second.
				FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_TRANSFERMOBILE"+String.valueOf(rand10)), c_TClub.m_SelectById(intdata), FreeStoryGlobals.g_player.m_myclub, 0, 0, 0, bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_TRANSFERMOBILE")+String.valueOf(rand10)));
				
				// The headlines that p_DoNews just produced are kept for later Facebook and
				// Twitter posts.
				FreeStoryGlobals.g_player.m_temptwittermessage = FreeStoryGlobals.g_player.m_headlineTwitter;
				FreeStoryGlobals.g_player.m_tempfacebookmessage = FreeStoryGlobals.g_player.m_headline;
				
				c_TScreen_WebPage.m_SetUpScreen("gamemenu", false, false);
			}
			else if (callName2.compareTo("SeasonEndTransfer") == 0)
			{
				// Cancel starts the new season with 0. OK chains to DesiredTransfer with an empty
				// message and the same intdata. Both return early.
				if (returnstate == 0)
				{
					FreeStoryGlobals.g_player.p_NewSeason(0);
					return 0;
				}
				else if (returnstate == 1)
				{
					SetUpScreen("", false, true, "DesiredTransfer", intdata, "", "", 1, false, "", "", false);
					return 0;
				}
			}
			
			// Third chain. It tests the field rather than the copy, which still match unless an
			// earlier branch changed callfunction through SetUpScreen without returning.
			String callFunction = callfunction;
			if (callFunction.compareTo("DesiredTransfer") == 0)
			{
				DesiredTransferScreen.setUpScreen(intdata);
				// These first three calls return without clearing callfunction
				return 0;
			}
			else if (callFunction.compareTo("ConfirmSeasonEndTransfer") == 0)
			{
				// Club data is reloaded only when the offered club is in a different nation, and
				// the stored nation id is updated first so the load uses it.
				if (FreeStoryGlobals.g_player.m_clubnationid != c_TScreen_Contract.m_offer.m_club.m_nationid)
				{
					FreeStoryGlobals.g_player.m_clubnationid = c_TScreen_Contract.m_offer.m_club.m_nationid;
					c_TClub.m_LoadData(FreeStoryGlobals.g_player.m_clubnationid);
				}
				
				FreeStoryGlobals.g_player.m_clubid = c_TScreen_Contract.m_offer.m_club.m_id;
				
				bb_GSPlayerUtility.g_GSSetLeagueTweakValues();
				
				// m_myclub is looked up by the new id after the league tweaks are set. The boss
				// relationship comes from intdata, and team and fans are reset to g_Rand2(30, 50).
				FreeStoryGlobals.g_player.m_myclub = c_TClub.m_SelectById(FreeStoryGlobals.g_player.m_clubid);
				FreeStoryGlobals.g_player.m_relationboss = intdata;
				
				FreeStoryGlobals.g_player.m_relationteam = bb_various.g_Rand2(30, 50);
				FreeStoryGlobals.g_player.m_relationfans = bb_various.g_Rand2(30, 50);
				FreeStoryGlobals.g_player.p_NewSeason(1);
				return 0;
			}
			else if (callFunction.compareTo("NewSeasonNoClubsInterested") == 0)
			{
				FreeStoryGlobals.g_player.p_NewSeason(0);
				return 0;
			}
			else if (callFunction.compareTo("NewSeasonWithSameClub") == 0)
			{
				// Cancel reactivates the "desiredtransfer" screen in the classic appearance and
				// then reaches the clear at the end. OK starts the new season and returns early.
				if (returnstate == 0)
				{
					if (FreeStoryGlobals.g_IsAppearanceClassic())
						c_TScreen.m_SetActive("desiredtransfer", "GameScreen", "", false, false, 0);
				}
				else if (returnstate == 1)
				{
					FreeStoryGlobals.g_player.p_NewSeason(0);
					return 0;
				}
			}
			else if (callFunction.compareTo("NewSeasonSetUp1") == 0)
			{
				// Four staged steps. Each one does its part and queues the next stage through an
				// empty message carrying intdata. The stage returns keep the queued name, and
				// stage 4 falls through to the clear.
				c_TCompetition.m_SetUpCompetitionsAll();
				
				SetUpScreen("", false, true, "NewSeasonSetUp2", intdata, "", "", 1, false, "", "", false);
				return 0;
			}
			else if (callFunction.compareTo("NewSeasonSetUp2") == 0)
			{   
				c_TFixture fix = FreeStoryGlobals.g_player.p_GetNextFixture();
				
				if (fix != null)
					FreeStoryGlobals.g_player.p_SkipToDate(fix.m_sdate, 0, 1);
				
				SetUpScreen("", false, true, "NewSeasonSetUp3", intdata, "", "", 1, false, "", "", false);
				return 0;
			}
			else if (callFunction.compareTo("NewSeasonSetUp3") == 0)
			{   
				FreeStoryGlobals.g_player.p_ResetSeasonStats();
				FreeStoryGlobals.g_player.p_SaveCareer();
				
				SetUpScreen("", false, true, "NewSeasonSetUp4", intdata, "", "", 1, false, "", "", false);
				return 0;
			}
			else if (callFunction.compareTo("NewSeasonSetUp4") == 0)
			{
				c_TPlayer.m_LoadCareer();
				c_TScreen_GameMenu.m_SetUpScreen(1, false);		
				c_TScreen_StarTransition.m_SetUpScreen(true);	
				
				// An intdata of 1, carried through every stage, unlocks achievement 34.
				if (intdata == 1)
					FreeStoryGlobals.g_player.p_CheckAchievement(34);
							
			}
			//Lifestyle Calls
			else if (callFunction.compareTo("VehicleBorrowedTeam") == 0)
			{
				int crash = bb_various.g_Rand(4); // 1 in 4 chance of crashing
				
				// A crash costs 10 with relationship 1 whatever the answer. Without a crash,
				// cancel costs 15 and OK gains 5.
				if (crash == 1)
					FreeStoryGlobals.g_player.p_UpdateRelationship(1, -10, true);
				else
				{
					if (returnstate == 0)
						FreeStoryGlobals.g_player.p_UpdateRelationship(1, -15, true);
					else
						FreeStoryGlobals.g_player.p_UpdateRelationship(1, 5, true);
				}
				
				TScreenRelationships.setUpScreen(false, false);
				// If OK crashed it - we have damage chance of item
				
				c_TShopItem item = c_TShopItem.m_GetItemByName(strdata);
				
				// Damage applies only when the player agreed and the vehicle crashed. The item's
				// slot (one-based id) grows by g_Rand2(250, 850) and is capped at 1100. For
				// example, 700 + 600 = 1300 is clamped to 1100.
				if (returnstate == 1 && crash == 1)
				{
					if (item.m_type == 1)
						{FreeStoryGlobals.g_player.m_items[item.m_id-1] += bb_various.g_Rand2(250, 850);
							if (FreeStoryGlobals.g_player.m_items[item.m_id-1] > 1100)
								FreeStoryGlobals.g_player.m_items[item.m_id-1] = 1100;}
					else if (item.m_type == 2)
						{FreeStoryGlobals.g_player.m_vehicles[item.m_id-1] += bb_various.g_Rand2(250, 850);
							if (FreeStoryGlobals.g_player.m_vehicles[item.m_id-1] > 1100)
								FreeStoryGlobals.g_player.m_vehicles[item.m_id-1] = 1100;}
					else if (item.m_type == 3)
						{FreeStoryGlobals.g_player.m_properties[item.m_id-1] += bb_various.g_Rand2(250, 850);
							if (FreeStoryGlobals.g_player.m_properties[item.m_id-1] > 1100)
								FreeStoryGlobals.g_player.m_properties[item.m_id-1] = 1100;}
					
					// Cleared so the follow-up damage notice, which has no callback, is not
					// handled as a decision by the button handlers.
					c_SetMessageScreen.m_isDecision = false;
					SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_VEHICLEDAMAGEDTEAM2"), "$vehicle", item.m_name), false, true, "", 0, "", "", 1, false, "", "", false);
				}
			}
			else if (callFunction.compareTo("VehicleBorrowedGirl") == 0)
			{
				
				// Same flow as VehicleBorrowedTeam, but for relationship 3. The relationships
				// screen is set up with true before the changes and with false after them.
				TScreenRelationships.setUpScreen(true, false);
				
				int crash = bb_various.g_Rand(4); // 1 in 4 chance of crashing
				
				if (crash == 1)
					FreeStoryGlobals.g_player.p_UpdateRelationship(3, -10, true);
				else
				{
					if (returnstate == 0)
						FreeStoryGlobals.g_player.p_UpdateRelationship(3, -15, true);
					else
						FreeStoryGlobals.g_player.p_UpdateRelationship(3, 5, true);
				}
				
				TScreenRelationships.setUpScreen(false, false);
				// If OK crashed it - we have damage chance of item
				
				c_TShopItem item = c_TShopItem.m_GetItemByName(strdata);
				
				if (returnstate == 1 && crash == 1)
				{
					if (item.m_type == 1)
						{FreeStoryGlobals.g_player.m_items[item.m_id-1] += bb_various.g_Rand2(250, 850);
							if (FreeStoryGlobals.g_player.m_items[item.m_id-1] > 1100)
								FreeStoryGlobals.g_player.m_items[item.m_id-1] = 1100;}
					else if (item.m_type == 2)
						{FreeStoryGlobals.g_player.m_vehicles[item.m_id-1] += bb_various.g_Rand2(250, 850);
							if (FreeStoryGlobals.g_player.m_vehicles[item.m_id-1] > 1100)
								FreeStoryGlobals.g_player.m_vehicles[item.m_id-1] = 1100;}
					else if (item.m_type == 3)
						{FreeStoryGlobals.g_player.m_properties[item.m_id-1] += bb_various.g_Rand2(250, 850);
							if (FreeStoryGlobals.g_player.m_properties[item.m_id-1] > 1100)
								FreeStoryGlobals.g_player.m_properties[item.m_id-1] = 1100;}
					
					c_SetMessageScreen.m_isDecision = false;
					SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_VEHICLEDAMAGEDGIRL2"), "$vehicle", item.m_name), false, true, "", 0, "", "", 1, false, "", "", false);
				}
			}
			else if (callFunction.compareTo("BribeOffer") == 0)
			{			
				// Stores the answer as 0 or 1 in m_bribed, then sets up the next fixture either
				// way.
				if (returnstate == 0)
					FreeStoryGlobals.g_player.m_bribed = 0;
				else if (returnstate == 1)
					FreeStoryGlobals.g_player.m_bribed = 1;
				
				c_TMatch.m_SetUpFixture(FreeStoryGlobals.g_player.p_GetNextFixture());
				
			}
			else if (callFunction.compareTo("DebutTired") == 0)
				c_TMatch.m_SetUpFixture(FreeStoryGlobals.g_player.p_GetNextFixture());
			else if (callFunction.compareTo("EnergyCheck") == 0)
			{
				// Cancel opens league fixtures and OK opens game menu mode 2.
				if (returnstate == 0)
					c_TScreen_LeagueFixtures.m_SetUpScreen(false);
				else if (returnstate == 1)
					c_TScreen_GameMenu.m_SetUpScreen(2, false);
			}
			else if (callFunction.compareTo("SponsorshipOffer") == 0)
			{
				if (returnstate == 0)
				{
					
				}
				else if (returnstate == 1)
				{
					// A zero sponsor relationship jumps to 50, and any other value gains 25 (for
					// example 40 becomes 65). The slot indexed by intdata receives that sponsor's
					// amount.
					if (FreeStoryGlobals.g_player.m_relationsponsors == 0)
						FreeStoryGlobals.g_player.m_relationsponsors = 50;
					else
						FreeStoryGlobals.g_player.m_relationsponsors += 25;
					
					FreeStoryGlobals.g_player.m_sponsors[intdata] = bb_various.g_GetSponsorshipAmount(intdata);
					
					TScreenRelationships.setUpScreen(false, false);    
					
					// Achievement 35 is checked on every accepted offer, and 36 only when
					// p_CountSponsors returns exactly 10.
					FreeStoryGlobals.g_player.p_CheckAchievement(35);
					
					if (FreeStoryGlobals.g_player.p_CountSponsors() == 10)
						FreeStoryGlobals.g_player.p_CheckAchievement(36);
					
				}
			}
			else if (callFunction.compareTo("BuyProperty") == 0)
			{
				if (returnstate == 0)
				{
					
				}
				else if (returnstate == 1)
				{ 
					// The classic appearance handles the purchase here: it reports, debits the
					// price, increments the property's one-based slot, updates shop row intdata
					// and rechecks purchases. The new appearance delegates to the registered
					// product.
					if (FreeStoryGlobals.g_IsAppearanceClassic())
					{
						c_TShopItem item = c_TShopItem.m_GetItemByName(strdata);
						
						c_SocialHub.m_Instance2().p_RegisterEvent6("Purchased_Property", "Property_Name", item.m_referencename, FreeStoryGlobals.g_player.p_GetSocialEventMap_Engagement());
						
						// Report only the part after the first '_' of the reference name
						String spentOn = item.m_referencename;
						// Only the segment after the first underscore is reported. For example,
						// "property_villa" is reported as "villa", and "a_b_c" as "b".
						if (spentOn.indexOf("_") != -1)
							spentOn = bb_std_lang.split(item.m_referencename, "_")[1];
						
						c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-item.m_price, spentOn, true);
						
						
						FreeStoryGlobals.g_player.p_UpdateBank(-item.m_price, true);
						FreeStoryGlobals.g_player.m_properties[item.m_id-1]++;
						
						ShopLifestyleScreen.tbl_Shop.p_SetItemFields(intdata, new String[]{"", item.m_name, ""});
						ShopLifestyleScreen.tbl_Shop.p_SetItemIcons(intdata, new c_ImageAsset[]{item.m_img, null, ShopLifestyleScreen.img_LifeLeft[5]});
						
						ShopLifestyleScreen.madePurchaseCheck();
						
						// TEAMMATES
						if (FreeStoryGlobals.g_player.m_teammatesshoppingcount > -1)
							FreeStoryGlobals.g_player.m_teammatesshoppingcount += 3;
					}
					else
					{
						c_Product p = c_ProductRegistry.m_Get(strdata);
						if (p != null)
							p.p_Buy();
					}
				}
				
			}
			else if (callFunction.compareTo("RestoreProducts") == 0)
			{					
				// Both answers reopen the options screen. OK first asks the social hub to restore
				// purchases.
				if (returnstate == 0)
					c_TScreen_Options.m_SetUpScreen();
				else if (returnstate == 1)
				{
					c_SocialHub.m_Instance2().p_RestorePurchasedProducts();
					c_TScreen_Options.m_SetUpScreen();
				}
			}
			else if (callFunction.compareTo("DoTip") == 0)
				c_TScreen_LeagueFixtures.m_SetUpScreen(false);
			else if (callFunction.compareTo("InternationalSetUpDone") == 0)
				c_TScreen_GameMenu.m_SetUpScreen(0,true);
			else if (callFunction.compareTo("ReviewApp") == 0)
			{
				if (returnstate == 0)
				{
					
				}
				else if (returnstate == 1)
				{
					// OK credits the review reward and records the current version as an integer
					// in m_opReview, then refreshes the shop's bux display before opening the
					// rating URL.
					c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(FreeStoryGlobals.g_fuseparam_buxforreview, "Review", true);
					FreeStoryGlobals.g_player.p_UpdateBank(FreeStoryGlobals.g_fuseparam_buxforreview, true);
					c_TPlayer.m_opReview = FreeStoryGlobals.g_GetVersionInt(FreeStoryGlobals.g_gVersion);
					c_TScreen_BootShop.m_RefreshTableBux();
					
					bb_various.g_NSSLaunchBrowser(FreeStoryGlobals.g_urlRateApp);
				}
			}
			else if (callFunction.compareTo("BuyPack1") == 0)
			{
				// Cancel opens league fixtures. OK opens the shop with the pack preselected and
				// starts its purchase.
				if (returnstate == 0)
				{
					c_TScreen_LeagueFixtures.m_SetUpScreen(false);
				}
				else if (returnstate == 1)
				{	
					c_TScreen_BootShop.m_SetUpScreen(3, "", "com.newstargames.newstarsoccer.pitchpack1");
					c_SocialHub.m_Instance2().p_PurchaseProduct("com.newstargames.newstarsoccer.pitchpack1");
				}
			}
			else if (callFunction.compareTo("TrainHorse") == 0)
			{		
				if (returnstate == 0) ;
				else if (returnstate == 1)
				{
					// strdata names the horse and intdata is the cost. The cost is debited as a
					// negative amount after the strength goes up by one.
					c_THorse horse = c_THorse.m_SelectByName(strdata);	
					
					if (horse != null)
						horse.m_strength += 1;
					
					bb_std_lang.print("TRAINED HORSE: " + horse.m_name + ". Strength: " + String.valueOf(horse.m_strength));
					
					bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashOut, 3, 0, 1.0f, 1.0f, true);
					
					// SOCIAL
					
					String spentOn = "TrainHorse: " + String.valueOf(horse.m_strength);
					if (horse != null)
					{
						// The reported label follows the new strength: 3 gives "HorseL3", and a
						// strength outside 2 to 5, such as 6, keeps "TrainHorse: 6".
						if (horse.m_strength == 2)
							spentOn = "HorseL2";
						else if (horse.m_strength == 3)
							spentOn = "HorseL3";
						else if (horse.m_strength == 4)
							spentOn = "HorseL4";
						else if (horse.m_strength == 5)
							spentOn = "HorseL5";
					}
					
					c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-intdata, spentOn, true);
					FreeStoryGlobals.g_player.p_UpdateBank(-intdata, true);
					FreeStoryGlobals.g_player.p_QuickSave();
					
					c_TScreen_MyStable.m_SetUpScreen();
					c_THorse.m_UpdateHorseTweaks(false);
				}
			}
			else if (callFunction.compareTo("NRGHorse") == 0)
			{		
				if (returnstate == 0) ;
				else if (returnstate == 1)
				{
					// Refills the named horse's energy to 100 and debits the cost in intdata.
					c_THorse horse = c_THorse.m_SelectByName(strdata);	
					
					if (horse != null)
						horse.m_energy = 100;
					
					bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashOut, 3, 0, 1.0f, 1.0f, true);
					
					// SOCIAL					
					c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-intdata, "HorseNRG", true);
					FreeStoryGlobals.g_player.p_UpdateBank(-intdata, true);
					FreeStoryGlobals.g_player.p_QuickSave();
					
					c_TScreen_MyStable.m_SetUpScreen();
				}
			}
			else if (callFunction.compareTo("SellHorse") == 0)
			{	
				if (returnstate == 0) ;
				else if (returnstate == 1)
				{
					// Clears owned and for-sale and credits intdata as the sale price. Horse
					// tweaks are updated with true before the stable screen is rebuilt.
					c_THorse horse = c_THorse.m_SelectByName(strdata);
					
					if (horse != null)
					{
						horse.m_owned = 0;
						horse.m_forsale = 0;	
					}
					
					bb_std_lang.print("SOLD HORSE: " + horse.m_name);
					
					bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashIn, 3, 0, 1.0f, 1.0f, true);
					
					// SOCIAL
					
					c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(intdata, "SellHorse", true);
					FreeStoryGlobals.g_player.p_UpdateBank(intdata, true);
					FreeStoryGlobals.g_player.p_QuickSave();
					
					c_THorse.m_UpdateHorseTweaks(true);
					c_TScreen_MyStable.m_SetUpScreen();
				}
			}	
			else if (callFunction.compareTo("ExpiredItem") == 0)
			{	
				// intdata is passed straight through as the shop screen argument, which other
				// branches fill with an item type.
				ShopLifestyleScreen.setUpScreen(intdata);		
			}
			else if (callFunction.compareTo("RepairItem") == 0)
			{
				if (returnstate == 0) 
				{
					
				}
				else if (returnstate == 1)
				{	
					c_TShopItem item = c_TShopItem.m_GetItemByName(strdata);
					
					// When the balance falls short, the shortfall is reported instead. For
					// example, a price of 500 with a balance of 320 reports 180. Both the report
					// and the debit truncate the price to an int.
					if (FreeStoryGlobals.g_player.p_GetBankBalance() < item.p_GetRepairPrice())
					{
						FreeStoryGlobals.g_player.p_NotEnoughCash((int)(item.p_GetRepairPrice() - FreeStoryGlobals.g_player.p_GetBankBalance()));
					}
					else
					{
						// The label is "Rep_" plus the part after the first underscore, or plus
						// the whole name when there is none. For example, "vehicle_car" gives
						// "Rep_car".
						String repaired = item.m_referencename;
						if (repaired.indexOf("_") != -1)
							repaired = "Rep_" + bb_std_lang.split(item.m_referencename, "_")[1];
						else
							repaired = "Rep_" + item.m_referencename;								
						
						
						c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-(int)item.p_GetRepairPrice(), repaired, true);
						FreeStoryGlobals.g_player.p_UpdateBank(-(int)item.p_GetRepairPrice(), true);
						FreeStoryGlobals.g_player.p_QuickSave();
						
						bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashOut, 3, 0, 1.0f, 1.0f, true);
						
						// The repaired slot is set back to 1. While shopping with teammates is
						// tracked, the count gains 1, 2 or 3 for items, vehicles and properties.
						if (item.m_type == 1)
						{
							FreeStoryGlobals.g_player.m_items[item.m_id-1] = 1;
							
							if (FreeStoryGlobals.g_player.m_teammatesshoppingcount > -1)
								FreeStoryGlobals.g_player.m_teammatesshoppingcount++;
							
						}
						else if (item.m_type == 2)
						{
							FreeStoryGlobals.g_player.m_vehicles[item.m_id-1] = 1;
							
							if (FreeStoryGlobals.g_player.m_teammatesshoppingcount > -1)
								FreeStoryGlobals.g_player.m_teammatesshoppingcount += 2;
						}
						else if (item.m_type == 3)
						{
							FreeStoryGlobals.g_player.m_properties[item.m_id-1] = 1;
							
							if (FreeStoryGlobals.g_player.m_teammatesshoppingcount > -1)
								FreeStoryGlobals.g_player.m_teammatesshoppingcount += 3;
						}
						
						
						
						ShopLifestyleScreen.setUpScreen(item.m_type);
						ShopLifestyleScreen.tbl_Shop.p_SelectItemByRow(intdata);
						
						// The matching registered product is marked as no longer repairable.
						c_ProductRegistry.m_Get(item.m_referencename).p_SetRepairable(false);
					}
				}
				else if(returnstate == 2)
				{
					c_TShopItem item = c_TShopItem.m_GetItemByName(strdata);
					
					// Repair-all charges the total for the clicked item's type. The label comes
					// from the reference name's prefix and falls back to "Rep_All".
					int cost = c_TShopItem.m_GetRepairAllPrice(item.m_type);
					
					if (FreeStoryGlobals.g_player.p_GetBankBalance() < cost)
					{
						FreeStoryGlobals.g_player.p_NotEnoughCash(cost - FreeStoryGlobals.g_player.p_GetBankBalance());
					}
					else
					{
						String spentOn = "Rep_All";
						if (item.m_referencename.indexOf("item_") != -1)
							spentOn = "Rep_AllItems";
						else if (item.m_referencename.indexOf("vehicle_") != -1)
							spentOn = "Rep_AllVehicles";
						else if (item.m_referencename.indexOf("property_") != -1)
							spentOn = "Rep_AllProperties";
						
						c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-cost, spentOn, true);
						FreeStoryGlobals.g_player.p_UpdateBank(-cost, true);
						FreeStoryGlobals.g_player.p_QuickSave();
						
						bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashOut, 3, 0, 1.0f, 1.0f, true);
						
						c_TShopItem.m_RepairAll(item.m_type);
						
						// REPAIR ALL ITEMS
						ShopLifestyleScreen.setUpScreen(item.m_type);
						ShopLifestyleScreen.tbl_Shop.p_SelectItemByRow(intdata);
						
						// TEAMMATES
						if (FreeStoryGlobals.g_player.m_teammatesshoppingcount > -1)
							FreeStoryGlobals.g_player.m_teammatesshoppingcount += 3;
					}
				}
			}
			else if (callFunction.compareTo("GetBux") == 0)
			{
				if (returnstate == 0) 
				{
					
				}
				else if (returnstate == 1)
				{
					bb_std_lang.print("Get Bux!");
					// OK opens the bux shop and passes strdata as the shop's second argument.
					c_TScreen_BootShop.m_SetUpScreen(3, strdata, "");
				}
			}
			else if (callFunction.compareTo("ChangeGender") == 0)
			{
				if (returnstate == 0) 
				{
					
				}
				else if (returnstate == 1)
				{
					// Toggles gender: 0 becomes 1 and any other value becomes 0. The language is
					// reloaded for the new gender before the game menu is rebuilt.
					FreeStoryGlobals.g_player.m_gender = (FreeStoryGlobals.g_player.m_gender == 0 ? 1 : 0);
					LanguageScreen.setLanguage(c_TPlayer.m_opLanguage, FreeStoryGlobals.g_player.m_gender);
					c_TPlayer.m_currentgender = FreeStoryGlobals.g_player.m_gender;
					
					
					c_TScreen_GameMenu.m_SetUpScreen(0, true);
					
				}
			}
			else if (callFunction.compareTo("BuyProLicense") == 0)
			{
				if (returnstate == 0) 
				{
					
				}
				else if (returnstate == 1)
				{
					// OK opens the shop with the career product preselected and starts its
					// purchase.
					c_TScreen_BootShop.m_SetUpScreen(3, "", "com.newstargames.newstarsoccer.careermode");
					c_SocialHub.m_Instance2().p_PurchaseProduct("com.newstargames.newstarsoccer.careermode");
				}
			}
			else if (callFunction.compareTo("BuyProLicenseSeasonEnd") == 0)
			{
				if (returnstate == 0) 
				{
					// Cancel starts the new season and returns early. OK opens the shop and starts
					// the career purchase.
					FreeStoryGlobals.g_player.p_NewSeason(0);
					return 0;
				}
				else if (returnstate == 1)
				{
					c_TScreen_BootShop.m_SetUpScreen(3, "", "");
					c_SocialHub.m_Instance2().p_PurchaseProduct("com.newstargames.newstarsoccer.careermode");
				}
			}
			
			
			// Last chain, which tests the copy again.
			String callName3 = tempCallFunction;
			if (callName3.compareTo("AgentGet") == 0)
			{
				if (returnstate == 0)
				{
					
				}
				else if (returnstate == 1)
				{
					// A paid version opens the agent details screen directly (1, 1; TrainerGet
					// uses 0, 1). Otherwise the shop opens with the matching product preselected.
					if (FreeStoryGlobals.g_gPaidVersion != 0)
					{
						c_TScreen_AgentDetails.m_SetUpScreen(1, 1);						
					}
					else
					{						
						c_TScreen_BootShop.m_SetUpScreen(3, "gamemenu", "com.newstargames.newstarsoccer.topagent_1.1");
					}
				}
			}
			else if (callName3.compareTo("TrainerGet") == 0)
			{
				if (returnstate == 0)
				{
					
				}
				else if (returnstate == 1)
				{
					if (FreeStoryGlobals.g_gPaidVersion != 0)
					{						
						c_TScreen_AgentDetails.m_SetUpScreen(0, 1);						
					}
					else
					{						
						c_TScreen_BootShop.m_SetUpScreen(3, "gamemenu", "com.newstargames.newstarsoccer.trainer_1.1");
					}
				}
			}
			// SOFT CURRENCY
			else if (callName3.compareTo("ChangeSoftAgentOrTrainer") == 0)
			{
				if (returnstate == 0)
				{					
				}
				else if (returnstate == 1)
				{					
					// Soft-currency changes call the product's own Buy.
					c_Product product = c_ProductRegistry.m_Get(strdata);
					if (product != null)
						product.p_Buy();
				}
			}
			// GEM CURRENCY
			else if (callName3.compareTo("ChangeHardAgentOrTrainer") == 0)
			{
				if (returnstate == 0)
				{					
				}
				else if (returnstate == 1)
				{					
					// Hard-currency changes start a store purchase, but only when the product
					// exists and its SKU is non-empty.
					c_Product product = c_ProductRegistry.m_Get(strdata);
					
					if (product != null && product.p_GetSku().compareTo("") != 0)
						c_SocialHub.m_Instance2().p_PurchaseProduct(product.p_GetSku());	
				}
			}
			// SOFT CURRENCY
			else if (callName3.compareTo("ChangeSoftBat") == 0)
			{
				if (returnstate == 0)
				{					
				}
				else if (returnstate == 1)
				{					
					c_Product product = c_ProductRegistry.m_Get(strdata);
					if (product != null)
						product.p_Buy();
				}
			}
			// GEM CURRENCY
			else if (callName3.compareTo("ChangeHardBat") == 0)
			{
				if (returnstate == 0)
				{					
				}
				else if (returnstate == 1)
				{					
					c_Product product = c_ProductRegistry.m_Get(strdata);
					if (product != null && product.p_GetSku().compareTo("") != 0)
						c_SocialHub.m_Instance2().p_PurchaseProduct(product.p_GetSku());	
				}
			}
			else if (callName3.compareTo("Retirement") == 0)
			{
				if (returnstate == 0)
				{
					
				}
				else if (returnstate == 1)
					FreeStoryGlobals.g_player.p_Retire();
			}   
			//----------------------------------------------------------------------------------------------------------------
			// SOCIAL DECISIONS
			else if (callName3.compareTo("CaughtGambling") == 0)
			{
				// Applied whatever the answer. m_caughtgambling becomes 10 and the gambling value
				// is halved with truncation, so 7 becomes 3. Boss, fans and sponsors are each
				// multiplied by their damage factor.
				if (FreeStoryGlobals.g_IsAppearanceClassic())
					TScreenRelationships.updateRelationships(true, false);
					
				FreeStoryGlobals.g_player.m_caughtgambling = 10;
				FreeStoryGlobals.g_player.m_gambling = (int)(FreeStoryGlobals.g_player.m_gambling * 0.5F);
				FreeStoryGlobals.g_player.m_relationboss = FreeStoryGlobals.g_player.p_GetRelationBoss() * bb_GSPlayerUtility.g_GSGetCasinoCaughtYoungBossDamage();
				FreeStoryGlobals.g_player.m_relationfans = FreeStoryGlobals.g_player.p_GetRelationFans() * bb_GSPlayerUtility.g_GSGetCasinoCaughtYoungFansDamage();
				FreeStoryGlobals.g_player.m_relationsponsors = FreeStoryGlobals.g_player.p_GetRelationSponsors() * bb_GSPlayerUtility.g_GSGetCasinoCaughtYoungSponsorsDamage();
		
				// The player's age is passed to the headline alongside the club.
				FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_GAMBLINGTOOYOUNG2"), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, FreeStoryGlobals.g_player.p_GetAge(), bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_GAMBLINGTOOYOUNG2")));
				
				c_TScreen_WebPage.m_SetUpScreen("relationships", false, false);
			}
			else if (callName3.compareTo("TeamMatesCasino") == 0)
			{
				// Refusing costs 5 with relationship 1. Accepting opens the casino, records
				// today's date and resets the bet count.
				if (returnstate == 0)
				{
					TScreenRelationships.setUpScreen(true, false);
					FreeStoryGlobals.g_player.p_UpdateRelationship(1, -5, true);
					TScreenRelationships.setUpScreen(false, false);
				}
				else if (returnstate == 1)
				{
					c_TScreen_Casino.m_SetUpScreen(true);
					FreeStoryGlobals.g_player.m_teammatescasino = FreeStoryGlobals.g_player.m_date.m_sdate;
					FreeStoryGlobals.g_player.m_teammatescasinobetcount = 0;
				}
			}
			else if (callName3.compareTo("TeamMatesShopping") == 0)
			{
				if (returnstate == 0)
				{
					TScreenRelationships.setUpScreen(true, false);
					FreeStoryGlobals.g_player.p_UpdateRelationship(1, -5, true);
					TScreenRelationships.setUpScreen(false, false);
				}
				else if (returnstate == 1)
				{
					// Resetting the count to 0 switches on the teammate increments in BuyProperty
					// and RepairItem, which only run while it is above -1.
					FreeStoryGlobals.g_player.m_teammatesshoppingcount = 0;
					ShopLifestyleScreen.setUpScreen(1);
				}
			}
			else if (callName3.compareTo("CaptainTutorial") == 0)
				c_Information.m_ShowCaptaincy();
			
			//LIFESTYLE: MONEY EVENTS RACING		
			else if (callName3.compareTo("TScreen_Racing.Return") == 0)
			{
				// Rebuilds the racing screen and its runners table when returning from a racing
				// message.
				c_TScreen_Racing.m_SetUpScreen();
				c_TScreen_Racing.m_SetUpRunnersTable();
			}
			
			//MOBILE PRODUCTS
			else if (callName3.compareTo("NoAdsExpired") == 0)
			{
				if (returnstate == 0)
				{}
				else if (returnstate == 1)
				{							
					// BUY CAREER MODE!
					c_TScreen_BootShop.m_SetUpScreen(0, "", "com.newstargames.newstarsoccer.careermode");     
				}
			}
			// Reached by every path that did not return early, so a callback that finished
			// normally cannot run twice.
			callfunction = "";
			bb_std_lang.print("Cleaned callfunction");
		}
		
		return 0;
		
	}
	
	/**
	 * Stores a new pending message and shows it. showcancel, showok and showsocial choose the
	 * buttons, callfunc with idata and sdata become the callback and its payloads, a non-empty
	 * title moves the text into the tip label, a non-empty thirdoption adds btn_3, and sendToBack
	 * is passed on to screen activation.
	 */
	public static int SetUpScreen(String msg, boolean showcancel, boolean showok, String callfunc, int idata, String sdata, String title, int fntsize, boolean showsocial, String socialtext, String thirdoption, boolean sendToBack)
	{
		// Creates the screen lazily, because the gadgets and tweak handles below must exist.
		if(screen == null)
			CreateScreen();
		
		// Re-enable the bux button
		c_TweakValueFloat twkBuxBtn = c_TweakValueFloat.m_Get("Menu", "StarBuxButtonEnabled");
		// Runs on every call, so DisableBuxButton has to be called after this method to stick.
		if (twkBuxBtn != null)
			twkBuxBtn.m_value = 1;
		
		bb_various.g_Applog("TSreen_Message.SetUpScreen: " + msg + " : " + callfunc);
		
		if (showsocial)
			bb_various.g_Applog("Social text to show: " + socialtext);
		
		if (thirdoption.compareTo("") != 0)
			bb_various.g_Applog("Third option to show: " + thirdoption);
		
		bb_std_lang.print("Message: " + msg);
		bb_std_lang.print("CallFunc: " + callfunc);
		
		// Font size 2 falls back to 1 for languages above index 9
		if (fntsize == 2 && c_TPlayer.m_opLanguage > 9)
		{
			fntsize = 1;
		}
		
		twk_showAcc.m_value = showok ? 1 : 0;
		twk_showDec.m_value = showcancel ? 1 : 0;
		twk_showTw.m_value = showsocial ? 1 : 0;
		twk_showFB.m_value = showsocial ? 1 : 0;
		
		// Recorded before "message" is activated below, so the handlers can return to the screen
		// that was in front.
		if (c_TScreen.m_activescreen != null)
			currentscreen = c_TScreen.m_activescreen.m_name;

		// Replaces any pending callback and payloads, because only one message is held at a time.
		callfunction = callfunc;
		intdata = idata;
		strdata = sdata;		
		lbl_Message.m_fntsize = fntsize; 
		// Reset to 160 tall at y 960 - 160 = 800 on every call, so a previous third-option layout
		// (304 tall at 656) does not carry over.
		pan_Nav.m_h = 160;
		pan_Nav.p_SetPosition3((int)pan_Nav.m_x, (int)(960 - pan_Nav.m_h), true);
		
		socialText = socialtext;
		
		// The grass background is loaded once and reused for every loading-style message.
		if (imgLoading == null)
			imgLoading = bb_various.g_LoadMyImage("Images/Backgrounds/Grass.jpg", 1, c_Image.m_DefaultFlags, FreeStoryGlobals.g_useResizedMatchAssets, 0);
		
		if (msg.compareTo("") == 0)
		{
			
			// With no text, the new appearance runs the callback immediately and never activates
			// the message screen.
			if (FreeStoryGlobals.g_IsAppearanceNew())
			{
				DoCallFunction();
				return 0;
			}
			else // Classic
			{
				// With no text, the classic appearance shows a bare loading background with all
				// panels hidden. Update runs the callback once calldelay has been cleared.
				calldelay = 1;
				screen.m_bg = imgLoading;				
				pan_Nav.p_Hide();
				lbl_Message.p_Hide();
				pan_Title.p_Hide();
				lbl_Tip.p_Hide();
				btn_3.p_Hide();
			}
		}
		else	
		{
			calldelay = 0;
			screen.m_bg = c_TScreen.m_defaultbg;
			
			// Without a title, the text goes into the full-height message label. With a title, it
			// goes into the tip label under the title panel.
			if(title.compareTo("") == 0)
			{
				pan_Title.p_Hide();
				lbl_Tip.p_Hide();
				
				lbl_Message.p_Show();
				lbl_Message.p_SetText2(msg, "", -1, -1, 1);
			}
			else
			{
				pan_Title.p_SetText2(title, "", -1, -1, 1);
				pan_Title.p_Show();
				
				lbl_Tip.p_Show();
				lbl_Tip.p_SetText2(msg, "", -1, -1, 1);
				lbl_Message.p_Hide();
			}
			
			pan_Nav.p_Show();
			// Every button is hidden first, so only the ones requested by this call are visible.
			btn_Cancel.p_Hide();
			btn_Ok.p_Hide();
			btn_Twitter.p_Hide();
			btn_Facebook.p_Hide();
			btn_3.p_Hide();
			
			if (showcancel)
				btn_Cancel.p_Show();
			
			if (showok)
				btn_Ok.p_Show();
			
			if (showsocial)
			{   
				btn_Twitter.p_Show();
				btn_Facebook.p_Show();
				
				bb_various.g_Applog("Show social in full message");
			}   
			
			if (thirdoption.compareTo("") != 0)
			{   
				// A third option grows the nav panel to 304 and moves it to 960 - 304 = 656,
				// making room for the full-width btn_3.
				pan_Nav.m_h = 304;
				
				pan_Nav.p_SetPosition3((int)pan_Nav.m_x, (int)(960 - pan_Nav.m_h), false);
				btn_3.p_SetText2(thirdoption, "", -1, -1, 1);
				btn_3.p_Show();
			}   
		}
		
		// The flag is stored after activation, so the next handler restores with the same
		// background setting.
		c_TScreen.m_SetActive("message", "GameScreen", "", sendToBack, false, 0);
		screenInBackground = sendToBack;
		
		// The new-appearance overlay is set up only while a current GameScreen shell exists.
		if (FreeStoryGlobals.g_IsAppearanceNew() && c_GShell.m_GetCurrent("GameScreen") != null)
		{
			c_AScreen_Message.m_SetUp(title, msg, showcancel, showok);
		}
		
		return 0;
	}
	
	public static int Update()
	{
		// A classic empty-message call sets calldelay to 1, so the first pass only clears it and
		// the callback runs on the next pass.
		if (calldelay > 0)
			calldelay = 0;
		else
		{   
			// Dispatches whenever the OK button is hidden, which covers the bare loading screen.
			// Once DoCallFunction clears callfunction, later passes match no branch.
			if (btn_Ok.m_hidden != 0)
			{   
				DoCallFunction();
			}   
		}
		
		return 0;
		
	}     
	
	/**
	 * Applies the relationship effects of a decision. DoCallFunction calls it in the classic
	 * appearance, and the button handlers call it on the new-appearance deferred path.
	 */
	public static int UpdateRelationships()
	{   
		String callFunction = callfunction;
		if (callFunction.compareTo("DoRelationshipRequest") == 0)
		{
			// intdata selects the relationship. Cancel costs 10, and OK gains 5 but also costs 25
			// energy.
			if (returnstate == 0)
				FreeStoryGlobals.g_player.p_UpdateRelationship(intdata, -10, false);
			else if (returnstate == 1)
			{
				FreeStoryGlobals.g_player.p_UpdateRelationship(intdata, 5, false);
				FreeStoryGlobals.g_player.p_UpdateEnergy(-25);
			} 
			
			if (FreeStoryGlobals.g_IsAppearanceClassic())
				TScreenRelationships.setUpScreen(false, false);
		}  
		else if (callFunction.compareTo("VehicleBorrowedTeam") == 0)
		{
			
			// Here the answer alone decides, OK +5 and anything else -15, with false as the last
			// argument. The DoCallFunction branches also include a crash roll.
			if (returnstate == 1)
				FreeStoryGlobals.g_player.p_UpdateRelationship(1, 5, false);
			else
				FreeStoryGlobals.g_player.p_UpdateRelationship(1, -15, false);
			
			if (FreeStoryGlobals.g_IsAppearanceClassic())
				TScreenRelationships.setUpScreen(false, false);
		} 
		else if (callFunction.compareTo("VehicleBorrowedGirl") == 0)
		{
			
			if (returnstate == 1)
				FreeStoryGlobals.g_player.p_UpdateRelationship(3, 5, false);
			else
				FreeStoryGlobals.g_player.p_UpdateRelationship(3, -15, false);
			
			if (FreeStoryGlobals.g_IsAppearanceClassic())
				TScreenRelationships.setUpScreen(false, false);
		} 
		else if (callFunction.compareTo("SponsorshipOffer") == 0)
		{   
			// Applied whatever the answer: a zero sponsor relationship becomes 50, and anything
			// else gains 25.
			if(FreeStoryGlobals.g_player.p_GetRelationSponsors() == 0)
				FreeStoryGlobals.g_player.m_relationsponsors = 50;
			else
				FreeStoryGlobals.g_player.m_relationsponsors += 25;

			if (FreeStoryGlobals.g_IsAppearanceClassic())			
				TScreenRelationships.setUpScreen(false, false);
		} 
		
		return 0;
	}
}
