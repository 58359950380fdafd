package uk.seltedor.freestory;

// Holds the player's saved career and progress fields, helper lookups for agent and
// trainer contract terms, and the start-up of the store and post-match rewarded ad timeouts.
class c_TPlayer {
    static int m_sessionNumber;
    static int m_opLanguage;
    static int m_opVolume;
    static int m_opDistance;
    static int m_opBuyPack1;
    static int m_opLastSaveSlot;
    static int m_opReview;
    static String m_menuSkillsString;
    static int[] m_menuTechnique;
    static int[] m_menuPace;
    static int[] m_menuVision;
    static int[] m_menuSetpieces;
    static int[] m_menuPower;
    static int[] m_menuDefense;
    /**
     * Static, so one store timeout is shared by every c_TPlayer. It stays null until
     * m_StartStoreRewardedAdTimeout or other code assigns it, so readers must allow for null.
     */
    static c_TimeOut m_storeRewardedAdTimeout;
    /**
     * Shared across instances like the store timeout, and likewise null until assigned.
     */
    static c_TimeOut m_postMatchRewardedAdTimeout;
    static int m_rewardedAdMatchDelay;
    static int m_showOguryAds;
    static int m_skipMatches;
    static int m_donetutorial;
    static int m_completedtutorial;
    static int m_appearanceLook;
    static int m_currentgender;
    static int m_doneloseskillsmsg;
    static int m_doneenergyrechargemsg;
    static int m_hardmodeunlocked;
    static int m_arcaderecord;
    static String m_globalDataString;
    static int m_networkAutoSignIn;
    static int m_fullUnlock;
    static int m_facebookLikeRequests;
    c_TClub m_myclub = null;
    String m_gameversion = "";
    int m_savetime_millisecs = 0;
    float m_energy = 100.0f;
    String m_fullname = "";
    int m_gender = 0;
    c_TMyDate m_date = null;
    int m_bank = 0;
    int m_tapjoyBank = 0;
    /**
     * Starts at -1, unlike the other ids here, which start at 0 or 1.
     */
    int m_lastmatchclub = -1;
    int m_lastmatchgoals = 0;
    int m_lastmatchassists = 0;
    int m_starrating = 0;
    c_TNation m_mynation = null;
    int m_careerApps = 0;
    int m_careerPremium = 0;
    boolean m_canBeSaved = false;
    int m_clubid = 0;
    int m_clubnationid = 0;
    String m_shortname = "";
    float m_relationboss = 0.0f;
    float m_relationteam = 0.0f;
    float m_relationfans = 0.0f;
    float m_relationfriends = 0.0f;
    float m_relationgirlfriend = 0.0f;
    float m_relationsponsors = 0.0f;
    float m_lastspendtimefriends = 0.0f;
    float m_lastspendtimegirlfriend = 0.0f;
    int m_careerChances = 0;
    int m_careerGoals = 0;
    int m_careerHattricks = 0;
    int m_careerPasses = 0;
    int m_careerAssists = 0;
    int m_careerStarMan = 0;
    float m_careerTotalRating = 0.0f;
    float m_careerFurthestGoal = 0.0f;
    float m_careerFurthestPass = 0.0f;
    int m_seasonApps = 0;
    int m_seasonChances = 0;
    int m_seasonGoals = 0;
    int m_seasonHattricks = 0;
    int m_seasonPasses = 0;
    int m_seasonAssists = 0;
    int m_seasonStarMan = 0;
    float m_seasonTotalRating = 0.0f;
    float m_seasonFurthestGoal = 0.0f;
    float m_seasonFurthestPass = 0.0f;
    int m_goalbonus = 0;
    int m_wage = 0;
    String m_skincol = "";
    String m_haircol = "";
    int m_spenttime = 0;
    int m_gambling = 0;
    /**
     * Each skill array has 100 slots, so valid indexes are 0 to 99. Writing index 100 throws
     * ArrayIndexOutOfBoundsException.
     */
    int[] m_technique = new int[100];
    int[] m_pace = new int[100];
    int[] m_vision = new int[100];
    int[] m_setpieces = new int[100];
    int[] m_power = new int[100];
    /**
     * Five form entries, indexes 0 to 4. m_careerform and m_intform use the same length.
     */
    int[] m_form = new int[5];
    int m_donetraining = 0;
    int m_lastenergycheck = 0;
    int m_tipcount = 0;
    int m_bootid = 0;
    int m_bootuses = 0;
    int m_lastnegotiations = 0;
    int m_lasttransferdate = 0;
    /**
     * m_sponsors and m_nrg each hold 10 entries, indexes 0 to 9.
     */
    int[] m_sponsors = new int[10];
    int[] m_nrg = new int[10];
    int m_ballLeague = 1;
    int m_ballCup = 2;
    int m_ballContinent = 3;
    int m_ballInternational = 4;
    int[] m_stylenews = new int[30];
    int[] m_careerform = new int[5];
    int m_nationid = 0;
    int m_intApps = 0;
    int m_intChances = 0;
    int m_intGoals = 0;
    int m_intHattricks = 0;
    int m_intPasses = 0;
    int m_intAssists = 0;
    int m_intStarMan = 0;
    float m_intTotalRating = 0.0f;
    float m_intFurthestGoal = 0.0f;
    float m_intFurthestPass = 0.0f;
    int[] m_intform = new int[5];
    float m_relationbossint = 0.0f;
    float m_relationteamint = 0.0f;
    float m_relationfansint = 0.0f;
    int m_interviewskill = 0;
    int m_lastinterview = 0;
    int m_iapAgent1 = 0;
    int m_iapAgent2 = 0;
    int m_iapAgent3 = 0;
    int m_iapTrainer1 = 0;
    int m_iapTrainer2 = 0;
    int m_iapTrainer3 = 0;
    int m_lastagenthint = 0;
    int m_assistbonus = 0;
    int m_wonmajoraward = 0;
    int m_lasttrained_pace = 0;
    int m_lasttrained_power = 0;
    int m_lasttrained_technique = 0;
    int m_lasttrained_vision = 0;
    int m_lasttrained_setpieces = 0;
    int m_deplete_pace = 0;
    int m_deplete_power = 0;
    int m_deplete_technique = 0;
    int m_deplete_vision = 0;
    int m_deplete_setpieces = 0;
    int m_retired = 0;
    int m_potyawards = 0;
    String m_lastpromoref = "0";
    int m_oldproboots = 0;
    int m_hardmode = 0;
    int m_casinocount = 0;
    int m_iapsPurchased_Boots = 0;
    int m_iapsPurchased_Bux = 0;
    int m_iapsPurchased_NRG = 0;
    int m_iapsPurchased_Agent = 0;
    int m_iapsPurchased_Trainer = 0;
    int m_casinocount_prevlevel = 0;
    int m_iapsPurchased_Boots_prevlevel = 0;
    int m_iapsPurchased_Bux_prevlevel = 0;
    int m_iapsPurchased_NRG_prevlevel = 0;
    int m_iapsPurchased_Agent_prevlevel = 0;
    int m_iapsPurchased_Trainer_prevlevel = 0;
    int m_captain = 0;
    int m_feel_good_state = 0;
    int m_stylish_total = 0;
    int m_wins_award_total = 0;
    int m_longest_goal_total = 0;
    int m_shock_result_total = 0;
    int m_club_transfer_total = 0;
    int m_newspaper_review_total = 0;
    int m_try_b4u_buy_boots = 0;
    int m_try_b4u_buy_nrg = 0;
    int m_try_b4u_buy_trainer = 0;
    int m_try_b4u_buy_agent = 0;
    int m_no_boots_matches = 0;
    int m_practicerecord = 0;
    float[] m_ratings = new float[10];
    int m_practicecount = 0;
    int[] m_ratingnews = new int[50];
    int m_latestplayertype = -1;
    /**
     * All five slots start at -1 rather than Java's default of 0 for a new float array.
     */
    float[] m_lastFiveRatings = new float[]{-1.0f, -1.0f, -1.0f, -1.0f, -1.0f};
    int m_try_b4u_buy_noads = 0;
    int m_try_noads_matches = 0;
    c_TagCollection m_tagsCollection = null;
    String m_firstname = "";
    int m_defaultOppId = 1;
    /**
     * 200 achievement slots, indexes 0 to 199.
     */
    int[] m_achievements = new int[200];
    int m_paceTrainingLvl = 0;
    int m_powerTrainingLvl = 0;
    int m_techniqueTrainingLvl = 0;
    int m_visionTrainingLvl = 0;
    int m_setpiecesTrainingLvl = 0;
    int m_defenseTrainingLvl = 0;
    /**
     * Built by the field initialiser, so every new instance starts with its own non-null skill XP
     * manager.
     */
    c_GSXPLeagueSkillModifier m_skillXPManager = new c_GSXPLeagueSkillModifier().m_GSXPLeagueSkillModifier_new();
    String m_headlineresult = "";
    String m_headlineresultTwitter = "";
    c_StoryPath m_storyPath = null;
    String m_storySaveDataString = "";
    String m_storyTallySaveString = "";
    String m_storyChapterSeenSaveString = "";
    int m_canSwerveBall = 0;
    String m_chapterPageNums = "";
    int m_selectionstatus = 0;
    /**
     * Also created per instance at construction, independent of m_skillXPManager.
     */
    c_GSXPLeagueRelationshipModifier m_relXPManager = new c_GSXPLeagueRelationshipModifier().m_GSXPLeagueRelationshipModifier_new();
    int m_datewhenloaded = 0;
    boolean m_try_b4u_buy_allow = false;
    c_IntMap5 m_storySaveData = null;
    c_StringMap35 m_storyTally = null;
    c_StringMap9 m_storyChaptersSeenCount = null;
    int m_dodribbling = 1;
    /**
     * Items, vehicles and properties each hold 50 entries, indexes 0 to 49.
     */
    int[] m_items = new int[50];
    int[] m_vehicles = new int[50];
    int[] m_properties = new int[50];
    boolean m_tryingboots = false;
    boolean m_ratingdone = false;
    int m_tempChances = 0;
    int m_tempStarMan = 0;
    String m_headline = "";
    int m_bribed = 0;
    String m_headlineTwitter = "";
    int m_bribeamount = 0;
    float m_agentRewardBoost = 1.0f;
    float m_trainerRewardBoost = 1.0f;
    boolean m_donetrainerwarning = false;
    int m_newsdone = 1;
    boolean m_doneenergyboostcheck = true;
    int m_caughtgambling = 0;
    int m_trainingattempts = 0;
    boolean m_donetrialmodemessage = false;
    int m_subtime = 0;
    String m_tempfacebookmessage = "";
    String m_temptwittermessage = "";
    int m_tempApps = 0;
    int m_tempGoals = 0;
    int m_tempHattricks = 0;
    int m_tempPasses = 0;
    int m_tempAssists = 0;
    int m_tempIntercepts = 0;
    int m_tempDribbles = 0;
    int m_tempShotChances = 0;
    int m_tempShotsOnTarget = 0;
    float m_tempFurthestGoal = 0.0f;
    float m_tempFurthestPass = 0.0f;
    int m_tempPostHit = 0;
    int m_tempFouls = 0;
    int m_tempGoalMisses = 0;
    int m_tempPassMisses = 0;
    int m_tempScoredFromCorner = 0;
    int m_workrate = 2;
    int m_focus = 2;
    int[] m_workratetally = new int[3];
    int m_tempFeelGoods = 0;
    boolean m_debut = false;
    int m_currentbootid = 0;
    int m_currentbootuses = 0;
    int m_feel_good_show = 0;
    int m_tempShowFreq = 0;
    int m_tempShowCumulative = 0;
    int m_teammatesshoppingcount = -1;
    int m_teammatescasino = 0;
    int m_teammatescasinobetcount = -1;
    int m_tempLastFixtureLevel = 0;
    int m_lastMatchResult = 0;
    int m_rewardedAdSelection = 0;
    boolean m_forcedCaptain = false;
    int m_betcount = 0;
    int m_internationalnotpickedmsg = 0;
    int m_bootPaceBoost = 0;
    int m_bootPowerBoost = 0;
    int m_bootTechBoost = 0;
    int m_bootVisionBoost = 0;

