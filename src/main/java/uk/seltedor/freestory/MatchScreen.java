/*
 * Runs the match screen for the classic appearance, and forwards most events to c_AScreen_Match
 * when the new appearance is active. All gadgets, images and text state sit in static fields.
 * m_CreateScreen must build them before the update and button methods can touch them;
 * m_SetUpScreen does this for each match. During play the match code drives the screen through
 * m_SetTime, m_UpdateScores and m_UpdateQueue, and the buttons change work rate, focus and text
 * speed. The Simulate methods skip play: they fill the player's temporary stats and the fixture
 * score with random figures.
 */
package uk.seltedor.freestory;

class c_TScreen_Match {

    /**
     * Only ever set to true in this class, and only in m_CreateScreen, so once a sponsor overlay
     * has been used it stays flagged for later screens.
     */
    static boolean m_usePromotionOverlay = false;
    static c_TScreen m_screen = null;
    static c_TPanel m_pan_Title = null;
    static c_TPanel m_pan_Team1 = null;
    static c_TPanel m_pan_Team2 = null;
    static c_TLabel m_lbl_Score1 = null;
    static c_TLabel m_lbl_Score2 = null;
    static c_TLabel m_lbl_Penalties = null;
    static c_TButton m_btn_Time = null;
    static c_TButton m_btn_NRG = null;
    static c_TLabel m_lbl_WorkRate = null;
    static c_TButton m_btn_WorkRate = null;
    static c_TLabel m_lbl_Focus = null;
    static c_TButton m_btn_Focus = null;
    static c_TButton m_btn_Play = null;
    static c_TButton m_btn_Help = null;
    /**
     * m_pan_Nav and m_pan_NavEnergy share the same rectangle at the bottom of the screen, so code
     * shows one and hides the other rather than letting both draw at once.
     */
    static c_TPanel m_pan_Nav = null;
    static c_TPanel m_pan_NavEnergy = null;
    static c_TProgressBar m_prg_Energy = null;
    static c_TProgressBar m_prg_Energy2 = null;
    static c_TLabel m_lbl_AggScore = null;
    static c_TTable m_tbl_Action = null;
    static c_ImageAsset m_imgBall32 = null;
    static c_ImageAsset m_imgTimeSlow = null;
    static c_ImageAsset m_imgTimeNormal = null;
    static c_ImageAsset m_imgTimeFast = null;
    static c_ImageAsset m_imgWorkRate_Light = null;
    static c_ImageAsset m_imgWorkRate_Normal = null;
    static c_ImageAsset m_imgWorkRate_Hard = null;
    static c_ImageAsset m_imgFocus_Defend = null;
    static c_ImageAsset m_imgFocus_Balanced = null;
    static c_ImageAsset m_imgFocus_Attack = null;
    static c_Image m_imgSponsor = null;
    static c_Image m_imgSea = null;
    /**
     * Slots for world map tiles filled by m_SetUpScreen; m_ClearMapAndWeather walks indices 0 to
     * 31, matching at most 4 rows of 8 tiles.
     */
    static c_Image[] m_imgWorld = null;
    static c_Image m_imgWeather = null;
    /**
     * Stadium coordinates copied from the stadium team in m_SetUpScreen; m_stadlong picks which
     * map columns load and m_stadlat decides whether the top or bottom row is skipped.
     */
    static float m_stadlong = 0.0f;
    static float m_stadlat = 0.0f;
    /**
     * Colours of the last commentary entry, kept so m_UpdateQueue can add the wrapped continuation
     * lines in the same colours.
     */
    static String m_bgcol = null;
    static String m_txtcol = null;
    static float m_zoom = 0.0f;
    static c_TLabel m_lbl_MatchBall = null;
    static c_TButton m_btn_MatchBallIm = null;
    static c_TButton m_btn_MatchBall = null;
    static String m_stadcolour1 = null;
    static String m_stadcolour2 = null;
    static String m_stadcolour3 = null;
    /**
     * Wrapped lines of the last commentary text that are still waiting to go into the action
     * table; m_UpdateScores refills it and m_UpdateQueue drains it one line per call.
     */
    static c_List m_txtlines = null;

    /**
     * Releases the map tiles, weather sheet and sea image and nulls each field. m_ButtonPlay also
     * calls it, so these images are freed at kick-off while the icons stay loaded.
     */
    public static int m_ClearMapAndWeather() {
        int i = 0;
        while (i <= 31) {
            bb_various.g_DiscardImage(m_imgWorld[i]);
            m_imgWorld[i] = null;
            i++;
        }
        bb_various.g_DiscardImage(m_imgWeather);
        m_imgWeather = null;
        bb_various.g_DiscardImage(m_imgSea);
        m_imgSea = null;
        return 0;
    }

    /**
     * Frees every image this screen loads. Icons loaded as image assets go through g_DiscardImage2
     * and plain images through g_DiscardImage, and the map and weather go last through
     * m_ClearMapAndWeather. Afterwards every image field is null, so m_CreateScreen must run again
     * before the screen is drawn.
     */
    public static int m_Clear() {
        bb_various.g_Applog("TScreen_Match.Clear");
        bb_various.g_DiscardImage2(m_imgBall32);
        m_imgBall32 = null;
        bb_various.g_DiscardImage2(m_imgTimeSlow);
        m_imgTimeSlow = null;
        bb_various.g_DiscardImage2(m_imgTimeNormal);
        m_imgTimeNormal = null;
        bb_various.g_DiscardImage2(m_imgTimeFast);
        m_imgTimeFast = null;
        bb_various.g_DiscardImage2(m_imgWorkRate_Light);
        m_imgWorkRate_Light = null;
        bb_various.g_DiscardImage2(m_imgWorkRate_Normal);
        m_imgWorkRate_Normal = null;
        bb_various.g_DiscardImage2(m_imgWorkRate_Hard);
        m_imgWorkRate_Hard = null;
        bb_various.g_DiscardImage2(m_imgFocus_Defend);
        m_imgFocus_Defend = null;
        bb_various.g_DiscardImage2(m_imgFocus_Balanced);
        m_imgFocus_Balanced = null;
        bb_various.g_DiscardImage2(m_imgFocus_Attack);
        m_imgFocus_Attack = null;
        m_imgFocus_Attack = null;
        bb_various.g_DiscardImage(m_imgSponsor);
        m_imgSponsor = null;
        m_ClearMapAndWeather();
        return 0;
    }

