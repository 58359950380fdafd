package uk.seltedor.freestory;

class c_TMatch {
    static int m_starttime;
    static int m_startx;
    static int m_starty;
    static int m_chancetime;
    static int m_matchtick;
    static int m_lastfocus;
    static int m_lastworkrate;
    static int m_lasttexttime_focus;
    static int m_lasttexttime_workrate;
    static int m_level;
    static int m_matchstate;
    static int m_matchmin;
    static int m_chancetype;
    static int m_chancestage;
    static int m_chanceResult;
    static int m_chanceTimeLimit;
    static int m_relationboss;
    static int m_headerUpdateDir;
    static boolean m_updateChanceTime;
    static boolean m_dribbleDelay;
    static int m_training;
    static c_TLabel m_lbl_Instrucs1;
    static c_TLabel m_lbl_Instrucs2;
    static c_TLabel m_lbl_Rating;
    static float m_ratingalpha;
    static c_ImageAsset m_imgCross32;
    static c_ImageAsset m_imgTick32;
    static c_TLabel m_lbl_Header;
    static String m_lastChanceTouch;
    static int m_crowdambience1;
    static int m_crowdambience2;
    static c_Sound m_sndCrowdAmbience;
    static c_Sound m_sndCrowdAmbience2;
    static boolean m_fUpdate;
    static boolean m_loadedChance;
    static int[] m_playerchance;
    static boolean m_menuTraining;
    static c_IMatchMinigame m_minigame;
    static c_TBase_Team m_oppteam;
    static c_TBase_Team m_attackingteam;
    static c_TBase_Team m_team1;
    static float m_chanceDelayTimer;
    static c_Stack21 m_playerMakeRuns;
    static int m_nextTutorialType;
    static boolean m_forceNextTutorialStep;
    static int m_nextTutorialStep;
    static int m_textspeed;
    static int m_crowdsize;
    static c_TFixture m_fixture;

