package uk.seltedor.freestory;

/**
 * Holds the match and training state as statics, shared by every caller in the game.
 */
class c_TMatch {

    static int m_level = 0;
    static int m_success = 0;
    static int m_weather = 0;
    static int m_tmrRain = 0;
    static int m_frmRain = 0;
    static int m_beep = 0;

    static int m_pitchside = 0;

    static float m_chanceDelayTimer;
    static int m_chanceResult;
    static int m_chanceTimeLimit;
    static boolean m_dribbleDelay;
    static boolean m_forceNextTutorialStep;
    static float m_goalline;
    static c_TLabel m_lbl_Instrucs1;
    static int m_lives;
    static boolean m_loadedChance;
    static int m_matchstate;
    static boolean m_menuTraining;
    static c_IMatchMinigame m_minigame;
    static int m_nextTutorialStep;
    static int m_nextTutorialType;
    static c_Sound m_sndBeep;
    static c_Sound m_sndClap;
    static int m_training;

    static boolean m_fUpdate = false;

    static boolean m_updateChanceTime = false;

    static int m_starttime = 0;
    static int m_endtime = 0;

    static int m_msgspeed;

    /**
     * Runs once per update for training and match chances. It returns early while input is held,
     * and always returns 0.
     */
    public static int m_UpdateTraining() {
        boolean t_allowInput;
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_MatchChance.m_Update();
        }

        // Runs once, on the first update after a type 4 page appears: it restarts the clock and
        // animations and applies any pending tutorial step.
        if (!m_menuTraining && m_fUpdate && c_TScreen_BookEngine.m_currentPage.m_type == 4) {
            bb_std_lang.print("First Update Seed: " + String.valueOf(bb_random.g_Seed));
            m_fUpdate = false;

            // Turn on clock manually
            c_TweakValueFloat.m_Set("Match", "FreezeMatch", 0.0f);

            // Animations
            c_MatchChance t_currentChance = c_MatchChance.m_GetCurrent();
            if (t_currentChance != null) {
                t_currentChance.p_StartPlayerAnims();
            }

            // Tutorial tips
            if (m_nextTutorialType >= 0) {
                // Update tutorial
                if (!m_loadedChance) {
                    // A forced step sets the tutorial value outright; otherwise the step is added
                    // through the tutorial's own increment.
                    if (m_forceNextTutorialStep == true) {
                        c_StoriesTutorial.m_twk_ftueSteps[m_nextTutorialType].m_value = m_nextTutorialStep;
                    }
                    else {
                        c_StoriesTutorial.m_IncrementTutorialStep(m_nextTutorialType, m_nextTutorialStep);
                    }
                }
                // The pending step is cleared even for a loaded chance, so it is never applied on
                // a later update.
                m_forceNextTutorialStep = false;
                m_nextTutorialType = -1;

            }
            if (!m_loadedChance) {
                // Check tutorial tips
                c_StoriesTutorial.m_ErrorCheckTutorialTip(1, 8);
                c_StoriesTutorial.m_ErrorCheckTutorialTip(2, 4);
                c_StoriesTutorial.m_ErrorCheckTutorialTip(5, 3);
                c_StoriesTutorial.m_ErrorCheckTutorialTip(6, 9);
                c_StoriesTutorial.m_ErrorCheckTutorialTip(3, 2);
                c_StoriesTutorial.m_ErrorCheckTutorialTip(4, 6);

                // Check that your main chance matches the chosen training
                int t_tutType = c_StoriesTutorial.m_GetMainChanceType();
                if (t_tutType >= 0)
                {
                    if (m_training != t_tutType)
                    {
                        // When the main chance type differs from the chosen training, tutorial set
                        // 0 is moved on by 4 steps.
                        c_StoriesTutorial.m_twk_ftueSteps[0].m_value += 4.0f;
                    }
                }
            }

            // Wind
            c_MinigameHud.m_ShowWind();

        } else if (m_menuTraining && m_fUpdate && c_TScreen_BookEngine.m_screenState == 10) {
            m_fUpdate = false;

            // Turn on clock manually
            c_TweakValueFloat.m_Set("Match", "FreezeMatch", 0.0f);

            // Animations
            c_MatchChance t_currentChance = c_MatchChance.m_GetCurrent();
            if (t_currentChance != null) {
                t_currentChance.p_StartPlayerAnims();
            }
        }

