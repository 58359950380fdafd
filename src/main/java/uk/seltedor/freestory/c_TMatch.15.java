package uk.seltedor.freestory;

class c_TMatch {

	static c_TFixture m_fixture;
	static int m_leg1scr1;
	static int m_leg1scr2;
	static c_TBase_Team m_team1;
	static c_TBase_Team m_team2;
	static int m_matchmin;
	static int m_matchtick;
	static int m_matchstate;
	static c_TBase_Team m_myteam;
	static boolean m_fromhack;
	static int m_playerinbuildup;
	static int m_chanceResult;
	static int m_lastgoaltime;
	static int m_lasttext_freekickmiss;
	static int m_lasttext_freekickgoal;
	static int m_lasttext_penaltymiss;
	static int m_lasttext_penaltygoal;
	static int m_chancestage;
	static int m_chancetype;
	static int m_chancetime;
	static c_TBase_Team m_attackingteam;
	static int m_chanceSeed;
	static c_TLabel m_lbl_Yards;
	static c_TLabel m_lbl_Rating;
	static c_TLabel m_lbl_ArcadeScore;
	static c_TLabel m_lbl_ArcadeScoreHi;
	static int m_lives;
	static int m_training;
	static int m_level;
	static int m_trial;
	static int m_textspeed;
	static boolean m_menuTraining;
	static String m_strHiScore;
	static String m_strScore;
	static c_IMatchMinigame m_minigame;
	static float m_windrot;

	static boolean m_repeatpitchside;
	static float m_yardalpha;
	static float m_ratingalpha;

