package uk.seltedor.freestory;

/**
 * All widgets and images are static and shared. createScreen must run before any update or button
 * method, since they use the widgets without null checks.
 */
class MatchScreen {

    static boolean usePromotionOverlay = false;
    static c_TScreen screen = null;
    static Panel pan_Title = null;
    static Panel pan_Team1 = null;
    static Panel pan_Team2 = null;
    static Label lbl_Score1 = null;
    static Label lbl_Score2 = null;
    static Label lbl_Penalties = null;
    static Button btn_Time = null;
    static Button btn_NRG = null;
    static Label lbl_WorkRate = null;
    static Button btn_WorkRate = null;
    static Label lbl_Focus = null;
    static Button btn_Focus = null;
    static Button btn_Play = null;
    static Button btn_Help = null;
    static Panel pan_Nav = null;
    static Panel pan_NavEnergy = null;
    static ProgressBar prg_Energy = null;
    static ProgressBar prg_Energy2 = null;
    static Label lbl_AggScore = null;
    static Table tbl_Action = null;
    static ImageAsset imgBall32 = null;
    static ImageAsset imgTimeSlow = null;
    static ImageAsset imgTimeNormal = null;
    static ImageAsset imgTimeFast = null;
    static ImageAsset imgWorkRate_Light = null;
    static ImageAsset imgWorkRate_Normal = null;
    static ImageAsset imgWorkRate_Hard = null;
    static ImageAsset imgFocus_Defend = null;
    static ImageAsset imgFocus_Balanced = null;
    static ImageAsset imgFocus_Attack = null;
    static Image imgSponsor = null;
    static Image imgSea = null;
    static Image[] imgWorld = null;
    static Image imgWeather = null;
    static float stadlong = 0.0f;
    static float stadlat = 0.0f;
    static String bgcol = null;
    static String txtcol = null;
    static float zoom = 0.0f;
    static Label lbl_MatchBall = null;
    static Button btn_MatchBallIm = null;
    static Button btn_MatchBall = null;
    static String stadcolour1 = null;
    static String stadcolour2 = null;
    static String stadcolour3 = null;
    static ItemList txtlines = null;

    public static int ClearMapAndWeather() {
        int i = 0;
        // 32 slots match the 4 rows by 8 columns that setUpScreen can fill, so imgWorld must hold
        // at least 32 entries.
        while (i <= 31) {
            bb_various.g_DiscardImage(imgWorld[i]);
            imgWorld[i] = null;
            i++;
        }
        bb_various.g_DiscardImage(imgWeather);
        imgWeather = null;
        bb_various.g_DiscardImage(imgSea);
        imgSea = null;
        return 0;
    }

    /**
     * ImageAssets are released with DiscardImage2 and the map, weather and sea images with
     * DiscardImage, via ClearMapAndWeather.
     */
    public static int Clear() {
        bb_various.g_Applog("TScreen_Match.Clear");
        bb_various.g_DiscardImage2(imgBall32);
        imgBall32 = null;
        bb_various.g_DiscardImage2(imgTimeSlow);
        imgTimeSlow = null;
        bb_various.g_DiscardImage2(imgTimeNormal);
        imgTimeNormal = null;
        bb_various.g_DiscardImage2(imgTimeFast);
        imgTimeFast = null;
        bb_various.g_DiscardImage2(imgWorkRate_Light);
        imgWorkRate_Light = null;
        bb_various.g_DiscardImage2(imgWorkRate_Normal);
        imgWorkRate_Normal = null;
        bb_various.g_DiscardImage2(imgWorkRate_Hard);
        imgWorkRate_Hard = null;
        bb_various.g_DiscardImage2(imgFocus_Defend);
        imgFocus_Defend = null;
        bb_various.g_DiscardImage2(imgFocus_Balanced);
        imgFocus_Balanced = null;
        bb_various.g_DiscardImage2(imgFocus_Attack);
        imgFocus_Attack = null;
        imgFocus_Attack = null;
        ClearMapAndWeather();
        return 0;
    }

    public static int UpdateEnergy() {
        prg_Energy.setPercent(FreeStoryGlobals.g_player.m_energy, true, 0.0f);
        // State 9 alone sets the second bar with the flag off; every other state, and the first
        // bar always, pass true.
        if (c_TMatch.m_GetState() != 9) {
            prg_Energy2.setPercent(FreeStoryGlobals.g_player.m_energy, true, 0.0f);
        } else {
            prg_Energy2.setPercent(FreeStoryGlobals.g_player.m_energy, false, 0.0f);
        }
        btn_NRG.setAlph(0.5f, 0.5f, 0.5f);
        // Full alpha is the only state buttonNRG accepts for the classic shop, so the NRG drink is
        // offered only before minute 120, outside state 5, and with a non-negative subtime.
        if (c_TMatch.m_matchmin < 120 && c_TMatch.m_GetState() != 5 && FreeStoryGlobals.g_player.m_subtime >= 0) {
            btn_NRG.setAlph(1.0f, 1.0f, 1.0f);
        }
        return 0;
    }