        if (m_menuTraining) {
            if (c_TScreen_BookEngine.m_screenState == 10) {
                // Allow tipping
                if (bb_input.g_TouchDown(0) != 0) {
                    // Erasing the instructions restarts the start time, so timing counts from the
                    // first touch after they go.
                    if (m_lbl_Instrucs1.m_txt.compareTo("") != 0) {
                        m_EraseInstructions(false);
                        m_starttime = bb_app.g_Millisecs();
                    }

                    // Quick hack to progress tutorial
                    if (c_StoriesTutorial.m_twk_ftueSteps[1].m_value == 10.0f) {
                        c_StoriesTutorial.m_twk_ftueSteps[1].m_value = c_StoriesTutorial.m_twk_ftueSteps[1].m_value + 1.0f;
                    } else if (c_StoriesTutorial.m_twk_ftueSteps[6].m_value == 10.0f) {
                        c_StoriesTutorial.m_twk_ftueSteps[6].m_value = c_StoriesTutorial.m_twk_ftueSteps[6].m_value + 1.0f;
                    }

                    c_Tutorial.m_UpdateTraining();
                }
            }
        } else {

            // TUTORIALS
            if (m_loadedChance) {
                // Hold input until the chance has been on screen for 60 updates
                m_chanceDelayTimer += 1.0f;
                // Input is held unless the page has type 4 and the chance has been on screen for
                // at least 60 updates. Resetting the swipe origin to the current touch each held
                // frame stops a finger already down from counting as a swipe once input resumes.
                if (c_TScreen_BookEngine.m_currentPage.m_type != 4
                        || (c_TScreen_BookEngine.m_currentPage.m_type == 4 && m_chanceDelayTimer < 60.0f)) {
                    c_TBall.m_swiping = 0;
                    c_TBall.m_swipex = bb_virtualdisplay.g_VTouchX(0, false);
                    c_TBall.m_swipey = bb_virtualdisplay.g_VTouchY(0, false);
                    return 0;
                } else if (m_dribbleDelay) {
                    // Start game
                    m_dribbleDelay = false;
                    m_starttime = bb_app.g_Millisecs();
                    if (m_chanceTimeLimit > 0) {
                        m_updateChanceTime = true;
                    }
                }
            } else {
                // With a time limit the game can start without a touch; without one it waits for
                // the screen to be touched.
                if (bb_input.g_TouchDown(0) != 0 || m_chanceTimeLimit > 0) {
                    if (m_dribbleDelay && c_TScreen_BookEngine.m_currentPage.m_type == 4) {

                        // Tutorial steps 80 and 140 of step set 0 wait for the arrow to be tapped
                        // and advance one step per tap. The game does not start on these frames.
                        if (c_StoriesTutorial.m_twk_ftueSteps[0].m_value == 80.0f
                                || c_StoriesTutorial.m_twk_ftueSteps[0].m_value == 140.0f) {
                            // Need to hit arrow before we do anything
                            if (bb_touch.g_GTouchHit2(0, 0)) {
                                c_StoriesTutorial.m_twk_ftueSteps[0].m_value = c_StoriesTutorial.m_twk_ftueSteps[0].m_value + 1.0f;
                            }
                        } else if (c_StoriesTutorial.m_twk_ftueSteps[1].m_value == 10.0f) {
                            // Need to hit arrow before we do anything
                            if (bb_touch.g_GTouchHit2(0, 0)) {
                                // Quick hack to progress tutorial
                                c_StoriesTutorial.m_twk_ftueSteps[1].m_value = c_StoriesTutorial.m_twk_ftueSteps[1].m_value + 1.0f;
                            }
                        } else if (c_StoriesTutorial.m_twk_ftueSteps[6].m_value == 10.0f) {
                            // Need to hit arrow before we do anything

                            if (bb_touch.g_GTouchHit2(0, 0)) {
                                // Quick hack to progress tutorial
                                c_StoriesTutorial.m_twk_ftueSteps[6].m_value = c_StoriesTutorial.m_twk_ftueSteps[6].m_value + 1.0f;
                            }
                        } else {
                            // Start game
                            m_dribbleDelay = false;
                            m_starttime = bb_app.g_Millisecs();
                            if (m_chanceTimeLimit > 0) {
                                m_updateChanceTime = true;
                            }
                        }
                    }
                }

                // Training 8 keeps the ball and swipe frozen until the dribble delay has ended.
                if (m_dribbleDelay && m_training == 8) {
                    c_TBall.m_swiping = 0;
                    c_TBall.m_swipex = bb_virtualdisplay.g_VTouchX(0, false);
                    c_TBall.m_swipey = bb_virtualdisplay.g_VTouchY(0, false);
                    return 0;
                }
            }
        }

