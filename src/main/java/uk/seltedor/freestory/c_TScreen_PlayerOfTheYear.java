/*
 * Runs the end-of-season awards screen, which reveals one timed step at a time whether the player
 * won the club, young (under 24 only), division or league, and world player-of-the-year awards.
 * m_SetUpScreen builds the gadgets through m_CreateScreen on first use and resets the shared
 * static state: stage counter, row cursor, award count, award name and the m_ach flags. m_Update
 * must then be called repeatedly, and each call moves m_statstage forward by at most one step. Odd
 * stages write a label row and even stages ask the player object for the result and set the icon.
 * Stage 9 runs achievement checks and news, then shows the Retire and Continue buttons, which lead
 * to m_ButtonRetire and m_ButtonPlay.
 */
package uk.seltedor.freestory;

class c_TScreen_PlayerOfTheYear {
    static c_ImageAsset m_imgPOTY_No = null;
    static c_ImageAsset m_imgPOTY_Club = null;
    static c_ImageAsset m_imgPOTY_Young = null;
    static c_ImageAsset m_imgPOTY_League = null;
    static c_ImageAsset m_imgPOTY_World = null;
    static c_Sound m_sndCrowdOh = null;
    static c_Sound m_sndCrowdGoal = null;
    static c_TTable m_tbl_Poty = null;
    /**
     * Time in milliseconds of the last stage advance; m_Update compares it against the current
     * delay.
     */
    static int m_lastupdate = 0;
    /**
     * Table row that the next label and icon go to; it starts at 1 and moves on after every award
     * result, won or not.
     */
    static int m_rowcount = 0;
    /**
     * Stage counter that stops at 20; only stages 1 to 9 do any work, so stages 10 to 20 are
     * silent ticks.
     */
    static int m_statstage = 0;
    static c_TPanel m_pan_Title = null;
    static c_TPanel m_pan_Nav = null;
    /**
     * Per-award flags read at stage 9: index 0 club, 1 young, 2 any division or league win, 3
     * top-division win, 4 world.
     */
    static int[] m_ach;
    static c_TScreen m_screen = null;
    static c_TButton m_btn_Retire = null;
    static c_TButton m_btn_Play = null;
    /**
     * Number of awards won this season; it picks single-award news, multi-award news or no news.
     */
    static int m_numawards = 0;
    /**
     * Name of the most recently won award; only the single-award news text uses it.
     */
    static String m_awardname;

    /**
     * Continue hands control to the season-end transfer step; every method here returns 0.
     */
    public static int m_ButtonPlay() {
        bb_GSContractUtility.g_GSSeasonEndTransfer();
        return 0;
    }

    /**
     * The confirmation text is two locale strings joined by a space; the message screen is
     * activated first and then filled in.
     */
    public static int m_ButtonRetire() {
        String t_txt = bb_locale.g_GetLocaleText("CMESSAGE_RETIREMENTCHECK");
        t_txt = t_txt + " " + bb_locale.g_GetLocaleText("CMESSAGE_LOSESTARBUX");
        c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
        TScreen_Message.SetUpScreen(t_txt, true, true, "Retirement", 0, "", "", 1, false, "", "", true);
        return 0;
    }