	static int m_oppteammisses;

		
	/**
	 * Finishes a successful chance or drill. Story mode hands the result back to the book engine.
	 * Menu training records the lives left, then goes back to the menu, hack screen or trial flow.
	 * The return value is always 0.
	 */
	public static int m_TrainingSuccess()
	{
		if (m_minigame != null)
		{
			m_minigame = null;
		}
		
		if(!m_menuTraining)
		{
			m_EndEngine(true);
			c_TScreen_BookEngine.m_MatchChanceFinished(m_chanceResult);
		}
		else
		{
			if (m_training == 7)
			{
				if (FreeStoryGlobals.g_player.m_clubid == 0)
					FreeStoryGlobals.g_player.p_ArcadeLevelUp();
					
				m_SetUpTraining(7, m_level + 1, m_lives, 0);
			} else {
				
				if( m_training == 1 )
				{
					// Drill 1 restarts at the next level with 99 lives until level 7 is reached.
					// Only then does it fall through to the finish handling below.
					m_level += 1;
					if( m_level < 7 )
					{
						m_SetUpTraining(1, m_level, 99, 0);
						return 0;
					}
				}

				if( m_training == 2 )
				{
					// Levels are 1-based, so m_level must be at least 1 and within the length of
					// the per-skill record array.
					c_TPlayer.m_menuTechnique[m_level - 1] = m_lives;
				}
				else if( m_training == 3 )
				{
					c_TPlayer.m_menuSetpieces[m_level - 1] = m_lives;
				}
				else if( m_training == 4 )
				{
					c_TPlayer.m_menuPower[m_level - 1] = m_lives;
				}
				else if( m_training == 5 )
				{
					c_TPlayer.m_menuPace[m_level - 1] = m_lives;
				}						
				else if( m_training == 6 )
				{
					c_TPlayer.m_menuVision[m_level - 1] = m_lives;
				}
				else if( m_training == 9 )
				{
					c_TPlayer.m_menuDefense[m_level - 1] = m_lives;
				}
				else if( m_training == 8 )
				{
					c_TPlayer.m_menuPace[m_level - 1] = m_lives;
				}
				
				c_StringMap9 traindata = new c_StringMap9().m_StringMap_new();
				traindata.p_Add6("Level", m_level);
				traindata.p_Add6("Lives", m_lives);
				
				if( m_trial == 0 )
				{
					m_EndEngine(true);
					if (m_fromhack)
					{
						c_TScreen_Hack.m_SetUpScreen();
					}
					else
					{
						c_DragTurningPage3D.m_lerpColour = true;
						c_TScreen_SkillChoice.m_ResetButtons();
						c_TScreen_BookEngine.m_nextScreenState = 9;
						c_TweakCache.m_floatCache.p_SetNextVal("Book", "PageNum", FreeStoryGlobals.g_twk_PageNum.m_value - 1);
						c_TScreen_BookEngine.m_currentPage = new c_WaitForTexturePage().m_WaitForTexturePage_new(false, false, false, null);
						
						c_TPlayer.m_CalcGlobalSkillsString();
						c_TPlayer.m_SaveGlobalData();
					}
				}
				else if( m_trial == 5 )
				{
					m_EndEngine(true);
					// The trial counter is reset before the messages are built, so returning from
					// the message starts a normal career.
					m_trial = 0;
					
					c_TCompetition comp = c_TCompetition.m_SelectById(FreeStoryGlobals.g_player.m_myclub.m_leagueid);
					
					String text = bb_locale.g_GetLocaleText("CMESSAGE_TRIALSUCCESSMOBILE");
					text = bb_std_lang.replace(text, "$clubname", FreeStoryGlobals.g_player.m_myclub.m_name);
					text = bb_std_lang.replace(text, "$labelname", FreeStoryGlobals.g_player.m_myclub.m_tla);
					text = bb_std_lang.replace(text, "$leaguename", comp.m_tla);
					
					String textsocial = bb_locale.g_GetLocaleText("CMESSAGE_SOCIAL_NEWCAREER");
					textsocial = bb_std_lang.replace(textsocial, "$clubname", FreeStoryGlobals.g_player.m_myclub.m_name);
					textsocial = bb_std_lang.replace(textsocial, "$playername", FreeStoryGlobals.g_player.m_shortname);
					
					// This is an exact, case-sensitive match against "YES".
					if (FreeStoryGlobals.g_fuseparam_showinapp_premcareer.compareTo("YES") == 0)
					{
						bb_screen_buyitem.g_BuyItemString1 = text;
						bb_screen_buyitem.g_BuyItemString2 = textsocial;
						c_TScreen_Message.m_SetUpScreen(bb_locale.g_GetLocaleText("PREMIUM_UPGRADE"), true, true, "StartPremButton", 0, "", "", 1, false, "", "", false);
					}
					else
					{
						c_TScreen_Message.m_SetUpScreen(text, false, true, "TrialDone", 0, "", "", 1, true, textsocial, "", false);	
					}
										
					FreeStoryGlobals.g_player.p_CheckAchievement(1);
				}
				else
				{
					m_EndEngine(false);
					
					// The next trial is 1-based in the locale key, so m_trial 2 selects
					// CMESSAGE_TRIALMOBILE3. With dribbling on, trial 3 uses the _DRIBBLING
					// variant of the key for trial 4.
					int curtr = m_trial + 1;
					String text = bb_locale.g_GetLocaleText("CMESSAGE_TRIALMOBILE" + String.valueOf(curtr));
					
					if (FreeStoryGlobals.g_player.m_dodribbling != 0 && curtr == 4)
						text = bb_locale.g_GetLocaleText("CMESSAGE_TRIALMOBILE" + String.valueOf(curtr) + "_DRIBBLING");
					
					c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
					c_TScreen_Message.m_SetUpScreen(text, false, true, "DoTrial"+String.valueOf(curtr), 0, "", "", 1, false, "", "", false);
				}
			}
		}

		return 0;
	}
		