    public static int createScreen() {
        screen = c_TScreen.m_CreateScreen("match", "", 0, false);
        imgBall32 = bb_various.g_LoadMyImageAsset("Images/Icons/Ball32.png", 1, 1, false, 0, 0);
        imgTimeSlow = bb_various.g_LoadMyImageAsset("Images/Icons/Time_Slow.png", 1, 1, false, 0, 0);
        imgTimeNormal = bb_various.g_LoadMyImageAsset("Images/Icons/Time_Normal.png", 1, 1, false, 0, 0);
        imgTimeFast = bb_various.g_LoadMyImageAsset("Images/Icons/Time_Fast.png", 1, 1, false, 0, 0);
        // The overlay is used only at state 0 and when the parameter is non-empty and neither "NO"
        // nor "NONE". The comparison is case-sensitive, and the value becomes part of the image
        // file name.
        if (c_TMatch.m_GetState() == 0 && FreeStoryGlobals.g_fuseparam_promotion_overlay_use.length() != 0 && FreeStoryGlobals.g_fuseparam_promotion_overlay_use.compareTo("NO") != 0 && FreeStoryGlobals.g_fuseparam_promotion_overlay_use.compareTo("NONE") != 0) {
            imgSponsor = bb_various.g_LoadMyImage("Images/Backgrounds/Sponsored_" + FreeStoryGlobals.g_fuseparam_promotion_overlay_use + ".png", 1, 1, false, 0);
            // Nothing in this class sets the flag back to false, so it stays true for later
            // screens once set.
            usePromotionOverlay = true;
        } else if (!usePromotionOverlay) {
        }
        imgWorkRate_Light = bb_various.g_LoadMyImageAsset("Images/Icons/WorkRate_Light.png", 1, Image.defaultFlags, false, 0, 0);
        imgWorkRate_Normal = bb_various.g_LoadMyImageAsset("Images/Icons/WorkRate_Normal.png", 1, Image.defaultFlags, false, 0, 0);
        imgWorkRate_Hard = bb_various.g_LoadMyImageAsset("Images/Icons/WorkRate_Hard.png", 1, Image.defaultFlags, false, 0, 0);
        imgFocus_Defend = bb_various.g_LoadMyImageAsset("Images/Icons/Focus_Defend.png", 1, Image.defaultFlags, false, 0, 0);
        imgFocus_Balanced = bb_various.g_LoadMyImageAsset("Images/Icons/Focus_Balanced.png", 1, Image.defaultFlags, false, 0, 0);
        imgFocus_Attack = bb_various.g_LoadMyImageAsset("Images/Icons/Focus_Attack.png", 1, Image.defaultFlags, false, 0, 0);
        imgSea = bb_various.g_LoadMyImage("Images/Backgrounds/WorldMap/Sea.png", 1, 1, false, 0);
        // The frame size scales inversely with drawscl. For example, a drawscl of 2 gives 32 by 32
        // frames.
        imgWeather = bb_various.g_LoadMyImage2("Images/Match/Weather.png", (int) (64.0f / FreeStoryGlobals.g_drawscl), (int) (64.0f / FreeStoryGlobals.g_drawscl), 12, 1, false, 0);
        pan_Title = Panel.CreatePanel("match.pan_Title", "League", 0, 0, 480, 160, SigUi.CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 2, null);
        screen.p_AddGadget(pan_Title);
        btn_Time = Button.CreateButton("match.btn_Time", "0", 480, 0, 160, 160, 1, 2, SigUi.CCOL_BUTTON, "FFFFFF", null, "", 1.0f, 0, "", null, false);
        screen.p_AddGadget(btn_Time);
        // Languages 10 to 12 use font size 1 for the title and time.
        if (c_TPlayer.m_opLanguage > 9 && c_TPlayer.m_opLanguage < 13) {
            pan_Title.fntsize = 1;
            btn_Time.fntsize = 1;
        }
        lbl_AggScore = Label.CreateLabel("match.lbl_AggScore", "Agg Score", 0, 96, 480, 64, "666666", "FFFFFF", 0.0f, 6, 0, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        screen.p_AddGadget(lbl_AggScore);
        pan_Team1 = Panel.CreatePanel("match.pan_Team1", "Team 1", 0, 160, 240, 80, SigUi.CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        pan_Team2 = Panel.CreatePanel("match.pan_Team2", "Team 2", 400, 160, 240, 80, SigUi.CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
        screen.p_AddGadget(pan_Team1);
        screen.p_AddGadget(pan_Team2);
        lbl_Score1 = Label.CreateLabel("match.lbl_Score1", "0", 240, 160, 80, 80, "666666", "FFFFFF", 1.0f, 0, 0, 2, null, 1.0f, 0, 0, 0, 1, 0.0f);
        lbl_Score2 = Label.CreateLabel("match.lbl_Score2", "0", 320, 160, 80, 80, "666666", "FFFFFF", 1.0f, 0, 0, 2, null, 1.0f, 0, 0, 0, 1, 0.0f);
        screen.p_AddGadget(lbl_Score1);
        screen.p_AddGadget(lbl_Score2);
        lbl_Penalties = Label.CreateLabel("match.lbl_Penalties", Localisation.GetLocaleText("tla_Penalties"), 0, 240, 640, 64, "666666", "FFFFFF", 1.0f, 0, 0, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        tbl_Action = Table.CreateTable("match.tbl_Action", 0, 240, 560, 64, 0, "00FF00", 1.0f, 0, null, 0, 0);
        tbl_Action.AddColumn(64, "Min", "FFFFFF", SigUi.CCOL_TABLE1, 1);
        tbl_Action.AddColumn(576, "Action", "FFFFFF", SigUi.CCOL_TABLE2, 1);
        screen.p_AddGadget(tbl_Action);
        // pan_Nav and pan_NavEnergy share the same rectangle, so only one is shown at a time.
        // pan_NavEnergy starts hidden, and callers switch between the two.
        pan_Nav = Panel.CreatePanel("match.pan_Nav", "", 0, 800, 640, 160, SigUi.CCOL_PANEL, "FFFFFF", SigUi.CPANEL_ALPHA, 0, 0, 3, 0.5f, 1, null);
        screen.p_AddGadget(pan_Nav);
        btn_Help = Button.CreateButton("match.btn_Help", Localisation.GetLocaleText("Help"), 16, 816, 128, 128, 1, 0, SigUi.CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgHelp, "", 1.0f, 1, "", null, false);
        pan_Nav.addChild3(btn_Help, false);
        btn_NRG = Button.CreateButton("match.btn_NRG", Localisation.GetLocaleText("drink_NRG1"), 160, 816, 272, 62, 1, 0, SigUi.CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgNRGDrink[0], "", 1.0f, 1, "", null, false);
        pan_Nav.addChild3(btn_NRG, false);
        // One energy bar sits in each navigation panel, so UpdateEnergy sets both to keep
        // whichever is visible current.
        prg_Energy2 = ProgressBar.CreateProgressBar("prg_Energy2", Localisation.GetLocaleText("Energy"), 160, 888, 272, 56, "FFFFFF", "00FF00", "FFFFFF", 1.0f, 1, null, 0, true, false);
        pan_Nav.addChild3(prg_Energy2, false);
        btn_Play = Button.CreateButton("match.btn_Play", "", 448, 816, 176, 128, 1, 0, SigUi.CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgArrowR, "", 1.0f, 1, "", null, false);
        pan_Nav.addChild3(btn_Play, false);
        pan_NavEnergy = Panel.CreatePanel("match.pan_NavEnergy", "", 0, 800, 640, 160, SigUi.CCOL_PANEL, "FFFFFF", SigUi.CPANEL_ALPHA, 0, 0, 3, 0.5f, 1, null);
        screen.p_AddGadget(pan_NavEnergy);
        lbl_WorkRate = Label.CreateLabel("match.lbl_WorkRate", Localisation.GetLocaleText("Work Rate"), 16, 816, 176, 56, "666666", "FFFFFF", 1.0f, 1, 0, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        pan_NavEnergy.addChild3(lbl_WorkRate, false);
        btn_WorkRate = Button.CreateButton("match.btn_WorkRate", "", 200, 816, 112, 56, 1, 0, SigUi.CCOL_BUTTON, "FFFFFF", null, "", 1.0f, 1, "", null, false);
        pan_NavEnergy.addChild3(btn_WorkRate, false);
        lbl_Focus = Label.CreateLabel("match.lbl_Focus", Localisation.GetLocaleText("focus_Focus"), 328, 816, 176, 56, "666666", "FFFFFF", 1.0f, 1, 0, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        pan_NavEnergy.addChild3(lbl_Focus, false);
        btn_Focus = Button.CreateButton("match.btn_Focus", "", 512, 816, 112, 56, 1, 0, SigUi.CCOL_BUTTON, "FFFFFF", null, "", 1.0f, 1, "", null, false);
        pan_NavEnergy.addChild3(btn_Focus, false);
        prg_Energy = ProgressBar.CreateProgressBar("prg_Energy", Localisation.GetLocaleText("Energy"), 16, 888, 608, 56, "FFFFFF", "00FF00", "FFFFFF", 1.0f, 1, null, 0, true, false);
        pan_NavEnergy.addChild3(prg_Energy, false);
        pan_NavEnergy.hide();
        lbl_MatchBall = Label.CreateLabel("lbl_MatchBall", "", -16, 656, 672, 128, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        screen.p_AddGadget(lbl_MatchBall);
        btn_MatchBallIm = Button.CreateButton("match.btn_MatchBallIm", "", 16, 672, 96, 96, 0, 0, SigUi.CCOL_BUTTON, "FFFFFF", null, "", 1.0f, 6, "", null, false);
        lbl_MatchBall.addChild3(btn_MatchBallIm, false);
        btn_MatchBall = Button.CreateButton("btn_MatchBall", "", 528, 672, 96, 96, 1, 0, SigUi.CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgRefresh, "", 1.0f, 1, "", null, false);
        lbl_MatchBall.addChild3(btn_MatchBall, false);
        screen.p_AddHelp("", Localisation.GetLocaleText("CHELPMOBILE_PREMATCH"), 0);
        screen.p_AddHelp("match.btn_Time", Localisation.GetLocaleText("CHELPMOBILE_MATCHTIME"), 0);
        screen.p_AddHelp("match.btn_NRG", Localisation.GetLocaleText("CHELPMOBILE_MATCHNRG2"), 0);
        screen.p_AddHelp("match.btn_Play", Localisation.GetLocaleText("CHELPMOBILE_MATCHPLAY"), 0);
        return 0;
    }

    public static int updateWorkRate() {
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            AppearanceMatchScreen.UpdateActionButtons();
        }
        int workrate = FreeStoryGlobals.g_player.m_workrate;
        if (workrate == 1) {
            btn_WorkRate.setIcon(imgWorkRate_Light, 2, 2, "FFFFFF", 1.0f);
        } else if (workrate == 2) {
            btn_WorkRate.setIcon(imgWorkRate_Normal, 2, 2, "FFFFFF", 1.0f);
        } else if (workrate == 3) {
            btn_WorkRate.setIcon(imgWorkRate_Hard, 2, 2, "FFFFFF", 1.0f);
        }
        btn_WorkRate.setAlph(0.4f, 0.4f, 0.4f);
        // Enabled when subtime is 0, or once matchmin reaches a positive subtime; a negative
        // subtime keeps it dimmed. For example, with subtime 60 it stays at 0.4 through minute 59
        // and turns to 1.0 at minute 60.
        if (FreeStoryGlobals.g_player.m_subtime >= 0 && (FreeStoryGlobals.g_player.m_subtime <= 0 || c_TMatch.m_matchmin >= FreeStoryGlobals.g_player.m_subtime)) {
            btn_WorkRate.setAlph(1.0f, 1.0f, 1.0f);
        }
        return 0;
    }

    public static int updatePlayerFocus() {
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            AppearanceMatchScreen.UpdateActionButtons();
        }
        int focus = FreeStoryGlobals.g_player.m_focus;
        if (focus == 1) {
            btn_Focus.setIcon(imgFocus_Defend, 2, 2, "FFFFFF", 1.0f);
        } else if (focus == 2) {
            btn_Focus.setIcon(imgFocus_Balanced, 2, 2, "FFFFFF", 1.0f);
        } else if (focus == 3) {
            btn_Focus.setIcon(imgFocus_Attack, 2, 2, "FFFFFF", 1.0f);
        }
        btn_Focus.setAlph(0.4f, 0.4f, 0.4f);
        // Same rule as updateWorkRate; buttonPlayerFocus reads the resulting alpha to decide
        // whether to accept input.
        if (FreeStoryGlobals.g_player.m_subtime >= 0 && (FreeStoryGlobals.g_player.m_subtime <= 0 || c_TMatch.m_matchmin >= FreeStoryGlobals.g_player.m_subtime)) {
            btn_Focus.setAlph(1.0f, 1.0f, 1.0f);
        }
        return 0;
    }

    public static int updateMatchBall() {
        BallType.UpdateMatchBallImages(c_TMatch.m_fixture);
        lbl_MatchBall.setText2(Localisation.GetLocaleText("CMESSAGE_TODAYSBALL") + "|" + BallType.dname, "", 2, -1, 1.0f);
        btn_MatchBallIm.setIcon(BallType.GetShopImageByBallType(c_TMatch.m_fixture.GetBallType()), 2, 2, "FFFFFF", 1.0f);
        return 0;
    }

    public static void simulateMatch(Fixture fix, int goals, int teamGoals, int goalsAgainst, int fromCorner, int hitPost, int saved, int missed, int pass, int failedPass, int assist, int failedAssist, int dribble, int failedDribble, float bestPass, float bestGoal) {
        float bestAssist;
        float bestGoal2;
        // Without at least one pass and one assist, the furthest pass is recorded as 0 even if
        // bestPass is larger.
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
        // Sum of all ten attempt counts, successful or failed; goalsAgainst and teamGoals are not
        // included.
        FreeStoryGlobals.g_player.m_tempChances = goals + hitPost + saved + missed + pass + failedPass + assist + failedAssist + dribble + failedDribble;
        bb_std_lang.print(" ===========================================================================");
        bb_std_lang.print(" ============================ SIMULATING MATCH ============================");
        bb_std_lang.print(" ===========================================================================");
        bb_std_lang.print("player.tempChances: " + String.valueOf(FreeStoryGlobals.g_player.m_tempChances));
        FreeStoryGlobals.g_player.m_tempGoals = goals;
        bb_std_lang.print("player.tempGoals: " + String.valueOf(FreeStoryGlobals.g_player.m_tempGoals));
        // Integer division: 7 goals give 2 hat-tricks.
        FreeStoryGlobals.g_player.m_tempHattricks = goals / 3;
        bb_std_lang.print("player.tempHattricks: " + String.valueOf(FreeStoryGlobals.g_player.m_tempHattricks));
        FreeStoryGlobals.g_player.m_tempPasses = pass;
        bb_std_lang.print("player.tempPasses: " + String.valueOf(FreeStoryGlobals.g_player.m_tempPasses));
        FreeStoryGlobals.g_player.m_tempAssists = assist;
        bb_std_lang.print("player.tempAssists: " + String.valueOf(FreeStoryGlobals.g_player.m_tempAssists));
        FreeStoryGlobals.g_player.m_tempDribbles = dribble;
        bb_std_lang.print("player.tempDribbles: " + String.valueOf(FreeStoryGlobals.g_player.m_tempDribbles));
        // Shot chances count every shot outcome; shots on target leave out missed.
        FreeStoryGlobals.g_player.m_tempShotChances = goals + hitPost + saved + missed;
        bb_std_lang.print("player.tempShotChances: " + String.valueOf(FreeStoryGlobals.g_player.m_tempShotChances));
        FreeStoryGlobals.g_player.m_tempShotsOnTarget = goals + hitPost + saved;
        bb_std_lang.print("player.tempShotsOnTarget: " + String.valueOf(FreeStoryGlobals.g_player.m_tempShotsOnTarget));
        FreeStoryGlobals.g_player.m_tempFurthestPass = bestAssist;
        bb_std_lang.print("player.tempFurthestPass: " + String.valueOf(FreeStoryGlobals.g_player.m_tempFurthestPass));
        FreeStoryGlobals.g_player.m_tempFurthestGoal = bestGoal2;
        bb_std_lang.print("player.tempFurthestGoal: " + String.valueOf(FreeStoryGlobals.g_player.m_tempFurthestGoal));
        FreeStoryGlobals.g_player.m_tempPostHit = hitPost;
        bb_std_lang.print("player.tempPostHit: " + String.valueOf(FreeStoryGlobals.g_player.m_tempPostHit));
        // Keeps corner goals within 0..goals, so they never exceed total goals.
        FreeStoryGlobals.g_player.m_tempScoredFromCorner = Math2.Clamp(fromCorner, 0, goals);
        bb_std_lang.print("player.tempScoredFromCorner: " + String.valueOf(FreeStoryGlobals.g_player.m_tempScoredFromCorner));
        bb_std_lang.print(" ===========================================================================");
        // The player's goals plus teamGoals go to the side whose club id matches; any other club
        // id is treated as the away side.
        if (fix != null) {
            if (FreeStoryGlobals.g_player.m_clubid == fix.hometeam) {
                fix.score1 = goals + teamGoals;
                fix.score2 = goalsAgainst;
            } else {
                fix.score2 = goals + teamGoals;
                fix.score1 = goalsAgainst;
            }
        }
        // Only touched when the tweak exists; with no FastForward tweak, nothing is set.
        TweakValueFloat twkFfMatch = TweakValueFloat.Get("Match", "FastForward");
        if (twkFfMatch != null) {
            twkFfMatch.value = 1.0f;
        }
    }

    public static void simulatePositive() {
        // At least 2 player goals plus at least 1 team goal against at most 2 conceded gives a win
        // whenever Rand2 stays within its bounds.
        int goals = bb_various.g_Rand2(2, 5);
        int teamGoals = bb_various.g_Rand2(1, 3);
        int goalsAgainst = bb_various.g_Rand2(0, 2);
        int fromCorner = bb_various.g_Rand2(0, goals);
        int hitPost = bb_various.g_Rand2(0, 1);
        int saved = bb_various.g_Rand2(0, 1);
        int missed = bb_various.g_Rand2(0, 1);
        int pass = bb_various.g_Rand2(2, 5);
        int failedPass = bb_various.g_Rand2(0, 2);
        int assist = bb_various.g_Rand2(0, teamGoals);
        int failedAssist = bb_various.g_Rand2(0, 1);
        int dribble = bb_various.g_Rand2(1, 3);
        int failedDribble = bb_various.g_Rand2(0, 1);
        // Dividing by 10 gives one decimal place: 200..400 becomes 20.0..40.0.
        float bestPass = ((float) bb_various.g_Rand2(200, 400)) / 10.0f;
        float bestGoal = ((float) bb_various.g_Rand2(200, 400)) / 10.0f;
        simulateMatch(c_TMatch.m_fixture, goals, teamGoals, goalsAgainst, fromCorner, hitPost, saved, missed, pass, failedPass, assist, failedAssist, dribble, failedDribble, bestPass, bestGoal);
    }

    public static void simulateNegative() {
        int goals = bb_various.g_Rand2(0, 1);
        int teamGoals = bb_various.g_Rand2(0, 1);
        // The margin of Rand2(1, 4) on top of the player's side total makes this a loss whenever
        // Rand2 stays within its bounds.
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
        simulateMatch(c_TMatch.m_fixture, goals, teamGoals, goalsAgainst, fromCorner, hitPost, saved, missed, pass, failedPass, assist, failedAssist, dribble, failedDribble, bestPass, bestGoal);
    }

    public static int setUpScreen(String comptla, BaseTeam team1, BaseTeam team2, BaseTeam stadiumteam, String screenName) {
        // The widgets are rebuilt and the images reloaded on every call, before the screen is
        // activated and filled below.
        createScreen();
        c_TScreen.m_SetActive(screenName, "GameScreen", "", false, false, 0);
        SocialHub.Instance2().Flurry.submitEvents("Match Started", bb_std_lang.emptyStringArray, false, 0, false);
        btn_Time.setText2("0", "", -1, -1, 1.0f);
        // Only the three known speeds set an icon; any other textspeed leaves the button without
        // one.
        if (c_TMatch.m_textspeed == 350) {
            btn_Time.setIcon(imgTimeFast, 2, 32, "FFFFFF", 1.0f);
        } else if (c_TMatch.m_textspeed == 800) {
            btn_Time.setIcon(imgTimeNormal, 2, 32, "FFFFFF", 1.0f);
        } else if (c_TMatch.m_textspeed == 1200) {
            btn_Time.setIcon(imgTimeSlow, 2, 32, "FFFFFF", 1.0f);
        }
        pan_Title.setText2(comptla, "", -1, -1, 1.0f);
        pan_Team1.setText2(team1.tla, "", -1, -1, 1.0f);
        pan_Team2.setText2(team2.tla, "", -1, -1, 1.0f);
        pan_Team1.setColour3(team1.labelcolour, "FFFFFF");
        pan_Team2.setColour3(team2.labelcolour, "FFFFFF");
        stadlong = stadiumteam.stadiumlongitude;
        stadlat = stadiumteam.stadiumlatitude;
        bb_various.g_Applog("STADIUM: " + stadiumteam.name);
        bb_various.g_Applog("Long/Lat: " + String.valueOf(stadlong) + " / " + String.valueOf(stadlat));
        stadcolour1 = stadiumteam.getStadiumColour(1);
        stadcolour2 = stadiumteam.getStadiumColour(2);
        stadcolour3 = stadiumteam.getStadiumColour(3);
        int count = 0;
        // Load only the world map tiles near the stadium; the outer rows are skipped on the far side of the globe
        for (int r = 1; r <= 4; r++) {
            for (int c = -4; c <= 3; c++) {
                // Columns give longitudes -180 to 135 in 45-degree steps; rows r = 1..4 give
                // latitudes 45, 0, -45 and -90.
                float imlong = (float) (c * 45);
                float lat = (float) (90 - (r * 45));
                boolean blank = false;
                if (r == 1) {
                    if (stadlat < -45.0f) {
                        blank = true;
                    }
                } else if (r == 2) {
                    blank = false;
                } else if (r == 3) {
                    blank = false;
                } else if (r == 4 && stadlat > 45.0f) {
                    blank = true;
                }
                if (!blank) {
                    // The bounds are strict. With stadlong 10, this passes for c = -1 (-67.5 to
                    // 22.5) and c = 0 (-22.5 to 67.5), so two columns per row load. At exactly
                    // -180, only c = -4 matches.
                    if (stadlong > imlong - 22.5f && stadlong < imlong + 67.5f) {
                        // The file name uses c + 5, so columns 1 to 8. The image is stored at the
                        // running count of non-blank tiles, so when row 1 is blanked every later
                        // tile lands 8 slots lower.
                        imgWorld[count] = bb_various.g_LoadMyImage("Images/Backgrounds/WorldMap/r" + String.valueOf(r) + "c" + String.valueOf(c + 5) + ".png", 1, Image.defaultFlags, FreeStoryGlobals.g_useResizedMatchAssets, 0);
                        bb_various.g_Applog("Loading:" + String.valueOf(count));
                    }
                    // Advances for every non-blank tile, loaded or not, so skipped tiles keep
                    // their slot and leave it untouched.
                    count++;
                }
            }
        }
        lbl_Score1.setText2("0", "", -1, -1, 1.0f);
        lbl_Score2.setText2("0", "", -1, -1, 1.0f);
        tbl_Action.clearItems();
        pan_Nav.show();
        pan_NavEnergy.hide();
        prg_Energy.setPercent(FreeStoryGlobals.g_player.m_energy, true, 0.0f);
        prg_Energy2.setPercent(FreeStoryGlobals.g_player.m_energy, true, 0.0f);
        btn_Play.setIcon(FreeStoryGlobals.g_imgArrowR, 2, 2, "FFFFFF", 1.0f);
        btn_Play.setText2(Localisation.GetLocaleText("Kick Off"), "", -1, -1, 1.0f);
        tbl_Action.alive = 0;
        updateWorkRate();
        updatePlayerFocus();
        UpdateEnergy();
        zoom = 1.0f * FreeStoryGlobals.g_drawscl;
        updateMatchBall();
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            MatchStadium.Get().setColors(stadcolour1, stadcolour2, stadcolour3);
        }
        // Skipped matches are simulated after the screen is set up, so the random result
        // overwrites the fixture scores just reset for display.
        if (c_TPlayer.m_skipMatches == 1) {
            simulatePositive();
        }
        if (c_TPlayer.m_skipMatches == -1) {
            simulateNegative();
        }
        return 0;
    }

    public static int getCommentType(BaseTeam team) {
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

    public static int updateScores(Fixture fix, String[] str, BaseTeam team, boolean flash) {
        String col;
        bb_various.g_Applog("UpdateScores:");
        int type = getCommentType(team);
        if (team != null) {
            col = team.labelcolour;
        } else {
            col = "BBBBBB";
        }
        // Kept for updateQueue so continuation lines reuse this comment's colours.
        bgcol = col;
        txtcol = "FFFFFF";
        // A white team colour would hide white text, so it gets dark text instead: black in
        // classic, 333333 otherwise.
        if (col.compareTo("FFFFFF") == 0) {
            if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                txtcol = "000000";
            } else {
                txtcol = "333333";
            }
        }
        lbl_Score1.setText2(String.valueOf(fix.score1), "", -1, -1, 1.0f);
        lbl_Score2.setText2(String.valueOf(fix.score2), "", -1, -1, 1.0f);
        // The new row's index is taken before it is added, so flashItem and setItemIcons target
        // the row added below.
        int i = tbl_Action.countItems() + 1;
        int w = tbl_Action.getColumnWidth(1);
        int colwidth = w - 8;
        // Wraps the comment to the action column less 8 units of padding. Only the first line is
        // added now; the rest wait in txtlines for updateQueue. Callers must pass at least two
        // entries in str.
        txtlines = tbl_Action.getTextLines(str[1], colwidth);
        boolean noLines = false;
        if (txtlines == null || txtlines.IsEmpty()) {
            noLines = true;
        }
        // If wrapping yields no lines, the comment is added unwrapped in one row.
        if (noLines) {
            tbl_Action.addItem2(str, txtcol, col);
        } else {
            tbl_Action.addItem2(new String[]{str[0], txtlines.First()}, txtcol, col);
            txtlines.RemoveFirst2();
        }
        tbl_Action.showItem(tbl_Action.countItems(), false);
        if (flash) {
            String col2 = "FFFFFF";
            // Flashing a white row with white would show nothing, so grey is used.
            if (col.compareTo(col2) == 0) {
                col2 = "888888";
            }
            tbl_Action.flashItem(i, col2, 150, 3000);
            tbl_Action.setItemIcons(i, new ImageAsset[]{imgBall32, null});
        }
        c_TMatch.m_lbl_Score1.setText2(String.valueOf(c_TMatch.m_team1.tla + " ") + String.valueOf(fix.score1), "", -1, -1, 1.0f);
        c_TMatch.m_lbl_Score2.setText2(String.valueOf(c_TMatch.m_team2.tla + " ") + String.valueOf(fix.score2), "", -1, -1, 1.0f);
        updateWorkRate();
        updatePlayerFocus();
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            AppearanceMatchScreen.SetScore(fix.score1, fix.score2);
            AppearanceMatchScreen.AddCommentary(str, txtcol, col, type, flash);
        }
        return 0;
    }

    public static int buttonPlay() {
        // The world map and weather are released as soon as play is pressed, in every state.
        ClearMapAndWeather();
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            AppearanceMatchScreen.ButtonPlay();
        }
        lbl_MatchBall.hide();
        int state = c_TMatch.m_GetState();
        // States 1 to 4 do nothing here, and so does any state not listed.
        if (state == 0) {
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                DelayUtils.Delayed.add27(new ActionAfterPlay().init(), 2500.0f);
            } else {
                c_TMatch.m_StartMatch();
            }
        } else if (state == 9) {
            c_TMatch.m_StartMatch();
        } else if (state != 1 && state != 2 && state != 3 && state != 4) {
            if (state == 7) {
                c_TMatch.m_DoShootOut();
            } else if (state == 5) {
                // Ending the match unloads the screen, so the widgets must not be used again until
                // createScreen runs.
                c_TMatch.m_EndMatch(false);
                if (screen != null) {
                    screen.p_Unload();
                }
            }
        }
        return 0;
    }

    public static int doHalfEnd() {
        tbl_Action.alive = 1;
        pan_Nav.show();
        pan_NavEnergy.hide();
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            AppearanceMatchScreen.DoHalfEnd();
        }
        // When the fast-forward tweak is above 0, half time continues automatically without
        // waiting for the button.
        if (!(c_TMatch.m_twk_ffMatch == null || c_TMatch.m_twk_ffMatch.value <= 0.0f)) {
            buttonPlay();
        }
        return 0;
    }

