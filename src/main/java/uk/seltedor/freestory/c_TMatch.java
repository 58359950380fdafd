package uk.seltedor.freestory;

/**
 * Match state lives in static fields, so only one match's state exists at a time and every method
 * reads and writes it directly.
 */
class c_TMatch {
	static c_AClassicMatchTapBall m_kickingScreenTemplate;
	public static int m_AddStat(int stat) { return 0; }
	static c_IMatchMinigame m_minigame;
	static int[] m_playerchance;
	static int m_stadsize;
	static int m_crowdsize;
	static int m_crowdambience1;
	static int m_crowdambience2;
	static int m_rainambience1;
	static int m_rainambience2;
	static c_Stack21 m_playerMakeRuns;
	static c_Stack20 m_swipeMoves;
	static boolean m_forceNextTutorialStep;
	static int m_nextTutorialStep;
	static int m_nextTutorialType;
	static boolean m_menuTraining;
	static boolean m_fromhack;
	static boolean m_classicTweakValuesSet;
	static boolean m_defenceNoFouls;
	static c_ImageAsset m_imgPitch;
	static float m_btnalpha;
	static float m_ratingalpha;
	static float m_yardalpha;
	static c_ImageAsset m_imgCross32;
	static c_ImageAsset m_imgTick32;
	static c_Sound m_sndCrowdGoal;
	static c_Sound m_sndCrowdCheerMatch;
	static c_Sound m_sndCrowdOh;
	static c_Sound m_sndCrowdAmbience;
	static c_Sound m_sndCrowdAmbience2;
	static c_Sound m_sndCrowdBoo;
	static c_Sound m_sndBeep;
	static c_Sound m_sndClap;
	static int m_beep;
	static c_TBase_Team m_myteam;
	static c_TBase_Team m_oppteam;
	static int m_oppteammisses;
	static int m_penshootoutnumber;
	static boolean m_updateChanceTime;
	static c_TFixture m_fixture;
	static int m_numOfTeammates;
	static c_TCompetition m_comp;
	static boolean m_repeatpitchside;
	static int m_pitchside;
	static boolean m_loadedChance;
	static float m_windspeed;
	static float m_windspeedscalar;
	static float m_winddirec;
	static float m_windrot;
	static c_ImageAsset m_imgRunButton;
	static String m_strLives;
	static String m_strScore;
	static String m_strWind;
	static String m_interruptChance;
	static c_TBase_Team m_attackingteam;
	static c_TBase_Team m_defendingteam;
	static String m_attackerTag;
	static String m_defenderTag;
	static c_TLabel m_lbl_ArcadeScore;
	static c_TLabel m_lbl_Rating;
	static c_TLabel m_lbl_Yards;
	static c_TLabel m_lbl_Wind;
	static c_TLabel m_lbl_Header;
	static c_TLabel m_lbl_Instrucs1;
	static c_TLabel m_lbl_Instrucs2;
	static c_TLabel m_lbl_Lives;
	static c_TLabel m_lbl_Quit;
	static c_TLabel m_lbl_ArcadeScoreHi;
	static c_TLabel m_lbl_Score1;
	static c_TLabel m_lbl_Score2;
	static String m_strAimHere;
	static String m_strHiScore;
	static c_TweakValueFloat m_twk_ffMatch;
	static String m_screenShell;
	static int m_screenDirection;
	static int m_replaySpeed;
	static int m_originalchancetype;
	static boolean m_hideKeeper;
	static int[] m_penshootoutrecord;
	static int m_prevSeed;
	static int m_headerUpdateDir;
	static int m_relationboss;
	static int m_relationfans;
	static int m_relationteam;
	
