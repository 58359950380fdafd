package uk.seltedor.freestory;

class c_TMatch {
    static c_TFixture m_fixture = null;
    static boolean m_earlyrender;
    static c_TBase_Team m_myteam = null;
    static int m_crowdsize;
    static int m_training;
    static boolean m_menuTraining;
    static int m_lives;
    static int m_successcount;
    static int m_level;
    static float m_kickdist;
    static int m_success;
    static c_TLabel m_lbl_Lives;
    static String m_strLives;
    static c_AClassicMatchTapBall m_kickingScreenTemplate;
    static int m_playerpennum;
    static int m_matchtick;
    static int m_textspeed;
    static c_Sound m_sndClap;
    static int m_startx;
    static int m_starty;
    static int m_lastworkrate;
    static int m_lasttexttime_workrate;
    static int m_matchmin;
    static c_TLabel m_lbl_Instrucs2;
    static int m_matchstate;
    static int m_chancestage;
    static int m_chancetime;
    static c_Sound m_sndCrowdGoal;
    static c_Sound m_sndCrowdCheerMatch;
    static c_Sound m_sndCrowdOh;
    static int m_chanceResult;
    static int m_msgspeed;
    static int m_chancetype;
    static int m_lasttext_penaltymiss;
    static int m_lasttext_penaltygoal;
    static boolean m_classicTweakValuesSet;
    static int m_lastChanceType;
    static int[] m_penshootoutrecord;
    static int m_penshootoutnumber;

    public static void m_OnWorkrateChanged() {
        c_TPlayer player = bb_core.g_player;
        // Only workrates 1 and 3 post commentary. Any other value just updates the tracking fields
        // below.
        if (player.m_workrate == 1) {
            String[] sArr = new String[2];
            sArr[0] = String.valueOf(m_matchmin);
            sArr[1] = bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_WORKRATELIGHT" + String.valueOf(bb_various.g_Rand(6))), "$playername", bb_core.g_player.m_shortname);
            c_TScreen_Match.m_UpdateScores(m_fixture, sArr, m_myteam, false);
        } else if (player.m_workrate == 3) {
            String[] sArr2 = new String[2];
            sArr2[0] = String.valueOf(m_matchmin);
            sArr2[1] = bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_WORKRATEHARD" + String.valueOf(bb_various.g_Rand(6))), "$playername", bb_core.g_player.m_shortname);
            c_TScreen_Match.m_UpdateScores(m_fixture, sArr2, m_myteam, false);
        }
        // Saves the workrate and the minute of this text, and restarts the chance timer from now.
        m_lastworkrate = bb_core.g_player.m_workrate;
        m_lasttexttime_workrate = m_matchmin;
        m_chancetime = bb_app.g_Millisecs();
    }

    public static int m_PauseArcade(boolean playsound) {
        // The click plays only in classic look with playsound set. In every other case the
        // minigame HUD is hidden instead.
        if (bb_core.g_IsAppearanceClassic() && playsound) {
            bb_various.g_PlayMySound(c_TScreen.m_sndClick, 1, 0, 1.0f, 1.0f, true);
        } else {
            c_MinigameHud.m_Hide(true);
        }
        c_TQuickMessage.m_ClearAll(true);
        // Sets gamestate 2 before the quit message screen opens.
        c_GameEngine.m_gamestate = 2;
        // Training 1 sends the quit answer as "QuitTutorial", every other mode as "QuitArcade".
        if (m_training == 1) {
            c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
            c_TScreen_Message.m_SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_QUIT"), true, true, "QuitTutorial", 0, "", "", 1, false, "", "", true);
        } else {
            c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
            c_TScreen_Message.m_SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_QUIT"), true, true, "QuitArcade", 0, "", "", 1, false, "", "", true);
        }
        // Clears the pressed state, so the message screen starts with no press pending.
        c_TScreen.m_mdown = -1;
        return 0;
    }

    public static void m_PauseReplay() {
        // FreezeMatch halts match updates. The current chance's player and ball animations are
        // paused too, when a chance exists.
        c_TweakValueFloat.m_Set("Match", "FreezeMatch", 1.0f);
        c_MatchChance chance = c_MatchChance.m_GetCurrent();
        if (chance != null) {
            chance.p_PausePlayerAnims();
            chance.p_PauseBallAnim();
        }
    }