	public static void m_Update()
	{
		m_UpdateCrowdAmbience(false);
		c_TScreen.m_Update();

		if( c_GameEngine.m_gamestate == 3 )
		{
			if (!m_menuTraining && c_TScreen_BookEngine.m_currentPage.m_type == 4)
			{
				if( FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value < 1 )
				{
					// The colour lerp rises by 0.02 per update, so it takes 50 updates to go from
					// 0 to 1.
					FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value = bb_math2.g_Clamp2(FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value + 0.02f, 0.0f, 1.0f);
					FreeStoryGlobals.g_twk_RenderPitch.m_value = 1.0f;
				}
			}
			else if (m_menuTraining)
			{
				FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value = 1.0f;
			}
			
			if( m_matchstate == 0 )
			{
				bb_GSMatchUtility.g_GSPreMatchUpdate();
			}
			else if( m_matchstate == 1 )
			{
				if( bb_GSMatchUtility.g_IsMatchScripted() == false ) m_UpdateClock();
			}
			else if( m_matchstate == 2 )
			{
				if (m_training != 0)
					m_UpdateTraining();
				else
					m_UpdateMatch();
			}
			else if( m_matchstate == 3 )
			{
				c_TBall2.m_Update();
				// A dead ball in a real match ends the chance with result 9. The early return also
				// skips the wind, weather, label fades and match screen update for this frame.
				if (c_TBall.m_alive == 0 && m_training == 0)
				{
					m_chanceResult = 9;
					c_MatchChance.m_Unload();
					m_EndEngine(true);
					c_TScreen_BookEngine.m_MatchChanceFinished(m_chanceResult);
					return;
				}
			}
			else if( m_matchstate == 4 )
			{
				if (m_training != 0)
					m_UpdateTraining();
				else
					m_UpdateMatch();
			}
			else if( m_matchstate == 5 )
			{

			}
			else if( m_matchstate == 6 )
			{
				m_UpdateChance();
			}
			else if( m_matchstate == 7 )
			{

			}
			else if( m_matchstate == 8 )
			{
				m_UpdatePenalties();
			}
			else if( m_matchstate == 9 )
			{

			}
			
			// A single add of 360 keeps the angle non-negative only while the wind speed per
			// update stays under 360.
			m_windrot -= m_GetWindSpeed(true);
			if( m_windrot < 0 ) m_windrot += 360;
			
			m_UpdateWeather();
			
			if( m_yardalpha > 0.01f )
			{
				m_yardalpha -= 0.01f;
				float alph = m_yardalpha;
				// Alpha above 1 is mirrored to 2 - alpha, so a start value of 2.0 fades in over
				// 100 updates, peaks at 1.0, then fades out over the next 100. The background uses
				// half the text alpha.
				if( alph > 1.0f ) alph = 2.0f - alph;
				m_lbl_Yards.p_SetAlph(alph * 0.5f, alph, 1.0f);
			}
			else
			{
				m_lbl_Yards.m_alph = 0;
				m_lbl_Yards.m_txtalph = 0;
			}
			
			if( m_ratingalpha > 0.01f )
			{
				m_ratingalpha -= 0.01f;
				float alph = m_ratingalpha;
				if( alph > 1.0f ) alph = 2.0f - alph;
				m_lbl_Rating.p_SetAlph(alph * 0.5f, alph, 1.0f);
			}
			else
			{
				m_lbl_Rating.m_alph = 0;
				m_lbl_Rating.m_txtalph = 0;
			}

			c_TScreen_Match.m_Update();
		}
	}
	
