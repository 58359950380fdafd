package uk.seltedor.freestory;

class c_TMatch {
	static c_TFixture m_fixture;
	static c_TBase_Team m_myteam;
	static c_TBase_Team m_oppteam;
	static c_TBase_Team m_team1;
	static c_TBase_Team m_team2;
	static String m_screenShell;
	static String m_chanceId;
	static int m_chancetype;
	static int m_originalchancetype;
	static int m_numOfDefenders;
	static int m_numOfTeammates;
	static int m_cacheTraining;
	static int m_cacheTrial;
	static int m_lives;
	static int m_level;
	static int m_chanceTimeLimit;
	static boolean m_dribbleDelay;
	static float m_chanceDelayTimer;
	static int m_chanceKickDelay;
	static float m_chanceKickDir;
	static float m_chanceKickCurl;
	static float m_chanceKickDip;
	static float m_chanceKickHeight;
	static float m_chanceKickPower;
	static int m_textspeed;
	static int m_matchstate;
	static int m_matchmin;
	static int m_success;
	static int m_chanceResult;
	static int m_training;
	static int m_pitchside;
	static int m_mowtype;
	static int m_endtime;
	static int m_stadsize;
	static c_Sound m_sndCrowdAmbience;
	static int m_crowdambience1;
	static c_Sound m_sndCrowdAmbience2;
	static int m_crowdambience2;
	static int m_startx;
	static int m_starty;
	static boolean m_chanceReversePitch;
	static String m_interruptChance;
	static boolean m_defenceNoFouls;
	static String m_attackerTag;
	static String m_defenderTag;
	static boolean m_loadedChance;
	static boolean m_hideKeeper;
	static c_Stack20 m_swipeMoves;
	static c_Stack21 m_playerMakeRuns;
	static boolean m_updateChanceTime;
	static int m_starttime;
	static String m_bespokeChanceId;
	static boolean m_menuTraining;
	static c_TweakValueFloat m_twk_ffMatch;
	static float m_lastChanceLength;
	static int m_lastChanceType;
	static String m_lastChanceTouch;
	static boolean m_allowCloseDown;
	static boolean m_fUpdate;
	static int m_prevSeed;
	static int m_matchtick;
	