    /**
     * Levels 1 to 3 map to 51, 101 and 151. Any other level, including 0 and negatives, gets 0.
     */
    public static int m_GetAgentContractPeriod(int t_lvl) {
        int t_24 = t_lvl;
        if (t_24 == 1) {
            return 51;
        } else if (t_24 == 2) {
            return 101;
        } else if (t_24 == 3) {
            return 151;
        }
        return 0;
    }

    /**
     * The fee equals the level for 1 to 3, so level 2 returns 2. Out-of-range levels return 0
     * instead of throwing.
     */
    public static int m_GetAgentSigningOnFee(int t_level) {
        int t_26 = t_level;
        if (t_26 == 1) {
            return 1;
        } else if (t_26 == 2) {
            return 2;
        } else if (t_26 == 3) {
            return 3;
        }
        return 0;
    }

    /**
     * Same table as the agent period, but kept separate, so editing one does not change the other.
     */
    public static int m_GetTrainerContractPeriod(int t_lvl) {
        int t_30 = t_lvl;
        if (t_30 == 1) {
            return 51;
        } else if (t_30 == 2) {
            return 101;
        } else if (t_30 == 3) {
            return 151;
        }
        return 0;
    }

    /**
     * Levels 1 to 3 give 15, 20 and 25. An unknown level gives 0, so a caller using this value
     * sees no reduction rather than an error.
     */
    public static int m_GetTrainerReduceTrainingCost(int t_lvl) {
        int t_34 = t_lvl;
        if (t_34 == 1) {
            return 15;
        } else if (t_34 == 2) {
            return 20;
        } else if (t_34 == 3) {
            return 25;
        }
        return 0;
    }

    /**
     * Each call replaces any running store timeout with a new one. The global hour count is read
     * at call time and passed as the fourth argument, with every other argument zero.
     */
    public static void m_StartStoreRewardedAdTimeout() {
        m_storeRewardedAdTimeout = new c_TimeOut().m_TimeOut_new(0, 0, 0, FreeStoryGlobals.g_fuseparam_rewarded_ad_store_timeout_hours, 0, 0, 0);
    }

    /**
     * Same as the store timeout but on its own field, so starting one never resets the other. Any
     * earlier post-match timeout is discarded.
     */
    public static void m_StartpostMatchRewardedAdTimeout() {
        m_postMatchRewardedAdTimeout = new c_TimeOut().m_TimeOut_new(0, 0, 0, FreeStoryGlobals.g_fuseparam_rewarded_ad_post_match_timeout_hours, 0, 0, 0);
    }
}