	public static int m_UpdateAggScore()
	{
		// The label is cleared first, so fixtures with neither leg 1 nor leg 2 show no text.
		c_TScreen_Match.m_lbl_AggScore.p_SetText2("", "", -1, -1, 1.0f);
	
		if( m_fixture.m_leg == 1 )
		{
			String text = bb_locale.g_GetLocaleText("Leg") + " 1";
			c_TScreen_Match.m_lbl_AggScore.p_SetText2(text, "", -1, -1, 1.0f);
		}
		else if( m_fixture.m_leg == 2 )
		{
			String text = bb_locale.g_GetLocaleText("tla_Aggregate") + " ";
			// Leg 1 scores are cross-added because the sides swap ends between legs: team1's
			// aggregate adds leg-1 score2. For example, leg 1 ended 2-1 and leg 2 stands 0-3, so
			// the label reads 1 - 5.
			text += m_team1.m_tla + " " + String.valueOf(m_leg1scr2 + m_fixture.m_score1);
			text += " - ";
			text += String.valueOf(m_leg1scr1 + m_fixture.m_score2) + " " + m_team2.m_tla;
			c_TScreen_Match.m_lbl_AggScore.p_SetText2(text, "", -1, -1, 1.0f);
		}

		return 0;
	}
	
	public static int m_UpdateArcadeScores(int score)
	{
		m_lbl_ArcadeScore.p_SetText2(m_strScore + " " + String.valueOf(score),"",-1,-1,1);
	
		// Club id 0 is the arcade mode and shows the arcade record. Other clubs show the practice
		// record.
		if( FreeStoryGlobals.g_player.m_clubid == 0 )
		{
			m_lbl_ArcadeScoreHi.p_SetText2(m_strHiScore + " " + String.valueOf(c_TPlayer.m_arcaderecord),"",-1,-1,1);
			
			if (FreeStoryGlobals.g_IsAppearanceNew())
				c_MinigameHud.m_SetScore(score, c_TPlayer.m_arcaderecord);
		}
		else
		{
			m_lbl_ArcadeScoreHi.p_SetText2(m_strHiScore + " " + String.valueOf(FreeStoryGlobals.g_player.m_practicerecord),"",-1,-1,1);
			
			if (FreeStoryGlobals.g_IsAppearanceNew())
				c_MinigameHud.m_SetScore(score, FreeStoryGlobals.g_player.m_practicerecord);
		}

		return 0;
	}
	
