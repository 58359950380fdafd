package uk.seltedor.freestory;

class c_TMatch{
	static c_TLabel m_lbl_Score1;
	static c_TLabel m_lbl_Score2;
	static c_TLabel m_lbl_ArcadeScore;
	static c_TLabel m_lbl_ArcadeScoreHi;
	static c_TLabel m_lbl_Rating;
	static c_TLabel m_lbl_Yards;
	static c_TLabel m_lbl_Header;
	static c_TLabel m_lbl_Quit;
	static c_TLabel m_lbl_Lives;
	static c_TLabel m_lbl_Wind;
	static c_TLabel m_lbl_Instrucs1;
	static c_TLabel m_lbl_Instrucs2;
	static int m_rainambience1;
	static int m_rainambience2;
	static int m_crowdambience1;
	static int m_crowdambience2;
	static int m_replaySpeed;
	static int m_chancestage;
	static int m_chancetype;
	static int m_chanceResult;
	static String m_attackerTag;
	static String m_defenderTag;
	static float m_masterpx;
	static float m_masterpy;
	static boolean m_menuTraining;
	/**
	 * Ignored entirely while t_checkDefense is set and the defence minigame runs. A t_priorResult
	 * of 0 or more makes this a compare-and-set: the result changes only if it still equals
	 * t_priorResult, so a stale caller cannot overwrite a newer outcome. A negative t_priorResult
	 * writes unconditionally.
	 */
	public static void m_SetChanceResult(int t_result,boolean t_checkDefense,int t_priorResult){
		if(t_checkDefense && c_TMatch.m_InDefenseMinigame()){
		}else{
			if(t_priorResult>=0){
				if(m_chanceResult==t_priorResult){
					m_chanceResult=t_result;
				}
			}else{
				m_chanceResult=t_result;
			}
		}
	}
	public static void m_SetChanceStageOver(){
		// The stage is cleared before the tutorial is told the chance has ended.
		m_chancestage=0;
		c_Tutorial.m_OnExitMatchChance(m_chancetype);
	}
	/**
	 * Pushes stadium state into the Classic_Match tweak values; returns 0 always.
	 */
	public static int m_SetClassicTweakValues(){
		boolean t_useSponsorHoardings=true;
		// Sponsor hoardings are only used when a promotion is configured for the current stadium
		if(!((m_stadsize==1 && FreeStoryGlobals.g_fuseparam_promotion_stadium1.length()!=0 && FreeStoryGlobals.g_fuseparam_promotion_stadium1.compareTo("NONE")!=0) || (m_stadsize==4 && m_daytime==1 && FreeStoryGlobals.g_fuseparam_promotion_stadium4.length()!=0 && FreeStoryGlobals.g_fuseparam_promotion_stadium4.compareTo("NONE")!=0) || (m_stadsize==4 && m_daytime==0 && FreeStoryGlobals.g_fuseparam_promotion_stadium4n.length()!=0 && FreeStoryGlobals.g_fuseparam_promotion_stadium4n.compareTo("NONE")!=0))){
			t_useSponsorHoardings=false;
		}
		// Hoardings are on only for size-1 stadiums, or size-4 stadiums with separate day and
		// night promotions, when that promotion is non-empty and not "NONE".
		if(t_useSponsorHoardings){
			c_TweakValueFloat.m_Set("Classic_Match","UseSponsorHoardings",1.0f);
		}else{
			c_TweakValueFloat.m_Set("Classic_Match","UseSponsorHoardings",0.0f);
		}
		c_TweakValueFloat.m_Set("Classic_Match","MatchX",m_masterpx);
		c_TweakValueFloat.m_Set("Classic_Match","MatchY",m_masterpy);
		// Two hex digits "B3" are appended to each stored stadium colour.
		c_TweakValueColour.m_Set("Classic_Match","BottomAdColour",c_TScreen_Match.m_stadcolour1+"B3");
		c_TweakValueColour.m_Set("Classic_Match","MiddleAdColour",c_TScreen_Match.m_stadcolour2+"B3");
		c_TweakValueColour.m_Set("Classic_Match","SmallAdColour",c_TScreen_Match.m_stadcolour3+"B3");
		// Daytime 0 is night, so NightTime is 1 only then.
		if(m_daytime==0){
			c_TweakValueFloat.m_Set("Classic_Match","NightTime",1.0f);
		}else{
			c_TweakValueFloat.m_Set("Classic_Match","NightTime",0.0f);
		}
		return 0;
	}
	public static int m_SetRandomHoardingColour(){
		c_TScreen_Match.m_stadcolour1=bb_various.g_RGBToHex(bb_various.g_Rand2(0,1)*255,bb_various.g_Rand2(0,1)*255,bb_various.g_Rand2(0,1)*255);
		c_TScreen_Match.m_stadcolour2=bb_various.g_RGBToHex(bb_various.g_Rand2(0,1)*255,bb_various.g_Rand2(0,1)*255,bb_various.g_Rand2(0,1)*255);
		c_TScreen_Match.m_stadcolour3=bb_various.g_RGBToHex(bb_various.g_Rand2(0,1)*255,bb_various.g_Rand2(0,1)*255,bb_various.g_Rand2(0,1)*255);
		return 0;
	}
	static String m_strAimHere;
	static String m_strLives;
	static String m_strScore;
	static String m_strHiScore;
	static String m_strWind;
	public static void m_SetReplaySpeed(int t_speed,boolean t_setanims){
		// The animation controller's speed is set on every call, but the chance's player anims and
		// the FastForward gadget are touched only when the speed actually changes.
		c_AnimController.m_replaySpeed=t_speed;
		if(m_replaySpeed!=t_speed){
			m_replaySpeed=t_speed;
			if(t_setanims){
				c_MatchChance t_currentChance=c_MatchChance.m_GetCurrent();
				if(t_currentChance!=null){
					t_currentChance.p_SetPlayerAnimSpeed(t_speed);
					// Any speed other than 1 counts as fast-forward and shows the gadget;
					// returning to 1 hides it. Nothing happens when no chance is current.
					if(t_speed!=1){
						c_GGadget.m_CreateDisposable2(m_screenShell,"FastForward",0,0).p_Show();
					}else{
						c_GGadget.m_CreateDisposable2(m_screenShell,"FastForward",0,0).p_Hide();
					}
				}
			}
		}
	}
	public static int m_SetState(int t_state){
		m_matchstate=t_state;
		return 0;
	}
	/**
	 * An empty tag skips its side. With no attackers the attacker tag is dropped, while with no
	 * defenders the defender tag goes to the keeper instead.
	 */
	public static void m_SetTags(){
		if(m_attackerTag.compareTo("")!=0 && c_TMatchPlayer.m_attackers.p_Size()>0){
			// Only one randomly picked attacker receives the tag.
			c_TMatchPlayer.m_attackers.p_Get2(bb_various.g_Rand2(0,c_TMatchPlayer.m_attackers.p_Size()-1)).m_tag=m_attackerTag;
		}
		if(m_defenderTag.compareTo("")!=0){
			if(c_TMatchPlayer.m_defenders.p_Size()==0){
				c_TMatchPlayer.m_keeper.m_tag=m_defenderTag;
			}else{
				c_TMatchPlayer.m_defenders.p_Get2(bb_various.g_Rand2(0,c_TMatchPlayer.m_defenders.p_Size()-1)).m_tag=m_defenderTag;
			}
		}
	}
	static int m_daytime;
	static int m_stadsize;
	static String m_screenShell;
	static c_Sound m_sndBeep;
	static c_Sound m_sndCrowdBoo;
	static c_Sound m_sndClap;
	static c_TweakValueFloat m_twk_ffMatch;
	static c_ImageAsset m_imgRunButton;
	static c_ImageAsset m_imgCross32;
	static c_ImageAsset m_imgTick32;
	static int m_lastpitchside;
	static int m_lastattack;
	static c_TBase_Team m_team1;
	static c_TBase_Team m_team2;
	public static int m_SetUp(int t_oppTeamId){
		if(m_menuTraining){
			c_ATutorial.m_Init();
		}
		bb_various.g_Applog("Load Sounds");
		m_sndClap=bb_various.g_LoadMySound("Sounds/TrainingClap."+FreeStoryGlobals.g_fmt);
		m_sndCrowdBoo=bb_various.g_LoadMySound("Sounds/CrowdBooShort."+FreeStoryGlobals.g_fmt);
		m_sndBeep=bb_various.g_LoadMySound("Sounds/StopWatchBeep."+FreeStoryGlobals.g_fmt);
		bb_various.g_Applog("imgRunButton and labels");
		m_imgRunButton=bb_various.g_LoadMyImageAsset("Images/Match/Button.png",1,1,false,0,0);
		m_imgCross32=bb_various.g_LoadMyImageAsset("Images/Icons/Cross32.png",1,1,false,0,0);
		m_imgTick32=bb_various.g_LoadMyImageAsset("Images/Icons/Tick32.png",1,1,false,0,0);
		m_lbl_Instrucs1=c_TLabel.m_CreateLabel("lbl_Instrucs1","",8,668,256,318,"666666","FFFFFF",0.5f,1,1,2,null,1.0f,4,0,0,0,0.0f);
		m_lbl_Instrucs2=c_TLabel.m_CreateLabel("lbl_Instrucs2","",110,320,420,320,"666666","FFFFFF",0.5f,1,1,2,null,1.0f,2,0,0,1,0.0f);
		// Left-edge labels subtract the virtual display offsets and right or bottom ones add them,
		// so labels stay anchored to the real screen edges.
		m_lbl_Lives=c_TLabel.m_CreateLabel("lbl_Lives","",(int)(8.0f-c_VirtualDisplay.m_Display.m_vxoff),(int)(8.0f-c_VirtualDisplay.m_Display.m_vyoff),128,96,"666666","FFFFFF",0.75f,1,1,2,null,1.0f,0,0,0,1,0.0f);
		m_lbl_Wind=c_TLabel.m_CreateLabel("lbl_Wind","",(int)(504.0f+c_VirtualDisplay.m_Display.m_vxoff),(int)(8.0f-c_VirtualDisplay.m_Display.m_vyoff),128,96,"666666","FFFFFF",0.75f,1,1,2,null,1.0f,0,0,0,1,0.0f);
		m_lbl_Score1=c_TLabel.m_CreateLabel("lbl_Score1","",(int)(8.0f-c_VirtualDisplay.m_Display.m_vxoff),(int)(8.0f-c_VirtualDisplay.m_Display.m_vyoff),192,44,"666666","FFFFFF",0.75f,1,1,2,null,1.0f,0,0,0,0,0.0f);
		m_lbl_Score2=c_TLabel.m_CreateLabel("lbl_Score2","",(int)(8.0f-c_VirtualDisplay.m_Display.m_vxoff),(int)(60.0f-c_VirtualDisplay.m_Display.m_vyoff),192,44,"666666","FFFFFF",0.75f,1,1,2,null,1.0f,0,0,0,0,0.0f);
		m_lbl_ArcadeScore=c_TLabel.m_CreateLabel("lbl_ArcadeScore","",(int)(8.0f-c_VirtualDisplay.m_Display.m_vxoff),(int)(848.0f+c_VirtualDisplay.m_Display.m_vyoff),230,48,"666666","FFFFFF",0.5f,1,1,2,null,1.0f,0,0,0,0,0.0f);
		m_lbl_ArcadeScoreHi=c_TLabel.m_CreateLabel("lbl_ArcadeScoreHi","",(int)(8.0f-c_VirtualDisplay.m_Display.m_vxoff),(int)(904.0f+c_VirtualDisplay.m_Display.m_vyoff),230,48,"666666","FFFFFF",0.5f,1,1,2,null,1.0f,0,0,0,0,0.0f);
		m_lbl_Yards=c_TLabel.m_CreateLabel("lbl_Yards","",250,(int)(904.0f+c_VirtualDisplay.m_Display.m_vyoff),140,48,"666666","FFFFFF",0.0f,1,1,2,null,0.0f,0,0,0,0,0.0f);
		// Yards and Rating start fully transparent, and their fade alphas are reset to match.
		m_lbl_Yards.m_alph=0.0f;
		m_lbl_Yards.m_txtalph=0.0f;
		m_yardalpha=0.0f;
		m_lbl_Rating=c_TLabel.m_CreateLabel("lbl_Rating","",(int)(8.0f-c_VirtualDisplay.m_Display.m_vxoff),(int)(904.0f+c_VirtualDisplay.m_Display.m_vyoff),230,48,"666666","FFFFFF",0.0f,1,1,2,null,0.0f,0,0,0,0,0.0f);
		m_lbl_Rating.m_alph=0.0f;
		m_lbl_Rating.m_txtalph=0.0f;
		m_ratingalpha=0.0f;
		m_lbl_Quit=c_TLabel.m_CreateLabel("lbl_Quit","",(int)(566.0f+c_VirtualDisplay.m_Display.m_vxoff),(int)(886.0f+c_VirtualDisplay.m_Display.m_vyoff),62,62,"666666","FFFFFF",0.5f,1,1,2,FreeStoryGlobals.g_imgCross48,1.0f,0,0,0,1,0.0f);
		m_lbl_Header=c_TLabel.m_CreateLabel("lbl_Header",bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Header")),0,0,300,48,"666666","FFFFFF",1.0f,6,1,2,null,1.0f,0,0,0,0,0.0f);
		m_strAimHere=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("training_AimHere"));
		m_strLives=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Lives"));
		m_strScore=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Score"));
		m_strHiScore=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Hi-Score"));
		m_strWind=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Wind"));
		// -1 means no pitch side or attack has been recorded yet.
		m_lastpitchside=-1;
		m_lastattack=-1;
		c_TMatchPlayer.m_SetUp();
		c_TBall.m_SetUp();
		c_TBall2.m_SetUp();
		m_rainambience1=0;
		m_rainambience2=0;
		m_crowdambience1=0;
		m_crowdambience2=0;
		c_TScreen.m_ResetMouse();
		m_twk_ffMatch=c_TweakValueFloat.m_Get("Match","FastForward");
		// Creates the FastForward tweak at 0 when absent, so later reads never get null.
		if(!((m_twk_ffMatch)!=null)){
			m_twk_ffMatch=c_TweakValueFloat.m_Set("Match","FastForward",0.0f);
		}
		if(!m_menuTraining){
			bb_std_lang.print("Setup Opp Team Id: "+String.valueOf(t_oppTeamId));
			m_team1=c_TClub.m_SelectById(FreeStoryGlobals.g_player.m_clubid);
			m_team2=c_TClub.m_SelectById(t_oppTeamId);
			// The player's club wears its home kit and the opponent its away kit.
			m_team1.m_awaykit=0;
			m_team2.m_awaykit=1;
			// Each ball-type multiplier is reset to 1.0 for every non-training match.
			c_TBall_Type.m_dname="NS-Pro";
			c_TBall_Type.m_ball_speed=1.0f;
			c_TBall_Type.m_ball_bounce=1.0f;
			c_TBall_Type.m_ball_weight=1.0f;
			c_TBall_Type.m_ball_curl=1.0f;
		}
		return 0;
	}
	static int m_matchstate;
	static float m_yardalpha;
	static float m_ratingalpha;
}