    /**
     * Gadgets are laid out in a 640-wide space: title panel at y 0, table at y 160, navigation
     * panel at y 800 with both buttons at y 816.
     */
    public static int m_CreateScreen() {
        m_screen = c_TScreen.m_CreateScreen("playeroftheyear", "", 0, false);
        m_sndCrowdOh = bb_various.g_LoadMySound("Sounds/CrowdOh." + FreeStoryGlobals.g_fmt);
        m_sndCrowdGoal = bb_various.g_LoadMySound("Sounds/CrowdGoal." + FreeStoryGlobals.g_fmt);
        m_imgPOTY_No = bb_various.g_LoadMyImageAsset("Images/Icons/POTY_No.png", 1, 1, false, 0, 0);
        m_imgPOTY_Club = bb_various.g_LoadMyImageAsset("Images/Icons/POTY_Club.png", 1, 1, false, 0, 0);
        m_imgPOTY_Young = bb_various.g_LoadMyImageAsset("Images/Icons/POTY_Young.png", 1, 1, false, 0, 0);
        m_imgPOTY_League = bb_various.g_LoadMyImageAsset("Images/Icons/POTY_League.png", 1, 1, false, 0, 0);
        m_imgPOTY_World = bb_various.g_LoadMyImageAsset("Images/Icons/POTY_World.png", 1, 1, false, 0, 0);
        m_pan_Title = c_TPanel.m_CreatePanel("playeroftheyear.pan_Title", bb_locale.g_GetLocaleText("title_AwardsPOTY"), 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        m_screen.p_AddGadget(m_pan_Title);
        m_tbl_Poty = c_TTable.m_CreateTable("playeroftheyear.tbl_Poty", 0, 160, 640, 160, 0, "00FF00", 1.0f, 0, null, 0, 0);
        // The two columns add up to the full 640 width (480 + 160); the narrow second column holds
        // the award icon set at the even stages.
        m_tbl_Poty.p_AddColumn(480, "", "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
        m_tbl_Poty.p_AddColumn(160, "", "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
        m_screen.p_AddGadget(m_tbl_Poty);
        m_pan_Nav = c_TPanel.m_CreatePanel("playeroftheyear.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        m_screen.p_AddGadget(m_pan_Nav);
        m_btn_Retire = c_TButton.m_CreateButton("playeroftheyear.btn_Retire", bb_locale.g_GetLocaleText("Retire"), 16, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/HangBoots.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1.0f, 1, "", null, false);
        m_pan_Nav.p_AddChild3(m_btn_Retire, false);
        m_btn_Play = c_TButton.m_CreateButton("playeroftheyear.btn_Play", bb_locale.g_GetLocaleText("Continue"), 448, 816, 176, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgArrowR, "", 1.0f, 1, "", null, false);
        m_pan_Nav.p_AddChild3(m_btn_Play, false);
        return 0;
    }

    /**
     * Must run before m_Update, because it resets every counter that m_Update steps through.
     */
    public static int m_SetUpScreen() {
        if (m_screen == null) {
            m_CreateScreen();
        }
        c_TScreen.m_SetActive("playeroftheyear", "GameScreen", "", false, false, 0);
        m_statstage = 0;
        m_lastupdate = bb_app.g_Millisecs();
        // Award rows are written starting at index 1, matching where m_Update begins.
        m_rowcount = 1;
        m_numawards = 0;
        m_awardname = "";
        m_btn_Retire.p_Hide();
        m_btn_Play.p_Hide();
        m_tbl_Poty.p_ClearItems();
        // Three blank rows for the club, division and world awards; their text and icons are
        // filled in later by index.
        m_tbl_Poty.p_AddItem2(new String[]{"", ""}, "", "");
        m_tbl_Poty.p_AddItem2(new String[]{"", ""}, "", "");
        m_tbl_Poty.p_AddItem2(new String[]{"", ""}, "", "");
        // 3 × 213 = 639 and 4 × 160 = 640, so the rows cover about the same height whether or not
        // the young-award row is added.
        m_tbl_Poty.m_ih = 213.0f;
        // Only players under 24 get the extra row, matching the young-award stages that m_Update
        // skips at 24 and over.
        if (FreeStoryGlobals.g_player.p_GetAge() < 24) {
            m_tbl_Poty.m_ih = 160.0f;
            m_tbl_Poty.p_AddItem2(new String[]{"", ""}, "", "");
        }
        m_ach[0] = 0;
        m_ach[1] = 0;
        m_ach[2] = 0;
        m_ach[3] = 0;
        m_ach[4] = 0;
        // In the new appearance the context buttons stay hidden until stage 9 shows them again.
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_PlayerOfTheYear.m_HideContextButtons();
        }
        return 0;
    }

    /**
     * Holding a touch cuts the wait between stages from 1750 ms to 250 ms. For example, with
     * m_lastupdate at 10000 the next stage fires after 11750 normally, or after 10250 while
     * touching.
     */
    public static int m_Update() {
        int t_del = 1750;
        if (bb_touch.g_GTouchDown2(0, 0)) {
            t_del = 250;
        }
        // t_forced stays false in this method, so every award result comes only from p_AwardPOTY.
        boolean t_forced = false;
        // A stage advances only once the delay has passed and no particles remain, so each reveal
        // effect finishes before the next step starts.
        if (m_statstage < 20 && bb_app.g_Millisecs() > m_lastupdate + t_del && c_TParticle.m_Count() == 0) {
            m_statstage += 1;
            m_lastupdate = bb_app.g_Millisecs();
            if (m_statstage == 1) {
                // $clubname is replaced with the club's short code, and the label is upper-cased
                // before it goes into the current row.
                String t_strtext = bb_std_lang.replace(bb_locale.g_GetLocaleText("poty_Club"), "$clubname", FreeStoryGlobals.g_player.m_myclub.m_tla);
                m_tbl_Poty.p_SetItemFields(m_rowcount, new String[]{bb_various.g_MyToUpper(t_strtext), ""});
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 2, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_AScreen_PlayerOfTheYear.m_ShowStat("TeamPlayerOfYear");
                }
            } else if (m_statstage == 2) {
                // A zero result from p_AwardPOTY shows the cross icon with the error sound; any
                // other value counts as a win.
                if (FreeStoryGlobals.g_player.p_AwardPOTY(1) == 0 && !t_forced) {
                    m_tbl_Poty.p_SetItemIcons(m_rowcount, new c_ImageAsset[]{null, m_imgPOTY_No});
                    bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 3, 0, 1.0f, 1.0f, true);
                } else {
                    m_tbl_Poty.p_SetItemIcons(m_rowcount, new c_ImageAsset[]{null, m_imgPOTY_Club});
                    bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess, 3, 0, 1.0f, 1.0f, true);
                    m_numawards += 1;
                    m_awardname = bb_locale.g_GetLocaleText("poty_ClubPOTY");
                    m_ach[0] = 1;
                    if (FreeStoryGlobals.g_IsAppearanceNew()) {
                        c_AScreen_PlayerOfTheYear.m_ShowAward("TeamPlayerOfYear");
                    }
                }
                m_rowcount += 1;
                // Players over 23 skip the young player award stages
                if (FreeStoryGlobals.g_player.p_GetAge() > 23) {
                    // Trace: the stage goes from 2 to 4 here, so the next tick moves it to 5 and
                    // the division label appears in the row the young award would have used.
                    m_statstage += 2;
                }
            } else if (m_statstage == 3) {
                // The division label uses the league the club actually plays in, by its short
                // code.
                c_TCompetition t_ldg = c_TCompetition.m_SelectById(FreeStoryGlobals.g_player.m_myclub.p_GetActualLeagueId());
                String t_strtext2 = bb_std_lang.replace(bb_locale.g_GetLocaleText("poty_DivisionYoung"), "$division", t_ldg.m_tla);
                m_tbl_Poty.p_SetItemFields(m_rowcount, new String[]{bb_various.g_MyToUpper(t_strtext2), ""});
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 2, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_AScreen_PlayerOfTheYear.m_ShowStat("LeagueYoungPlayerOfYear");
                }
            } else if (m_statstage == 4) {
                if (FreeStoryGlobals.g_player.p_AwardPOTY(2) == 0 && !t_forced) {
                    m_tbl_Poty.p_SetItemIcons(m_rowcount, new c_ImageAsset[]{null, m_imgPOTY_No});
                    bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 3, 0, 1.0f, 1.0f, true);
                } else {
                    m_tbl_Poty.p_SetItemIcons(m_rowcount, new c_ImageAsset[]{null, m_imgPOTY_Young});
                    bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess, 3, 0, 1.0f, 1.0f, true);
                    m_numawards += 1;
                    m_awardname = bb_locale.g_GetLocaleText("poty_YoungPOTY");
                    m_ach[1] = 1;
                    if (FreeStoryGlobals.g_IsAppearanceNew()) {
                        c_AScreen_PlayerOfTheYear.m_ShowAward("LeagueYoungPlayerOfYear");
                    }
                }
                // The row cursor advances even on a loss so that the next label does not overwrite
                // this one.
                m_rowcount += 1;
            } else if (m_statstage == 5) {
                c_TCompetition t_ldg2 = c_TCompetition.m_SelectById(FreeStoryGlobals.g_player.m_myclub.p_GetActualLeagueId());
                String t_strtext3 = bb_std_lang.replace(bb_locale.g_GetLocaleText("poty_Division"), "$division", t_ldg2.m_tla);
                m_tbl_Poty.p_SetItemFields(m_rowcount, new String[]{bb_various.g_MyToUpper(t_strtext3), ""});
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 2, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_AScreen_PlayerOfTheYear.m_ShowStat("LeaguePlayerOfYear");
                }
            } else if (m_statstage == 6) {
                // Flag 2 is set on any division win, but flag 3 and the league award name are set
                // only when p_IsTopDivision is non-zero; otherwise the division award name is
                // used.
                if (FreeStoryGlobals.g_player.p_AwardPOTY(3) == 0 && !t_forced) {
                    m_tbl_Poty.p_SetItemIcons(m_rowcount, new c_ImageAsset[]{null, m_imgPOTY_No});
                    bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 3, 0, 1.0f, 1.0f, true);
                } else {
                    m_tbl_Poty.p_SetItemIcons(m_rowcount, new c_ImageAsset[]{null, m_imgPOTY_League});
                    bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess, 3, 0, 1.0f, 1.0f, true);
                    m_numawards += 1;
                    m_ach[2] = 1;
                    c_TCompetition t_ldg3 = c_TCompetition.m_SelectById(FreeStoryGlobals.g_player.m_myclub.p_GetActualLeagueId());
                    if (t_ldg3.p_IsTopDivision() != 0) {
                        m_awardname = bb_locale.g_GetLocaleText("poty_LeaguePOTY");
                        m_ach[3] = 1;
                    } else {
                        m_awardname = bb_locale.g_GetLocaleText("poty_DivisionPOTY");
                    }
                    if (FreeStoryGlobals.g_IsAppearanceNew()) {
                        c_AScreen_PlayerOfTheYear.m_ShowAward("LeaguePlayerOfYear");
                    }
                }
                m_rowcount += 1;
            } else if (m_statstage == 7) {
                String t_strtext4 = bb_locale.g_GetLocaleText("poty_WorldPOTY");
                m_tbl_Poty.p_SetItemFields(m_rowcount, new String[]{bb_various.g_MyToUpper(t_strtext4), ""});
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 2, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_AScreen_PlayerOfTheYear.m_ShowStat("WorldPlayerOfYear");
                }
            } else if (m_statstage == 8) {
                // The world award works like the others, and its name doubles as the row label
                // shown at stage 7.
                if (FreeStoryGlobals.g_player.p_AwardPOTY(4) == 0 && !t_forced) {
                    m_tbl_Poty.p_SetItemIcons(m_rowcount, new c_ImageAsset[]{null, m_imgPOTY_No});
                    bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 3, 0, 1.0f, 1.0f, true);
                } else {
                    m_tbl_Poty.p_SetItemIcons(m_rowcount, new c_ImageAsset[]{null, m_imgPOTY_World});
                    bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess, 3, 0, 1.0f, 1.0f, true);
                    m_numawards += 1;
                    m_awardname = bb_locale.g_GetLocaleText("poty_WorldPOTY");
                    m_ach[4] = 1;
                    if (FreeStoryGlobals.g_IsAppearanceNew()) {
                        c_AScreen_PlayerOfTheYear.m_ShowAward("WorldPlayerOfYear");
                    }
                }
                m_rowcount += 1;
            } else if (m_statstage == 9) {
                // Stage 9 runs exactly once per season screen; it restores the context buttons
                // hidden during setup.
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_AScreen_PlayerOfTheYear.m_ShowContextButtons();
                }
                // Each flag set in an earlier stage triggers its own achievement check; flags left
                // at 0 trigger nothing.
                if (m_ach[0] == 1) {
                    FreeStoryGlobals.g_player.p_CheckAchievement(69);
                }
                if (m_ach[1] == 1) {
                    FreeStoryGlobals.g_player.p_CheckAchievement(68);
                }
                if (m_ach[2] == 1) {
                    FreeStoryGlobals.g_player.p_CheckAchievement(70);
                }
                if (m_ach[3] == 1) {
                    FreeStoryGlobals.g_player.p_CheckAchievement(71);
                }
                if (m_ach[4] == 1) {
                    FreeStoryGlobals.g_player.p_CheckAchievement(72);
                }
                // One more achievement is checked when c_TrophyLog counts at least three entries
                // for these arguments.
                if (c_TrophyLog.m_CountMedalsByType(10, 0) >= 3) {
                    FreeStoryGlobals.g_player.p_CheckAchievement(114);
                }
                // The headline is cleared before p_DoNews so that the message fields copied below
                // hold only this news.
                FreeStoryGlobals.g_player.m_headlineresult = "";
                // With exactly one award the news names it through m_awardname. With two or more,
                // the count goes to p_DoNews instead. With none, no news or web page is set up.
                if (m_numawards == 1) {
                    FreeStoryGlobals.g_player.m_feel_good_show = 1;
                    FreeStoryGlobals.g_player.m_tempShowFreq = FreeStoryGlobals.g_fuseparam_feel_good_award_frequency;
                    FreeStoryGlobals.g_player.m_tempShowCumulative = FreeStoryGlobals.g_fuseparam_feel_good_award_cumulative;
                    FreeStoryGlobals.g_player.p_DoNews(bb_std_lang.replace(bb_locale.g_GetLocaleText("CNEWS_POTYWINNER"), "$awardname", m_awardname), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, bb_std_lang.replace(bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_POTYWINNER")), "$awardname", m_awardname));
                    c_TScreen_WebPage.m_SetUpScreen("playeroftheyear", false, true);
                    // The social messages are copied after p_DoNews and the web page setup, so
                    // they take the headline that was just produced.
                    FreeStoryGlobals.g_player.m_temptwittermessage = FreeStoryGlobals.g_player.m_headlineTwitter;
                    FreeStoryGlobals.g_player.m_tempfacebookmessage = FreeStoryGlobals.g_player.m_headline;
                } else if (m_numawards > 1) {
                    FreeStoryGlobals.g_player.m_feel_good_show = 1;
                    FreeStoryGlobals.g_player.m_tempShowFreq = FreeStoryGlobals.g_fuseparam_feel_good_award_frequency;
                    FreeStoryGlobals.g_player.m_tempShowCumulative = FreeStoryGlobals.g_fuseparam_feel_good_award_cumulative;
                    FreeStoryGlobals.g_player.p_DoNews(bb_locale.g_GetLocaleText("CNEWS_POTYWINNERMULTI"), FreeStoryGlobals.g_player.m_myclub, null, 0, m_numawards, 0, bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_POTYWINNERMULTI")));
                    c_TScreen_WebPage.m_SetUpScreen("playeroftheyear", false, true);
                    FreeStoryGlobals.g_player.m_temptwittermessage = FreeStoryGlobals.g_player.m_headlineTwitter;
                    FreeStoryGlobals.g_player.m_tempfacebookmessage = FreeStoryGlobals.g_player.m_headline;
                }
                // The buttons appear only at stage 9, so the player cannot leave before every
                // result has been revealed.
                m_btn_Retire.p_Show();
                m_btn_Play.p_Show();
            }
        }
        return 0;
    }
}