	public static boolean m_CanChanceBeRetried() {
		boolean result = false;
		
		// Conditions where we don't need to do random roll/calculation.
		if (m_chancetype == 11 || m_chancetype == 12 || m_chancetype == 4) {
			result = false;
		} else if (m_chancetype == 1 || m_chancetype == 9) {
			// A null last toucher is handled like any non-type-2 toucher and goes to the "Mid"
			// roll.
			c_TMatchPlayer lastTouch = c_TMatchPlayer.m_SelectById(c_TBall.m_lasttouchedby);
			if(lastTouch == null){
				if (m_CheckRetryChance("Mid")) {
					result = true;
				} else {
					result = false;
				}
			} else if (lastTouch.m_type == 2) {
				result = false;
			} else if (m_CheckRetryChance("Mid")){
				result = true;
			} else {
				result = false;
			}
		} else if(m_chancetype == 6){
			c_TMatchPlayer lastTouch = c_TMatchPlayer.m_SelectById(c_TBall.m_lasttouchedby);
			if(lastTouch != null && lastTouch.m_type == 3){
				result = false;
			}
			else{
				result = true;
			}
		} else if (c_TBall.m_ingoal == 0 && !c_TBall.m_touchedByPlayerTeam) {
			// If no goal was scored and player team didn't touch ball then use random roll.
			if (m_CheckRetryChance("Goal")) {
				result = true;
			} else {
				result = false;
			}
		}
		
		return result;
	}
	
	public static String m_ChanceForPlayer(boolean bIsLastChance) {
		m_chancetime = bb_app.g_Millisecs();
		m_chancestage = 4;
		
		c_TweakValueFloat twk = c_TweakValueFloat.m_Get("Player", "RetryCount");
		// RetryCount is reset on every new player chance; a missing tweak is skipped.
		if (twk != null) {
			twk.m_value = 0;
		}
		
		// Focus 1 uses 100, focus 2 and any unlisted focus use 5, focus 3 uses 2. The player gets
		// the chance when g_Rand(roll) returns 1.
		int roll = 5; // Roll for chance
		switch (FreeStoryGlobals.g_player.m_focus) {
			case 1:
				roll = 100;
				break;
				
			case 2:
				roll = 5;
				break;
				
			case 3:
				roll = 2;
				break;
		}
		
		String szChance;
		
		// Build-up involvement, minutes 88 to 90, minutes past 117 or a last chance skip the roll.
		if (bb_various.g_Rand(roll) == 1 || m_playerinbuildup == 1 || (m_matchmin > 87 && m_matchmin <= 90) || m_matchmin > 117 || bIsLastChance) {
			FreeStoryGlobals.g_player.m_tempShotChances++;
			
			// Type 10 needs g_Rand(5) to return 1, a focus other than 1 and at least two career
			// appearances; otherwise the type is 2.
			if (bb_various.g_Rand(5) == 1 && FreeStoryGlobals.g_player.m_focus != 1) {
				m_chancetype = 10;
				
				if (FreeStoryGlobals.g_player.m_careerApps < 2 ) {
					m_chancetype = 2;
				}
			} else {
				m_chancetype = 2;
			}
			
			szChance = m_GetTextChanceForPlayer();
		} else {
			szChance = bb_GSMatchUtility.g_GSChanceForPlayer();
		}
		
		return szChance;
	}
	
	public static String m_ChanceGoal() {
		m_chancetime = bb_app.g_Millisecs();
		m_SetChanceStageOver();
		
		int num = bb_various.g_Rand(35);
		// Redraw until the index differs from the previous one, so the same goal text never shows
		// twice in a row. The loop relies on g_Rand(35) being able to return another value.
		while (num == m_lasttext_goal) {
			num = bb_various.g_Rand(35);
		}
		
		m_lasttext_goal = num;
		String szChance = bb_locale.g_GetLocaleText("CMATCHTEXT_GOAL" + String.valueOf(num));
		
		return szChance;
	}
	
	public static String m_ChanceMiss() {
		m_chancetime = bb_app.g_Millisecs();
		m_SetChanceStageOver();
		
		int num = bb_various.g_Rand(30);
		while (num == m_lasttext_miss) {
			num = bb_various.g_Rand(30);
		}
		
		m_lasttext_miss = num;
		String szChance = bb_locale.g_GetLocaleText("CMATCHTEXT_MISS" + String.valueOf(num));
		
		return szChance;
	}
	
	public static String m_ChanceShoot() {
		m_chancetime = bb_app.g_Millisecs();
		m_chancestage = 3;
		
		int num = bb_various.g_Rand(10);
		while (num == m_lasttext_shoot) {
			num = bb_various.g_Rand(10);
		}
		
		m_lasttext_shoot = num;
		String szChance = bb_locale.g_GetLocaleText("CCHANCESTAGE_SHOOT" + String.valueOf(num));
		// m_attackingteam must be set before the shoot text is built.
		szChance = bb_std_lang.replace(szChance, "$teamname", m_attackingteam.m_tla);
		
		return szChance;
	}
	