    public static String m_PenaltyGoal() {
        m_chancetime = bb_app.g_Millisecs();
        // Stores a 1 (goal) at the current shootout slot. m_penshootoutnumber must be inside
        // m_penshootoutrecord, or the write throws ArrayIndexOutOfBoundsException.
        m_penshootoutrecord[m_penshootoutnumber] = 1;
        int i = 0;
        // Reroll until the index differs from the last goal line, so the same text never shows
        // twice in a row. If g_Rand(5) could only ever return one value, this loop would never
        // end.
        do {
            i = bb_various.g_Rand(5);
        } while (i == m_lasttext_penaltygoal);
        m_lasttext_penaltygoal = i;
        return bb_locale.g_GetLocaleText("CMATCHTEXT_PENALTYGOAL" + String.valueOf(i));
    }

    public static String m_PenaltyMiss() {
        m_chancetime = bb_app.g_Millisecs();
        m_penshootoutrecord[m_penshootoutnumber] = 0;
        int i = 0;
        // Same no-repeat reroll as m_PenaltyGoal, tracked separately for miss lines.
        do {
            i = bb_various.g_Rand(5);
        } while (i == m_lasttext_penaltymiss);
        m_lasttext_penaltymiss = i;
        return bb_locale.g_GetLocaleText("CMATCHTEXT_PENALTYMISS" + String.valueOf(i));
    }

    public static String m_PenaltyStepUp(c_TBase_Team attackingteam) {
        m_chancetime = bb_app.g_Millisecs();
        // The player only steps up if not subbed off (m_subtime >= 0), their team is taking the
        // kick, and this kick is m_playerpennum or the one right after. Every other kick gets
        // stage 7 and the generic club line.
        if (bb_core.g_player.m_subtime < 0 || attackingteam != m_myteam || (m_penshootoutnumber != m_playerpennum && m_penshootoutnumber != m_playerpennum + 1)) {
            m_chancestage = 7;
            return bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_PENALTYSTEPUP"), "$clubname", attackingteam.m_tla);
        }
        // Stage 8 marks the player's own penalty. m_PlayerScored checks for it and returns early,
        // with no rich comment.
        m_chancestage = 8;
        return bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_PENALTYSTEPUPPLAYER"), "$clubname", attackingteam.m_tla), "$playername", bb_core.g_player.m_shortname);
    }

    public static int m_PlaySound_CrowdCheer() {
        // The crowd stays silent when m_crowdsize is 0. The same guard is used by every crowd
        // sound below.
        if (m_crowdsize != 0) {
            bb_various.g_PlayMySound(m_sndCrowdCheerMatch, 11, 0, m_GetCrowdVol(), 1.0f, true);
        }
        return 0;
    }

    public static int m_PlaySound_CrowdOh() {
        if (m_crowdsize != 0) {
            bb_various.g_PlayMySound(m_sndCrowdOh, 12, 0, m_GetCrowdVol(), 1.0f, true);
        }
        return 0;
    }

    public static int m_PlaySound_Goal() {
        if (m_crowdsize != 0) {
            bb_various.g_PlayMySound(m_sndCrowdGoal, 11, 0, m_GetCrowdVol(), 1.0f, true);
        }
        return 0;
    }

    public static void m_PlaySound_TrainingFailure() {
        // With no crowd, a failure still gives feedback through the error sound at full volume.
        if (m_crowdsize == 0) {
            bb_various.g_PlayMySound(bb_core.g_sndError, 12, 0, 1.0f, 1.0f, true);
        } else {
            bb_various.g_PlayMySound(m_sndCrowdOh, 12, 0, m_GetCrowdVol(), 1.0f, true);
        }
    }

    public static int m_PlaySound_TrainingSuccess() {
        if (m_crowdsize != 0) {
            bb_various.g_PlayMySound(m_sndCrowdCheerMatch, 11, 0, m_GetCrowdVol(), 1.0f, true);
        }
        return 0;
    }