    /**
     * Copies the player's energy into both energy bars. It also sets how opaque the energy drink
     * button is, and that opacity is the gate m_ButtonNRG reads.
     */
    public static int m_UpdateEnergy() {
        m_prg_Energy.p_SetPercent(FreeStoryGlobals.g_player.m_energy, true, 0.0f);
        // The second bar gets true for its second argument in every state except 9, where it gets
        // false.
        if (c_TMatch.m_GetState() != 9) {
            m_prg_Energy2.p_SetPercent(FreeStoryGlobals.g_player.m_energy, true, 0.0f);
        } else {
            m_prg_Energy2.p_SetPercent(FreeStoryGlobals.g_player.m_energy, false, 0.0f);
        }
        // The button is dimmed first and only brought back to full opacity when all three
        // conditions hold. m_ButtonNRG then opens the classic shop only at full opacity. For
        // example, at matchmin 120 or later the button stays at 0.5.
        m_btn_NRG.p_SetAlph(0.5f, 0.5f, 0.5f);
        if (c_TMatch.m_matchmin < 120 && c_TMatch.m_GetState() != 5 && FreeStoryGlobals.g_player.m_subtime >= 0) {
            m_btn_NRG.p_SetAlph(1.0f, 1.0f, 1.0f);
        }
        return 0;
    }