	public static String m_ChancePlayerWonBall() {
		m_chancetime = bb_app.g_Millisecs();
		m_chancestage = 9;
		m_matchstate = 6;
		
		String szChance = bb_locale.g_GetLocaleText("CMATCHTEXT_CHANCEPLAYERWONBALL1");
		szChance = bb_std_lang.replace(szChance, "$playername", FreeStoryGlobals.g_player.m_shortname);
		
		return szChance;
	}
	
	public static String m_ChanceFreeKick() {
	
		// Get set piece tweaks.
		float minVal = c_TweakValueFloat.m_Get("Player", "PlayerSetPieceChanceMinBoost").m_value;
		float maxVal = c_TweakValueFloat.m_Get("Player", "PlayerSetPieceChanceMaxBoost").m_value;
		
		// Get relationship with boss.
		float bossRel = 0.0F;
		
		bossRel = m_relationboss / 100.0F;
		
		// The boost scales linearly from min to max with the boss relationship, then is negated.
		// Example: min 5, max 15, m_relationboss 60 gives -(10 * 0.6 + 5) = -11, so roll becomes
		// 39.
		float real = -((maxVal - minVal) * bossRel + minVal);
		
		c_AudioManager.m_Get().p_Play("Whistle", 1.0F, 0.0F, -1, true, 1.0F);
		
		m_chancetime = bb_app.g_Millisecs();
		m_chancestage = 5;
		
		int roll = 50;
		
		// Set piece boost
		roll += real;
		
		int nSetPiece = 0;
		// In a scripted match the player never takes the kick; only the captain branch can set
		// nSetPiece.
		if (FreeStoryGlobals.g_player.p_GetSetPieces() > bb_various.g_Rand2(-10, roll) && !bb_GSMatchUtility.g_IsMatchScripted()) { // Player takes chance
			nSetPiece = 1;
		} else {
			// Level 0: captain 1 or 3 claims when g_Rand(4) returns 1. Level 1: captain 2 always
			// claims, captain 3 on the same draw. Other levels get no captain claim.
			if (m_fixture.m_level == 0) {
				if ((FreeStoryGlobals.g_player.m_captain == 1 || FreeStoryGlobals.g_player.m_captain == 3) && bb_various.g_Rand(4) == 1) { // AI Captain
					nSetPiece = 2;
				}
			} else if (m_fixture.m_level == 1) {
				if (FreeStoryGlobals.g_player.m_captain == 2 || (FreeStoryGlobals.g_player.m_captain == 3 && bb_various.g_Rand(4) == 1)) { // AI Captain
					nSetPiece = 2;
				}
			}
		}
		
		// Now determine the chance type
		
		if (m_attackingteam == m_myteam && FreeStoryGlobals.g_player.m_subtime >= 0 && m_matchmin > FreeStoryGlobals.g_player.m_subtime && nSetPiece > 0) {
			FreeStoryGlobals.g_player.m_tempShotChances++;
			
			m_chancestage = 4;
			m_chancetype = 3;
			
			// When g_Rand(3) returns 1 the set piece becomes a corner (type 7) and returns early;
			// any other result keeps type 3 and falls through to the free-kick text.
			int cornerRoll = bb_various.g_Rand(3);
			if (cornerRoll == 1) {
				m_chancetype = 7;
				String szChance = bb_locale.g_GetLocaleText("CMATCHTEXT_CORNER");
				
				// AI captain claiming
				if (nSetPiece == 2) {
					// The captain line follows the corner text after a "|" separator.
					szChance += "|" + bb_locale.g_GetLocaleText("CMATCHTEXT_CAPTAINCLAIMING" + String.valueOf(bb_various.g_Rand(3)));
				}
				
				return szChance;
			}
		} else {
			nSetPiece = 0;
		}
		
		// Free kick
		String szChance = bb_locale.g_GetLocaleText("CMATCHTEXT_FREEKICK");
		
		// AI captain claiming
		if (nSetPiece == 2) {
			szChance += "|" + bb_locale.g_GetLocaleText("CMATCHTEXT_CAPTAINCLAIMING" + String.valueOf(bb_various.g_Rand(3)));
		}
		
		return szChance;
	}
	