	public static int m_UpdateChance()
	{
		int time = m_textspeed;
		
		// A text speed of exactly 350 skips the stretching. Otherwise, with a speed of 400, stage
		// 3 waits 800 ms, stage 5 waits 1000 ms and stage 6 waits 1200 ms.
		if ( m_textspeed != 350 )
		{
			if ( m_chancestage == 3 )
				time = (int)(m_textspeed * 2);
			else if ( m_chancestage == 5 )
				time = (int)(m_textspeed * 2.5f);
			else if ( m_chancestage == 6 )
				time = (int)(m_textspeed * 3);
		}

		// Queued text lines are drained first, and each one restarts the timer. The stage logic
		// below runs only once the queue is empty.
		if( bb_app.g_Millisecs() > m_chancetime + time || (FreeStoryGlobals.g_gDebugMode != 0 && bb_input.g_MouseDown(0) != 0 && bb_app.g_Millisecs() > (m_chancetime + time)/4) )
		{
			if( c_TScreen_Match.m_txtlines != null && c_TScreen_Match.m_txtlines.p_IsEmpty() == false )
			{
				m_chancetime = bb_app.g_Millisecs();
				c_TScreen_Match.m_UpdateQueue();
			}
			else
			{
				if( m_chancestage == 0 )
				{
					// Stage 0 hands control back to the match clock in state 1.
					bb_std_lang.print("CCHANCESTAGE_OVER");
					m_matchstate = 1;
				}
				else if( m_chancestage == 1 )
				{
					bb_std_lang.print("CCHANCESTAGE_CONTINUE");
					c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", m_MoveForward() }, m_attackingteam, false);
				}
				else if( m_chancestage == 10 )
				{
					bb_std_lang.print("CCHANCESTAGE_CONTINUEFAIL");
					c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", m_ChanceBreaksDown() }, m_attackingteam, false);
				}
				else if( m_chancestage == 2 )
				{
					bb_std_lang.print("CCHANCESTAGE_SHOOT");
					if( m_attackingteam == m_myteam && (bb_various.g_Rand(2) == 1 || (m_playerinbuildup != 0 && bb_various.g_Rand(5) > 2)) )
					{ 
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", m_ChanceForPlayer(false) }, m_attackingteam, false);
					}
					else
					{
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", m_ChanceShoot() }, m_attackingteam, false);
					}
				}
				else if( m_chancestage == 3 )
				{
					bb_std_lang.print("CCHANCESTAGE_COMCHANCE");
					
					// r starts at 5 and gains 1 for a goal within five minutes of the last, for
					// more than 3 total goals, and for more than 5. Six goals with the last two
					// minutes ago gives r = 8. A larger r widens the range that must come up 1 for
					// a goal.
					int r = 5;
					if( m_matchmin < m_lastgoaltime + 5 ) r++;
					if( m_fixture.m_score1 + m_fixture.m_score2 > 3 ) r++;
					if( m_fixture.m_score1 + m_fixture.m_score2 > 5 ) r++;
					
					if( bb_various.g_Rand(r) == 1 )
					{
						m_lastgoaltime = m_matchmin;
						
						// The score is raised before m_UpdateScores and m_UpdateAggScore, so both
						// show the new goal.
						if( m_attackingteam == m_team1 ) 
							m_fixture.m_score1 += 1;
						else 
							m_fixture.m_score2 += 1;
						
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", m_ChanceGoal() }, m_attackingteam, true);
						m_PlaySound_Goal();
						// Holding the match clock for three text intervals lets the goal text be
						// read before play resumes.
						m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
						m_UpdateAggScore();
						
						if( m_attackingteam.m_id == FreeStoryGlobals.g_player.m_myclub.m_id )
							c_AScreen_Match.m_CheckRichComment("MyTeamGoal");
						else
							c_AScreen_Match.m_CheckRichComment("OppTeamGoal");
					}
					else
					{
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", m_ChanceMiss() }, m_attackingteam, false);
						m_PlaySound_CrowdOh();
						
						if( m_attackingteam.m_id != FreeStoryGlobals.g_player.m_myclub.m_id )
						{
							m_oppteammisses += 1;
							c_AScreen_Match.m_CheckRichComment("OppTeamGoalMisses");
						}
					}
				}
				else if( m_chancestage == 9 )
				{
					bb_std_lang.print("CCHANCESTAGE_PLAYERWONBALL");
					
					c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", bb_locale.g_GetLocaleText("CMATCHTEXT_CHANCEPLAYERWONBALL2") }, m_myteam, false);
					m_chancetime = bb_app.g_Millisecs();
					// Both routes into the player's own chance restart the timer, so stage 4 waits
					// a full interval after this text.
					m_chancestage = 4;
					m_playerinbuildup = 1;
					m_chancetype = 1;
					m_repeatpitchside = true;
				}
				else if( m_chancestage == 11 )
				{
					bb_std_lang.print("CCHANCESTAGE_PLAYERDRIBBLED");
					
					c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", bb_locale.g_GetLocaleText("CMATCHTEXT_CHANCEPLAYERDRIBBLEATTACK" + String.valueOf(bb_various.g_Rand(5))) }, m_myteam, false);
					m_chancetime = bb_app.g_Millisecs();
					m_chancestage = 4;
					m_playerinbuildup = 1;
					m_repeatpitchside = false;
					
					// Only results 1 and 2 change the chance type. Any other value keeps the
					// previous m_chancetype.
					int type = bb_various.g_Rand(2);
					if (type == 1)
						m_chancetype = 2;
					else if (type == 2)
						m_chancetype = 8;
				}
				else if( m_chancestage == 4 )
				{
					bb_std_lang.print("CCHANCESTAGE_PLAYER");
					// The generator seed is stored before m_InitChance draws any numbers, so it
					// holds the state at the start of this chance.
					m_chanceSeed = bb_random.g_Seed;
					m_InitChance();
				}
				else if( m_chancestage == 6 )
				{
					bb_std_lang.print("CCHANCESTAGE_PENALTY");
					
					// For a penalty, Rand(4) == 1 is a miss. For a free kick it is a goal, so the
					// two odds are inverted.
					if( bb_various.g_Rand(4) == 1 )	//Chance Missed
					{
						int l = m_lasttext_penaltymiss;
						// This redraws until the index differs from the last penalty-miss text, so
						// the same line never shows twice in a row. It relies on Rand(5) being
						// able to return more than one value, or the loop never ends.
						while( l == m_lasttext_penaltymiss )
						{
							l = bb_various.g_Rand(5);
						}
						m_lasttext_penaltymiss = l;
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", bb_locale.g_GetLocaleText("CMATCHTEXT_PENALTYMISS" + String.valueOf(l)) }, m_attackingteam, false);
						m_PlaySound_CrowdOh();
						m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
						
						m_chancetime = bb_app.g_Millisecs();
						m_SetChanceStageOver();
					}
					else
					{
						if( m_attackingteam == m_team1 )
						{
							m_fixture.m_score1 += 1;
						}
						else 
						{
							m_fixture.m_score2 += 1;
						}
						
						int l = m_lasttext_penaltygoal;
						while ( l == m_lasttext_penaltygoal )
						{
							l = bb_various.g_Rand(5);
						}
						m_lasttext_penaltygoal = l;
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", bb_locale.g_GetLocaleText("CMATCHTEXT_PENALTYGOAL" + String.valueOf(l)) }, m_attackingteam, true);
						m_PlaySound_Goal();
						
						if( m_attackingteam.m_id == FreeStoryGlobals.g_player.m_myclub.m_id )
							c_AScreen_Match.m_CheckRichComment("MyTeamGoal");
						else
							c_AScreen_Match.m_CheckRichComment("OppTeamGoal");
						
						m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
						m_chancetime = bb_app.g_Millisecs();
						m_SetChanceStageOver();
						m_UpdateAggScore();
					}
				}
				else if( m_chancestage == 5 )
				{
					bb_std_lang.print("CCHANCESTAGE_FREEKICK");
					
					if( bb_various.g_Rand(4) == 1 )
					{
						if( m_attackingteam == m_team1 )
						{
							m_fixture.m_score1 += 1;
						}
						else
						{ 
							m_fixture.m_score2 += 1;
						}
						
						int l = m_lasttext_freekickgoal;
						
						while( l == m_lasttext_freekickgoal )
						{
							l = bb_various.g_Rand(5);
						}
						
						m_lasttext_freekickgoal = l;
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", bb_locale.g_GetLocaleText("CMATCHTEXT_FREEKICKGOAL" + String.valueOf(l)) }, m_attackingteam, true);
						
						if( m_attackingteam.m_id == FreeStoryGlobals.g_player.m_myclub.m_id )
							c_AScreen_Match.m_CheckRichComment("MyTeamGoal");
						else
							c_AScreen_Match.m_CheckRichComment("OppTeamGoal");
						
						m_PlaySound_Goal();
						m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
						m_chancetime = bb_app.g_Millisecs();
						m_SetChanceStageOver();
						m_UpdateAggScore();
					}
					else
					{
						int l = m_lasttext_freekickmiss;
						
						while( l == m_lasttext_freekickmiss )
						{
							l = bb_various.g_Rand(5);
						}
						
						m_lasttext_freekickmiss = l;
						c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{ "", bb_locale.g_GetLocaleText("CMATCHTEXT_FREEKICKMISS" + String.valueOf(l)) }, m_attackingteam, false);
						m_PlaySound_CrowdOh();
						m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
						m_chancetime = bb_app.g_Millisecs();
						m_SetChanceStageOver();
					}
				}
			}
		}
		
		return 0;
	}
}