    static public int m_UpdateClock() {
        // Runs at most once per match minute and never while fast-forwarding. The else-if chain
        // below lets only one event happen in any one minute.
        if (!m_CheckFastForward() && m_ShouldGoToNextMinute()) {
            if (m_IncrementMinute()) {
                // A substitute comes on when the clock reaches m_subtime exactly. A subtime of 0
                // means the player started the match, and a negative value is handled further
                // down.
                if (FreeStoryGlobals.g_player.m_subtime > 0 && m_matchmin == FreeStoryGlobals.g_player.m_subtime) {
                    bb_various.g_Applog("Sub on");
                    c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{String.valueOf(m_matchmin), bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_SUBON"), "$playername", FreeStoryGlobals.g_player.m_shortname)}, null, false);
                    c_TweakValueFloat t_twkSub = c_TweakValueFloat.m_Get("Match", "IsSubstitute");
                    if (t_twkSub != null) {
                        t_twkSub.m_value = 1.0f;
                    }
                } else if (FreeStoryGlobals.g_player.m_subtime == 0 && m_matchmin > 60 && m_relationboss < bb_various.g_Rand(160) && FreeStoryGlobals.g_player.m_tempGoals == 0 && FreeStoryGlobals.g_player.m_tempPasses < 2 && FreeStoryGlobals.g_player.m_tempAssists == 0 && FreeStoryGlobals.g_player.m_tempChances > 3) {
                    bb_GSMatchUtility.g_GSMatchPlayingPoorly();
                } else if (FreeStoryGlobals.g_player.m_subtime == 0 && FreeStoryGlobals.g_player.m_energy < 1.0f && m_matchmin != 90 && m_matchmin != 120) {
                    bb_GSMatchUtility.g_GSMatchPlayerEnergyDepleted();
                } else if (FreeStoryGlobals.g_player.m_subtime >= 0 && m_matchmin > FreeStoryGlobals.g_player.m_subtime && bb_std_lang.length(m_playerchance) > m_matchmin && m_playerchance[m_matchmin - 1] > 0) {
                    c_TweakValueFloat.m_Set("Match", "LastChance", 0.0f);
                    // An entry of 3 becomes a last chance only when m_CheckLastChanceScores
                    // agrees. Otherwise it falls through to the workrate rules.
                    if (m_playerchance[m_matchmin - 1] == 3 && m_CheckLastChanceScores()) {
                        c_TweakValueFloat.m_Set("Match", "LastChance", 1.0f);
                        m_CreateChance(1, true);
                    } else if (m_playerchance[m_matchmin - 1] != 2 && (FreeStoryGlobals.g_player.m_subtime <= 0 || FreeStoryGlobals.g_player.m_tempChances != 0)) {
                        int t_workrate = FreeStoryGlobals.g_player.m_workrate;
                        if (t_workrate == 1) {
                            if (bb_various.g_Rand(5) > 3) {
                                m_CreateChance(1, false);
                            }
                        } else if (t_workrate == 2) {
                            if (bb_various.g_Rand(3) > 1) {
                                m_CreateChance(1, false);
                            }
                        } else if (t_workrate == 3) {
                            m_CreateChance(1, false);
                        }
                    } else {
                        m_CreateChance(1, false);
                    }
                } else if (FreeStoryGlobals.g_player.m_subtime < 0) {
                    if (bb_various.g_Rand(8) == 1) {
                        m_CreateChance(0, false);
                    }
                } else if (FreeStoryGlobals.g_player.m_focus == 1 && bb_various.g_Rand(9) == 1) {
                    m_CreateChance(0, false);
                } else if (FreeStoryGlobals.g_player.m_focus == 2 && bb_various.g_Rand(8) == 1) {
                    m_CreateChance(0, false);
                } else if (FreeStoryGlobals.g_player.m_focus == 3 && bb_various.g_Rand(7) == 1) {
                    m_CreateChance(0, false);
                } else if (m_lastfocus != FreeStoryGlobals.g_player.m_focus && m_matchmin > m_lasttexttime_focus + 4) {
                    m_OnFocusChanged();
                } else if (m_lastworkrate != FreeStoryGlobals.g_player.m_workrate && m_matchmin > m_lasttexttime_workrate + 4) {
                    m_OnWorkrateChanged();
                }
                // The clock display moves on every new minute, whichever branch ran.
                c_TScreen_Match.m_SetTime(m_matchmin);
            }
        }
        return 0;
    }

    static public int m_UpdateCrowdAmbience(boolean t_forceUpdate) {
        if (t_forceUpdate) {
            if (m_sndCrowdAmbience == null) {
                m_LoadCrowdAmbience(100);
            }
        } else if ((c_TScreen_BookEngine.m_screenState == 10 && m_menuTraining) || m_sndCrowdAmbience == null) {
            return 0;
        }
        // A value of 0 in m_crowdambience1 means no ambience has played yet. It is seeded one
        // period in the past so the loop fires on the next update after this one.
        if (m_crowdsize == 0 && !t_forceUpdate) {
            if (m_crowdambience1 == 0) {
                m_crowdambience1 = bb_app.g_Millisecs() - 8000;
            }
            if (bb_app.g_Millisecs() > m_crowdambience1 + 8000) {
                bb_various.g_PlayMySound(m_sndCrowdAmbience, 9, 0, 1.0f, 1.0f, false);
                m_crowdambience1 = bb_app.g_Millisecs();
            }
        } else {
            // The second loop is offset by 5 s so the two sounds alternate. With a start at 20000
            // ms, c1 is 10000 and c2 is 15000, so sound 1 plays just after 20000 and sound 2 just
            // after 25000.
            if (m_crowdambience1 == 0) {
                m_crowdambience1 = bb_app.g_Millisecs() - 10000;
                m_crowdambience2 = m_crowdambience1 + 5000;
            }
            if (bb_app.g_Millisecs() > m_crowdambience1 + 10000) {
                bb_various.g_PlayMySound(m_sndCrowdAmbience, 9, 0, 1.0f, 1.0f, false);
                m_crowdambience1 = bb_app.g_Millisecs();
            }
            if (bb_app.g_Millisecs() > m_crowdambience2 + 10000) {
                bb_various.g_PlayMySound(m_sndCrowdAmbience2, 10, 0, 0.3f, 1.0f, false);
                m_crowdambience2 = bb_app.g_Millisecs();
            }
        }
        return 0;
    }

    static public int m_UpdateInstrucsPosition() {
        int t_ix = m_startx;
        int t_iy = m_starty;
        // In training mode 5 the label follows the last player of type 3, not the start point.
        if (m_training == 5) {
            c_IDepEnumerator17 t_enumerator = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
            while (t_enumerator.p_HasNext()) {
                c_TMatchPlayer t_p = t_enumerator.p_NextObject();
                if (t_p.m_type == 3) {
                    t_ix = (int) (t_p.m_x);
                    t_iy = (int) (t_p.m_y);
                }
            }
        }
        m_lbl_Instrucs1.m_y = t_iy - (m_lbl_Instrucs1.m_h / 2.0f);
        // By default the label sits 48 px to the left of the anchor, with pointer 4. An anchor in
        // the left half (x < 320) puts it 48 px to the right instead, with pointer 3.
        m_lbl_Instrucs1.m_x = t_ix - (m_lbl_Instrucs1.m_w) - 48.0f;
        m_lbl_Instrucs1.m_pointer = 4;
        m_lbl_Instrucs1.m_pointerxoff = 0;
        if (t_ix < 320.0f) {
            m_lbl_Instrucs1.m_x = t_ix + 48;
            m_lbl_Instrucs1.m_pointer = 3;
        }
        // The label is kept inside the 960 px height, with a 6 px margin.
        if (m_lbl_Instrucs1.m_y + m_lbl_Instrucs1.m_h > 960.0f) {
            m_lbl_Instrucs1.m_y = 960.0f - (m_lbl_Instrucs1.m_h + 6.0f);
        }
        // In training mode 1 at level 4 or 5, the label is pinned near the top and the second
        // label is cleared. Level 5 sits on the left edge and level 4 on the right edge.
        if (m_training == 1 && m_level > 3) {
            m_lbl_Instrucs2.p_SetText2("", "", -1, -1, 1.0f);
            m_lbl_Instrucs1.m_y = 128.0f;
            m_lbl_Instrucs1.m_pointer = 1;
            int t_level = m_level;
            if (t_level == 5) {
                m_lbl_Instrucs1.m_x = 12.0f;
                m_lbl_Instrucs1.m_pointerxoff = -64;
            } else if (t_level == 4) {
                m_lbl_Instrucs1.m_x = 640.0f - (m_lbl_Instrucs1.m_w) - 12.0f;
                m_lbl_Instrucs1.m_pointerxoff = 64;
            }
        }
        return 0;
    }

    static public int m_UpdateIntercept() {
        // The delay before an opponent kicks shrinks with pace: pace 60 gives 1500 - 300 = 1200
        // ms.
        int t_kicktime = 1500 - FreeStoryGlobals.g_player.p_GetPace(true) * 5;
        if (c_TBall.m_kicking == 0) {
            // At half that delay (600 ms in the example), every player with a negative calling
            // value starts calling.
            if (bb_app.g_Millisecs() > m_starttime + t_kicktime / 2) {
                c_IDepEnumerator17 t_enumerator = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
                while (t_enumerator.p_HasNext()) {
                    c_TMatchPlayer t_p = t_enumerator.p_NextObject();
                    if (t_p.m_calling < 0.0f) {
                        t_p.m_calling = 4.0f;
                    }
                }
            }
            if (bb_app.g_Millisecs() > m_starttime + t_kicktime) {
                // The first player still calling for the ball kicks it away
                c_IDepEnumerator17 t_enumerator2 = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
                while (t_enumerator2.p_HasNext()) {
                    c_TMatchPlayer t_p2 = t_enumerator2.p_NextObject();
                    if (t_p2.m_calling > 0.0f) {
                        float t_dir = bb_various.g_GetDirection(c_TBall.m_x, c_TBall.m_y, t_p2.m_x, t_p2.m_y);
                        // Curl scales with the kicker's strength. Strength 90 gives a maximum of
                        // 0.35, applied both as a direction offset (x100) and as reversed spin.
                        float t_maxcurl = 70.0f / 18000.0f * t_p2.m_strength;
                        float t_curl = bb_random.g_Rnd2(-t_maxcurl, t_maxcurl);
                        c_TBall.m_lasttouchedby = t_p2.m_id;
                        if (t_p2.m_tag.compareTo("") != 0) {
                            m_lastChanceTouch = t_p2.m_tag;
                        }
                        bb_std_lang.print(">>>>>>>>>>>>>>>>>>>>>>>>>>> UNWANTED KICK");
                        c_TBall.m_Kick(false, t_dir + 100.0f * t_curl, 40.0f + bb_random.g_Rnd3(FreeStoryGlobals.g_player.p_GetPace(true) * 0.25f), bb_random.g_Rnd2(0.05f, 0.06f), -t_curl, 0.0f, false, true, t_p2);
                        m_matchstate = 4;
                        break;
                    }
                }
            }
        }
        return 0;
    }

    static public int m_UpdateMatch() {
        // With the new appearance, nothing updates until c_MatchChance.m_Update returns true.
        if (!FreeStoryGlobals.g_IsAppearanceNew() || c_MatchChance.m_Update()) {
            // One-off setup on the first update of a chance page (type 4). Clearing m_fUpdate
            // keeps it from running again.
            if (!m_menuTraining && m_fUpdate && c_TScreen_BookEngine.m_currentPage.m_type == 4) {
                bb_std_lang.print("First Update Seed: " + String.valueOf(bb_random.g_Seed));
                m_fUpdate = false;
                c_TweakValueFloat.m_Set("Match", "FreezeMatch", 0.0f);
                c_MatchChance t_currentChance = c_MatchChance.m_GetCurrent();
                if (t_currentChance != null) {
                    t_currentChance.p_StartPlayerAnims();
                }
                if (m_nextTutorialType >= 0) {
                    // Tutorial steps are not advanced for a loaded chance. The pending tutorial
                    // request is still cleared.
                    if (!m_loadedChance) {
                        if (m_forceNextTutorialStep) {
                            c_StoriesTutorial.m_twk_ftueSteps[m_nextTutorialType].m_value = m_nextTutorialStep;
                        } else {
                            c_StoriesTutorial.m_IncrementTutorialStep(m_nextTutorialType, m_nextTutorialStep);
                        }
                    }
                    m_forceNextTutorialStep = false;
                    m_nextTutorialType = -1;
                }
                if (!m_loadedChance) {
                    int t_tutType = c_StoriesTutorial.m_GetMainChanceType();
                    if (t_tutType >= 0) {
                        // When this chance is not the tutorial's main chance type, tutorial step 0
                        // is moved on by 4.
                        if (m_chancetype != t_tutType) {
                            c_StoriesTutorial.m_twk_ftueSteps[0].m_value += 4.0f;
                        }
                    }
                }
                c_TweakValueFloat.m_Set("Chance", "IsHead", 0.0f);
                if (m_chancetype == 10 || m_chancetype == 9 || m_chancetype == 13) {
                    c_TweakValueFloat.m_Set("Chance", "IsHead", 1.0f);
                }
            } else if (m_menuTraining && m_fUpdate && c_TScreen_BookEngine.m_screenState == 10) {
                m_fUpdate = false;
                c_TweakValueFloat.m_Set("Match", "FreezeMatch", 0.0f);
                c_MatchChance t_currentChance2 = c_MatchChance.m_GetCurrent();
                if (t_currentChance2 != null) {
                    t_currentChance2.p_StartPlayerAnims();
                }
            }
            if (m_loadedChance) {
                m_chanceDelayTimer += 1.0f;
                // Swipe chances (types 11 and 12) hold the swipe start at the current touch. They
                // return early for the first 60 updates on a chance page, and always when off it,
                // so no swipe registers.
                if ((m_chancetype == 11 || m_chancetype == 12) && (c_TScreen_BookEngine.m_currentPage.m_type != 4 || (c_TScreen_BookEngine.m_currentPage.m_type == 4 && m_chanceDelayTimer < 60.0f))) {
                    c_TBall.m_swiping = 0;
                    c_TBall.m_swipex = bb_virtualdisplay.g_VTouchX(0, false);
                    c_TBall.m_swipey = bb_virtualdisplay.g_VTouchY(0, false);
                    return 0;
                }
                if (m_dribbleDelay) {
                    m_dribbleDelay = false;
                    m_starttime = bb_app.g_Millisecs();
                    if (m_chanceTimeLimit > 0) {
                        m_updateChanceTime = true;
                    }
                }
            } else {
                if ((bb_input.g_TouchDown(0) != 0 || m_chanceTimeLimit > 0) && m_dribbleDelay && c_TScreen_BookEngine.m_currentPage.m_type == 4) {
                    // Tutorial steps 120 and 140 keep the dribble delay in place. There a tap only
                    // advances the step.
                    if (c_StoriesTutorial.m_twk_ftueSteps[0].m_value != 120.0f && c_StoriesTutorial.m_twk_ftueSteps[0].m_value != 140.0f) {
                        m_dribbleDelay = false;
                        m_starttime = bb_app.g_Millisecs();
                        if (m_chanceTimeLimit > 0) {
                            m_updateChanceTime = true;
                        }
                    } else if (bb_touch.g_GTouchHit2(0, 0)) {
                        c_StoriesTutorial.m_twk_ftueSteps[0].m_value++;
                    }
                }
                // While instructions are on screen or the dribble delay holds, type 6 only tracks
                // the pointer and type 11 only resets the swipe.
                if ((m_lbl_Instrucs1 != null && m_lbl_Instrucs1.m_txt.compareTo("") != 0) || m_dribbleDelay) {
                    if (m_chancetype == 6) {
                        c_TBall.m_UpdateMouse();
                        return 0;
                    } else if (m_chancetype == 11) {
                        c_TBall.m_swiping = 0;
                        c_TBall.m_swipex = bb_virtualdisplay.g_VTouchX(0, false);
                        c_TBall.m_swipey = bb_virtualdisplay.g_VTouchY(0, false);
                        return 0;
                    }
                }
            }
            c_Tutorial.m_CheckBlockedMatchInput();
            if (!c_Tutorial.m_ShouldBlockMatchInput()) {
                if (m_chancetype == 12 && m_minigame != null) {
                    m_minigame.p_Update();
                }
                if (c_TScreen_BookEngine.m_currentPage.m_type == 4) {
                    // A header alpha of 0 stays hidden. Otherwise it pulses between 0.01 and 1,
                    // and the lower clamp of 0.01 keeps the pulse going.
                    if (m_lbl_Header.m_txtalph > 0.0f) {
                        m_lbl_Header.m_txtalph += 0.01f * m_headerUpdateDir;
                        if (m_lbl_Header.m_txtalph >= 1.0f) {
                            m_headerUpdateDir = -1;
                            m_lbl_Header.m_txtalph = 1.0f;
                        } else if (m_lbl_Header.m_txtalph <= 0.0f) {
                            m_headerUpdateDir = 1;
                            m_lbl_Header.m_txtalph = 0.01f;
                        }
                    }
                }
                c_TBall.m_Update();
                // The chance ends once the ball has faded out and every particle is gone.
                if (c_TBall.m_alph <= 0.0f && c_TParticle.m_Count() == 0) {
                    m_EndChance(false);
                }
                if (m_chancetype == 6) {
                    m_UpdateIntercept();
                    c_TMatchPlayer.m_UpdateAll();
                } else if (m_chancetype == 11) {
                    c_TTrainingObject.m_UpdateAll();
                    c_TMatchPlayer.m_UpdateAll();
                    // A type-11 drill succeeds (result 1) when no training lines remain, unless
                    // m_matchstate is 1.
                    if (c_TTrainingLine.m_Count() == 0 && m_matchstate != 1) {
                        m_EndEngine(true);
                        c_MatchChance.m_Unload();
                        m_chanceResult = 1;
                        c_TScreen_BookEngine.m_MatchChanceFinished(m_chanceResult);
                    }
                } else if (m_chancetype == 12) {
                    c_TTrainingObject.m_UpdateAll();
                    c_TMatchPlayer.m_UpdateAll();
                } else if (m_matchstate == 4) {
                    c_TMatchPlayer.m_UpdateAll();
                } else if (m_matchstate == 2 && c_TBall.m_kicking == 1) {
                    // The make-run data is captured once per chance, on the first kicking update.
                    // This is skipped for a loaded chance.
                    if (!m_loadedChance && m_playerMakeRuns == null) {
                        m_playerMakeRuns = new c_Stack21().m_Stack_new();
                        for (int t_i = 0; t_i <= c_TMatchPlayer.m_glist.p_Size() - 1; t_i = t_i + 1) {
                            c_TMatchPlayer t_p = c_TMatchPlayer.m_glist.p_Get2(t_i);
                            if (t_p.m_canmakerun) {
                                m_playerMakeRuns.p_Push61(new c_MakeRunSave().m_MakeRunSave_new(t_p.m_id, t_p.m_makerundist, t_p.m_makerundir));
                            }
                        }
                    }
                    c_TMatchPlayer.m_UpdateAll();
                    c_TBall.m_CheckClosedDown();
                } else {
                    c_TMatchPlayer.m_UpdateCallingAll();
                    c_TMatchPlayer.m_UpdateMakeRunAll();
                }
                // Running past the time limit ends the chance with result 14.
                if (m_updateChanceTime && bb_app.g_Millisecs() > m_starttime + m_chanceTimeLimit) {
                    m_EndEngine(true);
                    c_MatchChance.m_Unload();
                    m_chanceResult = 14;
                    c_TScreen_BookEngine.m_MatchChanceFinished(m_chanceResult);
                }
            }
        }
        return 0;
    }

    static public int m_UpdatePenalties() {
        c_TScreen.m_Update();
        // Each penalty stage waits two text-speed intervals after m_chancetime.
        if (bb_app.g_Millisecs() > m_chancetime + m_textspeed * 2) {
            int t_stage = m_chancestage;
            if (t_stage == 6) {
                c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{"", m_PenaltyStepUp(m_attackingteam)}, m_attackingteam, false);
            } else if (t_stage == 7) {
                // A roll of 1 from Rand(4) is a miss. Every other roll scores for the attacking
                // side.
                int t_penaltyRoll = bb_various.g_Rand(4);
                if (t_penaltyRoll == 1) {
                    c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{"", m_PenaltyMiss()}, m_attackingteam, false);
                    m_PlaySound_CrowdOh();
                } else {
                    if (m_attackingteam == m_team1) {
                        m_fixture.m_penscore1++;
                    } else {
                        m_fixture.m_penscore2++;
                    }
                    if (FreeStoryGlobals.g_IsAppearanceNew()) {
                        c_AScreen_Match.m_UpdatePenalties();
                    }
                    c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{"", m_PenaltyGoal()}, m_attackingteam, true);
                    m_PlaySound_Goal();
                    // After a goal the next match tick is pushed back five text-speed intervals.
                    m_matchtick = bb_app.g_Millisecs() + m_textspeed * 5;
                }
                m_DoShootOut();
            } else if (t_stage == 8) {
                c_TMatchPlayer.m_ClearAll();
                m_LoadPitchImages(0, 1, 0);
                c_TMatchPlayer.m_CreateKeeper(m_oppteam.m_strength, "");
                c_TBall.m_Reset(4);
                c_TMatchPlayer.m_UpdateWallLocations();
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    if (!c_MatchChance.m_IsLoaded()) {
                        c_MatchChance.m_SetUp(c_MatchChance.m_Penalty);
                    }
                    c_MatchChance.m_Update();
                }
            }
        }
        return 0;
    }

    static public int m_UpdateRatingLabel(String t_txt, float t_amt) {
        // Ratings show only when the flag is exactly "ON".
        if (FreeStoryGlobals.g_fuseparam_player_ratings.compareTo("ON") == 0) {
            bb_std_lang.print("UpdateRatingLabel:" + String.valueOf(t_amt));
            m_lbl_Rating.p_SetText2(t_txt, "", -1, -1, 1.0f);
            // A positive amount shows a tick. Zero or a negative amount shows a cross.
            if (t_amt > 0.0f) {
                m_lbl_Rating.p_SetIcon(m_imgTick32, 2, 2, "FFFFFF", 1.0f);
            } else {
                m_lbl_Rating.p_SetIcon(m_imgCross32, 2, 2, "FFFFFF", 1.0f);
            }
            m_ratingalpha = 2.0f;
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_MatchChance.m_ShowRating(t_amt > 0.0f, t_txt);
            }
        }
        return 0;
    }
}