    public static int setTime(int t) {
        btn_Time.setText2(String.valueOf(t), "", -1, -1, 1.0f);
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            AppearanceMatchScreen.SetTime(t);
        }
        return 0;
    }

    public static int updateQueue() {
        // Adds one pending line per call, with an empty minute cell. A new updateScores replaces
        // txtlines, so lines still pending from the previous comment are never shown.
        if (!(txtlines == null || txtlines.IsEmpty())) {
            tbl_Action.addItem2(new String[]{"", txtlines.First()}, txtcol, bgcol);
            txtlines.RemoveFirst2();
        }
        tbl_Action.showItem(tbl_Action.countItems(), false);
        return 0;
    }

    public static int update() {
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            AppearanceMatchScreen.Update();
        }
        return 0;
    }

    public static void simulateNeutral() {
        int goals = bb_various.g_Rand2(0, 2);
        int teamGoals = bb_various.g_Rand2(0, 2);
        // Equal to the player's side total, so the simulated result is always a draw.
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
        simulateMatch(c_TMatch.m_fixture, goals, teamGoals, goalsAgainst, fromCorner, hitPost, saved, missed, pass, failedPass, assist, failedAssist, dribble, failedDribble, bestPass, bestGoal);
    }

    public static int buttonMatchSpeed() {
        // The speed cycles 1200, 800, 350 and back to 1200, with slow, normal and fast icons. Any
        // other textspeed is left unchanged.
        if (c_TMatch.m_textspeed == 1200) {
            c_TMatch.m_textspeed = 800;
            btn_Time.setIcon(imgTimeNormal, 2, 32, "FFFFFF", 1.0f);
        } else if (c_TMatch.m_textspeed == 800) {
            c_TMatch.m_textspeed = 350;
            btn_Time.setIcon(imgTimeFast, 2, 32, "FFFFFF", 1.0f);
        } else if (c_TMatch.m_textspeed == 350) {
            c_TMatch.m_textspeed = 1200;
            btn_Time.setIcon(imgTimeSlow, 2, 32, "FFFFFF", 1.0f);
        }
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            AppearanceMatchScreen.ButtonMatchSpeed();
        }
        return 0;
    }

    public static int buttonNRG() {
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            ShopOverlay.CreateForNRGShop();
        }
        if (!(btn_NRG.alph < 1.0f) && FreeStoryGlobals.g_IsAppearanceClassic()) {
            BootShopScreen.SetUpScreen(1, "", "");
        }
        return 0;
    }

    public static int buttonWorkRate(int rate) {
        // The button's alpha doubles as its enabled flag: updateWorkRate sets it to 1.0 only when
        // a change is allowed, so any dimmed state blocks the change here.
        if (btn_WorkRate.alph < 1.0f) {
            return 0;
        }
        if (rate > -1) {
            FreeStoryGlobals.g_player.m_workrate = rate;
        } else {
            c_TPlayer player = FreeStoryGlobals.g_player;
            player.m_workrate++;
            // The workrate text time is recorded only when cycling, not when a rate is passed in.
            c_TMatch.m_lasttexttime_workrate = c_TMatch.m_matchmin;
        }
        // The wrap applies to both branches, so cycling from 3 and an explicit value above 3 both
        // end at 1.
        if (FreeStoryGlobals.g_player.m_workrate > 3) {
            FreeStoryGlobals.g_player.m_workrate = 1;
        }
        // With energy at or below 1.0, only work rate 1 is allowed; any higher choice is forced
        // back to 1 and the error sound plays.
        if (FreeStoryGlobals.g_player.m_energy <= 1.0f && FreeStoryGlobals.g_player.m_workrate > 1) {
            FreeStoryGlobals.g_player.m_workrate = 1;
            bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 3, 0, 1.0f, 1.0f, true);
        }
        updateWorkRate();
        // Pushes the next match tick and chance one text interval past now. For example, at
        // textspeed 800 nothing advances for 800 ms after the change.
        c_TMatch.m_matchtick = AppModule.Millisecs() + c_TMatch.m_textspeed;
        c_TMatch.m_chancetime = c_TMatch.m_matchtick;
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            AppearanceMatchScreen.ButtonWorkRate();
        }
        return 0;
    }

    public static int buttonPlayerFocus(int focus) {
        if (btn_Focus.alph < 1.0f) {
            return 0;
        }
        // An explicit focus is stored as given; only the cycling branch wraps 3 back to 1.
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
        updatePlayerFocus();
        c_TMatch.m_matchtick = AppModule.Millisecs() + c_TMatch.m_textspeed;
        c_TMatch.m_chancetime = c_TMatch.m_matchtick;
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            AppearanceMatchScreen.ButtonPlayerFocus();
        }
        return 0;
    }

    public static int buttonMinimiseCommentary() {
        AppearanceMatchScreen.ButtonMinimiseCommentary();
        return 0;
    }

    public static int buttonMaximiseCommentary() {
        AppearanceMatchScreen.ButtonMaximiseCommentary();
        return 0;
    }
}
