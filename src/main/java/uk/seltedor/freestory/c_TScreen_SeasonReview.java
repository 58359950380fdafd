/*
 * Builds and fills the end-of-season review screen. The screen has a title panel, a two-column
 * stats table, a star-rating progress bar with a star-level button, and a navigation panel holding
 * League and Continue buttons. Every gadget lives in a static field, so m_CreateScreen builds them
 * once and m_SetUpScreen refills them on each visit. When a last-match club is pending,
 * m_SetUpScreen hands over to the match review screen instead. Otherwise it shows the season's
 * numbers, announces the league outcome, checks achievements, and writes the season into the
 * trophy log and stat history.
 */
package uk.seltedor.freestory;

class c_TScreen_SeasonReview {
    /**
     * Acts as the created flag: m_SetUpScreen builds the whole layout only while this is still
     * null.
     */
    static c_TScreen screen = null;
    static c_TPanel panTitle = null;
    static c_TTable tblStats = null;
    static c_TProgressBar prgStarRating = null;
    static c_TButton btnStar = null;
    static c_TPanel panNav = null;
    static c_TButton btnLeague = null;
    static c_TButton btnPlay = null;

    /**
     * Stacks four full-width bands on a 640-wide canvas: title 0–160, main 160–672, rating 672–800
     * and navigation 800–960. Each inner gadget sits 16 in from the left edge. Always returns 0.
     */
    public static int m_CreateScreen() {
        screen = c_TScreen.m_CreateScreen("seasonreview", "", 0, false);
        panTitle = c_TPanel.m_CreatePanel("seasonreview.pan_Title", bb_locale.g_GetLocaleText("Season Review"),
                0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        screen.p_AddGadget(panTitle);
        screen.p_AddGadget(c_TPanel.m_CreatePanel("seasonreview.pan_Main1", "", 0, 160, 640, 512,
                bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 0, 0, 3, 0.5f, 1, null));
        screen.p_AddGadget(c_TPanel.m_CreatePanel("seasonreview.pan_Main2", "", 0, 672, 640, 128,
                bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 0, 0, 3, 0.5f, 1, null));
        // The table spans 608 = 640 - 2*16 and is split into two 304-wide columns. Rows are not
        // added here; m_SetUpScreen adds them.
        tblStats = c_TTable.m_CreateTable("seasonreview.tbl_Stats", 16, 176, 608, 40, 0, "00FF00", 1.0f, 0, null, 0, 0);
        tblStats.p_AddColumn(304, "", "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
        tblStats.p_AddColumn(304, "", "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
        screen.p_AddGadget(tblStats);
        prgStarRating = c_TProgressBar.m_CreateProgressBar("seasonreview.prg_StarRating",
                bb_locale.g_GetLocaleText("Star Rating"), 16, 688, 608, 96,
                "FFFFFF", "00FF00", "FFFFFF", 1.0f, 1, null, 1, true, false);
        screen.p_AddGadget(prgStarRating);
        // Reads prgStarRating.m_y, so this must come after the progress bar is created. With the
        // bar at y 688, the button lands at 672 and its 128 height covers 672–800, overlapping the
        // bar's 688–784 range.
        btnStar = c_TButton.m_CreateButton("seasonreview.btn_Star", "", 16,
                (int)(prgStarRating.m_y - 16),
                128, 128, 1, 1, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1.0f, 1, "",
                bb_various.g_LoadMyImageAsset("Images/Icons/StarProgress.png", 1, c_Image.m_DefaultFlags, false, 0, 0), false);
        screen.p_AddGadget(btnStar);
        panNav = c_TPanel.m_CreatePanel("seasonreview.pan_Nav", "", 0, 800, 640, 160,
                bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        screen.p_AddGadget(panNav);
        btnLeague = c_TButton.m_CreateButton("seasonreview.btn_League", bb_locale.g_GetLocaleText("League"), 16, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgTrophy, "", 1.0f, 1, "", null, false);
        // Both navigation buttons are children of panNav rather than of the screen. Their y of 816
        // is the panel's 800 plus a 16 margin.
        panNav.p_AddChild3(btnLeague, false);
        btnPlay = c_TButton.m_CreateButton("seasonreview.btn_Play", bb_locale.g_GetLocaleText("Continue"), 448, 816, 176, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgArrowR, "", 1.0f, 1, "", null, false);
        panNav.p_AddChild3(btnPlay, false);
        return 0;
    }

    /**
     * Expects g_player, its club and the club's league to exist; comp is used without a null
     * check. Always returns 0.
     */
    public static int m_SetUpScreen() {
        c_TCompetition comp;
        c_TTableData tbldata;
        int tmppos;
        String tmppos2;
        float avgsk, avgcareersk;
        if (screen == null) { m_CreateScreen(); }
        // A last-match club above -1 sends the call to the match review screen, and nothing else
        // in this method runs on that call.
        if (FreeStoryGlobals.g_player.m_lastmatchclub > -1) {
            c_TScreen_MatchReview.m_SetUpScreen(false);
        } else {
            c_TScreen.m_SetActive("seasonreview", "GameScreen", "", false, false, 0);
            // The table, messages and trophy entries all use this league, found from the club's
            // actual league id. Comparing it with the club's stored m_leagueid below decides
            // promotion or relegation.
            comp = c_TCompetition.m_SelectById(FreeStoryGlobals.g_player.m_myclub.p_GetActualLeagueId());
            // Clearing first keeps repeated visits from stacking duplicate rows.
            tblStats.p_ClearItems();
            tblStats.p_AddItem2(new String[] { bb_locale.g_GetLocaleText("Club"), FreeStoryGlobals.g_player.m_myclub.m_tla }, "", "");
            tblStats.p_AddItem2(new String[] { bb_locale.g_GetLocaleText("League"), comp.m_tla }, "", "");
            tblStats.p_AddItem2(new String[] { bb_locale.g_GetLocaleText("Position"),
                    comp.p_GetStringTeamPosition(FreeStoryGlobals.g_player.m_myclub.m_id) }, "", "");
            tblStats.p_AddItem2(new String[] { bb_locale.g_GetLocaleText("Wage"), bb_various.g_GetStringCash(FreeStoryGlobals.g_player.m_wage) }, "", "");
            tblStats.p_AddItem2(new String[] { bb_locale.g_GetLocaleText("Goal Bonus"), bb_various.g_GetStringCash(FreeStoryGlobals.g_player.m_goalbonus) }, "", "");
            tblStats.p_AddItem2(new String[] { bb_locale.g_GetLocaleText("Appearances"), String.valueOf(FreeStoryGlobals.g_player.m_seasonApps) }, "", "");
            tblStats.p_AddItem2(new String[] { bb_locale.g_GetLocaleText("Goals"), String.valueOf(FreeStoryGlobals.g_player.m_seasonGoals) }, "", "");
            tblStats.p_AddItem2(new String[] { bb_locale.g_GetLocaleText("Hat Tricks"), String.valueOf(FreeStoryGlobals.g_player.m_seasonHattricks) }, "", "");
            tblStats.p_AddItem2(new String[] { bb_locale.g_GetLocaleText("Passes"), String.valueOf(FreeStoryGlobals.g_player.m_seasonPasses) }, "", "");
            tblStats.p_AddItem2(new String[] { bb_locale.g_GetLocaleText("Assists"), String.valueOf(FreeStoryGlobals.g_player.m_seasonAssists) }, "", "");
            tblStats.p_AddItem2(new String[] { bb_locale.g_GetLocaleText("Star Man"), String.valueOf(FreeStoryGlobals.g_player.m_seasonStarMan) }, "", "");

            avgsk = 0;
            avgcareersk = 0;
            // The guards keep zero appearances from dividing by zero and leave that average at 0.
            // For example, a season total of 70 over 10 appearances gives 7.
            if (FreeStoryGlobals.g_player.m_seasonApps > 0) {
                avgsk = FreeStoryGlobals.g_player.m_seasonTotalRating / FreeStoryGlobals.g_player.m_seasonApps;
            }
            if (FreeStoryGlobals.g_player.m_careerApps > 0) {
                avgcareersk = FreeStoryGlobals.g_player.m_careerTotalRating / FreeStoryGlobals.g_player.m_careerApps;
            }
            // The cast truncates, so a 6.8 average is stored as form 6. This runs on every
            // non-match-review visit to the screen.
            FreeStoryGlobals.g_player.p_AddCareerForm((int)avgsk);
            tblStats.p_AddItem2(new String[] { bb_locale.g_GetLocaleText("Average Rating"), bb_various.g_GetFloatAsString(avgsk, 1),
                    bb_various.g_GetFloatAsString(avgcareersk, 1) }, "", "");
            prgStarRating.p_SetPercent(FreeStoryGlobals.g_player.p_GetStarRating(), true, 0);
            // A stored league id below comp.m_id counts as promotion; for example, a stored id of
            // 2 against comp id 3 is promoted. Competitions of type 4 skip both the promotion and
            // relegation branches and always reach the finished-position message.
            if (FreeStoryGlobals.g_player.m_myclub.m_leagueid < comp.m_id && comp.m_comptype != 4) {
                c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("position_Promoted"), 1500);
                FreeStoryGlobals.g_player.p_CheckAchievement(17);
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess, 2, 0, 1.0f, 1.0f, true);
            } else if (FreeStoryGlobals.g_player.m_myclub.m_leagueid > comp.m_id && comp.m_comptype != 4) {
                c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("position_Relegated"), 1500);
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1.0f, 1.0f, true);
            } else {
                // Looks the position up by m_clubid, while the table row above used m_myclub.m_id.
                c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("position_Finished") + " "
                        + comp.p_GetStringTeamPosition(FreeStoryGlobals.g_player.m_clubid), 1500);
                if (comp.p_GetTeamPosition(FreeStoryGlobals.g_player.m_clubid) == 1) {
                    bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess, 2, 0, 1.0f, 1.0f, true);
                    // For a type 4 competition, the champion achievements apply only when
                    // p_LeagueContinuationChampionship returns nonzero.
                    if ((comp.m_comptype != 4) || (comp.p_LeagueContinuationChampionship() != 0)) {
                        FreeStoryGlobals.g_player.p_CheckAchievement(16);
                        FreeStoryGlobals.g_network.p_unlockAchievement(FreeStoryGlobals.g_achievementID5);
                        if ((FreeStoryGlobals.g_player.m_captain == 1) || (FreeStoryGlobals.g_player.m_captain == 3)) {
                            FreeStoryGlobals.g_player.p_CheckAchievement(82);
                        }
                        // Runs before m_AddNewStatHistory below, so this season's appearances are
                        // not yet in the club total. The test holds only when every career
                        // appearance came at this club.
                        if (c_StatHistory.m_GetTotalAppsForClub(FreeStoryGlobals.g_player.m_myclub.m_tla) +
                                FreeStoryGlobals.g_player.m_seasonApps == FreeStoryGlobals.g_player.m_careerApps) {
                            FreeStoryGlobals.g_player.p_CheckAchievement(123);
                        }
                    }
                } else {
                    bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 2, 0, 1.0f, 1.0f, true);
                }
            }
            btnStar.p_SetText2(String.valueOf(FreeStoryGlobals.g_player.p_GetStarLevel(0)), "", -1, -1, 1.0f);
            // The thresholds are checked separately, so a 50-goal season triggers both 19 and 122.
            if (FreeStoryGlobals.g_player.m_seasonGoals >= 20) {
                FreeStoryGlobals.g_player.p_CheckAchievement(19);
            }
            if (FreeStoryGlobals.g_player.m_seasonGoals >= 50) {
                FreeStoryGlobals.g_player.p_CheckAchievement(122);
            }
            if (FreeStoryGlobals.g_player.m_seasonPasses >= 200) {
                FreeStoryGlobals.g_player.p_CheckAchievement(20);
            }
            if (FreeStoryGlobals.g_player.m_seasonAssists >= 20) {
                FreeStoryGlobals.g_player.p_CheckAchievement(21);
            }
            if (FreeStoryGlobals.g_player.m_seasonStarMan >= 20) {
                FreeStoryGlobals.g_player.p_CheckAchievement(22);
            }
            if (FreeStoryGlobals.g_player.m_date.p_GetYear() == 10) {
                FreeStoryGlobals.g_player.p_CheckAchievement(50);
            }
            tbldata = comp.p_GetTeamTableData(FreeStoryGlobals.g_player.m_myclub.m_id);
            if (tbldata != null) {
                // A table entry with zero games played has zero losses and played equal to won, so
                // it passes both tests.
                if (tbldata.m_lost == 0) {
                    FreeStoryGlobals.g_player.p_CheckAchievement(120);
                }
                if (tbldata.m_played == tbldata.m_won) {
                    FreeStoryGlobals.g_player.p_CheckAchievement(121);
                }
            }
            bb_std_lang.print("Update stats and trophy log");
            // Uses the same type 4 condition as the champion check, so non-continuation type 4
            // competitions add no trophy entry.
            if ((comp.m_comptype != 4) || (comp.p_LeagueContinuationChampionship() != 0)) {
                // The position is read from the first team pool, not from comp directly.
                tmppos = comp.m_teampool[0].p_GetTeamPosition(FreeStoryGlobals.g_player.m_clubid);
                tmppos2 = comp.m_teampool[0].p_GetStringTeamPosition(FreeStoryGlobals.g_player.m_clubid);
                if (tmppos == 1) {
                    if (FreeStoryGlobals.g_player.m_myclub.m_leagueid < comp.m_id) {
                        // Entries are recorded against the year before the player's current date.
                        // Medal type 2 marks a first place that came with promotion, 1 a first
                        // place without it, and 0 any other finish.
                        c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear() - 1,
                                FreeStoryGlobals.g_player.m_myclub.m_tla, comp.m_tla + " " + tmppos2, 2);
                    } else {
                        c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear() - 1,
                                FreeStoryGlobals.g_player.m_myclub.m_tla, comp.m_tla + " " + tmppos2, 1);
                        // Achievement 113 needs type 1 medals won at three or more different
                        // clubs, counted after the new entry is added.
                        if (c_TrophyLog.m_CountNoofClubsWhereMedalsOfTypeWon(1) >= 3) {
                            FreeStoryGlobals.g_player.p_CheckAchievement(113);
                        }
                        bb_std_lang.print("CMEDAL_CUPWINNER:" + String.valueOf(c_TrophyLog.m_CountMedalsByType(3, 0)));
                        bb_std_lang.print("CMEDAL_CUPWINNERCONT:" + String.valueOf(c_TrophyLog.m_CountMedalsByType(4, 0)));
                        // Achievement 125 needs medals of types 3 and 4 in the same year as this
                        // entry.
                        if ((c_TrophyLog.m_CountMedalsByType(3, FreeStoryGlobals.g_player.m_date.p_GetYear() - 1) > 0) &&
                                (c_TrophyLog.m_CountMedalsByType(4, FreeStoryGlobals.g_player.m_date.p_GetYear() - 1) > 0)) {
                            FreeStoryGlobals.g_player.p_CheckAchievement(125);
                        }
                    }
                } else {
                    c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear() - 1,
                            FreeStoryGlobals.g_player.m_myclub.m_tla, comp.m_tla + " " + tmppos2, 0);
                }
            }
            // Appends this season after the one-club check above has already read the club's
            // earlier history.
            c_StatHistory.m_AddNewStatHistory(FreeStoryGlobals.g_player.m_date.p_GetYear() - 1, FreeStoryGlobals.g_player);
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_AScreen_SeasonReview.m_Init(comp);
            }
        }
        return 0;
    }

    /**
     * Opens the league screen with argument 0. Always returns 0.
     */
    public static int m_ButtonLeagues() {
        c_TScreen_League.m_SetUpScreen(0);
        return 0;
    }

    /**
     * Continue leads to the player-of-the-year screen. Always returns 0.
     */
    public static int m_ButtonPlay() {
        c_TScreen_PlayerOfTheYear.m_SetUpScreen();
        return 0;
    }

}