	public static String m_ChanceBreaksDown() {
		bb_various.g_Applog("ChanceBreaksDown");
		m_chancetime = bb_app.g_Millisecs();
		m_SetChanceStageOver();
		
		String szChance = bb_locale.g_GetLocaleText("CCHANCESTAGE_CHANCEBREAKSDOWN" + String.valueOf(bb_various.g_Rand(10)));
		
		return szChance;
	}
	
	public static String m_ChancePenalty() {
	
		// Get set piece tweaks.
		float minVal = c_TweakValueFloat.m_Get("Player", "PlayerSetPieceChanceMinBoost").m_value;
		float maxVal = c_TweakValueFloat.m_Get("Player", "PlayerSetPieceChanceMaxBoost").m_value;
		
		// Get relationship with boss.
		float bossRel = m_relationboss / 100.0F;
		
		float real = -((maxVal - minVal) * bossRel + minVal);
		
		c_AudioManager.m_Get().p_Play("Whistle", 1.0F, 0.0F, -1, true, 1.0F);
		m_PlaySound_CrowdCheer();
		
		m_chancetime = bb_app.g_Millisecs();
		m_chancestage = 6;
		
		int roll = 75;
		
		// Set piece boost
		roll += real;
		
		int nSetPiece = 0;
		// The penalty uses a base roll of 75 and a lower bound of 1, where the free kick uses 50
		// and -10.
		if (FreeStoryGlobals.g_player.p_GetSetPieces() > bb_various.g_Rand2(1, roll) && !bb_GSMatchUtility.g_IsMatchScripted()) { // Player takes chance
			nSetPiece = 1;
		} else {
			if (m_fixture.m_level == 0) {
				if ((FreeStoryGlobals.g_player.m_captain == 1 || FreeStoryGlobals.g_player.m_captain == 3) && bb_various.g_Rand(4) == 1) { // AI Captain
					nSetPiece = 2;
				}
			} else if (m_fixture.m_level == 1) {
				if (FreeStoryGlobals.g_player.m_captain == 2 || (FreeStoryGlobals.g_player.m_captain == 3 && bb_various.g_Rand(4) == 1)) { // AI Captain
					nSetPiece = 2;
				}
			}
		}
		
		// Unlike the free kick, m_tempGoals above 1 also gives the player the penalty without
		// winning the set-piece roll.
		if (m_attackingteam == m_myteam && FreeStoryGlobals.g_player.m_subtime >= 0 && m_matchmin > FreeStoryGlobals.g_player.m_subtime && (nSetPiece > 0 || FreeStoryGlobals.g_player.m_tempGoals > 1)) {
			FreeStoryGlobals.g_player.m_tempShotChances++;
			
			m_chancestage = 4;
			// Type 4 is never retried by m_CanChanceBeRetried.
			m_chancetype = 4;
		} else {
			nSetPiece = 0;
		}
		
		// Penalty
		String szChance = bb_locale.g_GetLocaleText("CMATCHTEXT_PENALTY");
		
		// AI captain claiming
		if (nSetPiece == 2) {
			szChance += "|" + bb_locale.g_GetLocaleText("CMATCHTEXT_CAPTAINCLAIMING" + String.valueOf(bb_various.g_Rand(3)));
		}
		
		return szChance;
	}
	