        // TUTORIALS
        t_allowInput = c_Tutorial.m_UpdateTraining();

        // The ball and players update only when the tutorial allows input and no instruction text
        // is showing; a null label counts as no text.
        if (t_allowInput && (m_lbl_Instrucs1 == null || m_lbl_Instrucs1.m_txt.compareTo("") == 0)) {
            c_TBall.m_Update();
            c_TTrainingObject.m_UpdateAll();
            if (m_matchstate == 4) {
                c_TMatchPlayer.m_UpdateAll();
            } else if (m_matchstate == 2 && c_TBall.m_kicking == 1) {
                c_TMatchPlayer.m_UpdateAll();
                c_TBall.m_CheckClosedDown();
            }

            // m_success is -1 while the chance is still undecided; only then are the win, lose and
            // time-up checks run.
            if (m_success == -1) {
                // -1 == No success, yet...
                switch (m_training) {
                    case 1:
                        // Keep juggling!
                        if (c_TBall.m_alph <= 0) {
                            m_LoseLife(true);
                        }
                        break;
                    case 2:
                        // Trap the ball

                        // Check for success
                        if (c_TTrainingLine.m_Count() == 0) {
                            m_success = 1;
                            if (m_menuTraining) {
                                bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
                            } else {
                                m_PlaySound_TrainingSuccess();
                            }

                            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
                            }
                            c_TQuickMessage.m_Create("splashmessage", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!")), m_msgspeed);


                            // Save result
                            m_chanceResult = 1;
                        } else if (c_TBall.m_alph <= 0) {
                            // Failure
                            m_LoseLife(true);
                        }

                        // Time up
                        if (m_updateChanceTime && bb_app.g_Millisecs() > m_starttime + m_chanceTimeLimit) {
                            m_LoseLife(true);
                            // Result code 14 marks time up; 1 is success and 2 is the ball leaving
                            // the screen.
                            m_chanceResult = 14;
                        }
                        break;
                    case 3:
                        // Jump

                        // Check for failure
                        if (c_TBall.m_alph <= 0) {
                            // Failure
                            m_LoseLife(true);
                        }

                        // Time up
                        if (m_updateChanceTime && bb_app.g_Millisecs() > m_starttime + m_chanceTimeLimit) {
                            m_LoseLife(true);
                            m_chanceResult = 14;
                        }
                        break;
                    case 4:
                        // Dribble
                        // Check for failure
                        if (c_TBall.m_alph <= 0) {
                            // Failure
                            m_LoseLife(true);
                        }

                        // Time up
                        if (m_updateChanceTime && bb_app.g_Millisecs() > m_starttime + m_chanceTimeLimit) {
                            m_LoseLife(true);
                            m_chanceResult = 14;
                        }
                        break;
                    case 5:
                        // Intercept

                        // Check for success
                        m_UpdateIntercept();
                        if (c_TBall.m_alph <= 0) {
                            // Failure
                            m_LoseLife(true);
                        }

                        // Time up
                        if (m_updateChanceTime && bb_app.g_Millisecs() > m_starttime + m_chanceTimeLimit) {
                            m_LoseLife(true);
                            m_chanceResult = 14;
                        }
                        break;
                    case 6:
                        // Shoot

                        // Check for success
                        if (c_TDummy.m_CountAlive() == 0) {
                            m_success = 1;
                            if (m_menuTraining) {
                                bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
                            } else {
                                m_PlaySound_TrainingSuccess();
                            }

                            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
                            }
                            c_TQuickMessage.m_Create("splashmessage", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!")), m_msgspeed);


                            // Save result
                            m_chanceResult = 1;
                        } else if (c_TBall.m_alph <= 0) {
                            // Failure
                            m_LoseLife(true);
                        }

                        // Time up
                        if (m_updateChanceTime && bb_app.g_Millisecs() > m_starttime + m_chanceTimeLimit) {
                            m_LoseLife(true);
                            m_chanceResult = 14;
                        }
                        break;
                    case 7:
                        // Kick past

                        // Check for failure
                        if (c_TBall.m_alph <= 0) {
                            // Failure
                            m_LoseLife(true);
                        }

                        break;
                    case 8:
                        // Trap the ball

                        if (m_lives > 0) {
                            // Check for success
                            if (c_TTrainingLine.m_Count() == 0) {
                                m_success = 1;
                                if (m_menuTraining) {
                                    bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
                                } else {
                                    m_PlaySound_TrainingSuccess();
                                }

                                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                    c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
                                }
                                c_TQuickMessage.m_Create("splashmessage", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!")), m_msgspeed);

                                // Save result
                                m_endtime = bb_app.g_Millisecs();
                                m_chanceResult = 1;
                            } else if (c_TBall.m_IsOffScreen()) {
                                // Lives are forced to 1 before losing one, so leaving the screen
                                // is handled as the last life whatever the count was.
                                m_lives = 1;
                                m_LoseLife(true);
                                m_chanceResult = 2;
                            } else {
                                // Timed round
                                if ((m_endtime == 0 && m_starttime > 0 && m_level > 3) || (m_starttime > 0 && m_updateChanceTime)) {
                                    if (bb_app.g_Millisecs() > m_starttime + m_chanceTimeLimit) {
                                        m_lives = 1;
                                        m_LoseLife(true);
                                        m_chanceResult = 14;
                                    } else {
                                        // Countdown beeps at 3, 2 and 1 seconds before the limit.
                                        // m_beep must be 0, 1 and 2 in turn, so each beep plays
                                        // once and in order; with a limit of 10000 ms they fire
                                        // 7000, 8000 and 9000 ms after the start.
                                        if (bb_app.g_Millisecs() > m_starttime + (m_chanceTimeLimit - 3000) && m_beep == 0) {
                                            m_beep = m_beep + 1;
                                            bb_various.g_PlayMySound(m_sndBeep, 7, 0, 1.0f, 1.0f, true);
                                        }
                                        if (bb_app.g_Millisecs() > m_starttime + (m_chanceTimeLimit - 2000) && m_beep == 1) {
                                            m_beep = m_beep + 1;
                                            bb_various.g_PlayMySound(m_sndBeep, 7, 0, 1.0f, 1.0f, true);
                                        }
                                        if (bb_app.g_Millisecs() > m_starttime + (m_chanceTimeLimit - 1000) && m_beep == 2) {
                                            m_beep = m_beep + 1;
                                            bb_various.g_PlayMySound(m_sndBeep, 7, 0, 1.0f, 1.0f, true);
                                        }
                                    }
                                }
                            }

                        }
                        break;
                    default:
                        break;
                }

                // The minigame for training 9 is updated only while the chance is undecided.
                if (m_training == 9 && m_minigame != null) {
                    m_minigame.p_Update();
                }

            } // If chance success

            // On failure the training is reset (using up a life); on success game progress is updated instead
            if (c_TQuickMessage.m_Count() == 0) {
                // 0 means failure: the training is reset, and events are submitted only once no
                // lives remain. 1 means success and always submits.
                if (m_success == 0) {
                    m_ResetTraining();

                    if (m_lives == 0) {
                        m_SubmitTrainingFlurryEvent();
                        m_SubmitTrialFlurryEvent();
                    }
                } else if (m_success == 1) {
                    m_TrainingSuccess();
                    m_SubmitTrainingFlurryEvent();
                    m_SubmitTrialFlurryEvent();
                }
            }

            m_UpdateWeather();
        } else {
            c_TBall.m_UpdateMouse();
        }
        return 0;
    }

    public static int m_UpdateWeather() {
        switch (m_weather) {
            case 0:

                break;
            case 1:

                // The rain animation advances one frame every 50 ms and cycles through frames 0 to
                // 7.
                if (bb_app.g_Millisecs() > m_tmrRain + 50) {
                    m_tmrRain = bb_app.g_Millisecs();
                    m_frmRain += 1;
                    if (m_frmRain > 7) {
                        m_frmRain = 0;
                    }
                }

                break;
            case 2:

                c_TSnowFlake.m_UpdateAll();

                break;
            default:
                break;
        }
        return 0;
    }

    static float m_winddirec = 0.0f;

    public static int m_UpdateWindSpeed() {

        // Change wind speed randomly

        if (m_GetWindSpeed(false) > 1.25f) {
            m_SetWindSpeed(m_GetWindSpeed(false) + bb_random.g_Rnd2(-0.25f, 0.25f));
        }
        m_SetWindSpeed(bb_various.g_ValidateMinMaxFloat(m_GetWindSpeed(false), 0.0f, 10.0f));

        m_winddirec = m_winddirec + bb_random.g_Rnd2(5.0f, 5.0f);
        // Direction is clamped to 1..360 rather than wrapped.
        m_winddirec = bb_various.g_ValidateMinMaxFloat(m_winddirec, 1.0f, 360.0f);


        return 0;
    }

    static float m_kickdist = 0.0f;
    static c_TLabel m_lbl_Yards;
    static float m_lastChanceLength = 0.0f;

    /**
     * Shows the kick distance and, in a match, keeps the furthest goal and pass distances for the
     * player.
     */
    public static int m_UpdateYardage(int t_sx, int t_sy, int t_ex, int t_ey, boolean t_goal) {

        m_kickdist = bb_various.g_GetDistance(t_sx, t_sy, t_ex, t_ey);

        // If it's a goal kick, override display
        if (t_goal == true) {

            switch (m_pitchside) {

                case 0:
                    m_kickdist = bb_various.g_GetDistance(t_sx, t_sy, 535.0f, m_goalline);
                    break;
                case 1:
                    m_kickdist = bb_various.g_GetDistance(t_sx, t_sy, 320.0f, m_goalline);
                    break;
                case 2:
                    m_kickdist = bb_various.g_GetDistance(t_sx, t_sy, 105.0f, m_goalline);
                    break;
                default:
                    break;
            }
        }

        // Update
        m_lbl_Yards.p_SetText2(bb_various.g_GetStringDistance(m_kickdist, true, 1), "", -1, -1, 1.0f);

        // Resets the yardage display alpha each time a new distance is shown.
        m_yardalpha = 2.0f;

        c_MatchChance.m_ShowDistance(m_success, bb_various.g_GetStringDistance(m_kickdist, true, 1));

        // Training values of 0 or below are match play; only these update the records and the last
        // chance length.
        if (m_training <= 0) {
            if (t_goal) {
                if (m_kickdist > FreeStoryGlobals.g_player.m_tempFurthestGoal) {
                    FreeStoryGlobals.g_player.m_tempFurthestGoal = m_kickdist;
                }
            } else {
                if (m_kickdist > FreeStoryGlobals.g_player.m_tempFurthestPass) {
                    FreeStoryGlobals.g_player.m_tempFurthestPass = m_kickdist;
                }
            }

            m_lastChanceLength = m_kickdist;
        }

        return 0;
    }

    static float m_yardalpha = 0;

    // Convert yards to pixels
    public static float m_YardsToPixels(float t_yrds) {
        // 15 pixels per yard, e.g. 20 yards gives 300 pixels.
        float t_pxls = t_yrds * 15.0f;

        return t_pxls;
    }
}