    /**
     * Builds the screen and every gadget, then loads the icons, map background and weather sheet.
     * Most coordinates come from a 640-wide layout. Gadgets go onto the screen or onto a parent
     * panel or label through p_AddChild3, and the help texts are keyed by gadget name. A second
     * call builds a new screen and reloads every image into the same fields.
     */
    public static int m_CreateScreen() {
        m_screen = c_TScreen.m_CreateScreen("match", "", 0, false);
        m_imgBall32 = bb_various.g_LoadMyImageAsset("Images/Icons/Ball32.png", 1, 1, false, 0, 0);
        m_imgTimeSlow = bb_various.g_LoadMyImageAsset("Images/Icons/Time_Slow.png", 1, 1, false, 0, 0);
        m_imgTimeNormal = bb_various.g_LoadMyImageAsset("Images/Icons/Time_Normal.png", 1, 1, false, 0, 0);
        m_imgTimeFast = bb_various.g_LoadMyImageAsset("Images/Icons/Time_Fast.png", 1, 1, false, 0, 0);
        // The sponsor overlay loads only in state 0 and only when the parameter is non-empty and
        // is neither "NO" nor "NONE". The parameter becomes part of the file name, so "X" loads
        // Sponsored_X.png.
        if (c_TMatch.m_GetState() == 0 && FreeStoryGlobals.g_fuseparam_promotion_overlay_use.length() != 0 && FreeStoryGlobals.g_fuseparam_promotion_overlay_use.compareTo("NO") != 0 && FreeStoryGlobals.g_fuseparam_promotion_overlay_use.compareTo("NONE") != 0) {
            m_imgSponsor = bb_various.g_LoadMyImage("Images/Backgrounds/Sponsored_" + FreeStoryGlobals.g_fuseparam_promotion_overlay_use + ".png", 1, 1, false, 0);
            m_usePromotionOverlay = true;
        } else if (!m_usePromotionOverlay) {
        }
        m_imgWorkRate_Light = bb_various.g_LoadMyImageAsset("Images/Icons/WorkRate_Light.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
        m_imgWorkRate_Normal = bb_various.g_LoadMyImageAsset("Images/Icons/WorkRate_Normal.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
        m_imgWorkRate_Hard = bb_various.g_LoadMyImageAsset("Images/Icons/WorkRate_Hard.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
        m_imgFocus_Defend = bb_various.g_LoadMyImageAsset("Images/Icons/Focus_Defend.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
        m_imgFocus_Balanced = bb_various.g_LoadMyImageAsset("Images/Icons/Focus_Balanced.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
        m_imgFocus_Attack = bb_various.g_LoadMyImageAsset("Images/Icons/Focus_Attack.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
        m_imgSea = bb_various.g_LoadMyImage("Images/Backgrounds/WorldMap/Sea.png", 1, 1, false, 0);
        // The cell size of the weather sheet shrinks as g_drawscl grows. At a g_drawscl of 2, each
        // side is 64 / 2 = 32.
        m_imgWeather = bb_various.g_LoadMyImage2("Images/Match/Weather.png", (int) (64.0f / FreeStoryGlobals.g_drawscl), (int) (64.0f / FreeStoryGlobals.g_drawscl), 12, 1, false, 0);
        m_pan_Title = c_TPanel.m_CreatePanel("match.pan_Title", "League", 0, 0, 480, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 2, null);
        m_screen.p_AddGadget(m_pan_Title);
        m_btn_Time = c_TButton.m_CreateButton("match.btn_Time", "0", 480, 0, 160, 160, 1, 2, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1.0f, 0, "", null, false);
        m_screen.p_AddGadget(m_btn_Time);
        if (c_TPlayer.m_opLanguage > 9 && c_TPlayer.m_opLanguage < 13) {
            m_pan_Title.m_fntsize = 1;
            m_btn_Time.m_fntsize = 1;
        }
        m_lbl_AggScore = c_TLabel.m_CreateLabel("match.lbl_AggScore", "Agg Score", 0, 96, 480, 64, "666666", "FFFFFF", 0.0f, 6, 0, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        m_screen.p_AddGadget(m_lbl_AggScore);
        m_pan_Team1 = c_TPanel.m_CreatePanel("match.pan_Team1", "Team 1", 0, 160, 240, 80, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        m_pan_Team2 = c_TPanel.m_CreatePanel("match.pan_Team2", "Team 2", 400, 160, 240, 80, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        m_screen.p_AddGadget(m_pan_Team1);
        m_screen.p_AddGadget(m_pan_Team2);
        m_lbl_Score1 = c_TLabel.m_CreateLabel("match.lbl_Score1", "0", 240, 160, 80, 80, "666666", "FFFFFF", 1.0f, 0, 0, 2, null, 1.0f, 0, 0, 0, 1, 0.0f);
        m_lbl_Score2 = c_TLabel.m_CreateLabel("match.lbl_Score2", "0", 320, 160, 80, 80, "666666", "FFFFFF", 1.0f, 0, 0, 2, null, 1.0f, 0, 0, 0, 1, 0.0f);
        m_screen.p_AddGadget(m_lbl_Score1);
        m_screen.p_AddGadget(m_lbl_Score2);
        m_lbl_Penalties = c_TLabel.m_CreateLabel("match.lbl_Penalties", bb_locale.g_GetLocaleText("tla_Penalties"), 0, 240, 640, 64, "666666", "FFFFFF", 1.0f, 0, 0, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        // The table has two columns: column 0 holds the minute and column 1 the action text.
        // m_UpdateScores reads the width of column 1 to wrap the text.
        m_tbl_Action = c_TTable.m_CreateTable("match.tbl_Action", 0, 240, 560, 64, 0, "00FF00", 1.0f, 0, null, 0, 0);
        m_tbl_Action.p_AddColumn(64, "Min", "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
        m_tbl_Action.p_AddColumn(576, "Action", "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
        m_screen.p_AddGadget(m_tbl_Action);
        m_pan_Nav = c_TPanel.m_CreatePanel("match.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", bb_sigui.g_CPANEL_ALPHA, 0, 0, 3, 0.5f, 1, null);
        m_screen.p_AddGadget(m_pan_Nav);
        m_btn_Help = c_TButton.m_CreateButton("match.btn_Help", bb_locale.g_GetLocaleText("Help"), 16, 816, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgHelp, "", 1.0f, 1, "", null, false);
        m_pan_Nav.p_AddChild3(m_btn_Help, false);
        m_btn_NRG = c_TButton.m_CreateButton("match.btn_NRG", bb_locale.g_GetLocaleText("drink_NRG1"), 160, 816, 272, 62, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgNRGDrink[0], "", 1.0f, 1, "", null, false);
        m_pan_Nav.p_AddChild3(m_btn_NRG, false);
        m_prg_Energy2 = c_TProgressBar.m_CreateProgressBar("prg_Energy2", bb_locale.g_GetLocaleText("Energy"), 160, 888, 272, 56, "FFFFFF", "00FF00", "FFFFFF", 1.0f, 1, null, 0, true, false);
        m_pan_Nav.p_AddChild3(m_prg_Energy2, false);
        m_btn_Play = c_TButton.m_CreateButton("match.btn_Play", "", 448, 816, 176, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgArrowR, "", 1.0f, 1, "", null, false);
        m_pan_Nav.p_AddChild3(m_btn_Play, false);
        // Holds the work rate and focus controls plus the full-width energy bar. It starts hidden,
        // and m_SetUpScreen and m_DoHalfEnd hide it again while m_pan_Nav is shown.
        m_pan_NavEnergy = c_TPanel.m_CreatePanel("match.pan_NavEnergy", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", bb_sigui.g_CPANEL_ALPHA, 0, 0, 3, 0.5f, 1, null);
        m_screen.p_AddGadget(m_pan_NavEnergy);
        m_lbl_WorkRate = c_TLabel.m_CreateLabel("match.lbl_WorkRate", bb_locale.g_GetLocaleText("Work Rate"), 16, 816, 176, 56, "666666", "FFFFFF", 1.0f, 1, 0, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        m_pan_NavEnergy.p_AddChild3(m_lbl_WorkRate, false);
        m_btn_WorkRate = c_TButton.m_CreateButton("match.btn_WorkRate", "", 200, 816, 112, 56, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1.0f, 1, "", null, false);
        m_pan_NavEnergy.p_AddChild3(m_btn_WorkRate, false);
        m_lbl_Focus = c_TLabel.m_CreateLabel("match.lbl_Focus", bb_locale.g_GetLocaleText("focus_Focus"), 328, 816, 176, 56, "666666", "FFFFFF", 1.0f, 1, 0, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        m_pan_NavEnergy.p_AddChild3(m_lbl_Focus, false);
        m_btn_Focus = c_TButton.m_CreateButton("match.btn_Focus", "", 512, 816, 112, 56, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1.0f, 1, "", null, false);
        m_pan_NavEnergy.p_AddChild3(m_btn_Focus, false);
        m_prg_Energy = c_TProgressBar.m_CreateProgressBar("prg_Energy", bb_locale.g_GetLocaleText("Energy"), 16, 888, 608, 56, "FFFFFF", "00FF00", "FFFFFF", 1.0f, 1, null, 0, true, false);
        m_pan_NavEnergy.p_AddChild3(m_prg_Energy, false);
        m_pan_NavEnergy.p_Hide();
        // A label about today's ball with the ball image on its left and a refresh button on its
        // right. m_UpdateMatchBall fills it, and m_ButtonPlay hides it.
        m_lbl_MatchBall = c_TLabel.m_CreateLabel("lbl_MatchBall", "", -16, 656, 672, 128, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        m_screen.p_AddGadget(m_lbl_MatchBall);
        m_btn_MatchBallIm = c_TButton.m_CreateButton("match.btn_MatchBallIm", "", 16, 672, 96, 96, 0, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1.0f, 6, "", null, false);
        m_lbl_MatchBall.p_AddChild3(m_btn_MatchBallIm, false);
        m_btn_MatchBall = c_TButton.m_CreateButton("btn_MatchBall", "", 528, 672, 96, 96, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgRefresh, "", 1.0f, 1, "", null, false);
        m_lbl_MatchBall.p_AddChild3(m_btn_MatchBall, false);
        m_screen.p_AddHelp("", bb_locale.g_GetLocaleText("CHELPMOBILE_PREMATCH"), 0);
        m_screen.p_AddHelp("match.btn_Time", bb_locale.g_GetLocaleText("CHELPMOBILE_MATCHTIME"), 0);
        m_screen.p_AddHelp("match.btn_NRG", bb_locale.g_GetLocaleText("CHELPMOBILE_MATCHNRG2"), 0);
        m_screen.p_AddHelp("match.btn_Play", bb_locale.g_GetLocaleText("CHELPMOBILE_MATCHPLAY"), 0);
        return 0;
    }

    /**
     * Shows the icon for the player's work rate and enables or disables the button by opacity.
     * m_ButtonWorkRate ignores presses while the opacity is below 1.
     */
    public static int m_UpdateWorkRate() {
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Match.m_UpdateActionButtons();
        }
        int workrate = FreeStoryGlobals.g_player.m_workrate;
        // Only the values 1, 2 and 3 map to an icon; any other value leaves the previous icon in
        // place.
        if (workrate == 1) {
            m_btn_WorkRate.p_SetIcon(m_imgWorkRate_Light, 2, 2, "FFFFFF", 1.0f);
        } else if (workrate == 2) {
            m_btn_WorkRate.p_SetIcon(m_imgWorkRate_Normal, 2, 2, "FFFFFF", 1.0f);
        } else if (workrate == 3) {
            m_btn_WorkRate.p_SetIcon(m_imgWorkRate_Hard, 2, 2, "FFFFFF", 1.0f);
        }
        m_btn_WorkRate.p_SetAlph(0.4f, 0.4f, 0.4f);
        // Full opacity when subtime is 0, or when subtime is positive and matchmin has reached it;
        // a negative subtime always leaves 0.4. For example, subtime 60 with matchmin 45 stays
        // dimmed, and matchmin 60 enables it.
        if (FreeStoryGlobals.g_player.m_subtime >= 0 && (FreeStoryGlobals.g_player.m_subtime <= 0 || c_TMatch.m_matchmin >= FreeStoryGlobals.g_player.m_subtime)) {
            m_btn_WorkRate.p_SetAlph(1.0f, 1.0f, 1.0f);
        }
        return 0;
    }

    /**
     * Works the same way as m_UpdateWorkRate but for focus. Values 1 to 3 choose the defend,
     * balanced or attack icon, and the same subtime rule sets the opacity that m_ButtonPlayerFocus
     * checks.
     */
    public static int m_UpdatePlayerFocus() {
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Match.m_UpdateActionButtons();
        }
        int focus = FreeStoryGlobals.g_player.m_focus;
        if (focus == 1) {
            m_btn_Focus.p_SetIcon(m_imgFocus_Defend, 2, 2, "FFFFFF", 1.0f);
        } else if (focus == 2) {
            m_btn_Focus.p_SetIcon(m_imgFocus_Balanced, 2, 2, "FFFFFF", 1.0f);
        } else if (focus == 3) {
            m_btn_Focus.p_SetIcon(m_imgFocus_Attack, 2, 2, "FFFFFF", 1.0f);
        }
        m_btn_Focus.p_SetAlph(0.4f, 0.4f, 0.4f);
        if (FreeStoryGlobals.g_player.m_subtime >= 0 && (FreeStoryGlobals.g_player.m_subtime <= 0 || c_TMatch.m_matchmin >= FreeStoryGlobals.g_player.m_subtime)) {
            m_btn_Focus.p_SetAlph(1.0f, 1.0f, 1.0f);
        }
        return 0;
    }

    /**
     * Refreshes the ball images for the current fixture first, because the label then uses
     * c_TBall_Type.m_dname and the icon comes from the fixture's ball type.
     */
    public static int m_UpdateMatchBall() {
        c_TBall_Type.m_UpdateMatchBallImages(c_TMatch.m_fixture);
        m_lbl_MatchBall.p_SetText2(bb_locale.g_GetLocaleText("CMESSAGE_TODAYSBALL") + "|" + c_TBall_Type.m_dname, "", 2, -1, 1.0f);
        m_btn_MatchBallIm.p_SetIcon(c_TBall_Type.m_GetShopImageByBallType(c_TMatch.m_fixture.p_GetBallType()), 2, 2, "FFFFFF", 1.0f);
        return 0;
    }

    /**
     * Writes a result without playing. The counts become the player's temporary stats, and the
     * fixture score is set from the player's side. The ten chance counts add up to tempChances;
     * teamGoals, goalsAgainst and fromCorner are left out of that sum. Each figure is also printed
     * to the log.
     */
    public static void m_SimulateMatch(c_TFixture fix, int goals, int teamGoals, int goalsAgainst, int fromCorner, int hitPost, int saved, int missed, int pass, int failedPass, int assist, int failedAssist, int dribble, int failedDribble, float bestPass, float bestGoal) {
        float bestAssist;
        float bestGoal2;
        // A furthest-pass distance counts only when there was at least one pass and one assist,
        // and a furthest-goal distance only when a goal was scored. Otherwise each is 0 before it
        // goes through c_TPitch.m_YardsToPixels.
        if (pass == 0 || assist == 0) {
            bestAssist = 0.0f;
        } else {
            bestAssist = bestPass;
        }
        if (goals == 0) {
            bestGoal2 = 0.0f;
        } else {
            bestGoal2 = bestGoal;
        }
        FreeStoryGlobals.g_player.m_tempChances = goals + hitPost + saved + missed + pass + failedPass + assist + failedAssist + dribble + failedDribble;
        bb_std_lang.print(" ===========================================================================");
        bb_std_lang.print(" ============================ SIMULATING MATCH ============================");
        bb_std_lang.print(" ===========================================================================");
        bb_std_lang.print("player.tempChances: " + String.valueOf(FreeStoryGlobals.g_player.m_tempChances));
        FreeStoryGlobals.g_player.m_tempGoals = goals;
        bb_std_lang.print("player.tempGoals: " + String.valueOf(FreeStoryGlobals.g_player.m_tempGoals));
        // Integer division, so 5 goals give 1 hat-trick and 2 goals give 0.
        FreeStoryGlobals.g_player.m_tempHattricks = goals / 3;
        bb_std_lang.print("player.tempHattricks: " + String.valueOf(FreeStoryGlobals.g_player.m_tempHattricks));
        FreeStoryGlobals.g_player.m_tempPasses = pass;
        bb_std_lang.print("player.tempPasses: " + String.valueOf(FreeStoryGlobals.g_player.m_tempPasses));
        FreeStoryGlobals.g_player.m_tempAssists = assist;
        bb_std_lang.print("player.tempAssists: " + String.valueOf(FreeStoryGlobals.g_player.m_tempAssists));
        FreeStoryGlobals.g_player.m_tempDribbles = dribble;
        bb_std_lang.print("player.tempDribbles: " + String.valueOf(FreeStoryGlobals.g_player.m_tempDribbles));
        FreeStoryGlobals.g_player.m_tempShotChances = goals + hitPost + saved + missed;
        bb_std_lang.print("player.tempShotChances: " + String.valueOf(FreeStoryGlobals.g_player.m_tempShotChances));
        FreeStoryGlobals.g_player.m_tempShotsOnTarget = goals + hitPost + saved;
        bb_std_lang.print("player.tempShotsOnTarget: " + String.valueOf(FreeStoryGlobals.g_player.m_tempShotsOnTarget));
        FreeStoryGlobals.g_player.m_tempFurthestPass = c_TPitch.m_YardsToPixels(bestAssist);
        bb_std_lang.print("player.tempFurthestPass: " + String.valueOf(FreeStoryGlobals.g_player.m_tempFurthestPass));
        FreeStoryGlobals.g_player.m_tempFurthestGoal = c_TPitch.m_YardsToPixels(bestGoal2);
        bb_std_lang.print("player.tempFurthestGoal: " + String.valueOf(FreeStoryGlobals.g_player.m_tempFurthestGoal));
        FreeStoryGlobals.g_player.m_tempPostHit = hitPost;
        bb_std_lang.print("player.tempPostHit: " + String.valueOf(FreeStoryGlobals.g_player.m_tempPostHit));
        // Clamped so that goals from corners can never exceed goals. For example, fromCorner 4
        // with goals 2 records 2.
        FreeStoryGlobals.g_player.m_tempScoredFromCorner = bb_math2.g_Clamp(fromCorner, 0, goals);
        bb_std_lang.print("player.tempScoredFromCorner: " + String.valueOf(FreeStoryGlobals.g_player.m_tempScoredFromCorner));
        bb_std_lang.print(" ===========================================================================");
        if (fix != null) {
            // The player's goals plus teamGoals go to whichever side is the player's club. For
            // example, goals 3, teamGoals 1 and goalsAgainst 2 as the away side give score2 = 4
            // and score1 = 2.
            if (FreeStoryGlobals.g_player.m_clubid == fix.p_GetHomeTeamId()) {
                fix.m_score1 = goals + teamGoals;
                fix.m_score2 = goalsAgainst;
            } else {
                fix.m_score2 = goals + teamGoals;
                fix.m_score1 = goalsAgainst;
            }
        }
        // Sets the Match/FastForward tweak to 1 when it exists. The tweak is looked up by name
        // each time, and nothing is set when the lookup returns null.
        c_TweakValueFloat twkFfMatch = c_TweakValueFloat.m_Get("Match", "FastForward");
        if (twkFfMatch != null) {
            twkFfMatch.m_value = 1.0f;
        }
    }

    /**
     * Draws a favourable set of figures: 2 to 5 goals, at least one teammate goal and 0 to 2
     * conceded. Passes sit between 200 and 400, divided by 10, so a draw of 317 gives 31.7.
     */
    public static void m_SimulatePositive() {
        int goals = bb_various.g_Rand2(2, 5);
        int teamGoals = bb_various.g_Rand2(1, 3);
        int goalsAgainst = bb_various.g_Rand2(0, 2);
        int fromCorner = bb_various.g_Rand2(0, goals);
        int hitPost = bb_various.g_Rand2(0, 1);
        int saved = bb_various.g_Rand2(0, 1);
        int missed = bb_various.g_Rand2(0, 1);
        int pass = bb_various.g_Rand2(2, 5);
        int failedPass = bb_various.g_Rand2(0, 2);
        // Assists are drawn up to teamGoals. With teamGoals 0 the bound is 0, and m_SimulateMatch
        // then zeroes the furthest pass.
        int assist = bb_various.g_Rand2(0, teamGoals);
        int failedAssist = bb_various.g_Rand2(0, 1);
        int dribble = bb_various.g_Rand2(1, 3);
        int failedDribble = bb_various.g_Rand2(0, 1);
        float bestPass = ((float) bb_various.g_Rand2(200, 400)) / 10.0f;
        float bestGoal = ((float) bb_various.g_Rand2(200, 400)) / 10.0f;
        m_SimulateMatch(c_TMatch.m_fixture, goals, teamGoals, goalsAgainst, fromCorner, hitPost, saved, missed, pass, failedPass, assist, failedAssist, dribble, failedDribble, bestPass, bestGoal);
    }

    /**
     * Draws an unfavourable set of figures. Own goals and teamGoals are low, misses and failed
     * actions are 2 to 4, and the distances are 5.0 to 10.0.
     */
    public static void m_SimulateNegative() {
        int goals = bb_various.g_Rand2(0, 1);
        int teamGoals = bb_various.g_Rand2(0, 1);
        // Conceded goals start from the player's side total, goals plus teamGoals, and add a draw
        // of 1 to 4. The opposition therefore finishes ahead by that draw.
        int goalsAgainst = goals + teamGoals + bb_various.g_Rand2(1, 4);
        int fromCorner = bb_various.g_Rand2(0, goals);
        int hitPost = bb_various.g_Rand2(0, 1);
        int saved = bb_various.g_Rand2(0, 2);
        int missed = bb_various.g_Rand2(2, 4);
        int pass = bb_various.g_Rand2(0, 1);
        int failedPass = bb_various.g_Rand2(2, 4);
        int assist = bb_various.g_Rand2(0, teamGoals);
        int failedAssist = bb_various.g_Rand2(2, 4);
        int dribble = bb_various.g_Rand2(0, 1);
        int failedDribble = bb_various.g_Rand2(2, 4);
        float bestPass = ((float) bb_various.g_Rand2(50, 100)) / 10.0f;
        float bestGoal = ((float) bb_various.g_Rand2(50, 100)) / 10.0f;
        m_SimulateMatch(c_TMatch.m_fixture, goals, teamGoals, goalsAgainst, fromCorner, hitPost, saved, missed, pass, failedPass, assist, failedAssist, dribble, failedDribble, bestPass, bestGoal);
    }

    /**
     * Prepares the screen for a new match. It builds the gadgets, makes the screen active, resets
     * the scores, table and nav panels, and loads the map tiles around the stadium. It then
     * refreshes the work rate, focus, energy and ball displays. When c_TPlayer.m_skipMatches is 1
     * or -1, it ends by simulating a positive or negative result at once.
     */
    public static int m_SetUpScreen(String comptla, c_TBase_Team team1, c_TBase_Team team2, c_TBase_Team stadiumteam, String screenName) {
        m_CreateScreen();
        c_TScreen.m_SetActive(screenName, "GameScreen", "", false, false, 0);
        // Submits a "Match Started" event through the social hub instance, with no extra
        // parameters.
        c_SocialHub.m_Instance2().m_Flurry.p_SubmitEvents("Match Started", bb_std_lang.emptyStringArray, false, 0, false);
        m_btn_Time.p_SetText2("0", "", -1, -1, 1.0f);
        // The time icon matches the current text speed of 350, 800 or 1200; any other value leaves
        // the button without a speed icon.
        if (c_TMatch.m_textspeed == 350) {
            m_btn_Time.p_SetIcon(m_imgTimeFast, 2, 32, "FFFFFF", 1.0f);
        } else if (c_TMatch.m_textspeed == 800) {
            m_btn_Time.p_SetIcon(m_imgTimeNormal, 2, 32, "FFFFFF", 1.0f);
        } else if (c_TMatch.m_textspeed == 1200) {
            m_btn_Time.p_SetIcon(m_imgTimeSlow, 2, 32, "FFFFFF", 1.0f);
        }
        m_pan_Title.p_SetText2(comptla, "", -1, -1, 1.0f);
        m_pan_Team1.p_SetText2(team1.m_tla, "", -1, -1, 1.0f);
        m_pan_Team2.p_SetText2(team2.m_tla, "", -1, -1, 1.0f);
        m_pan_Team1.p_SetColour3(team1.m_labelcolour, "FFFFFF");
        m_pan_Team2.p_SetColour3(team2.m_labelcolour, "FFFFFF");
        // team1 and team2 give the labels, while stadiumteam supplies the map position and the
        // stadium colours; it may be either team or neither.
        m_stadlong = stadiumteam.m_stadiumlongitude;
        m_stadlat = stadiumteam.m_stadiumlatitude;
        bb_various.g_Applog("STADIUM: " + stadiumteam.m_name);
        bb_various.g_Applog("Long/Lat: " + String.valueOf(m_stadlong) + " / " + String.valueOf(m_stadlat));
        m_stadcolour1 = stadiumteam.p_GetStadiumColour(1);
        m_stadcolour2 = stadiumteam.p_GetStadiumColour(2);
        m_stadcolour3 = stadiumteam.p_GetStadiumColour(3);
        int count = 0;
        // Load only the world map tiles near the stadium; the outer rows are skipped on the far side of the globe
        for (int r = 1; r <= 4; r++) {
            for (int c = -4; c <= 3; c++) {
                // Tile columns c = -4 to 3 start at longitude c*45, and file names use c+5, so
                // column numbers run from 1 to 8.
                float imlong = (float) (c * 45);
                float lat = (float) (90 - (r * 45));
                boolean blank = false;
                if (r == 1) {
                    if (m_stadlat < -45.0f) {
                        blank = true;
                    }
                } else if (r == 2) {
                    blank = false;
                } else if (r == 3) {
                    blank = false;
                } else if (r == 4 && m_stadlat > 45.0f) {
                    blank = true;
                }
                if (!blank) {
                    // A tile loads when the stadium longitude lies between 22.5 below and 67.5
                    // above its start. For longitude 0 that holds for c = -1 (-67.5 to 22.5) and c
                    // = 0 (-22.5 to 67.5), so files c4 and c5 load.
                    if (m_stadlong > imlong - 22.5f && m_stadlong < imlong + 67.5f) {
                        m_imgWorld[count] = bb_various.g_LoadMyImage("Images/Backgrounds/WorldMap/r" + String.valueOf(r) + "c" + String.valueOf(c + 5) + ".png", 1, c_Image.m_DefaultFlags, FreeStoryGlobals.g_useResizedMatchAssets, 0);
                        bb_various.g_Applog("Loading:" + String.valueOf(count));
                    }
                    // count advances for every tile that is not blanked, whether or not it loaded.
                    // Unloaded tiles therefore leave null slots, and count never passes 32.
                    count++;
                }
            }
        }
        m_lbl_Score1.p_SetText2("0", "", -1, -1, 1.0f);
        m_lbl_Score2.p_SetText2("0", "", -1, -1, 1.0f);
        m_tbl_Action.p_ClearItems();
        m_pan_Nav.p_Show();
        m_pan_NavEnergy.p_Hide();
        m_prg_Energy.p_SetPercent(FreeStoryGlobals.g_player.m_energy, true, 0.0f);
        m_prg_Energy2.p_SetPercent(FreeStoryGlobals.g_player.m_energy, true, 0.0f);
        m_btn_Play.p_SetIcon(FreeStoryGlobals.g_imgArrowR, 2, 2, "FFFFFF", 1.0f);
        m_btn_Play.p_SetText2(bb_locale.g_GetLocaleText("Kick Off"), "", -1, -1, 1.0f);
        // The table starts the match with m_alive 0; m_DoHalfEnd sets it to 1.
        m_tbl_Action.m_alive = 0;
        m_UpdateWorkRate();
        m_UpdatePlayerFocus();
        m_UpdateEnergy();
        // m_zoom follows the current draw scale, so a g_drawscl of 1.5 gives 1.5.
        m_zoom = 1.0f * FreeStoryGlobals.g_drawscl;
        m_UpdateMatchBall();
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_MatchStadium.m_Get().p_SetColors(m_stadcolour1, m_stadcolour2, m_stadcolour3);
        }
        // Any value of m_skipMatches other than 1 or -1 leaves the match to be played normally.
        if (c_TPlayer.m_skipMatches == 1) {
            m_SimulatePositive();
        }
        if (c_TPlayer.m_skipMatches == -1) {
            m_SimulateNegative();
        }
        return 0;
    }

    /**
     * Gives 1 for the match's first team and 2 for its second. m_UpdateScores passes the result as
     * the type argument of the new-appearance commentary.
     */
    public static int m_GetCommentType(c_TBase_Team team) {
        int result = 0;
        if (team != null) {
            // Compared by reference. A team that is neither c_TMatch.m_team1 nor c_TMatch.m_team2, or null,
            // gives 0.
            if (team == c_TMatch.m_team1) {
                result = 1;
            } else if (team == c_TMatch.m_team2) {
                result = 2;
            }
        }
        return result;
    }

    /**
     * Adds one commentary entry and updates every score display. str[0] is the minute and str[1]
     * the text, so str needs at least two entries. The text is wrapped to the width of the action
     * column, and only the first line is added here. The rest wait in m_txtlines for
     * m_UpdateQueue, and this call replaces any lines still waiting from the previous one.
     */
    public static int m_UpdateScores(c_TFixture fix, String[] str, c_TBase_Team team, boolean flash) {
        String col;
        bb_various.g_Applog("UpdateScores:");
        int type = m_GetCommentType(team);
        if (team != null) {
            col = team.m_labelcolour;
        } else {
            // Commentary without a team uses the grey background BBBBBB.
            col = "BBBBBB";
        }
        m_bgcol = col;
        m_txtcol = "FFFFFF";
        // White backgrounds get dark text: 000000 in the classic appearance and 333333 otherwise.
        if (col.compareTo("FFFFFF") == 0) {
            if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                m_txtcol = "000000";
            } else {
                m_txtcol = "333333";
            }
        }
        m_lbl_Score1.p_SetText2(String.valueOf(fix.m_score1), "", -1, -1, 1.0f);
        m_lbl_Score2.p_SetText2(String.valueOf(fix.m_score2), "", -1, -1, 1.0f);
        // Read before the item is added, so i is the index that the new first line will take in
        // the table.
        int i = m_tbl_Action.p_CountItems() + 1;
        int w = m_tbl_Action.p_GetColumnWidth(1);
        // Leaves 8 pixels of margin. With the 576-wide action column, lines wrap at 568.
        int colwidth = w - 8;
        m_txtlines = m_tbl_Action.p_GetTextLines(str[1], colwidth);
        boolean noLines = false;
        // If wrapping gives no lines, the original str array is added as it stands.
        if (m_txtlines == null || m_txtlines.p_IsEmpty()) {
            noLines = true;
        }
        if (noLines) {
            m_tbl_Action.p_AddItem2(str, m_txtcol, col);
        } else {
            m_tbl_Action.p_AddItem2(new String[]{str[0], m_txtlines.p_First()}, m_txtcol, col);
            m_txtlines.p_RemoveFirst2();
        }
        m_tbl_Action.p_ShowItem(m_tbl_Action.p_CountItems(), false);
        if (flash) {
            // The flash colour is white unless the row itself is white, in which case 888888 is
            // used so the flash still shows.
            String col2 = "FFFFFF";
            if (col.compareTo(col2) == 0) {
                col2 = "888888";
            }
            m_tbl_Action.p_FlashItem(i, col2, 150, 3000);
            m_tbl_Action.p_SetItemIcons(i, new c_ImageAsset[]{m_imgBall32, null});
        }
        // The labels on the match object show each team's short name and score together, so
        // c_TMatch.m_team1 and m_team2 must be set before this runs.
        c_TMatch.m_lbl_Score1.p_SetText2(String.valueOf(c_TMatch.m_team1.m_tla + " ") + String.valueOf(fix.m_score1), "", -1, -1, 1.0f);
        c_TMatch.m_lbl_Score2.p_SetText2(String.valueOf(c_TMatch.m_team2.m_tla + " ") + String.valueOf(fix.m_score2), "", -1, -1, 1.0f);
        m_UpdateWorkRate();
        m_UpdatePlayerFocus();
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Match.m_SetScore(fix.m_score1, fix.m_score2);
            c_AScreen_Match.m_AddCommentary(str, m_txtcol, col, type, flash);
        }
        return 0;
    }

    /**
     * Handles the play button according to the match state. The map images are freed first,
     * because play means kick-off has passed. In state 0 the new appearance delays the start by
     * 2500 through a c_ActionAfterPlay, while the classic appearance starts at once. State 9
     * starts play, 7 runs the shootout, and 5 ends the match and unloads the screen. States 1 to
     * 4, and any other value, do nothing here.
     */
    public static int m_ButtonPlay() {
        m_ClearMapAndWeather();
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Match.m_ButtonPlay();
        }
        m_lbl_MatchBall.p_Hide();
        int state = c_TMatch.m_GetState();
        if (state == 0) {
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                bb_delayutils.g_Delayed.p_Add27(new c_ActionAfterPlay().m_ActionAfterPlay_new(), 2500.0f);
            } else {
                c_TMatch.m_StartMatch();
            }
        } else if (state == 9) {
            c_TMatch.m_StartMatch();
        } else if (state != 1 && state != 2 && state != 3 && state != 4) {
            if (state == 7) {
                c_TMatch.m_DoShootOut();
            } else if (state == 5) {
                c_TMatch.m_EndMatch(false);
                if (m_screen != null) {
                    m_screen.p_Unload();
                }
            }
        }
        return 0;
    }

    /**
     * Shows the play panel again for the break between halves. When c_TMatch.m_twk_ffMatch exists
     * and is above 0, it presses play itself, so fast-forwarded matches carry on without input.
     */
    public static int m_DoHalfEnd() {
        m_tbl_Action.m_alive = 1;
        m_pan_Nav.p_Show();
        m_pan_NavEnergy.p_Hide();
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Match.m_DoHalfEnd();
        }
        if (!(c_TMatch.m_twk_ffMatch == null || c_TMatch.m_twk_ffMatch.m_value <= 0.0f)) {
            m_ButtonPlay();
        }
        return 0;
    }

    /**
     * Shows minute t on the time button, and in the new appearance passes it on as well.
     */
    public static int m_SetTime(int t) {
        m_btn_Time.p_SetText2(String.valueOf(t), "", -1, -1, 1.0f);
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Match.m_SetTime(t);
        }
        return 0;
    }

    /**
     * Moves one waiting wrapped line into the table per call, with an empty minute cell and the
     * colours saved by m_UpdateScores. It scrolls to the last row even when nothing was waiting.
     */
    public static int m_UpdateQueue() {
        if (!(m_txtlines == null || m_txtlines.p_IsEmpty())) {
            m_tbl_Action.p_AddItem2(new String[]{"", m_txtlines.p_First()}, m_txtcol, m_bgcol);
            m_txtlines.p_RemoveFirst2();
        }
        m_tbl_Action.p_ShowItem(m_tbl_Action.p_CountItems(), false);
        return 0;
    }

    /**
     * Does per-frame work only in the new appearance; the classic screen has nothing to update
     * here.
     */
    public static int m_Update() {
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Match.m_Update();
        }
        return 0;
    }

    /**
     * Draws a drawn result. goalsAgainst equals goals plus teamGoals, which is exactly the
     * player's side total in m_SimulateMatch, so both scores always match. For example, goals 1
     * and teamGoals 2 give 3-3.
     */
    public static void m_SimulateNeutral() {
        int goals = bb_various.g_Rand2(0, 2);
        int teamGoals = bb_various.g_Rand2(0, 2);
        int goalsAgainst = goals + teamGoals;
        int fromCorner = bb_various.g_Rand2(0, goals);
        int hitPost = bb_various.g_Rand2(0, 2);
        int saved = bb_various.g_Rand2(0, 2);
        int missed = bb_various.g_Rand2(0, 1);
        int pass = bb_various.g_Rand2(1, 3);
        int failedPass = bb_various.g_Rand2(1, 3);
        int assist = bb_various.g_Rand2(0, teamGoals);
        int failedAssist = bb_various.g_Rand2(0, 2);
        int dribble = bb_various.g_Rand2(1, 2);
        int failedDribble = bb_various.g_Rand2(0, 1);
        float bestPass = ((float) bb_various.g_Rand2(100, 300)) / 10.0f;
        float bestGoal = ((float) bb_various.g_Rand2(100, 300)) / 10.0f;
        m_SimulateMatch(c_TMatch.m_fixture, goals, teamGoals, goalsAgainst, fromCorner, hitPost, saved, missed, pass, failedPass, assist, failedAssist, dribble, failedDribble, bestPass, bestGoal);
    }

    /**
     * Cycles the text speed from 1200 to 800, from 800 to 350, and from 350 back to 1200, with the
     * slow, normal and fast icons in that order. Any other speed is left unchanged and keeps its
     * icon.
     */
    public static int m_ButtonMatchSpeed() {
        if (c_TMatch.m_textspeed == 1200) {
            c_TMatch.m_textspeed = 800;
            m_btn_Time.p_SetIcon(m_imgTimeNormal, 2, 32, "FFFFFF", 1.0f);
        } else if (c_TMatch.m_textspeed == 800) {
            c_TMatch.m_textspeed = 350;
            m_btn_Time.p_SetIcon(m_imgTimeFast, 2, 32, "FFFFFF", 1.0f);
        } else if (c_TMatch.m_textspeed == 350) {
            c_TMatch.m_textspeed = 1200;
            m_btn_Time.p_SetIcon(m_imgTimeSlow, 2, 32, "FFFFFF", 1.0f);
        }
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Match.m_ButtonMatchSpeed();
        }
        return 0;
    }

    /**
     * In the new appearance it always opens the energy drink shop overlay. In the classic
     * appearance it opens the boot shop screen only when m_UpdateEnergy has left the button at
     * full opacity.
     */
    public static int m_ButtonNRG() {
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_ShopOverlay.m_CreateForNRGShop();
        }
        if (!(m_btn_NRG.m_alph < 1.0f) && FreeStoryGlobals.g_IsAppearanceClassic()) {
            c_TScreen_BootShop.m_SetUpScreen(1, "", "");
        }
        return 0;
    }

    /**
     * A rate above -1 sets the work rate directly, and -1 steps it on by one and records the
     * current minute. Values above 3 wrap to 1 in both cases, so a rate of 4 also becomes 1. With
     * energy at 1 or below, only rate 1 is allowed, and asking for more plays the error sound. The
     * next match tick and chance time are then reset to now plus the text speed, which holds back
     * the next event by one text interval.
     */
    public static int m_ButtonWorkRate(int rate) {
        // Presses are ignored while m_UpdateWorkRate has the button dimmed.
        if (m_btn_WorkRate.m_alph < 1.0f) {
            return 0;
        }
        if (rate > -1) {
            FreeStoryGlobals.g_player.m_workrate = rate;
        } else {
            c_TPlayer player = FreeStoryGlobals.g_player;
            player.m_workrate++;
            c_TMatch.m_lasttexttime_workrate = c_TMatch.m_matchmin;
        }
        if (FreeStoryGlobals.g_player.m_workrate > 3) {
            FreeStoryGlobals.g_player.m_workrate = 1;
        }
        if (FreeStoryGlobals.g_player.m_energy <= 1.0f && FreeStoryGlobals.g_player.m_workrate > 1) {
            FreeStoryGlobals.g_player.m_workrate = 1;
            bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 3, 0, 1.0f, 1.0f, true);
        }
        m_UpdateWorkRate();
        c_TMatch.m_matchtick = bb_app.g_Millisecs() + c_TMatch.m_textspeed;
        c_TMatch.m_chancetime = c_TMatch.m_matchtick;
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Match.m_ButtonWorkRate();
        }
        return 0;
    }

    /**
     * Works like m_ButtonWorkRate for focus, with two differences. Only the step-on path (-1)
     * wraps 4 back to 1, while a direct value is stored as given. The focus minute is recorded on
     * both paths. There is no energy check, and the same timer reset delays the next event.
     */
    public static int m_ButtonPlayerFocus(int focus) {
        if (m_btn_Focus.m_alph < 1.0f) {
            return 0;
        }
        if (focus > -1) {
            FreeStoryGlobals.g_player.m_focus = focus;
        } else {
            c_TPlayer player = FreeStoryGlobals.g_player;
            player.m_focus++;
            if (FreeStoryGlobals.g_player.m_focus > 3) {
                FreeStoryGlobals.g_player.m_focus = 1;
            }
        }
        c_TMatch.m_lasttexttime_focus = c_TMatch.m_matchmin;
        m_UpdatePlayerFocus();
        c_TMatch.m_matchtick = bb_app.g_Millisecs() + c_TMatch.m_textspeed;
        c_TMatch.m_chancetime = c_TMatch.m_matchtick;
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Match.m_ButtonPlayerFocus();
        }
        return 0;
    }

    /**
     * Only the new-appearance screen has a commentary panel, so this and the next button handler
     * forward straight to c_AScreen_Match.
     */
    public static int m_ButtonMinimiseCommentary() {
        c_AScreen_Match.m_ButtonMinimiseCommentary();
        return 0;
    }

    public static int m_ButtonMaximiseCommentary() {
        c_AScreen_Match.m_ButtonMaximiseCommentary();
        return 0;
    }
}