	public static int m_CheckChanceAchievements() {
		if (FreeStoryGlobals.g_player.m_tempPasses >= 5) {
			FreeStoryGlobals.g_player.p_CheckAchievement(4);
		}
		if (FreeStoryGlobals.g_player.m_tempPasses >= 10) {
			FreeStoryGlobals.g_player.p_CheckAchievement(5);
		}
		if (FreeStoryGlobals.g_player.m_tempAssists > 0) {
			FreeStoryGlobals.g_player.p_CheckAchievement(6);
		}
		if (FreeStoryGlobals.g_player.m_tempAssists >= 3) {
			FreeStoryGlobals.g_player.p_CheckAchievement(7);
		}
		if (FreeStoryGlobals.g_player.m_tempScoredFromCorner > 0) {
			FreeStoryGlobals.g_player.p_CheckAchievement(115);
		}
		if (FreeStoryGlobals.g_player.m_tempDribbles >= 3) {
			FreeStoryGlobals.g_player.p_CheckAchievement(116);
		}
		if (FreeStoryGlobals.g_player.m_tempPostHit > 0) {
			FreeStoryGlobals.g_player.p_CheckAchievement(117);
		}
		if (FreeStoryGlobals.g_player.m_tempPostHit >= 3) {
			FreeStoryGlobals.g_player.p_CheckAchievement(118);
		}
		
		// Without a fixture only the level-independent achievements above are checked. Level 0
		// counts m_careerGoals, level 1 counts m_intGoals.
		if (m_fixture != null) {
			switch (m_fixture.m_level) {
				case 0:
					if (FreeStoryGlobals.g_player.m_tempGoals > 0) {
						FreeStoryGlobals.g_player.p_CheckAchievement(2);
					}
					if (FreeStoryGlobals.g_player.m_tempHattricks > 0) {
						FreeStoryGlobals.g_player.p_CheckAchievement(3);
					}
					if (FreeStoryGlobals.g_player.m_careerGoals >= 50) {
						FreeStoryGlobals.g_player.p_CheckAchievement(23);
					}
					if (FreeStoryGlobals.g_player.m_careerGoals >= 100) {
						FreeStoryGlobals.g_player.p_CheckAchievement(24);
					}
					if (m_comp != null && m_comp.m_locale == 1) {
						if (FreeStoryGlobals.g_player.m_tempGoals > 0) {
							FreeStoryGlobals.g_player.p_CheckAchievement(59);
						}
						if (FreeStoryGlobals.g_player.m_tempHattricks > 0) {
							FreeStoryGlobals.g_player.p_CheckAchievement(60);
						}
					}
					break;
					
				case 1:
					if (FreeStoryGlobals.g_player.m_tempGoals > 0) {
						FreeStoryGlobals.g_player.p_CheckAchievement(52);
					}
					if (FreeStoryGlobals.g_player.m_tempHattricks > 0) {
						FreeStoryGlobals.g_player.p_CheckAchievement(53);
					}
					if (FreeStoryGlobals.g_player.m_intGoals >= 50) {
						FreeStoryGlobals.g_player.p_CheckAchievement(56);
					}
					if (FreeStoryGlobals.g_player.m_intGoals >= 100) {
						FreeStoryGlobals.g_player.p_CheckAchievement(57);
					}
					break;
			}
		}
		
		return 0;
	}
	
	public static boolean m_CheckFansBoo() {
		return false;
	}
	
	public static boolean m_CheckFastForward() {
		boolean result = false;
		
		if (m_ShouldFastForward()) {
			// The minute advances before the half check, so a half ends on the first fast-forward
			// past 45, 90, 105 or 120. When it ends, the method returns false without updating the
			// clock or depleting energy.
			m_matchmin++;
			
			// End the half once its last minute has passed
			switch (m_half) {
				case 1:
					if (m_matchmin > 45) {
						m_DoHalfEnds();
						return result;
					}
					break;
					
				case 2:
					if (m_matchmin > 90) {
						m_DoHalfEnds();
						return result;
					}
					break;
					
				case 3:
					if (m_matchmin > 105) {
						m_DoHalfEnds();
						return result;
					}
					break;
					
				case 4:
					if (m_matchmin > 120) {
						m_DoHalfEnds();
						return result;
					}
					break;
			}
			
			c_TScreen_Match.m_SetTime(m_matchmin);
			m_DepletePlayerEnergy();
			result = true;
		}
		
		return result;
	}
	
	public static boolean m_CheckLastChanceScores() {
		// A tweak output above 100 forces true. Otherwise true on a level score or when my team
		// trails by exactly one goal.
		return c_TweakValueFloat.m_Get("Match", "LastChanceChance").p_Output() > 100.0F
				|| m_fixture.m_score1 == m_fixture.m_score2
				|| m_myteam == m_team1 && m_fixture.m_score2 - m_fixture.m_score1 == 1
				|| m_myteam == m_team2 && m_fixture.m_score1 - m_fixture.m_score2 == 1;
	}
	
