package uk.seltedor.freestory;

/**
 * All match and training state is static, so only one session exists at a time and each setup
 * overwrites the last.
 */
class c_TMatch {
    static c_AClassicMatchTapBall m_kickingScreenTemplate;

    static boolean m_menuTraining;
    static boolean m_fUpdate;
    static int m_training;
    static int m_trial;
    static int m_level;
    static int m_cacheTraining;
    static int m_cacheTrial;
    static int m_success;
    static float m_btnalpha;
    static int m_stadsize;
    static int m_lives;

    static int m_mowtype;
    static int m_chancetype;
    static int m_chanceTimeLimit; // timeout for dribbling game (in ms)
    static boolean m_loadedChance;
    static int m_beep;
    static float m_goalline;
    static float m_winddirec;

    static c_TLabel m_lbl_Instrucs1;
    static c_TLabel m_lbl_Instrucs2;
    static c_IMatchMinigame m_minigame;

    static int m_startx;
    static int m_starty;
    static int m_starttime;
    static int m_endtime;
    static int m_timelimit;
    static boolean m_dribbleDelay;

/**
 * Sets up one training session of the given type, level, lives and trial. It always returns 0,
 * including the early return when the tutorial finishes.
 */
static public int m_SetUpTraining(int t_type, int t_lvl, int t_liv, int t_trl)
{
	bb_various.g_Applog("SetUpTraining: typ:"+String.valueOf(t_type)+" lvl:"+String.valueOf(t_lvl)+" liv:"+String.valueOf(t_liv)+" trl:"+String.valueOf(t_trl));
	c_TMatch.m_chancetype=0;
	c_TMatch.m_SetReplaySpeed(1,false);
	if(FreeStoryGlobals.g_IsAppearanceClassic()){
		c_TMatch.m_kickingScreenTemplate=bb_std_lang.as(c_AClassicMatchTapBall.class,c_GScreen.m_Get("CLmatchmainTemplate"));
		c_GScreen.m_RegisterCustom(c_TMatch.m_kickingScreenTemplate,"CLmatchmain");
	}
	c_GameEngine.m_gamestate=3;
	c_TweakValueFloat.m_Set("Match","ShowOverlay",0.0f);
	c_TweakValueFloat.m_Set("Match","FreezeMatch",0.0f);
	c_TMatch.m_fUpdate=true;
	// Type 5 is run as training 8, so the dribbling setup is used, and m_training and
	// m_cacheTraining both hold 8, never 5.
	int t_val=t_type;
	if(t_type==5)
		t_val=8;
	c_TMatch.m_menuTraining=true;
	c_TMatch.m_training=t_val;
	c_TMatch.m_SetUp(1);
	c_TBall_Type.m_UpdateMatchBallImages(null);
	// Old instructions, players and training objects are cleared before this session creates new
	// dummies, keepers, cones and lines.
	c_TMatch.m_EraseInstructions(true);
	c_TMatchPlayer.m_ClearAll();
	c_TTrainingObject.m_ClearAll();
	c_TMatch.m_cacheTraining=c_TMatch.m_training;
	c_TMatch.m_level=t_lvl;
	c_TMatch.m_lives=t_liv;
	c_TMatch.m_trial=t_trl;
	c_TMatch.m_cacheTrial=c_TMatch.m_trial;
	c_TMatch.m_SetWindSpeed(0.0f);
	c_TMatch.m_success=-1;
	c_TMatch.m_btnalpha=1.5f;
	c_TMatch.m_stadsize=0;
	c_TMatch.m_dribbleDelay=false;
	c_TMatch.m_loadedChance=false;
	// Reset to 0 here. Only types 8 and 9 set it back to 1.
	c_TweakCache.m_floatCache.p_SetNextVal("Pitch","EventDribbling",0.0f);
	c_TweakValueColour.m_Set("MatchColours","OppTeamShirt1","#1E1D23FF");
	c_TweakValueColour.m_Set("MatchColours","OppTeamShirt2","#959FAAFF");
	c_TweakValueColour.m_Set("MatchColours","OppTeamPants","#FCFBFDFF");
	c_TweakValueColour.m_Set("MatchColours","MyTeamShirt1","#2435B9FF");
	c_TweakValueColour.m_Set("MatchColours","MyTeamShirt2","#FFFFFFFF");
	c_TweakValueColour.m_Set("MatchColours","MyTeamPants","#2435B9FF");
	// On later trials the stadium is only rebuilt on trial 1 or when the classic stadium clone is
	// missing. Pitch images are reloaded on every trial.
	if(c_TMatch.m_trial>0){
		// Read as trial 1 OR (classic AND no cloned stadium). The template is only assigned in
		// classic appearance, so the classic check must stay ahead of the field access.
		if(c_TMatch.m_trial==1 || FreeStoryGlobals.g_IsAppearanceClassic() && c_TMatch.m_kickingScreenTemplate.m_stadiumClonedScreen==null){
			c_TMatch.m_SetUpWeatherAndStadium(0);
			c_TMatch.m_mowtype=2;
			c_TMatch.m_SetRandomHoardingColour();
		}
		c_TMatch.m_LoadPitchImages(c_TMatch.m_training,1,1);
	}else{
		// The arcade stadium and mow pattern are picked at random only at level 1 with 3 lives.
		// Later arcade levels keep them.
		if(c_TMatch.m_training==7 && c_TMatch.m_level==1 && c_TMatch.m_lives==3){
			c_TMatch.m_SetRandomHoardingColour();
			c_TMatch.m_SetUpWeatherAndStadium(-1);
			c_TMatch.m_mowtype=bb_various.g_Rand(5);
			c_TMatch.m_LoadPitchImages(c_TMatch.m_training,1,1);
			String t_str=bb_locale.g_GetLocaleText("CINSTRUCS_PRACTICE");
			// The reward thresholds are only shown on the first practice with a club, and not
			// while trying boots.
			if(FreeStoryGlobals.g_player.m_myclub!=null && !FreeStoryGlobals.g_player.m_tryingboots && FreeStoryGlobals.g_player.m_practicecount==1){
				t_str=bb_std_lang.replace(bb_locale.g_GetLocaleText("CINSTRUCS_PRACTICE_REWARDS"),"num1",String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_1));
				t_str=bb_std_lang.replace(t_str,"num2",String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_2));
				t_str=bb_std_lang.replace(t_str,"num3",String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_3));
				t_str=bb_std_lang.replace(t_str,"num4",String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_4));
				t_str=bb_std_lang.replace(t_str,"num5",String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_5));
			}
			c_TMatch.m_lbl_Instrucs1.p_SetText2(t_str,"",-1,-1,1.0f);
		}else{
			if(c_TMatch.m_training==1 && c_TMatch.m_level==1){
				c_TMatch.m_SetRandomHoardingColour();
				c_TMatch.m_SetUpWeatherAndStadium(-1);
				c_TMatch.m_mowtype=1;
				c_TMatch.m_LoadPitchImages(c_TMatch.m_training,1,1);
			}else{
				// Read as (types 2–6 at 3 lives) OR type 8 OR type 9. Types 2–6 only pick a new
				// stadium when lives are 3.
				if(c_TMatch.m_training>1 && c_TMatch.m_training<7 && c_TMatch.m_lives==3 || c_TMatch.m_training==8 || c_TMatch.m_training==9){
					c_TMatch.m_SetUpWeatherAndStadium(-1);
					c_TMatch.m_mowtype=bb_various.g_Rand2(2,5);
					if(FreeStoryGlobals.g_player.m_myclub!=null){
						// The same club id and age always give the same mow pattern, in the range
						// 2–5 for non-negative sums. Id 7 and age 18 give 25%4+2 = 3.
						c_TMatch.m_mowtype=(FreeStoryGlobals.g_player.m_myclub.m_id+FreeStoryGlobals.g_player.p_GetAge())%4+2;
					}
					c_TMatch.m_LoadPitchImages(c_TMatch.m_training,1,1);
				}
			}
		}
	}
	if(FreeStoryGlobals.g_player.m_myclub!=null){
		c_TScreen_Match.m_stadcolour1=FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(1);
		c_TScreen_Match.m_stadcolour2=FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(2);
		c_TScreen_Match.m_stadcolour3=FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(3);
	}
	int t_numdummies=0;
	int t_lvl2=0;
	int t_lvl3=0;
	int t_d=0;
	int t_coneX=0;
	int t_conedist=0;
	int t_lastpx=0;
	int t_lastpy=0;
	int t_num=0;
	int t_c=0;
	int t_angle=0;
	int[] t_recentangles=null;
	int t_coneY=0;
	float t_alpha=0.0f;
	int t_dummyLevel=c_TMatch.m_training;
	if(t_dummyLevel==1){
		c_TMatch.m_startx=320;
		int t_lvlTut=c_TMatch.m_level;
		if(t_lvlTut==1){
			c_SocialHub.m_Instance2().p_RegisterEvent2("Tutorial_Kicking","Step","A.Start");
			bb_various.g_Applog("SocialHub.Instance().RegisterEvent(Tutorial_Kicking, Step, A.Start)");
			c_SocialHub.m_Instance2().p_RegisterEvent2("Tutorial_Kicking","Step","B.Step1.Read");
			bb_various.g_Applog("SocialHub.Instance().RegisterEvent(Tutorial_Kicking, Step, B.Step1.Read)");
			c_TMatch.m_starty=(int)(c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(12.0f));
		}else{
			if(t_lvlTut==2){
				c_SocialHub.m_Instance2().p_RegisterEvent2("Tutorial_Kicking","Step","D.Step2.Read");
				bb_various.g_Applog("SocialHub.Instance().RegisterEvent(Tutorial_Kicking, Step, D.Step2.Read)");
				t_numdummies=2;
				c_TMatch.m_starty=(int)(c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(24.0f));
			}else{
				if(t_lvlTut==3){
					c_SocialHub.m_Instance2().p_RegisterEvent2("Tutorial_Kicking","Step","F.Step3.Read");
					bb_various.g_Applog("SocialHub.Instance().RegisterEvent(Tutorial_Kicking, Step, F.Step3.Read)");
					t_numdummies=5;
					c_TMatch.m_starty=(int)(c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(30.0f));
				}else{
					if(t_lvlTut==4){
						c_SocialHub.m_Instance2().p_RegisterEvent2("Tutorial_Kicking","Step","H.Step4.Read");
						bb_various.g_Applog("SocialHub.Instance().RegisterEvent(Tutorial_Kicking, Step, H.Step4.Read)");
						t_numdummies=5;
						c_TMatch.m_starty=(int)(c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(35.0f));
						c_TMatch.m_SetWindSpeed(2.5f);
						c_TMatch.m_winddirec=0.0f;
					}else{
						if(t_lvlTut==5){
							c_SocialHub.m_Instance2().p_RegisterEvent2("Tutorial_Kicking","Step","J.Step5.Read");
							bb_various.g_Applog("SocialHub.Instance().RegisterEvent(Tutorial_Kicking, Step, J.Step5.Read)");
							// Lives of 99 are turned into 3 and the wind direction is randomised.
							// Otherwise the direction from before is kept, since only the speed
							// was reset above.
							if(c_TMatch.m_lives==99){
								c_TMatch.m_lives=3;
								c_TMatch.m_winddirec=bb_random.g_Rnd3(360.0f);
							}
							c_TMatch.m_SetWindSpeed(3.0f);
							t_numdummies=5;
							c_TMatch.m_starty=(int)(c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(30.0f));
						}else{
							// Level 6 closes the tutorial and returns early, so
							// c_ATraining.m_SetUp and the label positioning below are skipped.
							if(t_lvlTut==6){
								c_SocialHub.m_Instance2().p_RegisterEvent2("Tutorial_Kicking","Step","L.Complete");
								bb_various.g_Applog("SocialHub.Instance().RegisterEvent(Tutorial_Kicking, Step, L.Complete)");
								c_TMatch.m_EndEngine(true);
								c_TScreen_MainMenu.m_SetUpScreen();
								c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
								c_TScreen_Message.m_SetUpScreen(bb_locale.g_GetLocaleText("CTRAINING_TUTORIALFINISH"),false,true,"",0,"","",1,false,"","",false);
								c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE","Completed Tutorial",4);
								return 0;
							}
						}
					}
				}
			}
		}
		// Dummies must exist before m_UpdateWallLocations so the wall layout includes them.
		if(t_numdummies>0){
			for(t_d=1;t_d<=t_numdummies;t_d=t_d+1){
				c_TDummy.m_Create(0,0);
			}
			c_TDummy.m_UpdateWallLocations(c_TMatch.m_startx,c_TMatch.m_starty);
			c_TDummy.m_ResetDummies();
		}
		c_TBall.m_Reset(5);
		c_TMatch.m_lbl_Instrucs1.p_SetText2(bb_locale.g_GetLocaleText("CTRAINING_TUTORIAL"+String.valueOf(c_TMatch.m_level)+"a"),"",-1,-1,1.0f);
		c_TMatch.m_lbl_Instrucs2.p_SetText2(bb_locale.g_GetLocaleText("CTRAINING_TUTORIAL"+String.valueOf(c_TMatch.m_level)+"b"),"",-1,-1,1.0f);
		// Text containing "@" is blanked rather than shown.
		if(c_TMatch.m_lbl_Instrucs1.m_txt.indexOf("@",0)!=-1){
			c_TMatch.m_lbl_Instrucs1.p_SetText2("","",-1,-1,1.0f);
		}
		if(c_TMatch.m_lbl_Instrucs2.m_txt.indexOf("@",0)!=-1){
			c_TMatch.m_lbl_Instrucs2.p_SetText2("","",-1,-1,1.0f);
		}
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			c_ATutorial.m_SetStep(c_TMatch.m_level,"a");
		}
	}else{
		if(t_dummyLevel==2){
			if(c_TMatch.m_level<5){
				c_TMatch.m_lbl_Instrucs1.p_SetText2(bb_locale.g_GetLocaleText("CMESSAGE_TRAININGTECHNIQUE"),"",-1,-1,1.0f);
			}
			c_TMatch.m_startx=320;
			c_TMatch.m_starty=800;
			if(c_TMatch.m_level>1){
				c_TMatch.m_startx=(int)(c_TMatch.m_startx+bb_random.g_Rnd2(-c_TMatch.m_level*10,c_TMatch.m_level*10));
			}else{
				c_StoriesTutorial.m_twk_ftueSteps[3].m_value=10.0f;
			}
			// Gate distance is level*25+150, clamped to 150–650, so level 1 is 175 and level 20
			// reaches the 650 cap. Half-width is 40-level/2 in integer maths, so level 1 is 40 and
			// level 20 is 30.
			t_conedist=bb_various.g_ValidateMinMax(c_TMatch.m_level*25+150,150,650);
			int t_cwid=40-c_TMatch.m_level/2;
			int t_cx1=c_TMatch.m_startx;
			int t_cy1=c_TMatch.m_starty-t_conedist;
			c_TPole.m_Create(t_cx1-t_cwid,t_cy1,"FFFF00");
			c_TPole.m_Create(t_cx1+t_cwid,t_cy1,"FFFF00");
			c_TTrainingLine t_line=c_TTrainingLine.m_Create(t_cx1-t_cwid,t_cy1,t_cx1+t_cwid,t_cy1,"0000FF",false,1.0f);
			t_line.m_tall=true;
			if(c_TMatch.m_level>3){
				c_TMatch.m_SetWindSpeed(c_TMatch.m_level/4.0f);
				c_TMatch.m_winddirec=bb_random.g_Rnd3(360.0f);
				// Above level 16, directions in 45–135 or 225–315 are turned 90 degrees and
				// wrapped to at most 360. Wind then ends up within 45 degrees of 0 or 180.
				if(c_TMatch.m_level>16 && (c_TMatch.m_winddirec>45.0f && c_TMatch.m_winddirec<135.0f || c_TMatch.m_winddirec>225.0f && c_TMatch.m_winddirec<315.0f)){
					c_TMatch.m_winddirec=c_TMatch.m_winddirec+90.0f;
					if(c_TMatch.m_winddirec>360.0f){
						c_TMatch.m_winddirec=c_TMatch.m_winddirec-360.0f;
					}
				}
			}
			// The gate above was placed around the shifted startx, but the ball always starts at x
			// 320. At level 5 the gate can sit up to 50 px off centre while the ball does not
			// move.
			c_TMatch.m_startx=320;
			c_TBall.m_Reset(5);
		}else{
			if(t_dummyLevel==3){
				if(c_TMatch.m_level<5){
					c_TMatch.m_lbl_Instrucs1.p_SetText2(bb_locale.g_GetLocaleText("CMESSAGE_TRAININGSETPIECES"),"",-1,-1,1.0f);
				}
				t_lvl2=c_TMatch.m_level;
				// Wall size by level: 1→1, 2→2, 3–4→3, 5–7→4, 8 and above (and any level below
				// 1)→5. A keeper is added above level 10.
				if(t_lvl2==1){
					t_numdummies=1;
				}else{
					if(t_lvl2==2){
						t_numdummies=2;
					}else{
						if(t_lvl2==3){
							t_numdummies=3;
						}else{
							if(t_lvl2==4){
								t_numdummies=3;
							}else{
								if(t_lvl2==5){
									t_numdummies=4;
								}else{
									if(t_lvl2==6){
										t_numdummies=4;
									}else{
										if(t_lvl2==7){
											t_numdummies=4;
										}else{
											t_numdummies=5;
											if(c_TMatch.m_level>10){
												c_TMatchPlayer.m_CreateKeeper(FreeStoryGlobals.g_player.p_GetPower(true),"");
											}
										}
									}
								}
							}
						}
					}
				}
				for(int t_d2=1;t_d2<=t_numdummies;t_d2=t_d2+1){
					c_TDummy.m_Create(0,0);
				}
				if(c_TMatch.m_level>3){
					c_TMatch.m_SetWindSpeed(c_TMatch.m_level/4.0f);
					c_TMatch.m_winddirec=bb_random.g_Rnd3(360.0f);
				}
				c_TMatch.m_startx=(int)(320.0f+bb_random.g_Rnd2(-c_TMatch.m_level*12,c_TMatch.m_level*12));
				// The start moves back 20 px per level. Level 5 starts at goalline+360.
				c_TMatch.m_starty=(int)(c_TMatch.m_goalline+260.0f+(float)(c_TMatch.m_level*20));
				if(c_TMatch.m_level<4){
					c_TMatch.m_startx=(int)(320.0f+bb_random.g_Rnd2(-150.0f,150.0f));
				}
				// At level 1 the wall is lined up from x 332, and only then is the ball moved to
				// (260, 410). Keep this order, or the wall would face the new ball spot.
				if(c_TMatch.m_level==1){
					c_TMatch.m_startx=332;
					c_StoriesTutorial.m_twk_ftueSteps[5].m_value=10.0f;
				}
				c_TDummy.m_UpdateWallLocations(c_TMatch.m_startx,c_TMatch.m_starty);
				c_TDummy.m_ResetDummies();
				if(c_TMatch.m_level==1){
					c_TMatch.m_startx=260;
					c_TMatch.m_starty=410;
				}
				c_TBall.m_Reset(5);
			}else{
				if(t_dummyLevel==4){
					if(c_TMatch.m_level<5){
						c_TMatch.m_lbl_Instrucs1.p_SetText2(bb_locale.g_GetLocaleText("CMESSAGE_TRAININGPOWER"),"",-1,-1,1.0f);
					}
					if(c_TMatch.m_level>3){
						c_TMatch.m_SetWindSpeed(c_TMatch.m_level/4.0f);
						c_TMatch.m_winddirec=90.0f+bb_random.g_Rnd2(-90.0f,90.0f);
					}
					c_TMatchPlayer.m_CreateKeeper(FreeStoryGlobals.g_player.p_GetPower(true),"");
					t_num=0;
					// Level 1 starts dead centre. Level n shifts up to ±n*10 px and starts 200+20n
					// px from the goal line.
					if(c_TMatch.m_level>1){
						t_num=c_TMatch.m_level*10;
					}else{
						c_StoriesTutorial.m_twk_ftueSteps[2].m_value=10.0f;
					}
					c_TMatch.m_startx=(int)(320.0f+bb_random.g_Rnd2(-t_num,t_num));
					c_TMatch.m_starty=(int)(c_TMatch.m_goalline+200.0f+(float)(c_TMatch.m_level*20));
					c_TBall.m_Reset(5);
				}else{
					if(t_dummyLevel==5){
						c_TMatch.m_SetUpIntercept(0,"FF0000","FF0000","FF0000",0,"0000FF","0000FF","0000FF",FreeStoryGlobals.g_player.p_GetPace(false),FreeStoryGlobals.g_player.p_GetPace(true));
						if(c_TMatch.m_level>3){
							c_TMatch.m_SetWindSpeed(c_TMatch.m_level/4.0f);
							c_TMatch.m_winddirec=90.0f+bb_random.g_Rnd2(-90.0f,90.0f);
						}
					}else{
						if(t_dummyLevel==9){
							c_TMatch.m_minigame=new c_MGDefenseTraining2().m_MGDefenseTraining2_new();
							c_TMatch.m_minigame.p_SetUp2();
							c_TweakCache.m_floatCache.p_SetNextVal("Pitch","EventDribbling",1.0f);
							if(c_TMatch.m_level==1){
								c_StoriesTutorial.m_twk_ftueSteps[6].m_value=10.0f;
							}
						}else{
							if(t_dummyLevel==8){
								c_TMatch.m_lbl_Instrucs1.p_SetText2(bb_locale.g_GetLocaleText("CMESSAGE_TRAININGDRIBBLING"),"",-1,-1,1.0f);
								c_TMatch.m_startx=320;
								// Level 1 starts at y 710 and level 20 at y 900. Higher levels
								// start nearer the bottom, which leaves room for more cones.
								c_TMatch.m_starty=900-(20-c_TMatch.m_level)*10;
								t_coneX=0;
								t_lastpx=0;
								t_lastpy=0;
								// Seeded as {0,1} so the first two random turns are never forced.
								t_recentangles=new int[]{0,1};
								// Places level/2+2 cones. Level 1 gives 2 cones on one row 100 px
								// apart. Level 10 gives 7 cones, each 45 px sideways and 65 px up
								// from the last.
								for(t_c=0;t_c<=c_TMatch.m_level/2+1;t_c=t_c+1){
									// A t_lastpx of 0 marks the first cone, which sits 100 px
									// above the start, or 50 px left of centre at level 1.
									if(t_lastpx==0){
										t_coneX=c_TMatch.m_startx;
										if(c_TMatch.m_level==1){
											t_coneX=c_TMatch.m_startx-50;
										}
										t_coneY=c_TMatch.m_starty-100;
										c_TCone.m_Create(t_coneX,t_coneY,1);
									}else{
										t_angle=bb_various.g_Rand2(0,1);
										// avoid three turns in the same direction in a row
										if(t_recentangles[0]==t_recentangles[1] && t_recentangles[1]==t_angle){
											if(t_angle==0){
												t_angle=1;
											}else{
												t_angle=0;
											}
										}
										t_recentangles[0]=t_recentangles[1];
										t_recentangles[1]=t_angle;
										int t_angle2=t_angle;
										if(t_angle2==0){
											t_coneX=t_lastpx-(20-c_TMatch.m_level+35);
										}else{
											if(t_angle2==1){
												t_coneX=t_lastpx+(20-c_TMatch.m_level+35);
											}
										}
										if(c_TMatch.m_level==1){
											t_coneX=t_lastpx+100;
											t_coneY=t_lastpy;
											c_TCone.m_Create(t_coneX,t_coneY,1);
										}else{
											t_coneY=t_lastpy-(75-c_TMatch.m_level);
											c_TCone.m_Create(t_coneX,t_coneY,1);
										}
										c_TTrainingLine.m_Create(t_coneX,t_coneY,t_lastpx,t_lastpy,"0000FF",false,1.0f);
									}
									t_lastpx=t_coneX;
									t_lastpy=t_coneY;
								}
								c_TPole.m_Create(-200,t_lastpy-100,"FFFF00");
								c_TPole.m_Create(840,t_lastpy-100,"FFFF00");
								t_alpha=1.0f;
								if(FreeStoryGlobals.g_IsAppearanceNew()){
									t_alpha=0.0f;
								}
								c_TTrainingLine.m_Create(-200,t_lastpy-100,840,t_lastpy-100,"00FF00",true,t_alpha);
								c_TBall.m_Reset(5);
								c_TBall.m_kicking=3;
								c_TMatch.m_starttime=0;
								c_TMatch.m_endtime=0;
								// Time limit in ms: 10000, plus 1000 for each level above 7. Level
								// 10 gives 13000.
								c_TMatch.m_timelimit=10000;
								if(c_TMatch.m_level>7){
									c_TMatch.m_timelimit=c_TMatch.m_timelimit+(c_TMatch.m_level-7)*1000;
								}
								c_TMatch.m_beep=0;
								c_TMatch.m_chanceTimeLimit=c_TMatch.m_timelimit;
								c_TweakCache.m_floatCache.p_SetNextVal("Pitch","EventDribbling",1.0f);
								if(c_TMatch.m_level==1){
									c_StoriesTutorial.m_twk_ftueSteps[1].m_value=10.0f;
								}
							}else{
								if(t_dummyLevel==6){
									if(c_TMatch.m_level<5){
										c_TMatch.m_lbl_Instrucs1.p_SetText2(bb_locale.g_GetLocaleText("CMESSAGE_TRAININGVISION"),"",-1,-1,1.0f);
									}
									c_TMatch.m_startx=320;
									c_TMatch.m_starty=(int)(960.0f-(float)(300-c_TMatch.m_level*140/20));
									t_conedist=c_TMatch.m_level*24+120;
									int t_dummyx=c_TMatch.m_startx;
									if(c_TMatch.m_level>1){
										t_dummyx+=bb_various.g_Rand2(-c_TMatch.m_level*10,c_TMatch.m_level*10);
									}else{
										c_StoriesTutorial.m_twk_ftueSteps[4].m_value=10.0f;
									}
									c_TDummy.m_Create(t_dummyx,c_TMatch.m_starty-t_conedist);
									if(c_TMatch.m_level>3){
										c_TMatch.m_SetWindSpeed(c_TMatch.m_level/4.0f);
										c_TMatch.m_winddirec=bb_random.g_Rnd3(360.0f);
									}
									c_TBall.m_Reset(5);
								}else{
									if(t_dummyLevel==7){
										bb_various.g_Applog("CTRAINING_ARCADE: Level "+String.valueOf(c_TMatch.m_level));
										c_TMatch.m_UpdateArcadeScores(c_TMatch.m_level-1);
										int t_levelmod=c_TMatch.m_level;
										// Practice bonuses raise the effective level: +1 for any
										// practice record, +1 at star level 2, +2 at any star
										// level other than 1 or 2.
										if(c_TMatch.m_training==7 && FreeStoryGlobals.g_player.m_myclub!=null){
											if(FreeStoryGlobals.g_player.m_practicerecord>0){
												t_levelmod=t_levelmod+1;
											}
											int t_stars=FreeStoryGlobals.g_player.p_GetStarLevel(0);
											if(t_stars!=1){
												if(t_stars==2){
													t_levelmod=t_levelmod+1;
												}else{
													t_levelmod=t_levelmod+2;
												}
											}
										}
										t_lvl3=t_levelmod;
										// Only the sideways shift uses the clamped value, at most
										// ±250 px. t_levelmod itself stays unclamped for distance,
										// keeper and defenders.
										t_lvl3=bb_various.g_ValidateMinMax(t_lvl3,0,25);
										int t_xshift=t_lvl3*10;
										c_TMatch.m_startx=(int)(320.0f+bb_random.g_Rnd2(-t_xshift,t_xshift));
										if(t_levelmod==1){
											c_TMatch.m_startx=320;
										}
										// Distance in yards is levelmod+11, so levelmod 10 gives
										// 21 yards. Above 28 it is picked at random from 28 to 34.
										float t_setpiecedist=(float)(t_levelmod+11);
										if(t_setpiecedist>28.0f){
											t_setpiecedist=(float)(bb_various.g_Rand2(28,34));
										}else{
											if(t_setpiecedist>34.0f){
												t_setpiecedist=(float)(bb_various.g_Rand2(30,38));
											}
										}
										c_TMatch.m_starty=(int)(c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(t_setpiecedist));
										// Every fifth level at more than 20 yards becomes a wall
										// free kick (chancetype 3). It has a keeper and 2 to 5
										// wall defenders, with strength based on m_level, not
										// t_levelmod.
										if(t_setpiecedist>20.0f && c_TMatch.m_level%5==0){
											c_TMatchPlayer.m_CreateKeeper(c_TMatch.m_level*2,"");
											c_TMatchPlayer.m_CreateDefender(0,"FF0000","FF0000","FFFFFF",c_TMatch.m_level*2,true,false,false,"");
											c_TMatchPlayer.m_CreateDefender(0,"FF0000","FF0000","FFFFFF",c_TMatch.m_level*2,true,false,false,"");
											if(t_levelmod>10){
												c_TMatchPlayer.m_CreateDefender(0,"FF0000","FF0000","FFFFFF",c_TMatch.m_level*2,true,false,false,"");
											}
											if(t_levelmod>15){
												c_TMatchPlayer.m_CreateDefender(0,"FF0000","FF0000","FFFFFF",c_TMatch.m_level*2,true,false,false,"");
											}
											if(t_levelmod>20){
												c_TMatchPlayer.m_CreateDefender(0,"FF0000","FF0000","FFFFFF",c_TMatch.m_level*2,true,false,false,"");
											}
											c_TMatch.m_chancetype=3;
											c_TBall.m_Reset(5);
											c_TMatchPlayer.m_UpdateWallLocations();
										}else{
											if(t_levelmod>3){
												c_TMatchPlayer.m_CreateKeeper(t_levelmod*2,"");
											}
											// One free defender per 5 effective levels, capped at
											// 8. Levelmod 12 gives 2.
											int t_numdefenders=bb_various.g_ValidateMinMax(t_levelmod/5,0,8);
											for(t_d=1;t_d<=t_numdefenders;t_d=t_d+1){
												c_TMatchPlayer.m_CreateDefender(0,"FF0000","FF0000","FFFFFF",t_levelmod*2,false,false,false,"");
											}
											c_TMatch.m_chancetype=5;
											c_TBall.m_Reset(c_TMatch.m_chancetype);
										}
										if(t_levelmod>10){
											// Wind uses m_level/10, not t_levelmod, and is capped
											// at 5. Level 30 gives 3.0.
											c_TMatch.m_SetWindSpeed(c_TMatch.m_level/10.0f);
											if(c_TMatch.m_GetWindSpeed(false)>5.0f){
												c_TMatch.m_SetWindSpeed(5.0f);
											}
											c_TMatch.m_winddirec=bb_random.g_Rnd3(360.0f);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	c_ATraining.m_SetUp();
	c_TMatch.m_UpdateInstrucsPosition();
	bb_various.g_Applog("SetUpTraining:Done");
	return 0;
}
}