    public static int m_PlayerIntercepted() {
        m_AddStat(7);
        // Holds the next match tick for four text-speed units; with m_textspeed 500 that is 2000
        // ms after now.
        m_matchtick = m_textspeed * 4 + bb_app.g_Millisecs();
        if (m_training == 5) {
            m_success = 1;
            if (m_menuTraining) {
                bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
            } else {
                m_PlaySound_TrainingSuccess();
            }
            if (bb_core.g_IsAppearanceNew()) {
                c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
            }
            c_TQuickMessage.m_Create("splashmessage", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!")), m_msgspeed);
        } else {
            m_PlaySound_CrowdCheer();
            c_TScreen_Match.m_UpdateScores(m_fixture, new String[]{"", bb_locale.g_GetLocaleText("CMATCHTEXT_INTERCEPTGOOD" + String.valueOf(bb_various.g_Rand(5)))}, m_myteam, false);
            c_TParticle.m_StarShower(320, 480, bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Intercept")), "FFFFFF");
        }
        return 0;
    }

    public static int m_PlayerPassed() {
        m_chanceResult = 7;
        m_AddStat(4);
        m_matchtick = m_textspeed * 4 + bb_app.g_Millisecs();
        // The crowd cheers, and the new-look banner shows, only for chance types 1 and 9.
        if (m_chancetype == 1 || m_chancetype == 9) {
            m_PlaySound_CrowdCheer();
        }
        m_UpdateYardage(m_startx, m_starty, (int) c_TBall.m_x, (int) c_TBall.m_y, false);
        // Checks run in priority order: chance types 9/10/13 first, then action type 7, then
        // distance (under 20 yards, over 30 yards), and only then action type for 20-30 yard
        // passes. Branches that don't set m_lastChanceType keep its previous value.
        if (m_chancetype == 9 || m_chancetype == 10 || m_chancetype == 13) {
            bb_core.g_player.p_UpdateRating(4, true);
        } else if (c_TBall.m_actiontype == 7) {
            bb_core.g_player.p_UpdateRating(6, true);
        } else if (m_kickdist < m_YardsToPixels(20.0f)) {
            bb_core.g_player.p_UpdateRating(0, true);
            m_lastChanceType = 1;
        } else if (m_kickdist > m_YardsToPixels(30.0f)) {
            if (c_TBall.m_actiontype == 8) {
                bb_core.g_player.p_UpdateRating(5, true);
                m_lastChanceType = 5;
            } else {
                bb_core.g_player.p_UpdateRating(1, true);
                m_lastChanceType = 2;
            }
        } else if (c_TBall.m_actiontype == 3) {
            bb_core.g_player.p_UpdateRating(6, true);
        } else if (c_TBall.m_actiontype == 8) {
            bb_core.g_player.p_UpdateRating(5, true);
            m_lastChanceType = 5;
        } else {
            bb_core.g_player.p_UpdateRating(1, true);
            m_lastChanceType = 2;
        }
        if (bb_core.g_IsAppearanceNew()) {
            if (m_chancetype == 1 || m_chancetype == 9) {
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Pass"), 2, false);
            }
            c_AScreen_Match.m_CheckRichComment("PlayerPass");
        } else {
            c_TParticle.m_StarShower((int) c_TBall.m_x, (int) c_TBall.m_y, bb_locale.g_GetLocaleText("Pass"), "FFFFFF");
        }
        return 0;
    }

    public static int m_PlayerScored(int assistid) {
        if (bb_core.g_IsAppearanceNew()) {
            c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
        }
        int i;
        if (m_training == 0) {
            i = m_startx;
            i = m_starty;
            if (m_startx >= 0 && ((float) m_startx) > 640.0f) {
            }
            if (assistid > 0) {
                m_chanceResult = 3;
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Assist"), 1, false);
            } else if (m_chancestage == 8) {
                m_chanceResult = 10;
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Goal!"), 0, false);
                m_PlaySound_Goal();
                return 0;
            } else {
                m_chanceResult = 10;
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Goal!"), 0, false);
            }
            m_PlaySound_Goal();
            if (assistid > 0) {
                c_AScreen_Match.m_CheckRichComment("PlayerAssist");
            } else {
                c_AScreen_Match.m_CheckRichComment("PlayerGoal");
            }
        } else if (m_training == 1) {
            m_success = 1;
            bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
            if (bb_core.g_IsAppearanceNew()) {
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Goal!"), 0, false);
            } else {
                if (bb_core.g_IsAppearanceNew()) {
                    c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
                }
                c_TQuickMessage.m_Create("splashmessage", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!")), m_msgspeed);
            }
        } else if (m_training == 3) {
            m_success = 1;
            if (m_menuTraining) {
                bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
            } else {
                m_PlaySound_TrainingSuccess();
            }
            if (bb_core.g_IsAppearanceNew()) {
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Goal!"), 0, false);
            } else {
                if (bb_core.g_IsAppearanceNew()) {
                    c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
                }
                c_TQuickMessage.m_Create("splashmessage", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!")), m_msgspeed);
            }
            m_chanceResult = 10;
        } else if (m_training == 4) {
            m_success = 1;
            if (m_menuTraining) {
                bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
            } else {
                m_PlaySound_TrainingSuccess();
            }
            if (bb_core.g_IsAppearanceNew()) {
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Goal!"), 0, false);
            } else {
                if (bb_core.g_IsAppearanceNew()) {
                    c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
                }
                c_TQuickMessage.m_Create("splashmessage", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!")), m_msgspeed);
            }
            m_chanceResult = 10;
        } else if (m_training == 7) {
            m_success = 1;
            m_successcount = m_successcount + 1;
            String msg = bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Success!"));
            i = m_level;
            c_TPlayer player = bb_core.g_player;
            // The record message shows only when the level is exactly one past a stored record
            // above zero. A first-ever run with record 0 never shows it. Club 0 is checked against
            // the arcade record, any club against its practice record.
            if (player.m_clubid == 0 && c_TPlayer.m_arcaderecord > 0 && i == c_TPlayer.m_arcaderecord + 1) {
                msg = bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("CMESSAGE_ARCADENEWRECORD"));
            } else if (player.m_clubid > 0 && player.m_practicerecord > 0 && i == player.m_practicerecord + 1) {
                msg = bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("CMESSAGE_ARCADENEWRECORD"));
                m_PlaySound_Goal();
            } else {
                // Streak messages replace "Success!" only while a life is missing. With 3 lives
                // the plain text stays.
                if (m_successcount == 2) {
                    if (m_lives < 3) {
                        msg = bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("CMESSAGE_TWOINAROW"));
                    }
                } else if (m_successcount == 3 && m_lives < 3) {
                    msg = bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("CMESSAGE_THREEINAROW"));
                }
            }
            // These offsets (+20, +28) and the 42 px step must match m_RenderLives, so the
            // gain-life particle lands on the right ball.
            i = (int) (m_lbl_Lives.m_x + 20.0f);
            int lby = (int) (m_lbl_Lives.m_y + 28.0f);
            if (m_lives < 3) {
                // Lives cap at 3. The particle goes to the slot of the life just gained: lives 1
                // becomes 2, so x = i + 42, which is slot 1.
                m_lives = m_lives + 1;
                c_TParticle.m_GainLife(((m_lives - 1) * 42) + i, lby);
                if (bb_core.g_IsAppearanceNew()) {
                    c_MinigameHud.m_ShowGainLife(m_lives - 1);
                }
            }
            if (bb_core.g_IsAppearanceNew()) {
                if (bb_core.g_IsAppearanceNew()) {
                    c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
                }
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Goal!"), 0, false);
            } else {
                c_TQuickMessage.m_Create("splashmessage", msg, m_msgspeed);
            }
            bb_various.g_PlayMySound(m_sndClap, 11, 0, 1.0f, 1.0f, true);
            m_UpdateArcadeScores(m_level);
            m_UpdateYardage(m_startx, m_starty, (int) c_TBall.m_x, (int) c_TBall.m_y, true);
        }
        return 0;
    }

    public static int m_Render() {
        // In classic look the template and background draw only on the first frame, and
        // m_earlyrender then stays true. In the new look it stays false, so the background is
        // drawn every frame.
        if (!m_earlyrender) {
            if (bb_core.g_IsAppearanceClassic()) {
                // Classic tweak values are applied once, and this flag is never cleared in this
                // class.
                if (!m_classicTweakValuesSet) {
                    m_classicTweakValuesSet = true;
                    m_SetClassicTweakValues();
                }
                m_kickingScreenTemplate.p_ClassicRender();
                m_earlyrender = true;
            }
            if (bb_core.g_imgMessageBg != null && bb_core.g_imgMessageBg.p_GetAsset() != null) {
                bb_graphics.g_DrawImage(bb_core.g_imgMessageBg.p_GetAsset(), 0.0f, 0.0f, 0);
            }
        }
        // States 0, 1 and 5-9 only delegate to the screen. States 2-4 are live play and need the
        // extra drawing.
        if (m_matchstate == 0) {
            c_TScreen.m_Render();
        } else if (m_matchstate == 9) {
            c_TScreen.m_Render();
        } else if (m_matchstate == 1) {
            c_TScreen.m_Render();
        } else if (m_matchstate == 2) {
            // Resets the scissor to the full device before drawing the pitch.
            bb_graphics.g_SetScissor(0.0f, 0.0f, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
            if (bb_core.g_IsAppearanceNew()) {
                // New look draws nothing until the chance assets have loaded.
                if (c_MatchChance.m_IsLoaded()) {
                    c_TScreen.m_Render();
                }
            } else {
                // State 2 checks m_training != 0 and state 4 checks m_training > 0; the two differ
                // only for negative values.
                if (m_training != 0) {
                    m_RenderTraining();
                } else {
                    m_RenderMatch();
                }
                m_RenderWind();
            }
        } else if (m_matchstate == 3) {
            bb_graphics.g_SetScissor(0.0f, 0.0f, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
            if (bb_core.g_IsAppearanceNew()) {
                if (c_MatchChance.m_IsLoaded()) {
                    c_TScreen.m_Render();
                }
            } else {
                m_RenderKick();
                m_RenderWeather();
            }
        } else if (m_matchstate == 4) {
            bb_graphics.g_SetScissor(0.0f, 0.0f, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
            if (bb_core.g_IsAppearanceNew()) {
                if (c_MatchChance.m_IsLoaded()) {
                    c_TScreen.m_Render();
                }
            } else {
                if (m_training > 0) {
                    m_RenderTraining();
                } else {
                    m_RenderMatch();
                }
                m_RenderWind();
            }
        } else if (m_matchstate == 5) {
            c_TScreen.m_Render();
        } else if (m_matchstate == 6) {
            c_TScreen.m_Render();
        } else if (m_matchstate == 7) {
            c_TScreen.m_Render();
        } else if (m_matchstate == 8) {
            c_TScreen.m_Render();
        }
        // Quick messages draw after every state, so they sit on top.
        c_TQuickMessage.m_DrawAll();
        return 0;
    }

    public static int m_RenderKick() {
        if (bb_core.g_IsAppearanceClassic()) {
            if (!m_classicTweakValuesSet) {
                m_SetClassicTweakValues();
            }
            m_kickingScreenTemplate.p_ClassicRender();
        }
        bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f, 0);
        bb_graphics.g_SetAlpha(1.0f, 0);
        c_TBall2.m_Render();
        // The instruction label is drawn only when it has text.
        if (m_lbl_Instrucs2.m_txt.compareTo("") != 0) {
            m_lbl_Instrucs2.p_Draw();
        }
        m_DrawMouse();
        return 0;
    }

    public static int m_RenderLives() {
        m_lbl_Lives.p_Draw();
        int bx = (int) (m_lbl_Lives.m_x + 20.0f);
        int by = (int) (m_lbl_Lives.m_y + 28.0f);
        // Three life slots, 42 px apart. Every slot gets a half-alpha black shadow at 1.1 scale,
        // and a ball is drawn over it only while that life is held.
        for (int i = 0; i <= 2; i++) {
            // shadow behind each life ball, then the ball itself if that life is still held
            bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f, 0);
            bb_graphics.g_SetAlpha(0.5f, 0);
            bb_graphics.g_DrawImage2(c_TBall2.m_imgBall2, bx, by, 0.0f, bb_core.g_drawscl * 1.1f, bb_core.g_drawscl * 1.1f, 7);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f, 0);
            bb_graphics.g_SetAlpha(1.0f, 0);
            if (m_lives > i) {
                bb_graphics.g_DrawImage2(c_TBall2.m_imgBall2, bx, by, 0.0f, bb_core.g_drawscl, bb_core.g_drawscl, 7);
            }
            bx += 42;
        }
        c_TScreen.m_DrawMyText(m_strLives, m_lbl_Lives.m_x + 64.0f, m_lbl_Lives.m_y + 74.0f, 2, 2, "FFFFFF", 1.0f, 0);
        return 0;
    }
}