	// Converts the custom chance settings into a match chance.
	//
	public static int m_SetupChance(String t_id, c_CustomChanceInfo t_chance) {

		m_chanceId = t_id;

		// Seed the random generator from the chance, keeping the previous seed.
		m_prevSeed = bb_random.g_Seed;
		// Seeding here, before any setup below, means every random draw made while building the
		// chance follows from the chance's own seed.
		bb_random.g_Seed = t_chance.m_seed;

		// Clear any leftover training objects.
		c_TTrainingObject.m_ClearAll();
	
		// Set up match.
		m_mowtype = 2;
		// The player's side is always team1 and the opponent always team2, whatever either was
		// before.
		m_myteam = m_team1;
		m_oppteam = m_team2;
		
		// Opponent kit: use the chance's override, or restore the cached kit.
		//
		if (t_chance.m_opponentKitStyle >= 0) {
			m_oppteam.m_kitstylehome = t_chance.m_opponentKitStyle;
		} else {
			m_oppteam.m_kitstylehome = m_oppteam.m_kitstylehomecache;
		}
		// m_awaykit decides whether the away or the home colour fields are written. An empty kit
		// string falls back to the cached colour.
		if (m_oppteam.m_awaykit != 0) {
			if (t_chance.m_opponentKitA.length() > 0) {
				m_oppteam.m_colshirtaway1 = t_chance.m_opponentKitA;
			} else {
				m_oppteam.m_colshirtaway1 = m_oppteam.m_colshirtaway1cache;
			}
			if (t_chance.m_opponentKitB.length() > 0) {
				m_oppteam.m_colshirtaway2 = t_chance.m_opponentKitB;
			} else {
				m_oppteam.m_colshirtaway2 = m_oppteam.m_colshirtaway2cache;
			}
			if (t_chance.m_opponentKitC.length() > 0) {
				m_oppteam.m_colshortsaway = t_chance.m_opponentKitC;
			} else {
				m_oppteam.m_colshortsaway = m_oppteam.m_colshortsawaycache;
			}
		} else {
			if (t_chance.m_opponentKitA.length() > 0) {
				m_oppteam.m_colshirthome1 = t_chance.m_opponentKitA;
			} else {
				m_oppteam.m_colshirthome1 = m_oppteam.m_colshirthome1cache;
			}
			if (t_chance.m_opponentKitB.length() > 0) {
				m_oppteam.m_colshirthome2 = t_chance.m_opponentKitB;
			} else {
				m_oppteam.m_colshirthome2 = m_oppteam.m_colshirthome2cache;
			}
			if (t_chance.m_opponentKitC.length() > 0) {
				m_oppteam.m_colshortshome = t_chance.m_opponentKitC;
			} else {
				m_oppteam.m_colshortshome = m_oppteam.m_colshortshomecache;
			}
		}	
		// This runs after the chance's kit override, so chapter 2 replaces any opponent colours
		// the chance set. Chapters other than 1 to 3 leave both kits as they are.
		int t_chapNo = FreeStoryGlobals.g_player.m_storyPath.m_forwardPLChapterNo;
		switch(t_chapNo) {
		case 1:
			m_myteam.m_kitstylehome = 1;
			break;
		case 2:
			m_myteam.m_kitstylehome = 1;
			if (m_myteam.m_awaykit != 0) {
				m_myteam.m_colshirtaway1 = "#FFFFFF";
				m_myteam.m_colshirtaway2 = "#333366";
				m_myteam.m_colshortsaway = "#FFFFFF";
			} else {
				m_myteam.m_colshirthome1 = "#FFFFFF";
				m_myteam.m_colshirthome2 = "#333366";
				m_myteam.m_colshortshome = "#FFFFFF";
			}
			m_oppteam.m_kitstylehome = 2;
			if (m_oppteam.m_awaykit != 0) {
				m_oppteam.m_colshirtaway1 = "#2435B9";
				m_oppteam.m_colshirtaway2 = "#FFFFFF";
				m_oppteam.m_colshortsaway = "#2435B9";
			} else {
				m_oppteam.m_colshirthome1 = "#2435B9";
				m_oppteam.m_colshirthome2 = "#FFFFFF";
				m_oppteam.m_colshortshome = "#2435B9";
			}
			break;
		case 3:
			m_myteam.m_kitstylehome = 0;
			m_oppteam.m_kitstylehome = 0;
			break;
		}
	
		// Equal strengths for both teams.
		//	
		m_myteam.m_strength = 30;
		m_oppteam.m_strength = 30;

		// Stadium and pitch style.
		//
		m_stadsize = t_chance.m_stadium;
		if (m_stadsize == 5) {
			c_TweakValueFloat.m_Set("Pitch", "StadiumGame", 1);
		} else {
			c_TweakValueFloat.m_Set("Pitch", "StadiumGame", 0);
		}

		// Discard the crowd ambience sounds.
		//
		bb_various.g_DiscardSound(m_sndCrowdAmbience);
		m_sndCrowdAmbience = null;
		m_crowdambience1 = 0;
		bb_various.g_DiscardSound(m_sndCrowdAmbience2);
		m_sndCrowdAmbience2 = null;
		m_crowdambience2 = 0;
	
		// Weather and stadium setup.
		//
		m_SetUpWeatherAndStadium2(t_chance);
	
		// These are default values that can be updated and tested against later.
		//
		m_chanceResult = 0;
		m_chancetype = t_chance.m_chanceType;
		m_originalchancetype = m_chancetype;
		m_chanceReversePitch = t_chance.m_reversePitch;
		m_pitchside = t_chance.m_pitchside;
		m_menuTraining = false;
		m_crowdambience1 = 0;
		m_crowdambience2 = 0;
		m_startx = 0;
		m_starty = 0;
		c_TBall.m_x = 0;
		c_TBall.m_y = 0;
		// Training objects are cleared a second time, after the weather and stadium setup.
		c_TTrainingObject.m_ClearAll();
		m_dribbleDelay = true;
		m_chanceDelayTimer = 0;
		m_hideKeeper = t_chance.m_hideKeeper;
		m_numOfDefenders = t_chance.m_numOfDefenders;
		m_numOfTeammates = t_chance.m_numOfTeammates;
		m_chanceTimeLimit = t_chance.m_timeLimit;
		m_updateChanceTime = false;
		// A limit of zero or less means no timer, and m_starttime then keeps its old value.
		if (m_chanceTimeLimit > 0) {
			m_starttime = bb_app.g_Millisecs();
		}
		m_interruptChance = t_chance.m_interruptType;
		m_defenceNoFouls = t_chance.m_defenceNoFouls;
		// The cast truncates toward zero, so a delay of 2.9 becomes 2.
		m_chanceKickDelay = (int)t_chance.m_kickDelay;
		m_chanceKickCurl = t_chance.m_kickCurl;
		m_chanceKickDip = t_chance.m_kickDip;
		m_chanceKickDir = t_chance.m_kickDir;
		m_chanceKickHeight = t_chance.m_kickHeight;
		m_chanceKickPower = t_chance.m_kickPower;
		m_attackerTag = t_chance.m_friendTag;
		m_defenderTag = t_chance.m_rivalTag;
		m_bespokeChanceId = t_chance.m_bespokeChanceId;
		m_success = -1;
		m_training = 0;
		m_endtime = 0;
		m_lastChanceLength = .0f;
		m_lastChanceType = 0;
		m_lastChanceTouch = "";
		m_fUpdate = true;
		
		// Sort speed.
		m_loadedChance = t_chance.m_finishedChance;
		if (m_loadedChance) {
			// Speed 5 is for replaying a finished chance. Kick types 11 and 12 drop it back to 1
			// further down.
			m_SetReplaySpeed(5, false);
		} else {
			m_SetReplaySpeed(1, false);
			c_MinigameHud.m_Hide(true);
		}

		// Closing down is only allowed from chapter 4 on.
		if (t_chapNo < 4){
			m_allowCloseDown = false;
		} else {
			m_allowCloseDown = true;
		}

		// default replay setting
		c_TweakCache.m_floatCache.p_SetNextVal("Pitch", "FrontPitch", 0);
		c_TweakValueFloat.m_Set("Minigames", "Outcome", -10);

		c_TweakCache.m_floatCache.p_SetNextVal("Pitch", "EventDribbling", 0);
	
		// Set up training option if appropriate, otherwise a normal chance.
		//
		if (t_chance.m_training == true) {
			m_SetUpBookTraining(t_chance.m_chanceType, t_chance.m_difficulty);
		} else {
			m_InitChance();
		}
		// The stack is created after the setup call, and a finished chance then replaces it with
		// its saved moves.
		m_swipeMoves = new c_Stack20().m_Stack_new();
		
		// A finished chance is replayed with its saved swipes and runs.
		if (t_chance.m_finishedChance) {
			c_GGadget.m_CreateDisposable2(m_screenShell, "ReplayOverlay", 0, 0).p_Show();
			m_swipeMoves = t_chance.m_swipeMoves;
			// m_training is read after the setup call above, so training types 8 and 9 are handled
			// together with chance types 11 and 12.
			if (t_chance.m_chanceType == 11 || m_training == 8) {
				c_TBall.m_kicking = 3;
				m_SetReplaySpeed(1, true);
			} else if (t_chance.m_chanceType == 12 || m_training == 9) {
				m_SetReplaySpeed(1, true);
			} else {
				c_TBall.m_kicking = 1;
				c_GGadget.m_CreateDisposable2(m_screenShell, "FastForward", 0, 0).p_Show();
			}
			m_playerMakeRuns = t_chance.m_playerMakeRuns;
			// An empty stack gives no runs. Each saved id must match a player created by the setup
			// call above.
			for (int t_i = 0; t_i <= m_playerMakeRuns.p_Length2() - 1; t_i = t_i + 1) {
				c_TMatchPlayer t_p= c_TMatchPlayer.m_GetById(m_playerMakeRuns.p_Get2(t_i).m_id);
				t_p.m_canmakerun = true;
				t_p.m_makerundist = m_playerMakeRuns.p_Get2(t_i).m_runDist;
				t_p.m_makerundir = m_playerMakeRuns.p_Get2(t_i).m_runDir;
				// The direction is in degrees. For example, x=200, y=300, dir=90 and dist=100 give
				// a target near (200, 400), and the int cast truncates each coordinate.
				t_p.m_makerunx = (int)((float)t_p.m_x + (float)Math.cos(((float)t_p.m_makerundir) * bb_std_lang.D2R) * (float)t_p.m_makerundist);
				t_p.m_makeruny = (int)((float)t_p.m_y + (float)Math.sin(((float)t_p.m_makerundir) * bb_std_lang.D2R) * (float)t_p.m_makerundist);
				t_p.m_makerunPosSet = true;
			}
		} else {
			m_playerMakeRuns = null;
			// The extra swipe save is never added for kick types 11 and 12 or training types 8 and
			// 9, and needs a control boost of at least 2.
			if (t_chance.m_chanceType != 11 && m_training != 8 && t_chance.m_chanceType != 12 && m_training != 9) {
				// If the user received enough controllability, add a swipe save.
				if (FreeStoryGlobals.g_player.p_GetControlBoost() >= 2) {
					m_swipeMoves.p_Push58(new c_SwipeSave().m_SwipeSave_new());
				}
			}
		}
		
		// Freeze on first frame using tweak.
		c_TweakValueFloat.m_Set("Match", "FreezeMatch", 2);
	
		return 0;
	}

