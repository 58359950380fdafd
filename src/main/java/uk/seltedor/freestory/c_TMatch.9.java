package uk.seltedor.freestory;

/**
 * Holds the static state for a match or training chance. The setup methods below overwrite these
 * fields in place, so each call inherits whatever an earlier call left behind.
 */
class c_TMatch {

    static boolean m_menuTraining;
    static c_IMatchMinigame m_minigame;
    static int m_startx;
    static int m_starty;
    static int m_training;
    static int m_chancetype;
    static int m_beep;
    static int m_crowdambience1;
    static int m_crowdambience2;
    static boolean m_fromhack;
    static c_TFixture m_fixture;
    static int[] m_playerchance;
    static int m_level;
    static int m_lives;
    static int m_trial;
    static float m_windspeed;
    static float m_winddirec;
    static int m_success;
    static float m_goalline;
    static int m_nextTutorialType;
    static int m_nextTutorialStep;
    static boolean m_forceNextTutorialStep;
    static int m_numOfDefenders;
    static int m_starttime;
    static int m_endtime;
    static int m_timelimit;
    static String m_chanceId;
    static int m_chanceTimeLimit;
    static int m_relationteam;

    /**
     * Clears players and training objects, then builds one drill by type (2, 3, 4, 6, 8 or 9). Any
     * other type gets only the common reset, HUD and pitch setup.
     */
    public static int m_SetUpBookTraining(int t_type, int t_lvl) {
        bb_std_lang.print("Seed Start Setup Train: " + String.valueOf(bb_random.g_Seed));
        c_TMatchPlayer.m_ClearAll();
        c_TTrainingObject.m_ClearAll();
        m_menuTraining = false;
        m_training = t_type;
        m_level = t_lvl;
        // Level 0 is played as level 1. Later formulas assume a level of at least 1.
        if (m_level == 0) {
            m_level = 1;
        }
        m_lives = 1;
        m_trial = 0;
        m_windspeed = 0.0f;
        m_success = -1;
        c_MinigameHud.m_Init();
        c_MinigameHud.m_Hide(true);
        c_MinigameHud.m_ShowStandaloneTime();
        if (FreeStoryGlobals.g_player.m_myclub != null) {
            c_TScreen_Match.m_stadcolour1 = FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(1);
            c_TScreen_Match.m_stadcolour2 = FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(2);
            c_TScreen_Match.m_stadcolour3 = FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(3);
        }
        c_TMatch.m_LoadPitchImages(m_training, 1, 1);
        c_TMatch.m_SetWindSpeed(0.0f);
        int t_trainingtype = m_training;
        if (t_trainingtype == 2) {
            m_startx = 320;
            m_starty = 800;
            if (m_level > 1) {
                m_startx = (int) (m_startx + bb_random.g_Rnd2(-m_level * 10, m_level * 10));
            }
            // Example: level 4 gives 250. Levels of 20 and above clamp to 650.
            int t_conedist = bb_various.g_ValidateMinMax((m_level * 25) + 150, 150, 650);
            // Integer division. Level 10 gives a half-width of 35, which makes a 70-wide gate.
            int t_cwid = 40 - (m_level / 2);
            int t_cx1 = m_startx - t_cwid;
            int t_cx2 = m_startx + t_cwid;
            int t_cy1 = m_starty - t_conedist;
            c_TPole.m_Create(t_cx1, t_cy1, "FFFF00");
            c_TPole.m_Create(t_cx2, t_cy1, "FFFF00");
            c_TTrainingLine.m_Create(t_cx1, t_cy1, t_cx2, t_cy1, "0000FF", false, 1.0f);
            if (m_level > 3) {
                c_TMatch.m_SetWindSpeed(((float) m_level) / 4.0f);
                m_winddirec = bb_random.g_Rnd3(360.0f);
                // At high levels, turn side winds into head or tail winds
                if (m_level > 16 && ((m_winddirec > 45.0f && m_winddirec < 135.0f) || (m_winddirec > 225.0f && m_winddirec < 315.0f))) {
                    m_winddirec += 90.0f;
                    if (m_winddirec > 360.0f) {
                        m_winddirec -= 360.0f;
                    }
                }
            }
            // The start is reset after the poles are placed. The random offset moves only the
            // gate, not the ball.
            m_startx = 320;
            c_TBall.m_Reset(5);
        } else if (t_trainingtype == 3) {
            if (c_StoriesTutorial.m_twk_ftueSteps[5].m_value == 10.0f) {
                m_level = 1;
            }
            int t_num = 5;
            int t_dummylevel = m_level;
            // Dummy count: level 1 gives 1, level 2 gives 2, levels 3-4 give 3, levels 5-7 give 4,
            // and all other levels give 5. Only levels above 10 also get a keeper.
            if (t_dummylevel == 1) {
                t_num = 1;
            } else if (t_dummylevel == 2) {
                t_num = 2;
            } else if (t_dummylevel == 3) {
                t_num = 3;
            } else if (t_dummylevel == 4) {
                t_num = 3;
            } else if (t_dummylevel == 5) {
                t_num = 4;
            } else if (t_dummylevel == 6) {
                t_num = 4;
            } else if (t_dummylevel == 7) {
                t_num = 4;
            } else if (m_level > 10) {
                c_TMatchPlayer.m_CreateKeeper(1.0f, "");
            }
            for (int t_d = 1; t_d <= t_num; t_d++) {
                c_TDummy.m_Create(0, 0);
            }
            if (m_level > 3) {
                c_TMatch.m_SetWindSpeed(((float) m_level) / 4.0f);
                m_winddirec = bb_random.g_Rnd3(360.0f);
            }
            m_startx = (int) (320.0f + bb_random.g_Rnd2((float) ((-m_level) * 12), (float) (m_level * 12)));
            m_starty = (int) (m_goalline + 260.0f + ((float) (m_level * 20)));
            // Below level 4, this wider ±150 spread replaces the level-based offset.
            if (m_level < 4) {
                m_startx = (int) (320.0f + bb_random.g_Rnd2(-150.0f, 150.0f));
            }
            if (m_level == 1) {
                m_startx = 332;
            }
            // The wall is placed from the start position as it stands now. The level-1 override
            // below then moves only the ball, so this call must stay before it.
            c_TDummy.m_UpdateWallLocations(m_startx, m_starty);
            c_TDummy.m_ResetDummies();
            if (m_level == 1) {
                m_startx = 260;
                m_starty = 410;
            }
            c_TBall.m_Reset(5);
        } else if (t_trainingtype == 4) {
            if (m_level > 3) {
                c_TMatch.m_SetWindSpeed(((float) m_level) / 4.0f);
                // The direction is drawn between 0 and 180, centred on 90.
                m_winddirec = 90.0f + bb_random.g_Rnd2(-90.0f, 90.0f);
            }
            c_TMatchPlayer.m_CreateKeeper(1.0f, "");
            int t_xoff = 0;
            m_startx = (int) (320.0f + bb_random.g_Rnd2((float) (-t_xoff), (float) t_xoff));
            // Distance uses the level before the tutorial chances below reset it to 1.
            m_starty = (int) (m_goalline + 200.0f + ((float) (m_level * 20)));
            // m_chanceId must be non-null here and in types 8 and 9, since compareTo is called on
            // it.
            if (m_chanceId.compareTo("10130") == 0) {
                m_nextTutorialType = 0;
                m_nextTutorialStep = 70;
                m_forceNextTutorialStep = true;
                m_level = 1;
            } else if (m_chanceId.compareTo("10190") == 0) {
                m_nextTutorialType = 0;
                m_nextTutorialStep = 70;
                m_forceNextTutorialStep = true;
                m_level = 1;
            } else if (m_chanceId.compareTo("10260") == 0) {
                m_nextTutorialType = 0;
                m_nextTutorialStep = 70;
                m_forceNextTutorialStep = true;
                m_level = 1;
            }
            c_TBall.m_Reset(5);
        } else if (t_trainingtype == 9) {
            // The level is reset before the minigame is built.
            if (m_chanceId.compareTo("30230") == 0) {
                m_nextTutorialType = 0;
                m_nextTutorialStep = 140;
                m_level = 1;
            }
            m_minigame = new c_MGDefenseTraining2().m_MGDefenseTraining2_new();
            m_minigame.p_SetUp2();
            c_TweakCache.m_floatCache.p_SetNextVal("Pitch", "EventDribbling", 1.0f);
        } else if (t_trainingtype == 8) {
            m_startx = 320;
            // Level 1 starts at 710 and level 20 at 900. Levels above 20 start beyond 900.
            m_starty = 900 - ((20 - m_level) * 10);
            int t_lastpx = 0;
            int t_lastpy = 0;
            int t_cx1 = 0;
            int t_cy1 = 0;
            // Seeded with differing values so the first turn can never count as a third repeat.
            int[] t_recentangles = {0, 1};
            // Runs level/2 + 2 times: level 1 places 2 cones, level 10 places 7.
            for (int t_c = 0; t_c <= (m_level / 2) + 1; t_c++) {
                // t_lastpx starts at 0, which marks the first pass.
                if (t_lastpx == 0) {
                    t_cx1 = m_startx;
                    if (m_level == 1) {
                        t_cx1 = m_startx - 50;
                    }
                    t_cy1 = m_starty - 100;
                    c_TCone.m_Create(t_cx1, t_cy1, 1);
                } else {
                    int t_angle = bb_various.g_Rand2(0, 1);
                    // Never turn the same way three times in a row
                    if (t_recentangles[0] == t_recentangles[1] && t_recentangles[1] == t_angle) {
                        if (t_angle == 0) {
                            t_angle = 1;
                        } else {
                            t_angle = 0;
                        }
                    }
                    t_recentangles[0] = t_recentangles[1];
                    t_recentangles[1] = t_angle;
                    if (t_angle == 0) {
                        // Sideways step is 55 - level. Level 5 steps 50, level 20 steps 35.
                        t_cx1 = t_lastpx - ((20 - m_level) + 35);
                    } else if (t_angle == 1) {
                        t_cx1 = t_lastpx + ((20 - m_level) + 35);
                    }
                    // Level 1 ignores the random turn and lays cones 100 apart on one row.
                    if (m_level == 1) {
                        t_cx1 = t_lastpx + 100;
                        t_cy1 = t_lastpy;
                        c_TCone.m_Create(t_cx1, t_cy1, 1);
                    } else {
                        // Each cone sits 75 - level further up. Level 10 gives 65.
                        t_cy1 = t_lastpy - (75 - m_level);
                        c_TCone.m_Create(t_cx1, t_cy1, 1);
                    }
                    c_TTrainingLine.m_Create(t_cx1, t_cy1, t_lastpx, t_lastpy, "0000FF", false, 1.0f);
                }
                t_lastpx = t_cx1;
                t_lastpy = t_cy1;
            }
            c_TPole.m_Create(-200, t_lastpy - 100, "FFFF00");
            c_TPole.m_Create(840, t_lastpy - 100, "FFFF00");
            float t_alpha = 1.0f;
            // With the new appearance the finish line is still created, only invisible.
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                t_alpha = 0.0f;
            }
            c_TTrainingLine.m_Create(-200, t_lastpy - 100, 840, t_lastpy - 100, "00FF00", true, t_alpha);
            c_TBall.m_Reset(5);
            c_TBall.m_kicking = 3;
            m_starttime = 0;
            m_endtime = 0;
            m_timelimit = 10000;
            // Example: level 10 gives 13000.
            if (m_level > 7) {
                m_timelimit += (m_level - 7) * 1000;
            }
            m_beep = 0;
            // A limit supplied by the chance wins. Otherwise the computed limit is written back.
            // After that, a later setup reuses it instead of recomputing, unless it is cleared to
            // 0 first.
            if (m_chanceTimeLimit > 0) {
                m_timelimit = m_chanceTimeLimit;
            } else {
                m_chanceTimeLimit = m_timelimit;
            }
            if (m_chanceId.compareTo("10330") == 0) {
                m_nextTutorialType = 0;
                m_nextTutorialStep = 80;
                m_forceNextTutorialStep = true;
            } else if (m_chanceId.compareTo("10410") == 0) {
                m_nextTutorialType = 0;
                m_nextTutorialStep = 80;
                m_forceNextTutorialStep = true;
            } else if (m_chanceId.compareTo("10480") == 0) {
                m_nextTutorialType = 0;
                m_nextTutorialStep = 80;
                m_forceNextTutorialStep = true;
            }
            c_TweakCache.m_floatCache.p_SetNextVal("Pitch", "EventDribbling", 1.0f);
        } else if (t_trainingtype == 6) {
            m_startx = 320;
            // Integer math. Level 10 gives 960 - (300 - 70) = 730.
            m_starty = (int) (960.0f - (300 - m_level * 140 / 20));
            // Level 10 places the dummy 360 above the start.
            int t_dist = 120 + (m_level * 24);
            int t_dummyx = m_startx;
            if (m_level > 1) {
                t_dummyx += bb_various.g_Rand2(-m_level * 10, m_level * 10);
            }
            c_TDummy.m_Create(t_dummyx, m_starty - t_dist);
            if (m_level > 3) {
                c_TMatch.m_SetWindSpeed(((float) m_level) / 4.0f);
                m_winddirec = bb_random.g_Rnd3(360.0f);
            }
            c_TBall.m_Reset(5);
        }
        c_ATraining.m_SetUp();
        bb_std_lang.print("Seed End Setup Train: " + String.valueOf(bb_random.g_Seed));
        return 0;
    }

    public static int m_SetUpChance2(int t_chance, boolean t_hack) {
        m_fromhack = t_hack;
        // Reseeds from the clock, so chance layouts differ on every call.
        bb_random.g_Seed = diddy.systemMillisecs();
        m_chancetype = t_chance;
        m_crowdambience1 = 0;
        m_crowdambience2 = 0;
        m_InitChance();
        return 0;
    }

    public static int m_SetUpChances() {
        // m_playerchance needs at least 120 entries.
        for (int t_c = 0; t_c <= 119; t_c++) {
            m_playerchance[t_c] = 0;
        }
        // Later writes overwrite earlier ones, and a slot may be drawn twice. A 2 can become a 1,
        // so the counts are upper bounds.
        m_playerchance[bb_various.g_Rand2(0, 44)] = 2;
        m_playerchance[bb_various.g_Rand2(45, 89)] = 2;
        if (FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam() < 50.0f) {
            m_playerchance[bb_various.g_Rand2(0, 89)] = 2;
        }
        if (m_fixture.m_level == 0) {
            if (FreeStoryGlobals.g_player.m_captain == 1 || FreeStoryGlobals.g_player.m_captain == 3) {
                m_playerchance[bb_various.g_Rand2(0, 89)] = 2;
            }
        } else if (m_fixture.m_level == 1 && (FreeStoryGlobals.g_player.m_captain == 2 || FreeStoryGlobals.g_player.m_captain == 3)) {
            m_playerchance[bb_various.g_Rand2(0, 89)] = 2;
        }
        m_playerchance[bb_various.g_Rand2(90, 119)] = 2;
        if (FreeStoryGlobals.g_player.m_subtime > 0) {
            m_playerchance[bb_various.g_Rand2(79, 89)] = 2;
        }
        // One extra 1 per full 14 points of m_relationteam. For example, 70 gives 5.
        for (int t_c2 = 1; t_c2 <= ((int) (((float) m_relationteam) / 14.0f)); t_c2++) {
            m_playerchance[bb_various.g_Rand2(0, 89)] = 1;
        }
        if (((float) m_relationteam) > ((float) bb_various.g_Rand(100))) {
            m_playerchance[bb_various.g_Rand2(90, 119)] = 1;
        }
        if (((float) m_relationteam) > ((float) bb_various.g_Rand(100))) {
            m_playerchance[bb_various.g_Rand2(90, 119)] = 1;
        }
        if (bb_various.g_Rand(100) < c_TweakValueFloat.m_Get("Match", "LastChanceChance").p_Output()) {
            // Place the last-minute chance after the latest chance already set
            int t_m = 89;
            // Stops at the first set slot at or below 89, or at 78. If slot 89 is already set, the
            // 3 replaces it.
            while (m_playerchance[t_m] == 0 && t_m > 78) {
                t_m--;
            }
            m_playerchance[bb_various.g_Rand2(t_m, 89)] = 3;
        }
        return 0;
    }

    public static int m_SetUpDribbling(int t_kitopp, String t_colopp1, String t_colopp2, String t_colopp3, int t_kitown, String t_colown1, String t_colown2, String t_colown3, float t_strengthopp, float t_strengthown) {
        m_startx = 320;
        m_starty = 850;
        // A negative count means "ask for the default". Counts above 4 still create only 4
        // defenders.
        if (m_numOfDefenders < 0) {
            m_numOfDefenders = bb_GSMatchUtility.g_GSGetDribblingDefenderCount();
        }
        c_TMatchPlayer t_d1 = null;
        if (m_numOfDefenders > 0) {
            t_d1 = c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
        }
        c_TMatchPlayer t_d2 = null;
        if (m_numOfDefenders > 1) {
            t_d2 = c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
        }
        c_TMatchPlayer t_d3 = null;
        if (m_numOfDefenders > 2) {
            t_d3 = c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
        }
        c_TMatchPlayer t_d4 = null;
        if (m_numOfDefenders > 3) {
            t_d4 = c_TMatchPlayer.m_CreateDefender(t_kitopp, t_colopp1, t_colopp2, t_colopp3, t_strengthopp, false, true, false, "");
        }
        // Layout 1 stacks defenders in rows 150 apart. Layout 2 rings them around (320, 500).
        int t_defpos = bb_various.g_Rand(2);
        if (t_defpos == 1) {
            if (t_d1 != null) {
                t_d1.m_x = 320.0f + bb_random.g_Rnd2(-100.0f, 100.0f);
                t_d1.m_y = (float) (m_starty - 150);
            }
            if (t_d2 != null) {
                // Each defender goes to the opposite side of 320 from the one before. This reads
                // the previous defender, which always exists because defenders are created in
                // order.
                if (t_d1.m_x > 320.0f) {
                    t_d2.m_x = 320.0f - ((float) bb_various.g_Rand2(10, 150));
                } else {
                    t_d2.m_x = 320.0f + ((float) bb_various.g_Rand2(10, 150));
                }
                t_d2.m_y = (float) (m_starty - 300);
            }
            if (t_d3 != null) {
                if (t_d2.m_x > 320.0f) {
                    t_d3.m_x = 320.0f - ((float) bb_various.g_Rand2(75, 225));
                } else {
                    t_d3.m_x = 320.0f + ((float) bb_various.g_Rand2(75, 225));
                }
                t_d3.m_y = (float) (m_starty - 450);
            }
            if (t_d4 != null) {
                if (t_d3.m_x > 320.0f) {
                    t_d4.m_x = 320.0f - ((float) bb_various.g_Rand2(150, 350));
                } else {
                    t_d4.m_x = 320.0f + ((float) bb_various.g_Rand2(150, 350));
                }
                t_d4.m_y = (float) (m_starty - 600);
            }
        } else if (t_defpos == 2) {
            float t_cpointx = 320.0f;
            float t_cpointy = 500.0f;
            // The ring radius is between 150 and 250. Each defender is then jittered ±75 across
            // and ±25 down.
            float t_spin = bb_random.g_Rnd3(360.0f);
            float t_dist = bb_random.g_Rnd2(150.0f, 250.0f);
            if (t_d1 != null) {
                t_d1.m_x = (((float) Math.cos((double) (bb_std_lang.D2R * t_spin))) * t_dist) + t_cpointx;
                t_d1.m_y = (((float) Math.sin((double) (bb_std_lang.D2R * t_spin))) * t_dist) + t_cpointy;
                t_d1.m_x += (float) bb_various.g_Rand2(-75, 75);
                t_d1.m_y += (float) bb_various.g_Rand2(-25, 25);
            }
            if (t_d2 != null) {
                t_d2.m_x = (((float) Math.cos((double) ((90.0f + t_spin) * bb_std_lang.D2R))) * t_dist) + t_cpointx;
                t_d2.m_y = (((float) Math.sin((double) ((90.0f + t_spin) * bb_std_lang.D2R))) * t_dist) + t_cpointy;
                t_d2.m_x += (float) bb_various.g_Rand2(-75, 75);
                t_d2.m_y += (float) bb_various.g_Rand2(-25, 25);
            }
            if (t_d3 != null) {
                t_d3.m_x = (((float) Math.cos((double) ((180.0f + t_spin) * bb_std_lang.D2R))) * t_dist) + t_cpointx;
                t_d3.m_y = (((float) Math.sin((double) ((180.0f + t_spin) * bb_std_lang.D2R))) * t_dist) + t_cpointy;
                t_d3.m_x += (float) bb_various.g_Rand2(-75, 75);
                t_d3.m_y += (float) bb_various.g_Rand2(-25, 25);
            }
            if (t_d4 != null) {
                t_d4.m_x = (((float) Math.cos((double) ((270.0f + t_spin) * bb_std_lang.D2R))) * t_dist) + t_cpointx;
                t_d4.m_y = (((float) Math.sin((double) ((290.0f + t_spin) * bb_std_lang.D2R))) * t_dist) + t_cpointy;
                t_d4.m_x += (float) bb_various.g_Rand2(-75, 75);
                t_d4.m_y += (float) bb_various.g_Rand2(-25, 25);
            }
        }
        c_TBall.m_Reset(5);
        c_TBall.m_kicking = 3;
        m_starttime = 0;
        int t_cx1 = -200;
        int t_cy1 = 200;
        // Finish line at y 200, spanning -200 to 800.
        c_TTrainingLine.m_Create(t_cx1, t_cy1, 800, t_cy1, "00FF00", true, 1.0f);
        // Facing is updated only after every position is final.
        if (t_d1 != null) {
            t_d1.p_UpdateFacing();
        }
        if (t_d2 != null) {
            t_d2.p_UpdateFacing();
        }
        if (t_d3 != null) {
            t_d3.p_UpdateFacing();
        }
        if (t_d4 != null) {
            t_d4.p_UpdateFacing();
        }
        return 0;
    }
}