	public static boolean m_CheckRetryChance(String where) {
		bb_std_lang.print("Retry chance calculation:");
		
		int myScore;
		int oppScore;
		// Teams are matched by id; anything not matching m_team1 takes the team2 score.
		if (m_myteam.m_id == m_team1.m_id) {
			myScore = m_fixture.m_score1;
			oppScore = m_fixture.m_score2;
		} else {
			myScore = m_fixture.m_score2;
			oppScore = m_fixture.m_score1;
		}
		
		// Retry percentage depends on the current score
		float chance;
		if (myScore > oppScore) {
			bb_std_lang.print("Player team winning.");
			// Tweak keys join the caller's prefix with the score state, e.g. "Mid" while winning
			// reads "MidWinRetry".
			chance = c_TweakValueFloat.m_Get("Economy", where + "WinRetry").p_Output();
		} else if (myScore == oppScore) {
			bb_std_lang.print("Player team drawing.");
			chance = c_TweakValueFloat.m_Get("Economy", where + "DrawRetry").p_Output();
		} else {
			bb_std_lang.print("Player team losing.");
			chance = c_TweakValueFloat.m_Get("Economy", where + "LoseRetry").p_Output();
		}
		
		bb_std_lang.print("Retry chance: " + String.valueOf(chance) + "%");
		
		// The chance is a percentage compared against a draw between 0 and 100.
		return bb_various.g_RandFloat(0.0F, 100.0F) <= chance;
	}
	static int m_successcount;
	static int m_lasttext_chanceforplayer;
	static int m_lasttext_boos;
	static int m_lasttext_freekickgoal;
	static int m_lasttext_freekickmiss;
	static int m_lasttext_penaltygoal;
	static int m_lasttext_penaltymiss;
	static int m_lastattack;
	/**
	 * The last text indices keep goal, miss and shoot texts from repeating back to back.
	 */
	static int m_lasttext_goal;
	static int m_lasttext_miss;
	static int m_lasttext_shoot;
	static int m_lastpitchside;
	static float m_chanceKickHeight;
	static float m_chanceKickPower;
	static float m_chanceKickDir;
	static float m_chanceKickDip;
	static float m_chanceKickCurl;
	static int m_chanceKickDelay;
	static int m_lastfocus;
	static int m_lastworkrate;
	static int m_lasttexttime_focus;
	static int m_lasttexttime_workrate;
	static float m_goalline;
	static int m_weather;
	static int m_daytime;
	static int m_msgspeed;
	static int m_textspeed;
	static int m_matchstate;
	static int m_matchtick;
	static int m_playerinbuildup;
	static int m_matchmin;
	static int m_endtime;
	static int m_starttime;
	static int m_chancetime;
	static int m_timelimit;
	static int m_half;
	static int m_level;
	static int m_starty;
	static int m_startx;
	static int m_leg1scr1;
	static int m_leg1scr2;
	static int m_playerpennum;
	static int m_mowx;
	static int m_mowy;
	static int m_mowtype;
	static c_ImageAsset m_imgMow;
	static int m_weatherim;
	static float m_masterpx;
	static float m_masterpy;
	static c_ImageAsset m_imgRain;
	static c_ImageAsset m_imgSnow;
	static c_ImageAsset m_imgPitchCorner;
	static c_ImageAsset m_imgCornerMow1;
	static int m_frmRain;
	static int m_tmrRain;
	static int m_trial;
	static int m_training;
	static int m_cacheTrial;
	static int m_cacheTraining;
	static int m_lives;
	static float m_kickdist;
	static String m_chanceId;
	static String m_bespokeChanceId;
	static c_TBase_Team m_team1;
	static c_TBase_Team m_team2;
	static int m_chancestage;
	static float m_lastChanceLength;
	static int m_lastChanceType;
	static String m_lastChanceTouch;
	static boolean m_earlyrender;
	static float m_chanceDelayTimer;
	static int m_chanceResult;
	static boolean m_fUpdate;
	static int m_chancetype;
	static boolean m_chanceReversePitch;
	static int m_success;
	static boolean m_allowCloseDown;
	static int m_chanceTimeLimit;
	static boolean m_dribbleDelay;
	static int m_lastgoaltime;
	static int m_chanceSeed;
	static int m_numOfDefenders;
	static float m_imgPitchHeight;
	static float m_imgPitchWidth;
}