	public static boolean m_ShouldFastForward() {
        // Key 32 only counts in debug mode. Otherwise the fast-forward tweak must exist and be
        // above zero.
        return ((FreeStoryGlobals.g_gDebugMode != 0 && bb_input.g_KeyDown(32) != 0) || (m_twk_ffMatch != null && m_twk_ffMatch.m_value > .0f));
    }

	public static boolean m_ShouldGoToNextMinute() {
        // The minute advances once half of m_textspeed has passed since m_matchtick. For example,
        // a tick at 5000 with a speed of 1000 moves on after 5500.
        return bb_app.g_Millisecs() > m_matchtick + (m_textspeed / 2);
    }

	public static int m_StartMatch() {
	
		m_matchstate = 1;
		c_TScreen_Match.m_tbl_Action.m_alive = 0;
		c_TScreen_Match.m_pan_Nav.p_Hide();
		c_TScreen_Match.m_pan_NavEnergy.p_Show();
		c_TScreen_Match.m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgArrowR, 2, 2, "FFFFFF", 1.0f);
		c_TScreen_Match.m_btn_Play.p_SetText2(bb_locale.g_GetLocaleText("Continue"), "", -1, -1, 1);
		// The kick-off line shows only at minute 0, so resuming a match does not repeat it. The
		// whistle plays on every call.
		if (m_matchmin == 0) {
			// Kick-off scoreline and commentary.
 			c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{"", bb_locale.g_GetLocaleText("Kick Off")}, null, false);
 			c_AScreen_Match.m_CheckRichComment("KickOff");
		}
		// Whistle.
   		c_AudioManager.m_Get().p_Play("Whistle",1.0f,0.0f,-1,true,1.0f);
   		return 0;
	}
	
	public static void m_StopAndClearAudio() {
		// Only channels 5 to 15 inclusive are stopped. Channels 0 to 4 keep playing.
		for (int t_chn = 5; t_chn <= 15; t_chn = t_chn + 1) {
			bb_audio.g_StopChannel(t_chn);
		}
		m_ClearAudio();
	}
	
	public static void m_SubmitTrainingFlurryEvent() {
		// Training types 1 and 7 are never reported, and nothing is sent while a trial is cached.
		if (m_cacheTraining != 1 && m_cacheTraining != 7) {
			if( m_cacheTrial == 0) {
				String t_skillLevel = "";
				String t_trainingType = "";
				int t_cacheSwitch = m_cacheTraining;
				// Types 5 and 8 are both reported as Pace. Any other type sends empty skill and
				// type strings.
				if (t_cacheSwitch == 5) {
					t_skillLevel = String.valueOf(FreeStoryGlobals.g_player.p_GetPace(false));
					t_trainingType = "Pace";
				} else if (t_cacheSwitch == 4) {
					t_skillLevel = String.valueOf(FreeStoryGlobals.g_player.p_GetPower(false));
					t_trainingType = "Power";
				} else if (t_cacheSwitch == 2) {
					t_skillLevel = String.valueOf(FreeStoryGlobals.g_player.p_GetTechnique(false));
					t_trainingType = "Technique";
				} else if (t_cacheSwitch == 6) {
					t_skillLevel = String.valueOf(FreeStoryGlobals.g_player.p_GetVision(false));
					t_trainingType = "Vision";
				} else if (t_cacheSwitch == 3) {
					t_skillLevel = String.valueOf(FreeStoryGlobals.g_player.p_GetSetPieces());
					t_trainingType = "Free Kicks";
				} else if (t_cacheSwitch == 8) {
					t_skillLevel = String.valueOf(FreeStoryGlobals.g_player.p_GetPace(false));
					t_trainingType = "Pace";
				}
				c_SocialHub.m_Instance2().m_Flurry.p_SubmitEvents("Training Drill Finished", new String[]{"Training Game Type", t_trainingType, "Drill Level", String.valueOf(m_level), "Stars Earned", String.valueOf(m_lives), "Level For Skill", t_skillLevel}, false, 0, false);
			}
		}
	}
	
	public static void m_SubmitTrialFlurryEvent() {
		// Trials 1 to 5 map to funnel steps 6 to 10. Any other value registers nothing.
		if( m_cacheTrial != 0) {
			int t_trialSwitch = m_cacheTrial;
			if (t_trialSwitch == 1) {
				c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Completed Technique Trial", 6);
			} else if (t_trialSwitch == 2) {
				c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Completed Free_Kick Trial", 7);
			} else if (t_trialSwitch == 3) {
				c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Completed Power Trial", 8);
			} else if (t_trialSwitch == 4) {
				c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Completed Pace Trial", 9);
			} else if (t_trialSwitch == 5) {
				c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Completed Vision Trial", 10);
			}
		}
	}
	
}
