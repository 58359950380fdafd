/*
 * Keeps a football career's player state plus install-wide options, and moves them through the
 * text entries of c_GameEngine.m_loadstring. Entry 0 holds global data (m_GetGlobalData,
 * m_LoadGlobalData), and save slot n owns entries n*5+1 to n*5+4: player fields sit at +1
 * (p_GetPlayerData, m_LoadCareer) and story fields at +2 (p_GetStoryPathData, m_LoadTheStoryPath).
 * Writers fill their entries, then m_SaveTheLoadString stores them all joined by ';'. m_Create or
 * m_LoadCareer replaces FreeStoryGlobals.g_player, and many methods read that global instead of
 * this. p_QuickSave writes only after m_canBeSaved is set. Other methods apply rules for bank,
 * energy, contracts, skill loss, captaincy and ratings.
 */
package uk.seltedor.freestory;

// Holds the player's saved career and progress fields, helper lookups for agent and
// trainer contract terms, and the start-up of the store and post-match rewarded ad timeouts.
class c_TPlayer {
    /**
     * The static fields from here down to m_facebookLikeRequests are shared by every instance and
     * outlive any one career. Most of them travel in entry 0 of the load string: m_GetGlobalData
     * writes them and m_LoadGlobalData reads them back.
     */
    static int m_sessionNumber;
    static int m_opLanguage;
    /**
     * Volume step. m_LoadGlobalData maps 0 to muted, disabled audio, 1 to half volume and 2 to
     * full volume; any other value leaves the audio manager as it was.
     */
    static int m_opVolume;
    static int m_opDistance;
    static int m_opBuyPack1;
    /**
     * Set by p_SaveCareer to the slot it has just written.
     */
    static int m_opLastSaveSlot;
    static int m_opReview;
    /**
     * Menu skill values as text: a leading comma, then six values per index. m_LoadGlobalData or
     * m_CalcGlobalSkillsString builds it, and m_GetGlobalData appends it as-is after the funnel
     * states.
     */
    static String m_menuSkillsString;
    /**
     * The six menu skill arrays are read at indices 0 to 99 by the loader, the string builder and
     * the m_GetMenu... sums, so each array needs at least 100 entries before any of those run.
     */
    static int[] m_menuTechnique;
    static int[] m_menuPace;
    static int[] m_menuVision;
    static int[] m_menuSetpieces;
    static int[] m_menuPower;
    static int[] m_menuDefense;
    /**
     * Rewarded-ad timers. The two m_Start... methods create them whenever they are null, with hour
     * counts taken from g_fuseparam tuning values.
     */
    static c_TimeOut m_storeRewardedAdTimeout;
    static c_TimeOut m_postMatchRewardedAdTimeout;
    static int m_rewardedAdMatchDelay;
    static int m_showOguryAds;
    static int m_skipMatches;
    static int m_donetutorial;
    static int m_completedtutorial;
    static int m_appearanceLook;
    /**
     * Gender the language screens were last set for. m_CheckLanguageGender calls
     * LanguageScreen.setLanguage only when the player's gender differs from it.
     */
    static int m_currentgender;
    static int m_doneloseskillsmsg;
    static int m_doneenergyrechargemsg;
    static int m_hardmodeunlocked;
    static int m_arcaderecord;
    /**
     * Copy of the last string built by m_GetGlobalData.
     */
    static String m_globalDataString;
    static int m_networkAutoSignIn;
    static int m_fullUnlock;
    static int m_facebookLikeRequests;
    /**
     * Club the player is at, selected by m_clubid. p_GetNextFixture and p_GetPrevFixture read its
     * fixtures together with m_mynation's.
     */
    c_TClub m_myclub = null;
    String m_gameversion = "";

    /**
     * Timestamp from g_GetMyMillisecs, taken each time p_GetPlayerData builds a save.
     * p_CheckEnergyRecharge measures elapsed time from it, and 0 means no save has been stamped
     * yet.
     */
    int m_savetime_millisecs = 0;
    /**
     * Energy is kept within 0 to 100, both by p_UpdateEnergy and by the clamp in m_LoadCareer.
     */
    float m_energy = 100.0f;
    String m_fullname = "";
    int m_gender = 0;
    c_TMyDate m_date = null;
    /**
     * Main currency balance. When online, spending takes from m_tapjoyBank first and then from
     * here, and this balance never goes below 0.
     */
    int m_bank = 0;
    /**
     * Second balance. p_GetBankBalance adds it only while online, and p_SpendStarbux drains it
     * before m_bank.
     */
    int m_tapjoyBank = 0;
    int m_lastmatchclub = -1;
    int m_lastmatchgoals = 0;
    int m_lastmatchassists = 0;
    /**
     * Packs star level and progress together: the level is m_starrating/100+1 and the progress is
     * the remainder, so 345 means level 4 at 45 percent.
     */
    int m_starrating = 0;
    c_TNation m_mynation = null;
    int m_careerApps = 0;
    int m_careerPremium = 0;
    /**
     * Gate for p_QuickSave. m_Create sets it at once, but m_LoadCareer sets it only at its end, so
     * any save requested during loading is skipped.
     */
    boolean m_canBeSaved = false;
	int m_clubid = 0;	//id of the club they are actually at
    /**
     * Nation whose club list is passed to c_TClub.m_LoadData when the career loads.
     */
    int m_clubnationid = 0;
    String m_shortname = "";
    /**
     * Relationship values. p_GetRelationship numbers them 0 boss, 1 team, 2 fans, 3 girlfriend, 4
     * sponsors and 5 friends.
     */
    float m_relationboss = 0.0f;
    float m_relationteam = 0.0f;
    float m_relationfans = 0.0f;
    float m_relationfriends = 0.0f;
    float m_relationgirlfriend = 0.0f;
    float m_relationsponsors = 0.0f;
    /**
     * Date values for the next allowed time with friends and with the girlfriend. m_Create starts
     * both at 28, and p_ResetSeasonStats sets them to 28 days after the current date.
     */
    float m_lastspendtimefriends = 0.0f;
    float m_lastspendtimegirlfriend = 0.0f;
    /**
     * Career totals, saved and loaded in this order. Averages such as the career rating divide the
     * total rating by m_careerApps, and are 0 when there are no apps.
     */
    int m_careerChances = 0;
    int m_careerGoals = 0;
    int m_careerHattricks = 0;
    int m_careerPasses = 0;
    int m_careerAssists = 0;
    int m_careerStarMan = 0;
    float m_careerTotalRating = 0.0f;
    float m_careerFurthestGoal = 0.0f;
    float m_careerFurthestPass = 0.0f;
    /**
     * Season totals, cleared by p_ResetSeasonStats. m_seasonTotalRating divided by m_seasonApps
     * gives the season average used by the award and captaincy checks.
     */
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
    /**
     * Per-goal bonus and wage. m_LoadCareer raises both to at least 1.
     */
    int m_goalbonus = 0;
    int m_wage = 0;
    String m_skincol = "";
    String m_haircol = "";
    int m_spenttime = 0;
    int m_gambling = 0;
    /**
     * Skill slots. Each entry is a block of points, and the skill value is the sum of all 100
     * entries clamped to 1 to 100 (see p_GetSetPieces). Depletion zeroes the last non-zero entry.
     */
    int[] m_technique = new int[100];
    int[] m_pace = new int[100];
    int[] m_vision = new int[100];
    int[] m_setpieces = new int[100];
    int[] m_power = new int[100];
    /**
     * Last five club match ratings, oldest at 0 and newest at 4 (see p_AddForm). The loader clamps
     * each one to 0 to 10.
     */
    int[] m_form = new int[5];
    int m_donetraining = 0;
    int m_lastenergycheck = 0;
    int m_tipcount = 0;
    /**
     * Id of the worn boots and the matches left on them. p_WearBoots uses one match per game and
     * clears the boots when the count reaches 0.
     */
    int m_bootid = 0;
    int m_bootuses = 0;
    int m_lastnegotiations = 0;
    int m_lasttransferdate = 0;
    /**
     * Ten sponsor slots. Any value above 0 counts as signed in p_CountSponsors, and
     * p_GetSponsorAmount sums the values.
     */
    int[] m_sponsors = new int[10];
    /**
     * Stock of each energy can type. p_DrinkNRG uses indices 0 to 4, and p_AwardNRGCans maps
     * product names onto them.
     */
    int[] m_nrg = new int[10];
	/**
	 * Ball index for each competition. p_GetSelectedBall and p_SetSelectedBall use only
	 * m_ballLeague.
	 */
	int m_ballLeague = 1;
    int m_ballCup = 2;
    int m_ballContinent = 3;
    int m_ballInternational = 4;
    int[] m_stylenews = new int[30];
    /**
     * Last five career results, shifted in the same way as m_form but clamped to 0 to 100 on load,
     * so entries may exceed 10.
     */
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
    /**
     * International counterpart of m_form, shifted by p_AddInternationalForm.
     */
    int[] m_intform = new int[5];
    float m_relationbossint = 0.0f;
    float m_relationteamint = 0.0f;
    float m_relationfansint = 0.0f;
    int m_interviewskill = 0;
    int m_lastinterview = 0;
    /**
     * Matches left on the agent contract of each level. Hiring sets the period (51, 101 or 151),
     * m_DepleteContracts takes one off per call, and p_CheckAgentAndTrainer treats a value of 1 as
     * expired.
     */
    int m_iapAgent1 = 0;
    int m_iapAgent2 = 0;
    int m_iapAgent3 = 0;
    /**
     * Trainer counterparts of the agent counters, with the same life cycle.
     */
    int m_iapTrainer1 = 0;
    int m_iapTrainer2 = 0;
    int m_iapTrainer3 = 0;
    int m_lastagenthint = 0;
    int m_assistbonus = 0;
    int m_wonmajoraward = 0;
    /**
     * Dates each skill was last trained. 0 means unset, and p_CheckTrainerWarning replaces it with
     * today plus or minus up to seven days.
     */
    int m_lasttrained_pace = 0;
    int m_lasttrained_power = 0;
    int m_lasttrained_technique = 0;
    int m_lasttrained_vision = 0;
    int m_lasttrained_setpieces = 0;
    /**
     * Depletion date for each skill. A positive value is when the countdown started. A negative
     * value marks that p_ShowTrainerWarning has warned, and with a trainer hired it lets
     * p_CheckSkillDeplete remove a point.
     */
    int m_deplete_pace = 0;
    int m_deplete_power = 0;
    int m_deplete_technique = 0;
    int m_deplete_vision = 0;
    int m_deplete_setpieces = 0;
    int m_retired = 0;
    int m_potyawards = 0;
    /**
     * Reference of the last promotion already paid out. p_CheckPromotionFreeBux pays again only
     * when the current reference differs from it.
     */
    String m_lastpromoref = "0";
	/**
	 * Index of the last old pro boots offered. p_CheckOldProBoots compares it with two tweak
	 * indices.
	 */
	int		m_oldproboots = 0;
    int m_hardmode = 0;
    int m_casinocount = 0;
    /**
     * Purchase counters. The _prevlevel copies below snapshot them at the last star-level rise, so
     * p_GetSocialEventMap_StarRatingUp can report counts per level.
     */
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
	/**
	 * 0 means no captaincy, 1 club, 2 international and 3 both. The captaincy checks move between
	 * these states, and p_GetCaptaincySponsorBoost pays 10, 20 or 30 percent for states 1 to 3.
	 */
	int		m_captain = 0;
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
    /**
     * Play-style ratings from 1 to 10. Indices 0 to 7 are named by m_GetBasicDescription, and
     * index 8 is used by p_UpdateRating for defence.
     */
    float[] m_ratings = new float[10];
    int m_practicecount = 0;
	/**
	 * Date each player-type news item was last run, or 0 if never. p_CheckRatingNews waits more
	 * than 60 days before repeating one.
	 */
	int m_ratingnews[] = new int[50];
	/**
	 * Last player type reported in the news. -1 makes p_GetRatingIndex work the type out from the
	 * ratings instead.
	 */
	int m_latestplayertype = -1;
    /**
     * The five most recent match ratings, where -1 means no rating yet.
     */
    float[] m_lastFiveRatings = new float[]{-1.0f, -1.0f, -1.0f, -1.0f, -1.0f};
    int m_try_b4u_buy_noads = 0;
    int m_try_noads_matches = 0;
    c_TagCollection m_tagsCollection = null;
    String m_firstname = "";
    int m_defaultOppId = 1;
    int[] m_achievements = new int[200];
    int m_paceTrainingLvl = 0;
    int m_powerTrainingLvl = 0;
    int m_techniqueTrainingLvl = 0;
    int m_visionTrainingLvl = 0;
    int m_setpiecesTrainingLvl = 0;
    int m_defenseTrainingLvl = 0;
    /**
     * Loaded from MyData/SkillXpCfg.txt by m_Create or m_LoadCareer. The p_GetEffectiveRelation...
     * methods map raw relationship values through it by league level.
     */
    c_GSXPLeagueSkillModifier m_skillXPManager = new c_GSXPLeagueSkillModifier().m_GSXPLeagueSkillModifier_new();
    String m_headlineresult = "";
    String m_headlineresultTwitter = "";
    c_StoryPath m_storyPath = null;
    /**
     * Story save strings made of '#'-separated records: chapter/name/value for save data and
     * name/value/chapter/amount for tallies, in the forms m_LoadTheStoryPath parses.
     */
    String m_storySaveDataString = "";
    String m_storyTallySaveString = "";
    /**
     * Ids of chapters seen, each followed by '/', with one entry per visit. Replaying it on load
     * rebuilds m_storyChaptersSeenCount.
     */
    String m_storyChapterSeenSaveString = "";
    int m_canSwerveBall = 0;
    String m_chapterPageNums = "";
    int m_selectionstatus = 0;
    c_GSXPLeagueRelationshipModifier m_relXPManager = new c_GSXPLeagueRelationshipModifier().m_GSXPLeagueRelationshipModifier_new();
    int m_datewhenloaded = 0;
    boolean m_try_b4u_buy_allow = false;
    /**
     * Parsed forms of the story strings: a map from chapter to a name/value map, and a map from
     * tally name to value to chapter to count.
     */
    c_IntMap5 m_storySaveData = null;
    c_StringMap35 m_storyTally = null;
    c_StringMap9 m_storyChaptersSeenCount = null;
    int m_dodribbling = 1;
    /**
     * Ownership per shop item, indexed by item id minus 1. p_CheckNewsItemExpiry ages values over
     * 1000: it adds 10000 when it warns and clears the entry once the value passes 11100.
     */
    int[] m_items = new int[50];
    int[] m_vehicles = new int[50];
    int[] m_properties = new int[50];
    boolean m_tryingboots = false;
    /**
     * Set by p_UpdateRating after its single change per match.
     */
    boolean m_ratingdone = false;
    int m_tempChances = 0;
    int m_tempStarMan = 0;
    String m_headline = "";
    int m_bribed = 0;
    String m_headlineTwitter = "";
    int m_bribeamount = 0;
    /**
     * Reward multipliers. They are set back to 1 when the agent or trainer contract ends.
     */
    float m_agentRewardBoost = 1.0f;
    float m_trainerRewardBoost = 1.0f;
    boolean m_donetrainerwarning = false;
    /**
     * p_CheckTrainerWarning acts only while this is 0.
     */
    int m_newsdone = 1;
    boolean m_doneenergyboostcheck = true;
    int m_caughtgambling = 0;
    int m_trainingattempts = 0;

	boolean	m_donetrialmodemessage = false;					// Set once the trial mode message has been shown
    int m_subtime = 0;
    String m_tempfacebookmessage = "";
    String m_temptwittermessage = "";
    /**
     * Per-match tallies, all cleared by p_ResetMatchStats.
     */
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
    /**
     * Reset to 2 before each match. m_workratetally counts three work-rate levels, which
     * p_GetOverallWorkRate compares.
     */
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
    /**
     * When true, p_CheckCaptaincy skips every captaincy offer and every strip.
     */
    boolean m_forcedCaptain = false;
    int m_betcount = 0;
    int m_internationalnotpickedmsg = 0;
    /**
     * Stat boosts from the worn boots. p_WearBoots zeroes them when the boots run out.
     */
    int m_bootPaceBoost = 0;
    int m_bootPowerBoost = 0;
    int m_bootTechBoost = 0;
    int m_bootVisionBoost = 0;

    /**
     * Contract length for an agent level: 51, 101 or 151 for levels 1 to 3, otherwise 0. Hiring
     * stores this in m_iapAgentN, and the display texts show one less, so level 1 reads as 50
     * matches.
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
     * Signing-on fee shown in the agent purchase text. It equals the level for levels 1 to 3 and
     * is 0 otherwise.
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
     * Trainer contract length per level, the same 51, 101 and 151 as agents; the display texts
     * subtract 1.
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
     * Training cost reduction, in percent, shown for a trainer level: 15, 20 or 25, otherwise 0.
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
     * Replaces the store timer with a fresh one, discarding any progress on the old one. The
     * fourth argument is the g_fuseparam hour count and all the others are zero.
     */
    public static void m_StartStoreRewardedAdTimeout() {
        m_storeRewardedAdTimeout = new c_TimeOut().m_TimeOut_new(0, 0, 0, FreeStoryGlobals.g_fuseparam_rewarded_ad_store_timeout_hours, 0, 0, 0);
    }

    /**
     * Same as the store timer, but for the post-match rewarded ad.
     */
    public static void m_StartpostMatchRewardedAdTimeout() {
        m_postMatchRewardedAdTimeout = new c_TimeOut().m_TimeOut_new(0, 0, 0, FreeStoryGlobals.g_fuseparam_rewarded_ad_post_match_timeout_hours, 0, 0, 0);
    }
    /**
     * Reads the comma list made by m_GetGlobalData in the same fixed order, with t_count as the
     * read position. Each field is read only if it is present, so a shorter string leaves the
     * later statics untouched. After the fields it applies the volume, language and ad-timer
     * settings and reports the arcade record. Always returns 0.
     */
    public static int m_LoadGlobalData(String t_str){
        // Kept so a language change can be detected once the new value has been parsed.
        int t_prevLanguage = m_opLanguage;
        String[] t_globaldata = bb_std_lang.split(t_str,",");
        int t_count = 0;
        // Pattern used for each field: read at t_count if the list is long enough, then advance.
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_arcaderecord=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_donetutorial=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            FreeStoryGlobals.g_gIAP_CareerMode=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            FreeStoryGlobals.g_gIAP_PitchPack=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_opVolume=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_opLanguage=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_opDistance=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_opReview=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_opBuyPack1=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_opLastSaveSlot=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            FreeStoryGlobals.g_gIAP_UserBallsSpecialEffect=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_doneloseskillsmsg=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_hardmodeunlocked=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_facebookLikeRequests=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_sessionNumber=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_doneenergyrechargemsg=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            // Stored as raw text, not parsed. p_CheckEnergyAndPlayMatch compares it with "NO".
            FreeStoryGlobals.g_fuseparam_changeprolicensetoremoveads=t_globaldata[t_count].trim();
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_networkAutoSignIn=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        // Maps the volume step to audio: 0 gives factor 0 and disables audio, 1 gives 0.5 and 2
        // gives 1.0. The SettingsVolume tweak runs the other way (2, 1, 0), and any other step
        // changes nothing.
        int t_volumeSetting = m_opVolume;
        if(t_volumeSetting==0){
            c_TweakValueFloat.m_Set("Menu","SettingsVolume",2.0f);
            c_AudioManager.m_Get().p_SetVolumeFactor(0.0f);
            c_AudioManager.m_Get().p_Disable();
        }else{
            if(t_volumeSetting==1){
                c_TweakValueFloat.m_Set("Menu","SettingsVolume",1.0f);
                c_AudioManager.m_Get().p_SetVolumeFactor(0.5f);
                c_AudioManager.m_Get().p_Enable();
            }else{
                if(t_volumeSetting==2){
                    c_TweakValueFloat.m_Set("Menu","SettingsVolume",0.0f);
                    c_AudioManager.m_Get().p_SetVolumeFactor(1.0f);
                    c_AudioManager.m_Get().p_Enable();
                }
            }
        }
        bb_std_lang.print(" --- Languages! "+String.valueOf(m_opLanguage)+" , "+String.valueOf(t_prevLanguage));
        // The tweak is always updated. The screens are reset only when the parsed value differs
        // from the one in effect before parsing.
        c_TweakValueFloat.m_Set("Menu","Language",m_opLanguage);
        if(t_prevLanguage!=m_opLanguage){
            bb_std_lang.print(" --- Different language!");
            LanguageScreen.resetScreens();
        }
        // The timer must exist before fromString overwrites it with the saved state. If the field
        // is missing, the fresh timer from m_StartStoreRewardedAdTimeout stays.
        if(m_storeRewardedAdTimeout==null){
            m_StartStoreRewardedAdTimeout();
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_storeRewardedAdTimeout.fromString(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(m_postMatchRewardedAdTimeout==null){
            m_StartpostMatchRewardedAdTimeout();
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_postMatchRewardedAdTimeout.fromString(t_globaldata[t_count].trim());
            t_count+=1;
        }
        // When online, both timers take their durations from the current g_fuseparam hours, so a
        // changed hour count also applies to saved timers. Offline, they keep the saved durations.
        if(Skn3CheckOnline.IsOnline()){
            m_storeRewardedAdTimeout.setDuration(0,0,0,FreeStoryGlobals.g_fuseparam_rewarded_ad_store_timeout_hours,0,0,0);
            m_postMatchRewardedAdTimeout.setDuration(0,0,0,FreeStoryGlobals.g_fuseparam_rewarded_ad_post_match_timeout_hours,0,0,0);
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_rewardedAdMatchDelay=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_showOguryAds=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_completedtutorial=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_totalIAPMade=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_totalStarmanAwards=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_totalCareersStarted=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_totalGoalsAllCareers=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_totalMatchesAllCareers=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_totalPlayTime=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        // m_GetGlobalData writes each install date value followed by ':', so splitting gives one
        // piece more than there are values. The array is sized one smaller to drop that last
        // piece; "3:4:5:" gives three entries.
        if(bb_std_lang.length(t_globaldata)>t_count){
            String[] t_installStrings = bb_std_lang.split(t_globaldata[t_count],":");
            c_FlurryTracking.m_installDateTime = new int[bb_std_lang.length(t_installStrings)-1];
            for(int t_i=0;t_i<=bb_std_lang.length(c_FlurryTracking.m_installDateTime)-1;t_i=t_i+1){
                c_FlurryTracking.m_installDateTime[t_i]=bb_numberparser.g_TryStrToInt(t_installStrings[t_i].trim());
            }
        }else{
            // Without the field, the install date is the current date from g_GetDate2.
            c_FlurryTracking.m_installDateTime = bb_app.g_GetDate2();
        }
        // Advanced unconditionally, unlike the other fields, so this position is consumed whether
        // or not the field was there.
        t_count+=1;
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_TScreen_SaveSlot.slotsInUse=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_FTUEFunnelState=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_GPFunnelState=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            c_FlurryTracking.m_GIFunnelState=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        // Rebuilds the menu skill arrays and their string from groups of six values: pace, power,
        // set pieces, technique, vision, defence.
        m_menuSkillsString = ",";
        int t_skillIndex=0;
        // Groups are read while at least six entries remain from t_count and fewer than 100 groups
        // have been read.
        while(t_skillIndex<=99 && bb_std_lang.length(t_globaldata)>=t_count+6){
            m_menuPace[t_skillIndex]=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            m_menuSkillsString = m_menuSkillsString+(t_globaldata[t_count]).trim()+",";
            t_count+=1;
            m_menuPower[t_skillIndex]=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            m_menuSkillsString = m_menuSkillsString+(t_globaldata[t_count]).trim()+",";
            t_count+=1;
            m_menuSetpieces[t_skillIndex]=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            m_menuSkillsString = m_menuSkillsString+(t_globaldata[t_count]).trim()+",";
            t_count+=1;
            m_menuTechnique[t_skillIndex]=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            m_menuSkillsString = m_menuSkillsString+(t_globaldata[t_count]).trim()+",";
            t_count+=1;
            m_menuVision[t_skillIndex]=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            m_menuSkillsString = m_menuSkillsString+(t_globaldata[t_count]).trim()+",";
            t_count+=1;
            m_menuDefense[t_skillIndex]=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            m_menuSkillsString = m_menuSkillsString+(t_globaldata[t_count]).trim()+",";
            t_count+=1;
            t_skillIndex+=1;
        }
        // Drops the trailing comma but keeps the leading one, so m_GetGlobalData can append the
        // string straight after the previous field. With no groups, "," becomes an empty string.
        m_menuSkillsString = bb_std_lang.slice(m_menuSkillsString,0,m_menuSkillsString.length()-1);
        if(bb_std_lang.length(t_globaldata)>t_count){
            // Unlike the integer fields, this uses Float.parseFloat, which throws
            // NumberFormatException on text that is not a number.
            c_StoriesTutorial.m_twk_ftueSteps[0].m_value = Float.parseFloat(t_globaldata[t_count].trim().trim());
            t_count+=1;
        }
        // Runs whether or not the field was present: any step below 60 is reset to 0, so only
        // values of 60 or more survive a load.
        if(c_StoriesTutorial.m_twk_ftueSteps[0].m_value<60.0f){
            c_StoriesTutorial.m_twk_ftueSteps[0].m_value = 0.0f;
        }
        if(bb_std_lang.length(t_globaldata)>t_count){
            m_fullUnlock=bb_numberparser.g_TryStrToInt(t_globaldata[t_count].trim());
            t_count+=1;
        }
        // Reports the arcade record on every load.
        c_Kongregate.m_SubmitStat("ARCADESCORE_1",m_arcaderecord);
        return 0;
    }
    /**
     * Rebuilds m_menuSkillsString from all 100 indices of the six menu arrays (600 values), in the
     * loader's order, then drops the trailing comma and keeps the leading one.
     */
    public static void m_CalcGlobalSkillsString(){
        m_menuSkillsString = ",";
        for(int t_i=0;t_i<=99;t_i=t_i+1){
            m_menuSkillsString = m_menuSkillsString+String.valueOf(m_menuPace[t_i])+",";
            m_menuSkillsString = m_menuSkillsString+String.valueOf(m_menuPower[t_i])+",";
            m_menuSkillsString = m_menuSkillsString+String.valueOf(m_menuSetpieces[t_i])+",";
            m_menuSkillsString = m_menuSkillsString+String.valueOf(m_menuTechnique[t_i])+",";
            m_menuSkillsString = m_menuSkillsString+String.valueOf(m_menuVision[t_i])+",";
            m_menuSkillsString = m_menuSkillsString+String.valueOf(m_menuDefense[t_i])+",";
        }
        m_menuSkillsString = bb_std_lang.slice(m_menuSkillsString,0,m_menuSkillsString.length()-1);
    }
    /**
     * Builds entry 0 of the load string. The field order must match m_LoadGlobalData read for
     * read, because the loader works by position; a field inserted anywhere but the end would
     * shift every later read.
     */
    public static String m_GetGlobalData(){
        String t_str = String.valueOf(m_arcaderecord);
        t_str = t_str+","+String.valueOf(m_donetutorial);
        t_str = t_str+","+String.valueOf(FreeStoryGlobals.g_gIAP_CareerMode);
        t_str = t_str+","+String.valueOf(FreeStoryGlobals.g_gIAP_PitchPack);
        t_str = t_str+","+String.valueOf(m_opVolume);
        t_str = t_str+","+String.valueOf(m_opLanguage);
        t_str = t_str+","+String.valueOf(m_opDistance);
        t_str = t_str+","+String.valueOf(m_opReview);
        t_str = t_str+","+String.valueOf(m_opBuyPack1);
        t_str = t_str+","+String.valueOf(m_opLastSaveSlot);
        t_str = t_str+","+String.valueOf(FreeStoryGlobals.g_gIAP_UserBallsSpecialEffect);
        t_str = t_str+","+String.valueOf(m_doneloseskillsmsg);
        t_str = t_str+","+String.valueOf(m_hardmodeunlocked);
        t_str = t_str+","+String.valueOf(m_facebookLikeRequests);
        t_str = t_str+","+String.valueOf(m_sessionNumber);
        t_str = t_str+","+String.valueOf(m_doneenergyrechargemsg);
        t_str = t_str+","+FreeStoryGlobals.g_fuseparam_changeprolicensetoremoveads;
        t_str = t_str+","+String.valueOf(m_networkAutoSignIn);
        // The timers are created if missing, so toString2 always has an object to call.
        if(m_storeRewardedAdTimeout==null){
            m_StartStoreRewardedAdTimeout();
        }
        t_str = t_str+","+m_storeRewardedAdTimeout.toString2();
        if(m_postMatchRewardedAdTimeout==null){
            m_StartpostMatchRewardedAdTimeout();
        }
        t_str = t_str+","+m_postMatchRewardedAdTimeout.toString2();
        t_str = t_str+","+String.valueOf(m_rewardedAdMatchDelay);
        t_str = t_str+","+String.valueOf(m_showOguryAds);
        t_str = t_str+","+String.valueOf(m_completedtutorial);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_totalIAPMade);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_totalStarmanAwards);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_totalCareersStarted);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_totalGoalsAllCareers);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_totalMatchesAllCareers);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_totalPlayTime);
        // Install date: a comma, then each value followed by ':'. The loader's length-minus-one
        // sizing relies on that trailing ':'.
        t_str = t_str+",";
        for(int t_i=0;t_i<=bb_std_lang.length(c_FlurryTracking.m_installDateTime)-1;t_i=t_i+1){
            t_str = t_str+String.valueOf(c_FlurryTracking.m_installDateTime[t_i])+":";
        }
        t_str = t_str+","+String.valueOf(c_TScreen_SaveSlot.slotsInUse);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_FTUEFunnelState);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_GPFunnelState);
        t_str = t_str+","+String.valueOf(c_FlurryTracking.m_GIFunnelState);
        // Reuses the cached skills text unless it is empty, so changes to the arrays reach the
        // save only after m_CalcGlobalSkillsString has run.
        if(m_menuSkillsString.compareTo("")==0){
            m_CalcGlobalSkillsString();
        }
        // No separator here, because the skills text carries its own leading comma.
        t_str = t_str+m_menuSkillsString;
        // Also appended without a separator. The loader reads the tutorial step as the next field
        // only if this string begins with its own comma.
        t_str = t_str+c_StoriesTutorial.m_GetGlobalSaveString();
        t_str = t_str+","+String.valueOf(m_fullUnlock);
        bb_std_lang.print("Total save string: "+t_str);
        m_globalDataString = t_str;
        return t_str;
    }
    /**
     * Joins every entry of c_GameEngine.m_loadstring with ';' and hands the single string to
     * g_SaveState, so all slots are written together whichever one changed.
     */
    public static int m_SaveTheLoadString(){
        bb_various.g_Applog("SaveTheLoadString");
        c_StringStack t_buf = new c_StringStack().m_StringStack_new2();
        String[] t_entries = c_GameEngine.m_loadstring;
        int t_index=0;
        while(t_index<bb_std_lang.length(t_entries)){
            String t_c = t_entries[t_index];
            t_index+=1;
            t_buf.p_Push28(t_c);
        }
        String t_sav = t_buf.p_Join(";");
        bb_app.g_SaveState(t_sav);
        return 0;
    }
    /**
     * Refreshes entry 0 from the current globals, then stores the whole load string.
     */
    public static int m_SaveGlobalData(){
        bb_std_lang.print(" *********************************");
        bb_std_lang.print(" ********** SAVE GLOBAL **********");
        bb_std_lang.print(" *********************************");
        c_GameEngine.m_loadstring[0] = m_GetGlobalData();
        m_SaveTheLoadString();
        return 0;
    }
    /**
     * Adds t_e (negative to drain) and clamps the result to 0 to 100, so 80 plus 30 gives 100. The
     * menu bar is then set from the global player's energy, not this instance's.
     */
    public final int p_UpdateEnergy(float t_e){
        m_energy = bb_various.g_ValidateMinMaxFloat(m_energy+t_e,0.0f,100.0f);
        c_TScreen_GameMenu.m_prg_Energy.p_SetPercent(FreeStoryGlobals.g_player.m_energy,false,0.0f);
        return 0;
    }
    /**
     * Age from the career year: 16 when there is no date, otherwise the year plus 15, so year 1
     * gives 16.
     */
    public final int p_GetAge(){
        if(m_date==null){
            return 16;
        }else{
            return m_date.p_GetYear()+15;
        }
    }
    /**
     * Spendable balance: m_bank plus m_tapjoyBank while online, and m_bank alone offline.
     */
    public final int p_GetBankBalance(){
        int t_balance = m_bank;
        if(Skn3CheckOnline.IsOnline()){
            t_balance+=m_tapjoyBank;
        }
        return t_balance;
    }
    /**
     * Star level for a packed rating; passing 0 uses m_starrating. 345/100+1 gives 4, and 99 gives
     * 1.
     */
    public final int p_GetStarLevel(int t_rating){
        if(t_rating==0){
            t_rating=m_starrating;
        }
        return t_rating / 100+1;
    }
    /**
     * Progress within the current level, from 0 to 99; 345 gives 45.
     */
    public final float p_GetStarRating(){
        return m_starrating % 100;
    }
    /**
     * Returns the next fixture to play, from the club or the nation. With more than five career
     * apps and both present, the nation fixture wins when it is on or before the club's date.
     * Otherwise a present club fixture is kept, and a missing one falls back to the nation's only
     * if that is in the player's current year. Returns null without a club, and needs m_mynation
     * set whenever m_myclub is.
     */
    public final c_TFixture p_GetNextFixture(){
        c_TFixture t_fix = null;
        if(m_myclub==null){
            t_fix=null;
        }else{
            t_fix=m_myclub.p_GetNextFixture2(0);
            c_TFixture t_nfix = m_mynation.p_GetNextFixture2(0);
            if(m_careerApps>5 && t_fix!=null && t_nfix!=null){
                if(t_fix.m_sdate>=t_nfix.m_sdate){
                    t_fix=t_nfix;
                }
            }else{
                if(t_fix==null){
                    if(t_nfix==null || t_nfix.p_GetDate().p_GetYear()!=FreeStoryGlobals.g_player.m_date.p_GetYear()){
                        t_fix=null;
                    }else{
                        t_fix=t_nfix;
                    }
                }
            }
        }
        return t_fix;
    }

    /**
     * Builds the career string for slot entry +1: tweak text from c_DebugPanel, then comma-joined
     * fields in exactly the order m_LoadCareer reads them. Returns an empty string when there is
     * no date or no club. No pushed value may contain a comma, because the loader splits on commas
     * and reads by position.
     */
    public final String p_GetPlayerData() {
        bb_std_lang.print("Save:PlayerData");
        if (this.m_date == null || this.m_clubid == 0) {
            return "";
        }
        c_StringStack buffer = new c_StringStack().m_StringStack_new2();
        String tweakSaveString = c_DebugPanel.m_SaveString();
        buffer.p_Push28(String.valueOf(this.m_date.m_sdate));
        buffer.p_Push28(String.valueOf(this.m_clubnationid));
        buffer.p_Push28(String.valueOf(this.m_clubid));
        buffer.p_Push28(this.m_fullname);
        buffer.p_Push28(this.m_shortname);
        buffer.p_Push28(String.valueOf(this.m_relationboss));
        buffer.p_Push28(String.valueOf(this.m_relationteam));
        buffer.p_Push28(String.valueOf(this.m_relationfans));
        buffer.p_Push28(String.valueOf(this.m_relationfriends));
        buffer.p_Push28(String.valueOf(this.m_relationgirlfriend));
        buffer.p_Push28(String.valueOf(this.m_relationsponsors));
        buffer.p_Push28(String.valueOf(this.m_lastspendtimefriends));
        buffer.p_Push28(String.valueOf(this.m_lastspendtimegirlfriend));
        buffer.p_Push28(String.valueOf(this.m_careerApps));
        buffer.p_Push28(String.valueOf(this.m_careerChances));
        buffer.p_Push28(String.valueOf(this.m_careerGoals));
        buffer.p_Push28(String.valueOf(this.m_careerHattricks));
        buffer.p_Push28(String.valueOf(this.m_careerPasses));
        buffer.p_Push28(String.valueOf(this.m_careerAssists));
        buffer.p_Push28(String.valueOf(this.m_careerStarMan));
        buffer.p_Push28(String.valueOf(this.m_careerTotalRating));
        buffer.p_Push28(String.valueOf(this.m_careerFurthestGoal));
        buffer.p_Push28(String.valueOf(this.m_careerFurthestPass));
        buffer.p_Push28(String.valueOf(this.m_seasonApps));
        buffer.p_Push28(String.valueOf(this.m_seasonChances));
        buffer.p_Push28(String.valueOf(this.m_seasonGoals));
        buffer.p_Push28(String.valueOf(this.m_seasonHattricks));
        buffer.p_Push28(String.valueOf(this.m_seasonPasses));
        buffer.p_Push28(String.valueOf(this.m_seasonAssists));
        buffer.p_Push28(String.valueOf(this.m_seasonStarMan));
        buffer.p_Push28(String.valueOf(this.m_seasonTotalRating));
        buffer.p_Push28(String.valueOf(this.m_seasonFurthestGoal));
        buffer.p_Push28(String.valueOf(this.m_seasonFurthestPass));
        buffer.p_Push28(String.valueOf(this.m_goalbonus));
        buffer.p_Push28(String.valueOf(this.m_wage));
        buffer.p_Push28(String.valueOf(this.m_bank));
        buffer.p_Push28(this.m_skincol);
        buffer.p_Push28(this.m_haircol);
        buffer.p_Push28(String.valueOf(this.m_starrating));
        buffer.p_Push28(String.valueOf(this.m_spenttime));
        buffer.p_Push28(String.valueOf(this.m_gambling));
        buffer.p_Push28(String.valueOf(this.m_energy));
        // 500 values: for each slot 0 to 99, technique, pace, vision, set pieces and power.
        // m_LoadCareer reads the same interleaving.
        int i = 0;
        while (i <= 99) {
            buffer.p_Push28(String.valueOf(this.m_technique[i]));
            buffer.p_Push28(String.valueOf(this.m_pace[i]));
            buffer.p_Push28(String.valueOf(this.m_vision[i]));
            buffer.p_Push28(String.valueOf(this.m_setpieces[i]));
            buffer.p_Push28(String.valueOf(this.m_power[i]));
            i++;
        }
        buffer.p_Push28(String.valueOf(this.m_form[0]));
        buffer.p_Push28(String.valueOf(this.m_form[1]));
        buffer.p_Push28(String.valueOf(this.m_form[2]));
        buffer.p_Push28(String.valueOf(this.m_form[3]));
        buffer.p_Push28(String.valueOf(this.m_form[4]));
        buffer.p_Push28(String.valueOf(this.m_donetraining));
        buffer.p_Push28(String.valueOf(this.m_lastenergycheck));
        buffer.p_Push28(String.valueOf(this.m_tipcount));
        buffer.p_Push28(String.valueOf(this.m_bootid));
        buffer.p_Push28(String.valueOf(this.m_bootuses));
        buffer.p_Push28(String.valueOf(this.m_lastnegotiations));
        buffer.p_Push28(String.valueOf(this.m_lasttransferdate));
        int sponsorIndex = 0;
        while (sponsorIndex <= 9) {
            buffer.p_Push28(String.valueOf(this.m_sponsors[sponsorIndex]));
            sponsorIndex++;
        }
        int nrgIndex = 0;
        while (nrgIndex <= 9) {
            buffer.p_Push28(String.valueOf(this.m_nrg[nrgIndex]));
            nrgIndex++;
        }
        int styleNewsIndex = 0;
        while (styleNewsIndex <= 29) {
            buffer.p_Push28(String.valueOf(this.m_stylenews[styleNewsIndex]));
            styleNewsIndex++;
        }
        buffer.p_Push28(String.valueOf(this.m_careerform[0]));
        buffer.p_Push28(String.valueOf(this.m_careerform[1]));
        buffer.p_Push28(String.valueOf(this.m_careerform[2]));
        buffer.p_Push28(String.valueOf(this.m_careerform[3]));
        buffer.p_Push28(String.valueOf(this.m_careerform[4]));
        buffer.p_Push28(String.valueOf(this.m_nationid));
        buffer.p_Push28(String.valueOf(this.m_intApps));
        buffer.p_Push28(String.valueOf(this.m_intChances));
        buffer.p_Push28(String.valueOf(this.m_intGoals));
        buffer.p_Push28(String.valueOf(this.m_intHattricks));
        buffer.p_Push28(String.valueOf(this.m_intPasses));
        buffer.p_Push28(String.valueOf(this.m_intAssists));
        buffer.p_Push28(String.valueOf(this.m_intStarMan));
        buffer.p_Push28(String.valueOf(this.m_intTotalRating));
        buffer.p_Push28(String.valueOf(this.m_intFurthestGoal));
        buffer.p_Push28(String.valueOf(this.m_intFurthestPass));
        buffer.p_Push28(String.valueOf(this.m_intform[0]));
        buffer.p_Push28(String.valueOf(this.m_intform[1]));
        buffer.p_Push28(String.valueOf(this.m_intform[2]));
        buffer.p_Push28(String.valueOf(this.m_intform[3]));
        buffer.p_Push28(String.valueOf(this.m_intform[4]));
        buffer.p_Push28(String.valueOf(this.m_relationbossint));
        buffer.p_Push28(String.valueOf(this.m_relationteamint));
        buffer.p_Push28(String.valueOf(this.m_relationfansint));
        buffer.p_Push28(String.valueOf(this.m_interviewskill));
        buffer.p_Push28(String.valueOf(this.m_lastinterview));
        // Stat history, trophy log and owned horses are each serialized by their own class into a
        // single field.
        buffer.p_Push28(c_StatHistory.m_GetStatHistory());
        buffer.p_Push28(c_TrophyLog.m_GetTrophyLog());
        buffer.p_Push28(c_THorse.m_GetHorsesOwned());
        buffer.p_Push28(String.valueOf(this.m_gender));
        buffer.p_Push28(String.valueOf(this.m_iapAgent1));
        buffer.p_Push28(String.valueOf(this.m_iapAgent2));
        buffer.p_Push28(String.valueOf(this.m_iapAgent3));
        buffer.p_Push28(String.valueOf(this.m_iapTrainer1));
        buffer.p_Push28(String.valueOf(this.m_iapTrainer2));
        buffer.p_Push28(String.valueOf(this.m_iapTrainer3));
        buffer.p_Push28(String.valueOf(this.m_lastagenthint));
        buffer.p_Push28(String.valueOf(this.m_ballLeague));
        buffer.p_Push28(String.valueOf(this.m_ballCup));
        buffer.p_Push28(String.valueOf(this.m_ballContinent));
        buffer.p_Push28(String.valueOf(this.m_ballInternational));
        // The game version lands at index 645, after 42 fixed fields, the 500 skill values and the
        // fixed-size blocks. m_LoadCareer reads that index early to choose the data folder.
        buffer.p_Push28(this.m_gameversion);
        buffer.p_Push28(String.valueOf(this.m_lastmatchclub));
        buffer.p_Push28(String.valueOf(this.m_lastmatchgoals));
        buffer.p_Push28(String.valueOf(this.m_lastmatchassists));
        buffer.p_Push28(String.valueOf(this.m_assistbonus));
        buffer.p_Push28(String.valueOf(this.m_wonmajoraward));
        buffer.p_Push28(String.valueOf(this.m_lasttrained_pace));
        buffer.p_Push28(String.valueOf(this.m_lasttrained_power));
        buffer.p_Push28(String.valueOf(this.m_lasttrained_technique));
        buffer.p_Push28(String.valueOf(this.m_lasttrained_vision));
        buffer.p_Push28(String.valueOf(this.m_lasttrained_setpieces));
        buffer.p_Push28(String.valueOf(this.m_deplete_pace));
        buffer.p_Push28(String.valueOf(this.m_deplete_power));
        buffer.p_Push28(String.valueOf(this.m_deplete_technique));
        buffer.p_Push28(String.valueOf(this.m_deplete_vision));
        buffer.p_Push28(String.valueOf(this.m_deplete_setpieces));
        buffer.p_Push28(String.valueOf(this.m_retired));
        buffer.p_Push28(String.valueOf(this.m_potyawards));
        buffer.p_Push28(this.m_lastpromoref);
        buffer.p_Push28(String.valueOf(this.m_oldproboots));
        buffer.p_Push28(String.valueOf(this.m_hardmode));
        buffer.p_Push28(String.valueOf(this.m_casinocount));
        buffer.p_Push28(String.valueOf(this.m_iapsPurchased_Boots));
        buffer.p_Push28(String.valueOf(this.m_iapsPurchased_Bux));
        buffer.p_Push28(String.valueOf(this.m_iapsPurchased_NRG));
        buffer.p_Push28(String.valueOf(this.m_iapsPurchased_Agent));
        buffer.p_Push28(String.valueOf(this.m_iapsPurchased_Trainer));
        buffer.p_Push28(String.valueOf(this.m_casinocount_prevlevel));
        buffer.p_Push28(String.valueOf(this.m_iapsPurchased_Boots_prevlevel));
        buffer.p_Push28(String.valueOf(this.m_iapsPurchased_Bux_prevlevel));
        buffer.p_Push28(String.valueOf(this.m_iapsPurchased_NRG_prevlevel));
        buffer.p_Push28(String.valueOf(this.m_iapsPurchased_Agent_prevlevel));
        buffer.p_Push28(String.valueOf(this.m_iapsPurchased_Trainer_prevlevel));
        // Stamps the save time here, so every built save records when it was made.
        // p_CheckEnergyRecharge measures from this stamp.
        this.m_savetime_millisecs = bb_various.g_GetMyMillisecs();
        buffer.p_Push28(String.valueOf(this.m_savetime_millisecs));
        buffer.p_Push28(String.valueOf(this.m_captain));
        buffer.p_Push28(String.valueOf(this.m_feel_good_state));
        buffer.p_Push28(String.valueOf(this.m_stylish_total));
        buffer.p_Push28(String.valueOf(this.m_wins_award_total));
        buffer.p_Push28(String.valueOf(this.m_longest_goal_total));
        buffer.p_Push28(String.valueOf(this.m_shock_result_total));
        buffer.p_Push28(String.valueOf(this.m_club_transfer_total));
        buffer.p_Push28(String.valueOf(this.m_newspaper_review_total));
        buffer.p_Push28(String.valueOf(this.m_try_b4u_buy_boots));
        buffer.p_Push28(String.valueOf(this.m_try_b4u_buy_nrg));
        buffer.p_Push28(String.valueOf(this.m_try_b4u_buy_trainer));
        buffer.p_Push28(String.valueOf(this.m_try_b4u_buy_agent));
        buffer.p_Push28(String.valueOf(this.m_no_boots_matches));
        buffer.p_Push28(String.valueOf(this.m_careerPremium));
        buffer.p_Push28(String.valueOf(this.m_practicerecord));
        int ratingIndex = 0;
        while (ratingIndex <= 9) {
            buffer.p_Push28(String.valueOf(this.m_ratings[ratingIndex]));
            ratingIndex++;
        }
        buffer.p_Push28(String.valueOf(this.m_practicecount));
        int ratingNewsIndex = 0;
        while (ratingNewsIndex <= 49) {
            buffer.p_Push28(String.valueOf(this.m_ratingnews[ratingNewsIndex]));
            ratingNewsIndex++;
        }
        buffer.p_Push28(String.valueOf(this.m_latestplayertype));
        buffer.p_Push28(String.valueOf(this.m_tapjoyBank));
        // A global counter, saved with each career.
        buffer.p_Push28(String.valueOf(FreeStoryGlobals.g_matchesUntilNextFakeAd));
        int recentRatingIndex = 0;
        while (recentRatingIndex <= 4) {
            buffer.p_Push28(String.valueOf(this.m_lastFiveRatings[recentRatingIndex]));
            recentRatingIndex++;
        }
        buffer.p_Push28(String.valueOf(this.m_try_b4u_buy_noads));
        buffer.p_Push28(String.valueOf(this.m_try_noads_matches));
        // Requires m_tagsCollection to be set; m_Create and m_LoadCareer both always create one.
        buffer.p_Push28(this.m_tagsCollection.p_Save());
        buffer.p_Push28(this.m_firstname);
        buffer.p_Push28(String.valueOf(this.m_defaultOppId));
        // The tweak text goes in front. m_LoadCareer strips a leading block running from #TWEAKS
        // to #ENDTWEAKS.
        return tweakSaveString + buffer.p_Join(",");
    }

    /**
     * Writes global data to entry 0 and player data to the slot's +1 entry, then stores
     * everything; the story entries are left as they are. Does nothing unless m_canBeSaved is
     * true.
     */
    public final int p_QuickSave() {
        if (!this.m_canBeSaved) {
            bb_std_lang.print("NOT SAVING. Player has not been flagged as safe to save.");
            return 0;
        }
        bb_std_lang.print("QuickSave");
        c_GameEngine.m_loadstring[0] = m_GetGlobalData();
        // Each save slot takes five entries in the load string
        int slotOffset = c_GameEngine.m_saveslot * 5;
        // Slot n's player entry is n*5+1, so slot 1 uses entry 6. If the array is too short
        // nothing is stored, although entry 0 has already been refreshed in memory.
        if (bb_std_lang.length(c_GameEngine.m_loadstring) <= slotOffset + 1) {
            return 0;
        }
        // p_GetPlayerData also restamps m_savetime_millisecs.
        c_GameEngine.m_loadstring[slotOffset + 1] = p_GetPlayerData();
        m_SaveTheLoadString();
        return 0;
    }

    /**
     * Adds energy for the time since the last save; a daily rate below 1 turns this off. Elapsed
     * time is (now minus the save stamp)/60, used as minutes, and the recharge is the rate/1440
     * per minute, capped at 100. A rate of 100 over 720 minutes gives 50. It applies only above 1
     * and when energy is below 100 (or in debug mode).
     */
    public final int p_CheckEnergyRecharge() {
        if (FreeStoryGlobals.g_fuseparam_energyrecharge_perday < 1.0f) {
            return 0;
        }
        int nowTime = bb_various.g_GetMyMillisecs();
        // Skipped when there is no stamp yet, or when the clock reads earlier than the stamp.
        if (this.m_savetime_millisecs != 0 && nowTime > this.m_savetime_millisecs) {
            int minutesSince = (nowTime - this.m_savetime_millisecs) / 60;
            bb_std_lang.print("   Last save: " + String.valueOf(this.m_savetime_millisecs));
            bb_std_lang.print("Current time: " + String.valueOf(nowTime));
            bb_std_lang.print("  Mins since: " + String.valueOf(minutesSince));
            float recharge = (FreeStoryGlobals.g_fuseparam_energyrecharge_perday / 1440.0f) * minutesSince;
            if (recharge > 100.0f) {
                recharge = 100.0f;
            }
            bb_std_lang.print("Energy recharge = " + String.valueOf(recharge));
            if (recharge > 1.0f && (this.m_energy < 100.0f || FreeStoryGlobals.g_gDebugMode != 0)) {
                p_UpdateEnergy(recharge);
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess, 2, 0, 1.0f, 1.0f, true);
                c_TScreen_GameMenu.m_UpdateTitlePanel();
                // The save restamps the time, so the next check measures from now and the same
                // period is never paid twice.
                p_QuickSave();
                c_TQuickMessage.m_CreateAlert(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ENERGYRECHARGEDBY"), "$num", String.valueOf((int) recharge)), 5000, "bottommessageenergy");
            }
        }
        return 0;
    }

    public final int p_CheckAchievement(int achievement) {
        return 0;
    }

    /**
     * Adds to m_bank only, never to m_tapjoyBank. The optional save goes through the global
     * player.
     */
    public final int p_AwardStarbux(int amount, boolean save) {
        this.m_bank += amount;
        bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashIn, 2, 0, 1.0f, 1.0f, true);
        if (save) {
            bb_std_lang.print("Award Starbux - Save");
            FreeStoryGlobals.g_player.p_QuickSave();
        }
        return 0;
    }

    /**
     * Spends the absolute amount, so callers may pass it signed. Online, m_tapjoyBank pays first:
     * all of it if it is short, otherwise the whole cost. The rest comes from m_bank, floored at
     * 0. A cost of 30 with balances 10 and 50 leaves 0 and 30; with 40 and 50 it leaves 10 and 50.
     */
    public final int p_SpendStarbux(int amount, boolean shouldSave) {
        int originalAmount = bb_math2.g_Abs(amount);
    
        String outputMessage = "About to spend " + String.valueOf(originalAmount) + " Starbux. "
                + "Bank balance: " + String.valueOf(m_bank) + ". "
                + "TJBank balance: " + String.valueOf(m_tapjoyBank);
                
        bb_std_lang.print(outputMessage);

        int remainingCost = originalAmount;
        if (!Skn3CheckOnline.IsOnline() || originalAmount <= 0) {
            // Offline or nothing to spend: the TapJoy balance is left untouched
        } else if (m_tapjoyBank > 0 && m_tapjoyBank < remainingCost) {
            remainingCost -= m_tapjoyBank;

            // Spend all from TJ
            c_SocialHub.m_Instance2().p_SpendCurrency(m_tapjoyBank, "TapJoy");
            m_tapjoyBank = 0;
        } else if (m_tapjoyBank > 0) {
            m_tapjoyBank -= remainingCost;

            // Paid in full from the TapJoy balance
            c_SocialHub.m_Instance2().p_SpendCurrency(remainingCost, "TapJoy");
            remainingCost = 0; // no more needed
        }

        // Whatever the second balance did not cover comes from m_bank, which stops at 0 if it is
        // short.
        if (remainingCost > 0) {
            if (m_bank < remainingCost) {
                int shortfall = remainingCost - m_bank;
                m_bank = 0;
            } else {
                m_bank -= remainingCost;
            }
        }

        bb_std_lang.print("Finished spending " + String.valueOf(originalAmount) + " Starbux. Bank balance: "
                + String.valueOf(m_bank) + ". TJBank balance: " + String.valueOf(m_tapjoyBank));
        if (shouldSave) {
            FreeStoryGlobals.g_player.p_QuickSave();
        }
        return 0;
    }
	/**
	 * Single entry point for bank changes. It clamps a withdrawal to the spendable balance, awards
	 * positive amounts and spends the rest. It logs the change unless the event flag shows the
	 * caller already did, then refreshes both title panels.
	 */
	public final int p_UpdateBank(int t_amt,boolean t_save){
		// Keeps the combined balance from going negative: a balance of 20 with -50 turns the
		// amount into -20.
		if(p_GetBankBalance()+t_amt<0){
			t_amt=-p_GetBankBalance();
		}
		if(p_GetBankBalance()>=10000){
			p_CheckAchievement(67);
		}
		if(t_amt>0){
			bb_std_lang.print("Award Currency "+String.valueOf(t_amt));
			p_AwardStarbux(t_amt,t_save);
			// A set m_eventTracked means the event was already logged elsewhere, so the flag is
			// cleared instead of logging the event twice.
			if(c_SocialHub.m_Instance2().m_Flurry.m_eventTracked){
				c_SocialHub.m_Instance2().m_Flurry.m_eventTracked=false;
			}else{
				c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(t_amt,"UNKNOWN",true);
			}
		}else{
			// Zero also takes this branch and is logged as a spend of 0.
			bb_std_lang.print("Spend Currency "+String.valueOf(-t_amt));
			p_SpendStarbux(t_amt,t_save);
			if(c_SocialHub.m_Instance2().m_Flurry.m_eventTracked){
				c_SocialHub.m_Instance2().m_Flurry.m_eventTracked=false;
			}else{
				c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-t_amt,"UNKNOWN",true);
			}
		}
		c_TScreen_Casino.m_UpdateTitlePanel();
		c_TScreen_GameMenu.m_UpdateTitlePanel();
		return 0;
	}
	/**
	 * Returns the first can type from 0 to 4 that has stock, or -1; slots 5 to 9 are not
	 * considered.
	 */
	public final int p_GetNextAvailableNRG(){
		if(m_nrg[0]>0){
			return 0;
		}
		if(m_nrg[1]>0){
			return 1;
		}
		if(m_nrg[2]>0){
			return 2;
		}
		if(m_nrg[3]>0){
			return 3;
		}
		if(m_nrg[4]>0){
			return 4;
		}
		return -1;
	}
	/**
	 * Pays a promotion once per reference. When m_lastpromoref differs from the current reference,
	 * free bux take priority over free cans. The reference is stored and saved only when something
	 * is paid, so a promotion offering neither stays unclaimed. Returns true when it paid.
	 */
	public final boolean p_CheckPromotionFreeBux(){
		boolean t_groupBreached=false;
		int t_td=5000;
		if(m_lastpromoref.compareTo(FreeStoryGlobals.g_fuseparam_promo_ref)!=0){
			if(FreeStoryGlobals.g_fuseparam_promo_freebux>0){
				c_TQuickMessage.m_CreateAlert(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_PROMO_BUX"),"$num",String.valueOf(FreeStoryGlobals.g_fuseparam_promo_freebux)),t_td,"bottommessagecash");
				c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(FreeStoryGlobals.g_fuseparam_promo_freebux,"Giveaway",true);
				p_UpdateBank(FreeStoryGlobals.g_fuseparam_promo_freebux,true);
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashIn,2,0,1.0f,1.0f,true);
				c_TScreen_GameMenu.m_UpdateTitlePanel();
				m_lastpromoref=FreeStoryGlobals.g_fuseparam_promo_ref;
				p_QuickSave();
				t_groupBreached=true;
			}else{
				if(FreeStoryGlobals.g_fuseparam_promo_freenrg>0){
					c_TQuickMessage.m_CreateAlert(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_PROMO_NRG"),"$num",String.valueOf(FreeStoryGlobals.g_fuseparam_promo_freenrg)),t_td,"bottommessageenergypromo");
					c_SocialHub.m_Instance2().m_Flurry.p_ReceivedNRGCan(FreeStoryGlobals.g_fuseparam_promo_freenrg,"Giveaway");
					// Free cans always go to the first can type.
					FreeStoryGlobals.g_player.m_nrg[0]+=FreeStoryGlobals.g_fuseparam_promo_freenrg;
					bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess,2,0,1.0f,1.0f,true);
					c_TScreen_GameMenu.m_UpdateMainNRG();
					m_lastpromoref=FreeStoryGlobals.g_fuseparam_promo_ref;
					p_QuickSave();
					t_groupBreached=true;
				}
			}
		}
		return t_groupBreached;
	}
	public final int p_GetNRGPrice(String t_can){
		return bb_GSPlayerUtility.g_GSGetNRGPrice(t_can);
	}
	public final int p_GotAgent(){
		return bb_GSPlayerUtility.g_GSGotAgent();
	}
	/**
	 * Level 1 costs 5 per star level plus 25, so 45 at level 4. Any other level returns 9999999.
	 */
	public final int p_GetPriceAgent(int t_lvl){
		int t_bux=9999999;
		if(t_lvl==1){
			return 5*p_GetStarLevel(0)+25;
		}
		return t_bux;
	}
	public final int p_GotTrainer(){
		return bb_GSPlayerUtility.g_GSGotTrainer();
	}
	/**
	 * Same price rule as for agents.
	 */
	public final int p_GetPriceTrainer(int t_lvl){
		int t_bux=9999999;
		if(t_lvl==1){
			return 5*p_GetStarLevel(0)+25;
		}
		return t_bux;
	}
	/**
	 * Raw counter for the hired agent level, or 0 without an agent. The display texts show one
	 * less than this.
	 */
	public final int p_AgentWeeksRemaining(){
		int t_lvl=p_GotAgent();
		if(t_lvl==1){
			return m_iapAgent1;
		}
		if(t_lvl==2){
			return m_iapAgent2;
		}
		if(t_lvl==3){
			return m_iapAgent3;
		}
		return 0;
	}
	public final int p_TrainerWeeksRemaining(){
		int t_lvl=p_GotTrainer();
		if(t_lvl==1){
			return m_iapTrainer1;
		}
		if(t_lvl==2){
			return m_iapTrainer2;
		}
		if(t_lvl==3){
			return m_iapTrainer3;
		}
		return 0;
	}
	/**
	 * Menu skill: the 100 entries summed and clamped to 1 to 100, so all zeros give 1. The five
	 * similar methods below work the same way.
	 */
	public static int m_GetMenuTechnique(){
		int t_skill=0;
		for(int t_s=0;t_s<=99;t_s=t_s+1){
			t_skill+=m_menuTechnique[t_s];
		}
		return bb_various.g_ValidateMinMax(t_skill,1,100);
	}
	public static int m_GetMenuPower(){
		int t_skill=0;
		for(int t_s=0;t_s<=99;t_s=t_s+1){
			t_skill+=m_menuPower[t_s];
		}
		return bb_various.g_ValidateMinMax(t_skill,1,100);
	}
	public static int m_GetMenuPace(){
		int t_skill=0;
		for(int t_s=0;t_s<=99;t_s=t_s+1){
			t_skill+=m_menuPace[t_s];
		}
		return bb_various.g_ValidateMinMax(t_skill,1,100);
	}
	public static int m_GetMenuVision(){
		int t_skill=0;
		for(int t_s=0;t_s<=99;t_s=t_s+1){
			t_skill+=m_menuVision[t_s];
		}
		return bb_various.g_ValidateMinMax(t_skill,1,100);
	}
	public static int m_GetMenuSetPieces(){
		int t_skill=0;
		for(int t_s=0;t_s<=99;t_s=t_s+1){
			t_skill+=m_menuSetpieces[t_s];
		}
		return bb_various.g_ValidateMinMax(t_skill,1,100);
	}
	public static int m_GetMenuDefense(){
		int t_skill=0;
		for(int t_s=0;t_s<=99;t_s=t_s+1){
			t_skill+=m_menuDefense[t_s];
		}
		return bb_various.g_ValidateMinMax(t_skill,1,100);
	}
	/**
	 * Counts the sponsor slots that hold a positive value.
	 */
	public final int p_CountSponsors(){
		int t_count=0;
		for(int t_s=0;t_s<=9;t_s=t_s+1){
			if(m_sponsors[t_s]>0){
				t_count+=1;
			}
		}
		return t_count;
	}
	/**
	 * Most recent fixture played by the club or the nation. The club fixture wins only when it is
	 * strictly later, so ties go to the nation. Needs both m_myclub and m_mynation to be non-null.
	 */
	public final c_TFixture p_GetPrevFixture(){
		bb_std_lang.print("Looking for most recent fixture:");
		c_TFixture t_clubfix=m_myclub.p_GetPrevFixture2(0);
		c_TFixture t_nationfix=m_mynation.p_GetPrevFixture2(0);
		if(t_clubfix!=null && t_nationfix!=null){
			if(t_clubfix.m_sdate>t_nationfix.m_sdate){
				bb_std_lang.print("Found club fixture: "+t_clubfix.p_GetStringForSocial());
			}else{
				t_clubfix=t_nationfix;
			}
		}else{
			if(t_clubfix!=null){
				bb_std_lang.print("Found club fixture: "+t_clubfix.p_GetStringForSocial());
			}else{
				if(t_nationfix!=null){
					t_clubfix=t_nationfix;
				}else{
					bb_std_lang.print("Couldn't find most recent fixture.");
					t_clubfix=null;
				}
			}
		}
		return t_clubfix;
	}
	/**
	 * Level 0 tests the club id and level 1 the nation id; any other level gives false.
	 */
	public final boolean p_OnTeam(int t_t,int t_level){
		boolean t_is=false;
		if(t_level==0 && t_t==m_clubid){
			t_is=true;
		}else{
			if(t_level==1 && t_t==m_nationid){
				if(t_t==m_nationid){
					t_is=true;
				}
			}
		}
		return t_is;
	}
	/**
	 * True if the id matches either the club id or the nation id.
	 */
	public final boolean p_OnTeam2(int t_t){
		if(t_t==m_clubid || t_t==m_nationid){
			return true;
		}
		return false;
	}
	public final int p_GetPace(boolean t_withboot){
		return bb_GSPlayerUtility.g_GSGetPace(t_withboot);
	}
	public final int p_GetPower(boolean t_withboot){
		return bb_GSPlayerUtility.g_GSGetPower(t_withboot);
	}
	public final int p_GetTechnique(boolean t_withboot){
		return bb_GSPlayerUtility.g_GSGetTechnique(t_withboot);
	}
	public final int p_GetVision(boolean t_withboot){
		return bb_GSPlayerUtility.g_GSGetVision(t_withboot);
	}
	/**
	 * Set pieces are computed here from the slots, with no boot bonus, whereas the other skill
	 * getters delegate to bb_GSPlayerUtility.
	 */
	public final int p_GetSetPieces(){
		int t_skill=0;
		for(int t_s=0;t_s<=99;t_s=t_s+1){
			t_skill+=m_setpieces[t_s];
		}
		return bb_various.g_ValidateMinMax(t_skill,1,100);
	}
	/**
	 * Sum of the five base skills divided by 3, so five skills of 30 give 50.
	 */
	public final float p_GetSkills(){
		float t_avg=0.0f;
		t_avg=(float)(p_GetPace(false)+p_GetPower(false)+p_GetTechnique(false)+p_GetVision(false)+p_GetSetPieces());
		t_avg/=3.0f;
		return t_avg;
	}
	/**
	 * Transfer value. Each average is total rating over apps, or 0 with no apps. Experience is
	 * apps, goals, passes/5 and assists, plus 10 times the international term, clamped to 1 to
	 * 1000. Value: career average*2 plus international average*5, plus the career average under 10
	 * season apps (else the season average), times 10, times skills*2, plus experience, times star
	 * level, rounded down to thousands. Career average 6, no internationals, skills 50, experience
	 * 100, level 3: 18, 180, 18000, 18100, 54300, 54000.
	 */
	public final int p_GetTransferValue(){
		float t_seasonavg=0.0f;
		float t_careeravg=0.0f;
		float t_intavg=0.0f;
		if(FreeStoryGlobals.g_player.m_seasonApps>0){
			t_seasonavg=FreeStoryGlobals.g_player.m_seasonTotalRating/FreeStoryGlobals.g_player.m_seasonApps;
		}
		if(FreeStoryGlobals.g_player.m_careerApps>0){
			t_careeravg=FreeStoryGlobals.g_player.m_careerTotalRating/FreeStoryGlobals.g_player.m_careerApps;
		}
		if(FreeStoryGlobals.g_player.m_intApps>0){
			t_intavg=FreeStoryGlobals.g_player.m_intTotalRating/FreeStoryGlobals.g_player.m_intApps;
		}
		int t_experience=m_careerApps+m_careerGoals+m_careerPasses/5+m_careerAssists;
		t_experience+=(m_intApps+m_intGoals+m_careerPasses/5+m_careerAssists)*10;
		t_experience=bb_various.g_ValidateMinMax(t_experience,1,1000);
		float t_value=0.0f;
		t_value=t_careeravg*2.0f+5.0f*t_intavg;
		if(m_seasonApps<10){
			t_value+=t_careeravg;
		}else{
			t_value+=t_seasonavg;
		}
		t_value*=10.0f;
		bb_std_lang.print("Value: seasonavg + (careeravg * 2) + intavg * 5 * 10 = "+String.valueOf(t_value));
		t_value*=p_GetSkills()*2.0f;
		bb_std_lang.print("x GetSkills = "+String.valueOf(t_value));
		t_value+=(float)(t_experience);
		bb_std_lang.print("+ exp = "+String.valueOf(t_value));
		float t_strlevel=0.0f;
		// Star level clamped to 1 to 100 before it multiplies the value.
		t_strlevel=(float)bb_various.g_ValidateMinMax(p_GetStarLevel(0),1,100);
		// Integer division by 1000 followed by multiplying back rounds down to whole thousands, so
		// 54300 becomes 54000.
		t_value=(float)((int)(t_value*t_strlevel)/1000);
		t_value=(float)((int)(t_value*1000.0f));
		return (int)(t_value);
	}
	/**
	 * Checks each base skill (without boots) against 60 for achievements 37 to 41, and all five
	 * together for 42.
	 */
	public final int p_CheckSkillAchievements(){
		if(p_GetPace(false)>=60){
			p_CheckAchievement(37);
		}
		if(p_GetPower(false)>=60){
			p_CheckAchievement(38);
		}
		if(p_GetTechnique(false)>=60){
			p_CheckAchievement(39);
		}
		if(p_GetVision(false)>=60){
			p_CheckAchievement(40);
		}
		if(p_GetSetPieces()>=60){
			p_CheckAchievement(41);
		}
		if(p_GetPace(false)>=60 && p_GetPower(false)>=60 && p_GetTechnique(false)>=60 && p_GetVision(false)>=60 && p_GetSetPieces()>=60){
			p_CheckAchievement(42);
		}
		return 0;
	}
	/**
	 * Submits career stats. Goal and pass distances are sent in yards times ten as integers, so
	 * 25.3 yards becomes 253. Each achievement held is sent under its index plus 1.
	 */
	public final int p_KongUpdateStats(){
		c_Kongregate.m_SubmitStat("CAREERSTARRATING_1",FreeStoryGlobals.g_player.p_GetStarLevel(0));
		c_Kongregate.m_SubmitStat("CAREER_GOALS",FreeStoryGlobals.g_player.m_careerGoals);
		c_Kongregate.m_SubmitStat("CAREER_STARMAN",FreeStoryGlobals.g_player.m_careerStarMan);
		c_Kongregate.m_SubmitStat("CAREER_GOALDIST",(int)(c_TPitch.m_PixelsToYards(FreeStoryGlobals.g_player.m_careerFurthestGoal)*10.0f));
		c_Kongregate.m_SubmitStat("CAREER_PASSDIST",(int)(c_TPitch.m_PixelsToYards(FreeStoryGlobals.g_player.m_careerFurthestPass)*10.0f));
		c_Kongregate.m_SubmitStat("CAREER_VALUE",FreeStoryGlobals.g_player.p_GetTransferValue());
		p_CheckSkillAchievements();
		for(int t_a=0;t_a<=99;t_a=t_a+1){
			if(m_achievements[t_a]>0){
				c_Kongregate.m_SubmitStat("ACH_"+String.valueOf(t_a+1),1);
			}
		}
		return 0;
	}
	public final float p_GetRelationBoss(){
		return bb_GSPlayerUtility.g_GSGetPlayerRelBoss();
	}
	public final float p_GetRelationTeam(){
		return bb_GSPlayerUtility.g_GSGetPlayerRelTeam();
	}
	public final float p_GetRelationFans(){
		return bb_GSPlayerUtility.g_GSGetPlayerRelFans();
	}
	public final float p_GetRelationSponsors(){
		return bb_GSPlayerUtility.g_GSGetPlayerRelSponsors();
	}
	/**
	 * The raw boss relationship is truncated to an int, then mapped by the skill XP manager for
	 * the current league level into a 0 to 100 rank. The team, fans and sponsor versions below do
	 * the same.
	 */
	public final float p_GetEffectiveRelationBoss(){
		return m_skillXPManager.p_GetEffectiveRank(bb_GSPlayerUtility.g_GSGetCurrentLeagueLevel(),(int)(bb_GSPlayerUtility.g_GSGetPlayerRelBoss()),0,100);
	}
	public final float p_GetEffectiveRelationTeam(){
		return m_skillXPManager.p_GetEffectiveRank(bb_GSPlayerUtility.g_GSGetCurrentLeagueLevel(),(int)(bb_GSPlayerUtility.g_GSGetPlayerRelTeam()),0,100);
	}
	public final float p_GetEffectiveRelationFans(){
		return m_skillXPManager.p_GetEffectiveRank(bb_GSPlayerUtility.g_GSGetCurrentLeagueLevel(),(int)(bb_GSPlayerUtility.g_GSGetPlayerRelFans()),0,100);
	}
	public final float p_GetEffectiveRelationSponsors(){
		return m_skillXPManager.p_GetEffectiveRank(bb_GSPlayerUtility.g_GSGetCurrentLeagueLevel(),(int)(bb_GSPlayerUtility.g_GSGetPlayerRelSponsors()),0,100);
	}
	public final float p_GetHappiness(){
		return bb_GSPlayerUtility.g_GSGetHappiness();
	}
	public final int p_UpdateRelationship(int t_relationship,float t_amt,boolean t_isRank){
		bb_GSPlayerUtility.g_GSUpdateRelationship(t_relationship,t_amt,t_isRank);
		return 0;
	}
	public final float p_GetRelationBossInt(){
		return bb_GSPlayerUtility.g_GSGetPlayerRelBossInt();
	}
	public final float p_GetRelationTeamInt(){
		return bb_GSPlayerUtility.g_GSGetPlayerRelTeamInt();
	}
	public final float p_GetRelationFansInt(){
		return bb_GSPlayerUtility.g_GSGetPlayerRelFansInt();
	}
	/**
	 * Builds the story state for slot entry +2, with fields separated by character 172, so commas,
	 * '#' and '/' can appear inside fields. Positions 0 to 14 are fixed and the rest are optional;
	 * m_LoadTheStoryPath reads by the same positions, so this order must not change.
	 * t_recalcFullSave picks a freshly built path string over the cached one.
	 */
	public final String p_GetStoryPathData(boolean t_recalcFullSave){
		c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
		bb_std_lang.print("Save Path pt: "+String.valueOf(FreeStoryGlobals.g_player.m_storyPath.m_currentPathPoint));
		t_buf.p_Push28(String.valueOf(m_storyPath.m_currentPathPoint));
		t_buf.p_Push28(String.valueOf(m_storyPath.m_currentChapterNo));
		if(t_recalcFullSave==true){
			t_buf.p_Push28(m_storyPath.p_GetFreshSaveString());
		}else{
			t_buf.p_Push28(m_storyPath.p_GetSaveString());
		}
		t_buf.p_Push28(m_storySaveDataString);
		t_buf.p_Push28(m_storyTallySaveString);
		t_buf.p_Push28(String.valueOf(m_storyPath.m_lastSavePathPoint));
		t_buf.p_Push28(String.valueOf(m_storyPath.m_lastSaveChapterPoint));
		t_buf.p_Push28(m_storyChapterSeenSaveString);
		t_buf.p_Push28(String.valueOf(FreeStoryGlobals.g_twk_PageNum.m_value));
		// Training levels go out as pace, power, vision, set pieces, technique, defence, which is
		// the order the loader reads at positions 9 to 14.
		t_buf.p_Push28(String.valueOf(m_paceTrainingLvl));
		t_buf.p_Push28(String.valueOf(m_powerTrainingLvl));
		t_buf.p_Push28(String.valueOf(m_visionTrainingLvl));
		t_buf.p_Push28(String.valueOf(m_setpiecesTrainingLvl));
		t_buf.p_Push28(String.valueOf(m_techniqueTrainingLvl));
		t_buf.p_Push28(String.valueOf(m_defenseTrainingLvl));
		// One value per tutorial step, read back starting at position 15.
		for(int t_i=0;t_i<=bb_std_lang.length(c_StoriesTutorial.m_twk_ftueSteps)-1;t_i=t_i+1){
			t_buf.p_Push28(String.valueOf(c_StoriesTutorial.m_twk_ftueSteps[t_i].m_value));
		}
		t_buf.p_Push28(String.valueOf(m_storyPath.m_chancesOnlyChapNo));
		t_buf.p_Push28(String.valueOf(m_storyPath.m_chancesOnlyPoint));
		t_buf.p_Push28(String.valueOf(m_canSwerveBall));
		t_buf.p_Push28(m_chapterPageNums);
		t_buf.p_Push28(String.valueOf(c_FlurryTracking.m_newTotalPlayTime));
		return t_buf.p_Join(String.valueOf((char)(172)));
	}
	/**
	 * Full save of the current slot. It records the slot, pushes stats, makes sure the array
	 * covers the slot, writes the global, player and story entries, blanks entries +3 and +4, and
	 * stores everything.
	 */
	public final int p_SaveCareer(){
		bb_std_lang.print(" *********************************");
		bb_std_lang.print(" ********** SAVE CAREER **********");
		bb_std_lang.print(" *********************************");
		m_opLastSaveSlot=c_GameEngine.m_saveslot;
		FreeStoryGlobals.g_player.p_KongUpdateStats();
		if(bb_gamecenter.g_IsPlayerAvailable()){
			bb_gamecenter.g_SendScore(FreeStoryGlobals.g_player.p_GetTransferValue(),"PLAYERVALUE_1");
		}
		if(bb_gamecenter.g_IsPlayerAvailable()){
			bb_gamecenter.g_SendScore(FreeStoryGlobals.g_player.m_careerGoals,"CLUBGOALS_1");
		}
		if(bb_gamecenter.g_IsPlayerAvailable()){
			bb_gamecenter.g_SendScore(FreeStoryGlobals.g_player.m_intGoals,"INTGOALS_1");
		}
		// Slots 0 to 2 grow the array to slot*5+5 entries when it is short. Higher slots get no
		// resize, so their entries must already exist.
		int t_addslot=c_GameEngine.m_saveslot*5;
		if(c_GameEngine.m_saveslot==0){
			if(bb_std_lang.length(c_GameEngine.m_loadstring)<5){
				c_GameEngine.m_loadstring=bb_std_lang.resize(c_GameEngine.m_loadstring,5);
			}
		}else{
			if(c_GameEngine.m_saveslot==1){
				if(bb_std_lang.length(c_GameEngine.m_loadstring)<10){
					c_GameEngine.m_loadstring=bb_std_lang.resize(c_GameEngine.m_loadstring,10);
				}
			}else{
				if(c_GameEngine.m_saveslot==2){
					if(bb_std_lang.length(c_GameEngine.m_loadstring)<15){
						c_GameEngine.m_loadstring=bb_std_lang.resize(c_GameEngine.m_loadstring,15);
					}
				}
			}
		}
		c_GameEngine.m_loadstring[0]=m_GetGlobalData();
		c_GameEngine.m_loadstring[t_addslot+1]=p_GetPlayerData();
		c_GameEngine.m_loadstring[t_addslot+2]=p_GetStoryPathData(true);
		// Entries +3 and +4 are cleared on every full save; m_LoadCareer sets competitions up anew
		// instead of reading them.
		c_GameEngine.m_loadstring[t_addslot+3]="";
		c_GameEngine.m_loadstring[t_addslot+4]="";
		m_SaveTheLoadString();
		return 0;
	}
	/**
	 * Advances the date one day at a time, playing each day's fixtures, until the day before
	 * t_skiptodate; from day 10 to target 15 it plays days 11 to 14. It runs only with
	 * t_bypasscheck set or when at least two days remain. It saves afterwards only if the last day
	 * played fixtures and t_dontsave is 0.
	 */
	public final int p_SkipToDate(int t_skiptodate,int t_bypasscheck,int t_dontsave){
		bb_various.g_Applog("SkipToDate:"+String.valueOf(t_skiptodate));
		int t_fixturesplayed=0;
		if(t_bypasscheck!=0 || m_date.m_sdate<t_skiptodate-1){
			do{
				m_date.p_AddDays(1);
				if(c_TCompetition.m_PlayFixtures()){
					t_fixturesplayed=1;
				}else{
					t_fixturesplayed=0;
				}
			}while(!(m_date.m_sdate==t_skiptodate-1));
			if(t_fixturesplayed!=0 && t_dontsave==0){
				p_SaveCareer();
			}
		}
		return 0;
	}
	/**
	 * Opens the club choice screen for a new career.
	 */
	public static int m_DoNewCareer(){
		c_TScreen_ChooseClub.m_SetUpScreen("GameScreen");
		return 0;
	}
	/**
	 * Returns this. All set-up is done by the field initializers, and the rest by m_Create or
	 * m_LoadCareer.
	 */
	public final c_TPlayer m_TPlayer_new(){
		bb_std_lang.print("TPlayer.New");
		return this;
	}
	/**
	 * Adds t_amount to the tally at that name, value and chapter, creating any missing level; the
	 * first add stores the amount directly. m_storyTallySaveString is not touched here, and
	 * p_ResetStoryTallySaveString rebuilds it.
	 */
	public final void p_ModifyTallyByAmount(String t_tallyName,String t_tallyValue,int t_chapNo,int t_amount){
		if(!m_storyTally.p_Contains(t_tallyName)){
			m_storyTally.p_Add42(t_tallyName,new c_StringMap34().m_StringMap_new());
		}
		if(!m_storyTally.p_Get(t_tallyName).p_Contains(t_tallyValue)){
			m_storyTally.p_Get(t_tallyName).p_Add41(t_tallyValue,new c_IntMap6().m_IntMap_new());
		}
		if(!m_storyTally.p_Get(t_tallyName).p_Get(t_tallyValue).p_Contains2(t_chapNo)){
			m_storyTally.p_Get(t_tallyName).p_Get(t_tallyValue).p_Add40(t_chapNo,t_amount);
		}else{
			m_storyTally.p_Get(t_tallyName).p_Get(t_tallyValue).p_Set3(t_chapNo,m_storyTally.p_Get(t_tallyName).p_Get(t_tallyValue).p_Get2(t_chapNo)+t_amount);
		}
	}
	/**
	 * Counts a visit and appends the id plus '/' to the save string. The string keeps one entry
	 * per visit, so replaying it on load restores the counts.
	 */
	public final void p_IncreaseChapterSeenCount(String t_id){
		if(!m_storyChaptersSeenCount.p_Contains(t_id)){
			m_storyChaptersSeenCount.p_Add6(t_id,1);
		}else{
			m_storyChaptersSeenCount.p_Set12(t_id,m_storyChaptersSeenCount.p_Get(t_id)+1);
		}
		m_storyChapterSeenSaveString=m_storyChapterSeenSaveString+t_id+"/";
	}
	// Restores the story state from a save string whose fields are separated by '\u00ac'.
	public static void m_LoadTheStoryPath(String t_data){
		// Fields 0 to 14 are indexed directly, so input with fewer fields throws
		// ArrayIndexOutOfBoundsException. Fields from 15 onward are optional.
		String[] t_pathdata=bb_std_lang.split(t_data,"\u00ac");
		bb_std_lang.print("Loaded Data: "+t_data);
		FreeStoryGlobals.g_player.m_storySaveData=(new c_IntMap5()).m_IntMap_new();
		// The raw save string is kept verbatim while it is also parsed into the map.
		FreeStoryGlobals.g_player.m_storySaveDataString=t_pathdata[3];
		String[] t_saveData=bb_std_lang.split(t_pathdata[3],"#");
		int t_i=0;
		int t_chapNo=0;
		while(t_i<=bb_std_lang.length(t_saveData)-1){
			String[] t_split=bb_std_lang.split(t_saveData[t_i],"/");
			// A record needs chapter/name/value. Shorter pieces, such as the empty one after a
			// final '#', are skipped.
			if(bb_std_lang.length(t_split)<3){
			}else{
				t_chapNo=bb_numberparser.g_TryStrToInt(t_split[0]);
				// A later record for the same chapter and name overwrites an earlier one.
				if(!FreeStoryGlobals.g_player.m_storySaveData.p_Contains2(t_chapNo)){
					FreeStoryGlobals.g_player.m_storySaveData.p_Add39(t_chapNo,new c_StringMap6().m_StringMap_new());
				}
				FreeStoryGlobals.g_player.m_storySaveData.p_Get2(t_chapNo).p_Set9(t_split[1],t_split[2]);
			}
			t_i+=1;
		}
		FreeStoryGlobals.g_player.m_storyTally=(new c_StringMap35()).m_StringMap_new();
		FreeStoryGlobals.g_player.m_storyTallySaveString=t_pathdata[4];
		String[] t_tallyData=bb_std_lang.split(t_pathdata[4],"#");
		int t_i2=0;
		while(t_i2<=bb_std_lang.length(t_tallyData)-1){
			String[] t_split2=bb_std_lang.split(t_tallyData[t_i2],"/");
			// A tally record needs name/value/chapter/amount, and Integer.parseInt here throws on
			// text that is not a number.
			if(bb_std_lang.length(t_split2)<4){
			}else{
				FreeStoryGlobals.g_player.p_ModifyTallyByAmount(t_split2[0],t_split2[1],Integer.parseInt(t_split2[2].trim()),Integer.parseInt(t_split2[3].trim()));
			}
			t_i2+=1;
		}
		// A new path object replaces the old one. Fields 0, 1 and 2 give its point, chapter and
		// path text, and fields 5 and 6 its last save point and chapter.
		FreeStoryGlobals.g_player.m_storyPath=(new c_StoryPath()).m_StoryPath_new();
		FreeStoryGlobals.g_player.m_storyPath.m_currentPathPoint=bb_numberparser.g_TryStrToInt(t_pathdata[0]);
		FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo=bb_numberparser.g_TryStrToInt(t_pathdata[1]);
		FreeStoryGlobals.g_player.m_storyPath.p_LoadPath(t_pathdata[2]);
		FreeStoryGlobals.g_player.m_storyPath.m_lastSavePathPoint=bb_numberparser.g_TryStrToInt(t_pathdata[5]);
		FreeStoryGlobals.g_player.m_storyPath.m_lastSaveChapterPoint=bb_numberparser.g_TryStrToInt(t_pathdata[6]);
		FreeStoryGlobals.g_player.m_storyChaptersSeenCount=(new c_StringMap9()).m_StringMap_new();
		// Cleared first because p_IncreaseChapterSeenCount appends to it during the replay below.
		FreeStoryGlobals.g_player.m_storyChapterSeenSaveString="";
		String[] t_chaptersSeenData=bb_std_lang.split(t_pathdata[7],"/");
		int t_i3=0;
		while(t_i3<=bb_std_lang.length(t_chaptersSeenData)-1){
			// Empty pieces, such as the one after the final '/', are skipped.
			if(t_chaptersSeenData[t_i3].length()==0){
			}else{
				FreeStoryGlobals.g_player.p_IncreaseChapterSeenCount(t_chaptersSeenData[t_i3].trim());
			}
			t_i3+=1;
		}
		// The page number goes into the tweak cache as its next value rather than straight into
		// the tweak.
		c_TweakCache.m_floatCache.p_SetNextVal("Book","PageNum",Float.parseFloat(t_pathdata[8].trim()));
		FreeStoryGlobals.g_player.m_paceTrainingLvl=bb_numberparser.g_TryStrToInt(t_pathdata[9]);
		FreeStoryGlobals.g_player.m_powerTrainingLvl=bb_numberparser.g_TryStrToInt(t_pathdata[10]);
		FreeStoryGlobals.g_player.m_visionTrainingLvl=bb_numberparser.g_TryStrToInt(t_pathdata[11]);
		FreeStoryGlobals.g_player.m_setpiecesTrainingLvl=bb_numberparser.g_TryStrToInt(t_pathdata[12]);
		FreeStoryGlobals.g_player.m_techniqueTrainingLvl=bb_numberparser.g_TryStrToInt(t_pathdata[13]);
		FreeStoryGlobals.g_player.m_defenseTrainingLvl=bb_numberparser.g_TryStrToInt(t_pathdata[14]);
		// Optional trailing fields: older saves may not contain them.
		int t_count=15;
		int t_i4=0;
		// Tutorial steps are read while fields remain; a step with no matching field keeps its
		// current value.
		while(t_i4<=bb_std_lang.length(c_StoriesTutorial.m_twk_ftueSteps)-1){
			if(bb_std_lang.length(t_pathdata)>t_count){
				c_StoriesTutorial.m_twk_ftueSteps[t_i4].m_value=Float.parseFloat(t_pathdata[t_count].trim());
				t_count+=1;
			}
			t_i4+=1;
		}
		if(bb_std_lang.length(t_pathdata)>t_count){
			FreeStoryGlobals.g_player.m_storyPath.m_chancesOnlyChapNo=bb_numberparser.g_TryStrToInt(t_pathdata[t_count]);
			t_count+=1;
		}
		if(bb_std_lang.length(t_pathdata)>t_count){
			FreeStoryGlobals.g_player.m_storyPath.m_chancesOnlyPoint=bb_numberparser.g_TryStrToInt(t_pathdata[t_count]);
			t_count+=1;
		}
		if(bb_std_lang.length(t_pathdata)>t_count){
			FreeStoryGlobals.g_player.m_canSwerveBall=bb_numberparser.g_TryStrToInt(t_pathdata[t_count]);
			t_count+=1;
		}
		if(bb_std_lang.length(t_pathdata)>t_count){
			FreeStoryGlobals.g_player.m_chapterPageNums=t_pathdata[t_count];
			t_count+=1;
		}
		if(bb_std_lang.length(t_pathdata)>t_count){
			// Last optional field.
			c_FlurryTracking.m_newTotalPlayTime=bb_numberparser.g_TryStrToInt(t_pathdata[t_count]);
			int i = t_count+1;
		}
	}
	/**
	 * Reapplies the language only when the player's gender differs from the one it was last set
	 * for.
	 */
	public static int m_CheckLanguageGender(){
		if(FreeStoryGlobals.g_player.m_gender!=m_currentgender){
			LanguageScreen.setLanguage(m_opLanguage,FreeStoryGlobals.g_player.m_gender);
			m_currentgender=FreeStoryGlobals.g_player.m_gender;
		}
		return 0;
	}
	/**
	 * Sends each achievement held, named by its 0-based index, when a player is available.
	 */
	public final int p_CheckGamecenterAchievements(){
		if(bb_gamecenter.g_IsPlayerAvailable()){
			for(int t_a=0;t_a<=99;t_a=t_a+1){
				if(m_achievements[t_a]>0){
					bb_gamecenter.g_SendAchievement("ACH_"+String.valueOf(t_a),100.0f);
				}
			}
		}
		return 0;
	}
	/**
	 * Defence uses the vision value.
	 */
	public final int p_GetDefense(boolean t_withboot){
		return p_GetVision(t_withboot);
	}
	/**
	 * Player-type index: the stored m_latestplayertype when it is set. Otherwise 0 if the passing
	 * ratings (0 and 1) outweigh the shooting ratings (2 and 3), else 1.
	 */
	public final int p_GetRatingIndex(){
		int t_ratingindex=0;
		if(FreeStoryGlobals.g_player.m_latestplayertype<0){
			t_ratingindex=1;
			if(m_ratings[0]+m_ratings[1]>m_ratings[2]+m_ratings[3]){
				t_ratingindex=0;
			}
		}else{
			t_ratingindex=FreeStoryGlobals.g_player.m_latestplayertype;
		}
		return t_ratingindex;
	}
	/**
	 * Locale text for rating index 0 to 7; any other index gives "None".
	 */
	public static String m_GetBasicDescription(int t_r){
		int t_rating=t_r;
		return t_rating==0?bb_locale.g_GetLocaleText("playerdesc_ShortPassing"):t_rating==1?bb_locale.g_GetLocaleText("playerdesc_LongPassing"):t_rating==2?bb_locale.g_GetLocaleText("playerdesc_Finishing"):t_rating==3?bb_locale.g_GetLocaleText("playerdesc_LongShots"):t_rating==4?bb_locale.g_GetLocaleText("playerdesc_Heading"):t_rating==5?bb_locale.g_GetLocaleText("playerdesc_Crossing"):t_rating==6?bb_locale.g_GetLocaleText("playerdesc_SetPieces"):t_rating==7?bb_locale.g_GetLocaleText("playerdesc_Dribbling"):"None";
	}
	/**
	 * Describes the player from ratings 0 to 7, starting from the top rating. With a top of 7 or
	 * more, a second and third index tied with it select combined descriptions, and the sum of the
	 * eight ratings can override them with max or near-max text. Below 7 the player is a
	 * midfielder when passing outweighs shooting, otherwise a forward.
	 */
	public final String p_GetRatingDescription(){
		int t_primaryrating=0;
		int t_secondaryrating=0;
		int t_thirdrating=0;
		int t_highestamt=0;
		String t_desc="";
		float t_totalrating=0.0f;
		for(int t_r=0;t_r<=7;t_r=t_r+1){
			t_totalrating=t_totalrating+m_ratings[t_r];
			if(m_ratings[t_r]>t_highestamt){
				t_highestamt=(int)m_ratings[t_r];
				t_primaryrating=t_r;
			}
		}
		// Ties compare each rating with the truncated top, so with a top of 7.5 a rating of
		// exactly 7.0 counts as tied.
		if(t_highestamt>=7){
			t_secondaryrating=-1;
			for(int t_r2=0;t_r2<=7;t_r2=t_r2+1){
				if(t_r2!=t_primaryrating && m_ratings[t_r2]==t_highestamt){
					t_secondaryrating=t_r2;
					break;
				}
			}
			t_thirdrating=-1;
			for(int t_r3=0;t_r3<=7;t_r3=t_r3+1){
				if(t_r3!=t_primaryrating && t_r3!=t_secondaryrating && m_ratings[t_r3]==t_highestamt){
					t_thirdrating=t_r3;
					break;
				}
			}
			t_desc=m_GetBasicDescription(t_primaryrating);
			if(t_primaryrating==0 && t_secondaryrating==1){
				t_desc=bb_locale.g_GetLocaleText("playerdesc_Passing");
				// The assist variants need more than 0.6 assists per app in the career or the
				// season, for example more than 18 assists in 30 apps.
				if(m_careerAssists>m_careerApps*0.6f || m_seasonAssists>m_seasonApps*0.6f){
					if(t_thirdrating==2 || t_thirdrating==3){
						t_desc=bb_locale.g_GetLocaleText("playerdesc_PassingShootingAssists");
					}else{
						t_desc=bb_locale.g_GetLocaleText("playerdesc_PassingAssists");
					}
				}
			}else{
				if(t_primaryrating==2 && t_secondaryrating==3){
					t_desc=bb_locale.g_GetLocaleText("playerdesc_FinishingLongShots");
					if(t_thirdrating==4){
						t_desc=bb_locale.g_GetLocaleText("playerdesc_ShootingHeading");
					}
				}else{
					if(t_primaryrating==1 && t_secondaryrating==5 && m_ratings[1]==m_ratings[5]){
						t_desc=bb_locale.g_GetLocaleText("playerdesc_LongPassingCrossing");
					}else{
						if(t_primaryrating==5 && t_secondaryrating==7){
							t_desc=bb_locale.g_GetLocaleText("playerdesc_CrossingDribbling");
						}else{
							if(t_primaryrating==7 && p_GetPace(false)>50){
								t_desc=bb_locale.g_GetLocaleText("playerdesc_DribblingPace");
							}
						}
					}
				}
			}
			// A passing primary with a shooting secondary falls back to the secondary's basic text
			// when the shooting ratings sum higher than the passing ones.
			if((t_primaryrating==0 || t_primaryrating==1) && (t_secondaryrating==2 || t_secondaryrating==3) && m_ratings[0]+m_ratings[1]<m_ratings[2]+m_ratings[3]){
				t_desc=m_GetBasicDescription(t_secondaryrating);
			}
			// With ratings 0 to 7 summing to 80, the result is "max"; at 70 it is "near max". At
			// 69 or below the description above is kept, or "None2" if there is none.
			if(t_totalrating>79.0f){
				t_desc=bb_locale.g_GetLocaleText("playerdesc_MaxRating");
			}else{
				if(t_totalrating>69.0f){
					t_desc=bb_locale.g_GetLocaleText("playerdesc_NearMaxRating");
					if(FreeStoryGlobals.g_player.p_GetAge()<19){
						t_desc=bb_locale.g_GetLocaleText("playerdesc_NearMaxRatingYoung");
					}
				}else{
					if(t_desc.compareTo("")==0){
						t_desc="None2";
					}
				}
			}
		}else{
			// Equal sums give forward.
			if(m_ratings[0]+m_ratings[1]>m_ratings[2]+m_ratings[3]){
				t_desc=bb_locale.g_GetLocaleText("playerdesc_Midfielder");
			}else{
				t_desc=bb_locale.g_GetLocaleText("playerdesc_Forward");
			}
		}
		return t_desc;
	}
	/**
	 * Publishes the type index and the description as Player tweak values.
	 */
	public final int p_UpdatePlayerType(){
		c_TweakValueFloat.m_Set("Player","PlayerType",FreeStoryGlobals.g_player.p_GetRatingIndex());
		c_TweakValueString.m_Set("Player","PlayerTypeString",FreeStoryGlobals.g_player.p_GetRatingDescription());
		return 0;
	}

	// Loads the career stored in the current save slot into the global player; always returns 0.
	public static int m_LoadCareer()
	{
		bb_std_lang.print("LoadCareer saveslot: " + String.valueOf(c_GameEngine.m_saveslot) + "");
		if (c_GameEngine.m_saveslot < 0)
		{
			// A negative slot asks for a fresh career built from the default files: -1 maps to
			// slot 0 and -3 to slot 2. The array is grown to at least slot*5+5 so the whole block
			// of that slot exists before entries 1 to 4 are filled. Entry 0 of the block is not
			// written.
			c_GameEngine.m_saveslot = (-1-c_GameEngine.m_saveslot);
			if (bb_std_lang.length(c_GameEngine.m_loadstring) < c_GameEngine.m_saveslot*5+5)
			{
				c_GameEngine.m_loadstring = bb_std_lang.resize(c_GameEngine.m_loadstring, c_GameEngine.m_saveslot*5+5);
			}
			c_GameEngine.m_loadstring[c_GameEngine.m_saveslot*5+1] = bb_app.g_LoadString("MyData/DefaultSave.txt");
			c_GameEngine.m_loadstring[c_GameEngine.m_saveslot*5+2] = bb_app.g_LoadString("MyData/DefaultClubLeagues.txt");
			c_GameEngine.m_loadstring[c_GameEngine.m_saveslot*5+3] = bb_app.g_LoadString("MyData/DefaultCompetitionData.txt");
			c_GameEngine.m_loadstring[c_GameEngine.m_saveslot*5+4] = bb_app.g_LoadString("MyData/DefaultExtraClubData.txt");
		}
		// Base of the slot's block. The player string is at +1 and the story string at +2.
		int t_loadptr = c_GameEngine.m_saveslot*5;
		// A fresh player replaces the global before parsing, so any field the string lacks keeps
		// its initializer default.
		FreeStoryGlobals.g_player=(new c_TPlayer()).m_TPlayer_new();

		c_GSXPCurve t_XPCurve=(new c_GSXPCurve()).m_GSXPCurve_new();
		// The XP curve is loaded first because both managers are configured from it.
		t_XPCurve.p_LoadFromFile2("MyData/XpCurve.txt");
		FreeStoryGlobals.g_player.m_skillXPManager.p_LoadFromFile("MyData/SkillXpCfg.txt",t_XPCurve,12);
		FreeStoryGlobals.g_player.m_relXPManager.p_LoadFromFile3("MyData/RelXpCfg.txt",t_XPCurve);
		int t_endtweak = 0;
		int t_tweaksfound = 0;
		int t_careerstringindex = 0;
		t_loadptr += 1;
		String t_careerstring = c_GameEngine.m_loadstring[t_loadptr];

		// A tweak block starts with the seven characters #TWEAKS. The text from there up to
		// #ENDTWEAKS is parsed as tweaks.
		if (c_GameEngine.m_loadstring[t_loadptr].startsWith("#TWEAKS"))
		{
			t_endtweak = c_GameEngine.m_loadstring[t_loadptr].indexOf("#ENDTWEAKS",0);

			c_Tweaks.m_Parse(bb_std_lang.slice(c_GameEngine.m_loadstring[t_loadptr],7,t_endtweak),false,false,false);

			t_tweaksfound++;
		}
		if (t_tweaksfound == 0)
		{//standard load
			t_careerstringindex = 0;
			t_careerstring = c_GameEngine.m_loadstring[t_loadptr];
		}else
		{
			// Career fields start after the ten-character #ENDTWEAKS marker, so at 130 when the
			// marker starts at 120.
			t_careerstringindex = t_endtweak + 10;
			t_careerstring = bb_std_lang.slice(c_GameEngine.m_loadstring[t_loadptr],t_careerstringindex);
		}

		String[] t_loaddata = bb_std_lang.split(t_careerstring,",");
		// The data folder defaults to v1.00 and is replaced by field 645, the saved game version,
		// when the string is long enough to hold it.
		FreeStoryGlobals.g_UpdateDatabaseFolder("v1.00");
		if (bb_std_lang.length(t_loaddata) > 645)
		{
			FreeStoryGlobals.g_UpdateDatabaseFolder(t_loaddata[645].trim());
		}
		// Story, continent, nation and competition data load before any club or nation is looked
		// up by id.
		c_StoryManager.m_Get().p_ParseTabStory("story.txt");
		c_StoryManager.m_Get().p_ParseTwitterImages();
		int i = 0;
		c_TContinent.m_LoadData();
		c_TNation.m_LoadData();
		c_TCompetition.m_LoadData();

		FreeStoryGlobals.g_player.m_date = c_TMyDate.m_Create(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),1,1);
		i+=1;
		FreeStoryGlobals.g_player.m_clubnationid=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		// The nation's clubs are loaded before the club is selected by id.
		c_TClub.m_LoadData(FreeStoryGlobals.g_player.m_clubnationid);
		FreeStoryGlobals.g_player.m_clubid=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_myclub=c_TClub.m_SelectById(FreeStoryGlobals.g_player.m_clubid);
		FreeStoryGlobals.g_player.m_fullname=t_loaddata[i].trim();
		i+=1;
		FreeStoryGlobals.g_player.m_shortname=t_loaddata[i].trim();
		i+=1;
		// Float fields use Float.parseFloat, which throws on text that is not a number.
		FreeStoryGlobals.g_player.m_relationboss=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_relationteam=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_relationfans=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_relationfriends=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_relationgirlfriend=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_relationsponsors=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_lastspendtimefriends=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_lastspendtimegirlfriend=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerApps=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerChances=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerGoals=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerHattricks=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerPasses=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerAssists=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerStarMan=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerTotalRating=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerFurthestGoal=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_careerFurthestPass=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonApps=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonChances=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonGoals=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonHattricks=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonPasses=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonAssists=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonStarMan=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonTotalRating=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonFurthestGoal=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;
		FreeStoryGlobals.g_player.m_seasonFurthestPass=Float.parseFloat(t_loaddata[i].trim().trim());
		i+=1;

		FreeStoryGlobals.g_player.m_goalbonus=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_wage=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_bank=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;

		// Wage and goal bonus are raised to at least 1.
		if (FreeStoryGlobals.g_player.m_wage < 1){FreeStoryGlobals.g_player.m_wage = 1;}
		if (FreeStoryGlobals.g_player.m_goalbonus < 1){FreeStoryGlobals.g_player.m_goalbonus = 1;}

		FreeStoryGlobals.g_player.m_skincol=t_loaddata[i].trim();
		i+=1;
		FreeStoryGlobals.g_player.m_haircol=t_loaddata[i].trim();
		i+=1;
		FreeStoryGlobals.g_player.m_starrating=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_spenttime=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_gambling=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_energy = bb_various.g_ValidateMinMaxFloat(Float.parseFloat(t_loaddata[i].trim().trim()),0.0f,100.0f);
		i+=1;

		// Reads the 500 skill values in p_GetPlayerData's interleaving: technique, pace, vision,
		// set pieces and power for each slot.
		for (int t_styleid = 0; t_styleid <= 99; t_styleid = t_styleid + 1)
		{
			FreeStoryGlobals.g_player.m_technique[t_styleid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
			FreeStoryGlobals.g_player.m_pace[t_styleid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
			FreeStoryGlobals.g_player.m_vision[t_styleid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
			FreeStoryGlobals.g_player.m_setpieces[t_styleid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
			FreeStoryGlobals.g_player.m_power[t_styleid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		FreeStoryGlobals.g_player.m_form[0] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,10);
		i+=1;
		FreeStoryGlobals.g_player.m_form[1] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,10);
		i+=1;
		FreeStoryGlobals.g_player.m_form[2] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,10);
		i+=1;
		FreeStoryGlobals.g_player.m_form[3] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,10);
		i+=1;
		FreeStoryGlobals.g_player.m_form[4] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,10);
		i+=1;

		FreeStoryGlobals.g_player.m_donetraining=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_lastenergycheck=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		FreeStoryGlobals.g_player.m_tipcount=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
		i+=1;
		// The first 550 fields above are read without a length check. From here on each field is
		// optional and keeps its default when the string ends early.
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_bootid=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_bootuses=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lastnegotiations=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lasttransferdate=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		//SPONSORS 0-9
		for (int t_sponid = 0; t_sponid <= 9; t_sponid = t_sponid + 1)
		{
			if (bb_std_lang.length(t_loaddata) > i)
			{
				FreeStoryGlobals.g_player.m_sponsors[t_sponid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
				i+=1;
			}
		}
		//NRG 0-9
		for (int t_nrgid = 0; t_nrgid <= 9; t_nrgid = t_nrgid + 1)
		{
			if (bb_std_lang.length(t_loaddata) > i)
			{
				FreeStoryGlobals.g_player.m_nrg[t_nrgid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
				i+=1;
			}
		}
		for (int t_styleid = 0; t_styleid <= 29; t_styleid = t_styleid + 1)
		{
			if (bb_std_lang.length(t_loaddata) > i)
			{
				FreeStoryGlobals.g_player.m_stylenews[t_styleid]=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
				i+=1;
			}
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			// Career form is clamped to 0 to 100, a wider range than the 0 to 10 used for m_form.
			FreeStoryGlobals.g_player.m_careerform[0] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_careerform[1] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_careerform[2] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_careerform[3] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_careerform[4] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_nationid=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
			// The nation object is looked up only when its id field exists; otherwise m_mynation
			// stays null.
			FreeStoryGlobals.g_player.m_mynation=c_TNation.m_SelectById(FreeStoryGlobals.g_player.m_nationid);
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intApps=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intChances=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intGoals=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intHattricks=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intPasses=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intAssists=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intStarMan=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intTotalRating=Float.parseFloat(t_loaddata[i].trim().trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intFurthestGoal=Float.parseFloat(t_loaddata[i].trim().trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intFurthestPass=Float.parseFloat(t_loaddata[i].trim().trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intform[0] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intform[1] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intform[2] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intform[3] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_intform[4] = bb_various.g_ValidateMinMax(bb_numberparser.g_TryStrToInt(t_loaddata[i].trim()),0,100);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_relationbossint = Float.parseFloat(t_loaddata[i].trim().trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_relationteamint = Float.parseFloat(t_loaddata[i].trim().trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_relationfansint = Float.parseFloat(t_loaddata[i].trim().trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_interviewskill = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lastinterview = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			c_StatHistory.m_LoadStatHistory(t_loaddata[i]);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			c_TrophyLog.m_LoadTrophyLog(t_loaddata[i]);
			i+=1;
		}
		// Horse data must load before the owned-horses field is applied, and it loads even when
		// that field is absent.
		c_THorse.m_LoadData();
		if (bb_std_lang.length(t_loaddata) > i)
		{
			c_THorse.m_LoadHorsesOwned(t_loaddata[i]);
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_gender = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapAgent1 = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapAgent2 = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapAgent3 = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapTrainer1 = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapTrainer2 = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapTrainer3 = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lastagenthint = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_ballLeague = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_ballCup = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_ballContinent = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_ballInternational = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_gameversion = t_loaddata[i].trim();
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lastmatchclub = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lastmatchgoals = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lastmatchassists = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_assistbonus = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_wonmajoraward = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lasttrained_pace = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lasttrained_power = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lasttrained_technique = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lasttrained_vision = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lasttrained_setpieces = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_deplete_pace = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_deplete_power = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_deplete_technique = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_deplete_vision = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_deplete_setpieces = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_retired = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		// Debug mode always clears the retired flag.
		if (FreeStoryGlobals.g_gDebugMode != 0)
		{
			FreeStoryGlobals.g_player.m_retired = 0;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_potyawards = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_lastpromoref = t_loaddata[i].trim();
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_oldproboots = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_hardmode = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_casinocount = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Boots = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Bux = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_NRG = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Agent = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Trainer = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_casinocount_prevlevel = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Boots_prevlevel = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Bux_prevlevel = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_NRG_prevlevel = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Agent_prevlevel = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_iapsPurchased_Trainer_prevlevel = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_savetime_millisecs = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_captain = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_feel_good_state = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_stylish_total = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_wins_award_total = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_longest_goal_total = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_shock_result_total = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_club_transfer_total = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_newspaper_review_total = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_try_b4u_buy_boots = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_try_b4u_buy_nrg = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_try_b4u_buy_trainer = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_try_b4u_buy_agent = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_no_boots_matches = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_careerPremium = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_practicerecord = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		// If the first rating is present, all ten are read at once, so a string that ends inside
		// the block throws. A value such as 55 becomes 5.5. Without the block, every rating starts
		// at 5.
		if (bb_std_lang.length(t_loaddata) > i)
		{
			for (int t_ratingid = 0; t_ratingid <= 9; t_ratingid = t_ratingid + 1)
			{
				FreeStoryGlobals.g_player.m_ratings[t_ratingid] = Float.parseFloat(t_loaddata[i].trim().trim());
				i+=1;
				//ratings above 10 are scaled down to the 0-10 range
				if (FreeStoryGlobals.g_player.m_ratings[t_ratingid] > 10.0f){FreeStoryGlobals.g_player.m_ratings[t_ratingid] *= 0.1f;}
			}
		}else
		{
			for (int t_ratingid = 0; t_ratingid <= 9; t_ratingid = t_ratingid + 1)
			{
				FreeStoryGlobals.g_player.m_ratings[t_ratingid] = 5.0f;
			}
		}

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_practicecount = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		for (int t_ratingnewsid = 0; t_ratingnewsid <= 49; t_ratingnewsid = t_ratingnewsid + 1)
		{
			if (bb_std_lang.length(t_loaddata) > i)
			{
				FreeStoryGlobals.g_player.m_ratingnews[t_ratingnewsid] = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
				i+=1;
			}
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_latestplayertype = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_tapjoyBank = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_matchesUntilNextFakeAd = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}

		// The five recent ratings are likewise read as one block once the first is present.
		if (bb_std_lang.length(t_loaddata) > i)
		{
			for (int t_ratingLastFiveid = 0; t_ratingLastFiveid <= 4; t_ratingLastFiveid = t_ratingLastFiveid + 1)
			{
				FreeStoryGlobals.g_player.m_lastFiveRatings[t_ratingLastFiveid] = Float.parseFloat(t_loaddata[i].trim().trim());
				i+=1;
			}
		}

		// g_AdditionalCareerLoad takes the array and the current position, and returns the
		// position to continue from.
		i = bb_GSPlayerUtility.g_AdditionalCareerLoad(t_loaddata,i);

		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_try_b4u_buy_noads = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_try_noads_matches = bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			// A save without the field gets an empty tag collection.
			FreeStoryGlobals.g_player.m_tagsCollection = (new c_TagCollection()).m_TagCollection_new();
			FreeStoryGlobals.g_player.m_tagsCollection.p_Load3(t_loaddata[i].trim());

			i+=1;
		}else
		{
			FreeStoryGlobals.g_player.m_tagsCollection = (new c_TagCollection()).m_TagCollection_new();
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_firstname=t_loaddata[i].trim();
			i+=1;
		}
		if (bb_std_lang.length(t_loaddata) > i)
		{
			FreeStoryGlobals.g_player.m_defaultOppId=bb_numberparser.g_TryStrToInt(t_loaddata[i].trim());
			i+=1;
		}



		bb_std_lang.print("Career started in " + FreeStoryGlobals.g_player.m_gameversion + " (" + String.valueOf(FreeStoryGlobals.g_GetVersionInt(FreeStoryGlobals.g_player.m_gameversion)) + ")");

		// Records the loaded date in m_datewhenloaded.
		FreeStoryGlobals.g_player.m_datewhenloaded = FreeStoryGlobals.g_player.m_date.m_sdate;

		FreeStoryGlobals.g_player.m_try_b4u_buy_allow = true;

		// Index of the strongest relationship: 0 boss, 1 team, 2 fans. The checks run in that
		// order and a later true one overwrites an earlier one, so ties go to fans, then team; all
		// three equal gives 2.
		int t_maxrel = 0;
		if (FreeStoryGlobals.g_player.p_GetRelationBoss() >= FreeStoryGlobals.g_player.p_GetRelationTeam() && FreeStoryGlobals.g_player.p_GetRelationBoss() >= FreeStoryGlobals.g_player.p_GetRelationFans())
		{
			t_maxrel = 0;
		}
		if (FreeStoryGlobals.g_player.p_GetRelationTeam() >= FreeStoryGlobals.g_player.p_GetRelationBoss() && FreeStoryGlobals.g_player.p_GetRelationTeam() >= FreeStoryGlobals.g_player.p_GetRelationFans())
		{
			t_maxrel = 1;
		}
		if (FreeStoryGlobals.g_player.p_GetRelationFans() >= FreeStoryGlobals.g_player.p_GetRelationBoss() && FreeStoryGlobals.g_player.p_GetRelationFans() >= FreeStoryGlobals.g_player.p_GetRelationTeam())
		{
			t_maxrel = 2;
		}


		c_SocialHub.m_Instance2().p_RegisterPlayerStats(FreeStoryGlobals.g_player.m_starrating, FreeStoryGlobals.g_player.p_GetBankBalance(), FreeStoryGlobals.g_player.p_GetAge(), t_maxrel);
		//if we need to grab old stats
		if (FreeStoryGlobals.g_player.m_date.p_GetYear() > 1 && (c_StatHistory.m_glist == null || c_StatHistory.m_glist.p_Count() == 0))
		{
			// Past year 1 with an empty stat history, old stats are rebuilt from the player;
			// otherwise an empty list is created if none exists.
			c_StatHistory.m_StoreOldStats(FreeStoryGlobals.g_player);
		}else if (c_StatHistory.m_glist == null)
		{
			c_StatHistory.m_glist = (new c_List17()).m_List_new();
		}
		bb_various.g_Applog("Load Club Data");
		c_TMatch.m_menuTraining = false;
		c_TMatch.m_SetUp(FreeStoryGlobals.g_player.m_defaultOppId);
		// The story data comes from the next entry, slot*5+2.
		m_LoadTheStoryPath(c_GameEngine.m_loadstring[t_loadptr + 1]);
		bb_various.g_Applog("Load Competition Data");
		// The save holds no competitions (their entries are blanked): they are set up anew.
		c_TCompetition.m_SetUpCompetitionsAll();
		bb_various.g_Applog("Load Additional club data");
		FreeStoryGlobals.g_player.p_KongUpdateStats();
		c_TPlayer.m_CheckLanguageGender();

		FreeStoryGlobals.g_SetUpFuseBoxxParams();
		FreeStoryGlobals.g_player.p_CheckGamecenterAchievements();

		// This recharge and the promotion check below may call p_QuickSave, which returns without
		// saving because m_canBeSaved is only set further down.
		FreeStoryGlobals.g_player.p_CheckEnergyRecharge();

		FreeStoryGlobals.g_player.p_CheckPromotionFreeBux();
		if (FreeStoryGlobals.g_GetVersionInt(FreeStoryGlobals.g_player.m_gameversion) >= 161)
		{
			FreeStoryGlobals.g_player.m_dodribbling = 1;
		}else
		{
			FreeStoryGlobals.g_player.m_dodribbling = 0;
		}
		FreeStoryGlobals.g_player.m_dodribbling = 1;
		bb_tweakinterface.g_ResetProgressTweaks();
		// Only from this point may p_QuickSave write this career.
		FreeStoryGlobals.g_player.m_canBeSaved = true;

		c_SocialHub.m_Instance2().p_GetCurrencyBalance();
		FreeStoryGlobals.g_player.p_UpdatePlayerType();
		return 0;
	}
	
	/**
	 * Overwrites the current career with a fixed advanced set-up and plays a sound, without
	 * saving. It sets club 920 in nation 62 and star rating 6450 (level 65 at 50). Relationships
	 * become mostly 90, and the first 20 items, vehicles and properties are owned. Each skill gets
	 * 20 slots of 3, 60 in all, plus boots 26 with 150 uses and all ten sponsors. 20 season and 20
	 * international apps total 180 each, a 9.0 average, and level-3 agent and trainer get 25
	 * matches. Needs m_date to be set.
	 */
	public final int p_WayneRooney() {
		bb_various.g_PlayMySound(FreeStoryGlobals.g_sndPositive, 2,0, 1.0f,1.0f,true);

		m_clubid = 920;
		m_clubnationid = 62;
		m_myclub = c_TClub.m_SelectById(m_clubid);
		m_date.p_SetDate(1, 1, 17);
		m_starrating = 6450;
		m_relationboss = 90.0f;
		m_relationteam = 90.0f;
		m_relationfans = 90.0f;
		m_relationfriends = 50.0f;
		m_relationgirlfriend = 90.0f;
		m_relationsponsors = 90.0f;
		m_goalbonus = 13;
		m_wage = 100;
		
		m_bank = 5000;
		int t_i = 0;
		for(t_i = 0; t_i <= 19; t_i=t_i+1) {
			this.m_items[t_i] = 1;
			this.m_vehicles[t_i] = 1;
			this.m_properties[t_i] = 1;
		}
			
		this.m_energy = 100.0f;
		for(int t_s = 0; t_s <= 19; t_s=t_s+1) {
			this.m_technique[t_s] = 3;
			this.m_pace[t_s] = 3;
			this.m_vision[t_s] = 3;
			this.m_setpieces[t_s] = 3;
			this.m_power[t_s] = 3;
		}
			
		this.m_bootid = 26;
		this.m_bootuses = 150;
		for(int t_sp = 0; t_sp <= 9; t_sp=t_sp+1) {
			this.m_sponsors[t_sp] = 1;
		}
	
		this.m_seasonApps = 20;
		this.m_seasonTotalRating = 180.0f;
		this.m_intApps = 20;
		this.m_intTotalRating = 180.0f;
		m_relationbossint = 90.0f;
		m_relationteamint = 90.0f;
		m_relationfansint = 90.0f;
	
		this.m_iapAgent3 = 25;
		this.m_iapTrainer3 = 25;
		
		return 0;
	}
	
	/**
	 * A smaller fixed set-up of the same kind: club 810, rating 3450 (level 35 at 50),
	 * relationships mostly 80 with sponsors at 70, and the first 10 entries of each owned list.
	 * Each skill gets 10 slots of 3, 30 in all, plus boots 26 with 150 uses and five sponsors.
	 * Season stats and contracts are left alone.
	 */
	public final int p_TheoWalcott() {
		bb_various.g_PlayMySound(FreeStoryGlobals.g_sndPositive, 2,0, 1.0f,1.0f,true);

		m_clubid = 810;
		m_clubnationid = 62;
		m_myclub = c_TClub.m_SelectById(m_clubid);
		m_date.p_SetDate(1, 1, 9);
		m_starrating = 3450;
		m_relationboss = 80.0f;
		m_relationteam = 80.0f;
		m_relationfans = 80.0f;
		m_relationfriends = 50.0f;
		m_relationgirlfriend = 80.0f;
		m_relationsponsors = 70.0f;
		m_goalbonus = 13;
		m_wage = 100;
		
		m_bank = 5000;
		int t_i = 0;
		for(t_i = 0; t_i <= 9; t_i=t_i+1) {
			this.m_items[t_i] = 1;
			this.m_vehicles[t_i] = 1;
			this.m_properties[t_i] = 1;
		}
			
		this.m_energy = 100.0f;
		for(int t_s = 0; t_s <= 9; t_s=t_s+1) {
			this.m_technique[t_s] = 3;
			this.m_pace[t_s] = 3;
			this.m_vision[t_s] = 3;
			this.m_setpieces[t_s] = 3;
			this.m_power[t_s] = 3;
		}
			
		this.m_bootid = 26;
		this.m_bootuses = 150;
		for(int t_sp = 0; t_sp <= 4; t_sp=t_sp+1) {
			this.m_sponsors[t_sp] = 1;
		}
	
		m_relationbossint = 80.0f;
		m_relationteamint = 80.0f;
		m_relationfansint = 80.0f;
		
		return 0;
	}
	

	
	public final int p_GetControlBoost() {
		return bb_GSPlayerUtility.g_GSGetControlBoost();
	}

	
	/**
	 * Days until the next fixture minus one, clamped to 3 to 15, or 14 when there is none. A
	 * fixture five days ahead gives 4, and one the next day gives 3.
	 */
	public final int p_GetRestDays() {
		int t_restdays = 14;
		c_TFixture t_nextfix = FreeStoryGlobals.g_player.p_GetNextFixture();
		if(t_nextfix!=null) {
			t_restdays=t_nextfix.m_sdate-FreeStoryGlobals.g_player.m_date.m_sdate-1;
		}
		return bb_various.g_ValidateMinMax(t_restdays, 3, 15);
	}

	
	/**
	 * Counts owned properties among the first N slots, where N is the number of type-3 shop items,
	 * so property ids must run from 1 to N to be counted.
	 */
	public final int p_CountProperties() {
		int t_numproperties = c_TShopItem.m_CountItemsByType(3);
		int t_count = 0;
		int t_i = 0;
		for(t_i = 0; t_i <= t_numproperties - 1; t_i=t_i+1) {
			if(this.m_properties[t_i] > 0) {
				t_count=t_count+1;
			}
			
		}
		return t_count;
	}

	
	public final int p_GetEnergyRecovery(int t_days) {
		return (int)(bb_GSPlayerUtility.g_GSPlayerGetPostMatchEnergyRecovery(t_days));
	}

	
	/**
	 * A level of 0 means the currently hired trainer's level.
	 */
	public final int p_GetTrainerPostMatchBoost(int t_lvl) {
		return (int)(bb_GSPlayerUtility.g_GSPlayerGetTrainerPostMatchBoost(t_lvl==0 ? FreeStoryGlobals.g_player.p_GotTrainer() : t_lvl));
	}

	
	public final float p_GetPropertyEnergyBoost() {
		return bb_GSPlayerUtility.g_GSPlayerGetPropertyPostMatchBoost();
	}

	
	/**
	 * Form as text, newest last. It walks back from entry 4, prepending each non-zero value with
	 * '-', so [0,6,7,0,8] gives 6-7-8. Over 12 characters it falls back to the last four values,
	 * zeros included; 10-10-10-10-9 is 13 characters and becomes 10-10-10-9.
	 */
	public final String p_GetStringForm() {
		String t_str = "";
		if(this.m_form[4] > 0) {
			t_str=String.valueOf(this.m_form[4]);
		}
		
		if(this.m_form[3] > 0) {
			t_str=String.valueOf(this.m_form[3])+"-"+t_str;
		}
		
		if(this.m_form[2] > 0) {
			t_str=String.valueOf(this.m_form[2])+"-"+t_str;
		}
		
		if(this.m_form[1] > 0) {
			t_str=String.valueOf(this.m_form[1])+"-"+t_str;
		}
		
		if(this.m_form[0] > 0) {
			t_str=String.valueOf(this.m_form[0])+"-"+t_str;
		}
		
		if(t_str.length() > 12) {
			// Too long: show only the last four ratings.
			t_str=String.valueOf(this.m_form[1])+"-"+String.valueOf(this.m_form[2])+"-"+String.valueOf(this.m_form[3])+"-"+String.valueOf(this.m_form[4]);
		}
		
		return t_str;
	}

	
	/**
	 * Same rules as p_GetStringForm, applied to career form, whose values of up to 100 reach the
	 * 12-character limit sooner.
	 */
	public final String p_GetStringCareerForm() {
		String t_str = "";
		if(this.m_careerform[4] > 0) {
			t_str=String.valueOf(this.m_careerform[4]);
		}
		
		if(this.m_careerform[3] > 0) {
			t_str=String.valueOf(this.m_careerform[3])+"-"+t_str;
		}
		
		if(this.m_careerform[2] > 0) {
			t_str=String.valueOf(this.m_careerform[2])+"-"+t_str;
		}
		
		if(this.m_careerform[1] > 0) {
			t_str=String.valueOf(this.m_careerform[1])+"-"+t_str;
		}
		
		if(this.m_careerform[0] > 0) {
			t_str=String.valueOf(this.m_careerform[0])+"-"+t_str;
		}
		
		if(t_str.length() > 12) {
			// Too long: show only the last four ratings.
			t_str=String.valueOf(this.m_careerform[1])+"-"+String.valueOf(this.m_careerform[2])+"-"+String.valueOf(this.m_careerform[3])+"-"+String.valueOf(this.m_careerform[4]);
		}
		
		return t_str;
	}

	
	/**
	 * Same rules again, applied to international form.
	 */
	public final String p_GetStringInternationalForm() {
		String t_str = "";
		if(this.m_intform[4] > 0) {
			t_str=String.valueOf(this.m_intform[4]);
		}
		
		if(this.m_intform[3] > 0) {
			t_str=String.valueOf(this.m_intform[3])+"-"+t_str;
		}
		
		if(this.m_intform[2] > 0) {
			t_str=String.valueOf(this.m_intform[2])+"-"+t_str;
		}
		
		if(this.m_intform[1] > 0) {
			t_str=String.valueOf(this.m_intform[1])+"-"+t_str;
		}
		
		if(this.m_intform[0] > 0) {
			t_str=String.valueOf(this.m_intform[0])+"-"+t_str;
		}
		
		if(t_str.length() > 12) {
			// Too long: show only the last four ratings.
			t_str=String.valueOf(this.m_intform[1])+"-"+String.valueOf(this.m_intform[2])+"-"+String.valueOf(this.m_intform[3])+"-"+String.valueOf(this.m_intform[4]);
		}
		
		return t_str;
	}

	
	/**
	 * Sum of the ten sponsor values.
	 */
	public final int p_GetSponsorAmount() {
		int t_total = 0;
		int t_s = 0;
		for(t_s = 0; t_s <= 9; t_s=t_s+1) {
			t_total += FreeStoryGlobals.g_player.m_sponsors[t_s];
		}
		return t_total;
	}

	
	public final int p_GetAgentPercentSponsors(int t_lvl) {
		return bb_GSPlayerUtility.g_GSGetAgentPercentSponsors(t_lvl);
	}

	
	/**
	 * Agent's share of sponsor income: the sum/100 times the agent percent for the level (0
	 * meaning the hired level), truncated, with any positive amount under 1 raised to 1. A sum of
	 * 250 at 10 percent gives 25, and a sum of 5 gives 1. No sponsors gives 0.
	 */
	public final int p_GetAgentSponsorBoost(int t_lvl) {
		if(FreeStoryGlobals.g_player.p_CountSponsors() < 1) {
			return 0;
		}
		
		float t_boost = (float)p_GetSponsorAmount()/100.0f;
		t_boost *= (float)(p_GetAgentPercentSponsors(t_lvl==0 ? p_GotAgent() : t_lvl));
		
		if(t_boost > 0.0f && t_boost < 1.0f) {
			t_boost = 1.0f;
		}
		
		return (int)(t_boost);
	}

	
	/**
	 * Captain's sponsor share: the sum/100 times 10, 20 or 30 for captaincy 1, 2 or 3, at least 1,
	 * then truncated. No captaincy or no sponsors gives 0. A sum of 250 as captain of both gives
	 * 75.
	 */
	public final int p_GetCaptaincySponsorBoost() {
		int t_numsponsors = FreeStoryGlobals.g_player.p_CountSponsors();
		if(t_numsponsors < 1) {
			return 0;
		}
		
		float t_boost = (float)p_GetSponsorAmount()/100.0f;
		if(this.m_captain == 1) {
			t_boost *= 10.0f;
			if(t_boost < 1.0f) {
				t_boost = 1.0f;
			}
			
		} else {
			if(this.m_captain == 2) {
				t_boost *= 20.0f;
				if(t_boost < 1.0f) {
					t_boost = 1.0f;
				}
				
			} else {
				if(this.m_captain == 3) {
					t_boost *= 30.0f;
					if(t_boost < 1.0f) {
						t_boost = 1.0f;
					}
					
				} else {
					t_boost = 0.0f;
				}
				
			}
			
		}
		
		return (int)(t_boost);
	}

	
	/**
	 * Lifestyle percent: owned entries across items, vehicles and properties (50 slots each) times
	 * 100 over the shop's total item count, so 10 owned of 40 gives 25.
	 */
	public final float p_GetLifestyle() {
		float t_purchases = 0.0f;
		int t_i = 0;
		for(t_i = 0; t_i <= 49; t_i=t_i+1) {
			if(this.m_items[t_i] > 0) {
				t_purchases += 1.0f;
			}
			
			if(this.m_vehicles[t_i] > 0) {
				t_purchases += 1.0f;
			}
			
			if(this.m_properties[t_i] > 0) {
				t_purchases += 1.0f;
			}
			
		}
		return (100.0f/(float)c_TShopItem.m_CountAllItems()) * t_purchases;
	}

	
	/**
	 * Average of the five form values, or 5.0 before five career apps.
	 */
	public final float p_GetForm() {
		boolean t_canGetForm = true;
		if(this.m_careerApps < 5) {
			t_canGetForm = false;
		}
		
		if(!t_canGetForm) {
			return 5.0f;
		}
		
		float t_f = (float)(this.m_form[0]+this.m_form[1]+this.m_form[2]+this.m_form[3]+this.m_form[4]);
		t_f = t_f / 5.0f;
		return t_f;
	}

	
	/**
	 * International version of p_GetForm, based on international apps.
	 */
	public final float p_GetInternationalForm() {
		boolean t_canGetForm = true;
		if(this.m_intApps < 5) {
			t_canGetForm = false;
		}
		
		if(!t_canGetForm) {
			return 5.0f;
		}
		
		float t_f = (float)(this.m_intform[0]+this.m_intform[1]+this.m_intform[2]+this.m_intform[3]+this.m_intform[4]);
		t_f = t_f / 5.0f;
		return t_f;
	}

	
	public final int p_UpdateSelectionStatus() {
		return bb_GSPlayerUtility.g_GSPlayerUpdateSelectionStatus();
	}

	
	public final int p_GetAgentPercentWage(int t_lvl) {
		return bb_GSPlayerUtility.g_GSGetAgentPercentWage(t_lvl);
	}

	
	/**
	 * Agent wage boost: the wage/100 times the level's percent, truncated, with positive fractions
	 * raised to 1. A wage of 300 at 20 percent gives 60.
	 */
	public final int p_GetAgentWageBoost(int t_lvl) {
		float t_boost = (float)FreeStoryGlobals.g_player.m_wage / 100.0f;
		t_boost *= (float)(p_GetAgentPercentWage(t_lvl==0 ? p_GotAgent() : t_lvl));
		
		if(t_boost > 0.0f && t_boost < 1.0f) {
			t_boost = 1.0f;
		}
		
		return (int)(t_boost);
	}

	
	public final int p_GetAgentPercentGoals(int t_lvl) {
		return bb_GSPlayerUtility.g_GSGetAgentPercentGoals(t_lvl);
	}

	
	/**
	 * Agent goal boost: the bonus times the goals over 100, times the percent. A bonus of 13 and 2
	 * goals at 15 percent gives 3.9, truncated to 3. No goals gives 0.
	 */
	public final int p_GetAgentGoalBoost(int t_goals, int t_lvl) {
		if(t_goals == 0) {
			return 0;
		}

		float t_boost = FreeStoryGlobals.g_player.m_goalbonus * t_goals / 100.0f;
		t_boost *= (float)(p_GetAgentPercentGoals(t_lvl==0 ? p_GotAgent() : t_lvl));
		
		if(t_boost > 0.0f && t_boost < 1.0f) {
			t_boost = 1.0f;
		}
		
		return (int)(t_boost);
	}

	
	public final int p_GetAgentPercentAssists(int t_lvl) {
		return bb_GSPlayerUtility.g_GSGetAgentPercentAssists(t_lvl);
	}

	
	/**
	 * Assist version of the goal boost. Zero assists, or no assist bonus, gives 0.
	 */
	public final int p_GetAgentAssistBoost(int t_assists, int t_lvl) {
		if(FreeStoryGlobals.g_player.m_assistbonus == 0 || t_assists == 0) {
			return 0;
		}

		float t_boost = FreeStoryGlobals.g_player.m_assistbonus * t_assists / 100.0f;
		t_boost *= (float)(p_GetAgentPercentAssists(t_lvl==0 ? p_GotAgent() : t_lvl));
		
		if(t_boost > 0.0f && t_boost < 1.0f) {
			t_boost = 1.0f;
		}
		
		return (int)(t_boost);
	}

	
	/**
	 * Days before an untrained skill drops: 999 in year 1. Otherwise it is the g_fuseparam week
	 * count minus half the year (integer), kept between the minimum and the count, times 7. A
	 * count of 6, minimum 2 and year 5 gives 4 weeks, so 28 days.
	 */
	public final int p_GetLastTrainedLimit() {
		int t_year = m_date.p_GetYear();
		if(t_year==1) {
			return 999;
		} else {
			int t_w = (int)(t_year / 2);
			return bb_various.g_ValidateMinMax(FreeStoryGlobals.g_fuseparam_weeks_until_skills_drop-t_w, FreeStoryGlobals.g_fuseparam_min_weeks_until_skills_drop, FreeStoryGlobals.g_fuseparam_weeks_until_skills_drop) * 7;
		}
	}

	
	/**
	 * Removes one point slot from each skill that is due and reports it. A skill is due when
	 * forced, when a trainer is hired and its depletion date is negative (warned), or without a
	 * trainer when today is past the absolute date plus p_GetLastTrainedLimit. Returns 1 after
	 * showing the message and saving, otherwise 0.
	 */
	public final int p_CheckSkillDeplete(boolean t_forced) {
		int t_trainer = 0;
		if(p_GotTrainer() > 0) {
			t_trainer = 1;
		}
		
		String t_str = "";
		int t_limit = p_GetLastTrainedLimit();
		boolean t_skillDepleted = false;
		
		boolean[] t_skills = new boolean[5];
		
		// ONLY USED WITH THE NEW APPEARANCE...
		if(FreeStoryGlobals.g_IsAppearanceNew()) {
			for(int i = 0; i <= 4; i= i + 1) {
				t_skills[i] = false;
			}
		}
		
		// Finds the last non-zero slot. Slot 0 is never cleared, so a skill with only its first
		// slot filled does not drop.
		if(t_forced || (t_trainer==1 && this.m_deplete_pace<0) || (t_trainer==0 && m_date.m_sdate>bb_math2.g_Abs(this.m_deplete_pace)+t_limit)) {
			int t_laststar = -1;
			for(int s = 0; s <= 99; s=s+1) {
				if(this.m_pace[s] > 0) {
					t_laststar=s;
				}
				
			}
			if(t_laststar > 0) {
				this.m_pace[t_laststar] = 0;
				// Resetting the date to today, a positive value, restarts the countdown and clears
				// any warning mark.
				this.m_deplete_pace = m_date.m_sdate;
				// The classic appearance lists names separated by '|'; the new appearance sets a
				// flag per skill instead.
				if(FreeStoryGlobals.g_IsAppearanceClassic()) {
					t_str = t_str + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Pace")) + "|";
				}
				if(FreeStoryGlobals.g_IsAppearanceNew()) {
					t_skills[0] = true;
				}
				t_skillDepleted=true;
			}
			
		}
		
		if(t_forced || (t_trainer==1 && this.m_deplete_power<0) || (t_trainer==0 && m_date.m_sdate>bb_math2.g_Abs(this.m_deplete_power)+t_limit)) {
			int t_laststar = -1;
			for(int s = 0; s <= 99; s=s+1) {
				if(this.m_power[s] > 0) {
					t_laststar=s;
				}
				
			}
			if(t_laststar > 0) {
				this.m_power[t_laststar] = 0;
				this.m_deplete_power = m_date.m_sdate;
				if(FreeStoryGlobals.g_IsAppearanceClassic()) {
					t_str = t_str + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Power")) + "|";
				}
				if(FreeStoryGlobals.g_IsAppearanceNew()) {
					t_skills[1] = true;
				}
				t_skillDepleted=true;
			}
			
		}
		
		if(t_forced || (t_trainer==1 && this.m_deplete_technique<0) || (t_trainer==0 && m_date.m_sdate>bb_math2.g_Abs(this.m_deplete_technique)+t_limit)) {
			int t_laststar = -1;
			for(int s = 0; s <= 99; s=s+1) {
				if(this.m_technique[s] > 0) {
					t_laststar=s;
				}
				
			}
			if(t_laststar > 0) {
				this.m_technique[t_laststar] = 0;
				this.m_deplete_technique = m_date.m_sdate;
				if(FreeStoryGlobals.g_IsAppearanceClassic()) {
					t_str = t_str + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Technique")) + "|";
				}
				if(FreeStoryGlobals.g_IsAppearanceNew()) {
					t_skills[2] = true;
				}
				t_skillDepleted=true;
			}
			
		}
		
		if(t_forced || (t_trainer==1 && this.m_deplete_vision<0) || (t_trainer==0 && m_date.m_sdate>bb_math2.g_Abs(this.m_deplete_vision)+t_limit)) {
			int t_laststar = -1;
			for(int s = 0; s <= 99; s=s+1) {
				if(this.m_vision[s] > 0) {
					t_laststar=s;
				}
				
			}
			if(t_laststar > 0) {
				this.m_vision[t_laststar] = 0;
				this.m_deplete_vision = m_date.m_sdate;
				if(FreeStoryGlobals.g_IsAppearanceClassic()) {
					t_str = t_str + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Vision")) + "|";
				}
				if(FreeStoryGlobals.g_IsAppearanceNew()) {
					t_skills[3] = true;
				}
				t_skillDepleted=true;
			}
			
		}
		
		if(t_forced || (t_trainer==1 && this.m_deplete_setpieces<0) || (t_trainer==0 && m_date.m_sdate>bb_math2.g_Abs(this.m_deplete_setpieces)+t_limit)) {
			int t_laststar = -1;
			for(int s = 0; s <= 99; s=s+1) {
				if(this.m_setpieces[s] > 0) {
					t_laststar=s;
				}
				
			}
			if(t_laststar > 0) {
				this.m_setpieces[t_laststar] = 0;
				this.m_deplete_setpieces = m_date.m_sdate;
				if(FreeStoryGlobals.g_IsAppearanceClassic()) {
					t_str = t_str + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Free Kicks")) + "|";
				}
				if(FreeStoryGlobals.g_IsAppearanceNew()) {
					t_skills[4] = true;
				}
				t_skillDepleted=true;
			}
			
		}
		
		
		// Classic text replaces $skill with the list, or appends the list if there is no $skill.
		// The new appearance passes 3 for several skills, or the single skill's name.
		if(t_skillDepleted) {
			String t_strDeplete = bb_locale.g_GetLocaleText("CMESSAGE_LASTTRAINED");
			
			int t_numSkills = 0; // 3 = several skills
			String t_depletedStr = ""; // only 1 skill
			
			// CLASSIC MODE ONLY..
			if(FreeStoryGlobals.g_IsAppearanceClassic()) {
				if(t_strDeplete.indexOf("$skill")!=-1) {
					t_strDeplete = bb_std_lang.replace(t_strDeplete, "$skill", "|" + t_str);
				} else {
					t_strDeplete = t_strDeplete + "||" + t_str;
				}
				
			} else {
				// NEW MODE;
				int t_depletedSkill = 0;
				for(int i2 = 0; i2 <= 4; i2= i2 + 1) {
					if(t_skills[i2]) {
						t_numSkills++;
						t_depletedSkill = i2;
					}
				}

				if(t_numSkills > 1) {
					t_numSkills = 3;
				} else {
					// calculate which string it is..
					switch(t_depletedSkill) {
						case 0:
							t_depletedStr = "Pace";
							break;
						case 1:
							t_depletedStr = "Power";
							break;
						case 2:
							t_depletedStr = "Technique";
							break;
						case 3:
							t_depletedStr = "Vision";
							break;
						case 4:
							t_depletedStr = "SetPieces";
							break;
					}
				}
			}

			
			// Without a trainer, a second explanatory line is added.
			if(t_trainer==0) {
				t_strDeplete = t_strDeplete + "|(" + bb_locale.g_GetLocaleText("CMESSAGE_LASTTRAINED2") + ")";
			}

			
			c_SetMessageScreen.m_SetScreen("messagetrainer", t_numSkills, false, t_depletedStr, 0);
			c_SetMessageScreen.m_skills = t_skills;
			TScreen_Message.SetUpScreen(t_strDeplete, false, true, "", 0, "", "", 1, false, "", "", false);
			this.p_QuickSave();
			return 1;
			
		}
		
		return 0;
	}

	/**
	 * Warns about each skill whose second slot is filled and whose date plus the limit has passed,
	 * or about all of them when forced. It marks each by negating its depletion date, so the
	 * trainer path in p_CheckSkillDeplete removes a point next time. Returns 1 when any skill was
	 * warned.
	 */
	public final int p_ShowTrainerWarning(String warnskills, boolean force) {

		int val = 0;

		String strWarning = warnskills;
		int numdays = p_GetLastTrainedLimit();
		int date_limit = (int) numdays;

		boolean[] warn = new boolean[]{false, false, false, false, false};

		if (FreeStoryGlobals.g_IsAppearanceNew()) {
			warn[0] = false;
			warn[1] = false;
			warn[2] = false;
			warn[3] = false;
			warn[4] = false;
		}

		// Java precedence reads this as force || (date test && slot test).
		if (force || m_date.m_sdate > m_deplete_pace + date_limit && m_pace[1] > 0) {
			m_deplete_pace = -m_deplete_pace;
			if (FreeStoryGlobals.g_IsAppearanceClassic()) {
				strWarning = strWarning + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Pace")) + "|";
			}
			if (FreeStoryGlobals.g_IsAppearanceNew()) {
				warn[0] = true;
			}
			val = 1;
		}

		if (force || m_date.m_sdate > m_deplete_power + date_limit && m_power[1] > 0) {
			m_deplete_power = -m_deplete_power;
			if (FreeStoryGlobals.g_IsAppearanceClassic()) {
				strWarning = strWarning + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Power")) + "|";
			}
			if (FreeStoryGlobals.g_IsAppearanceNew()) {
				warn[1] = true;
			}
			val = 1;
		}

		if (force || m_date.m_sdate > m_deplete_technique + date_limit && m_technique[1] > 0) {
			m_deplete_technique = -m_deplete_technique;
			if (FreeStoryGlobals.g_IsAppearanceClassic()) {
				strWarning = strWarning + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Technique")) + "|";
			}
			if (FreeStoryGlobals.g_IsAppearanceNew()) {
				warn[2] = true;
			}
			val = 1;
		}

		if (force || m_date.m_sdate > m_deplete_vision + date_limit && m_vision[1] > 0) {
			m_deplete_vision = -m_deplete_vision;
			if (FreeStoryGlobals.g_IsAppearanceClassic()) {
				strWarning = strWarning + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Vision")) + "|";
			}
			if (FreeStoryGlobals.g_IsAppearanceNew()) {
				warn[3] = true;
			}
			val = 1;
		}

		if (force || m_date.m_sdate > m_deplete_setpieces + date_limit && m_setpieces[1] > 0) {
			m_deplete_setpieces = -m_deplete_setpieces;
			if (FreeStoryGlobals.g_IsAppearanceClassic()) {
				strWarning = strWarning + bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Free Kicks")) + "|";
			}
			if (FreeStoryGlobals.g_IsAppearanceNew()) {
				warn[4] = true;
			}
			val = 1;
		}

		if (val != 0) {
			String strMsg = bb_locale.g_GetLocaleText("CMESSAGE_TRAINERWARNING");
			int modewarn = 0;
			if (FreeStoryGlobals.g_IsAppearanceClassic()) {
				// If the text contains $num, the list is padded and $num is replaced with the
				// limit in days.
				if (strMsg.indexOf("$num") != -1) {
					strWarning = "||" + strWarning + "|";
					strMsg = bb_std_lang.replace(bb_std_lang.replace(strMsg, "$skill", strWarning), "$num", String.valueOf(date_limit));
				} else {
					strWarning = "||" + strWarning;
					strMsg = bb_std_lang.replace(strMsg, "$skill", strWarning);
				}
			} else {
				// New appearance: counts the warned skills, with several collapsing to 3.
				for (int i = 0; i <= 4; i++) if (warn[i]) modewarn++;
				if (modewarn > 1) {
					modewarn = 3;
				}
				strMsg = bb_std_lang.replace(strMsg, "$skill", "");
			}
			c_SetMessageScreen.m_SetScreen("messagetrainer", modewarn, false, "", 0);
			c_SetMessageScreen.m_skills = warn;

			TScreen_Message.SetUpScreen(strMsg, false, true, "", 0, "", "", 1, false, "", "", false);
			return 1;
		}

		return 0;

	}

	/**
	 * Runs only while m_newsdone is 0. Unset last-trained dates get today plus a random -7 to 7
	 * days, copied into the depletion dates, which spreads the first drops over two weeks. It then
	 * tries a depletion and returns 1 if one happened. Otherwise, with a trainer hired, it may
	 * show a warning but still returns 0.
	 */
	public final int p_CheckTrainerWarning() {

		int skilloffset = 0;
		if (m_newsdone == 0) {
			// Stagger untrained skills by up to a week either side of today
			if (m_lasttrained_pace == 0) {
				skilloffset = bb_various.g_Rand2(-7, 7);
				m_lasttrained_pace = m_date.m_sdate + skilloffset;
				m_deplete_pace = m_lasttrained_pace;
			}

			if (m_lasttrained_power == 0) {
				skilloffset = bb_various.g_Rand2(-7, 7);
				m_lasttrained_power = m_date.m_sdate + skilloffset;
				m_deplete_power = m_lasttrained_power;
			}

			if (m_lasttrained_technique == 0) {
				skilloffset = bb_various.g_Rand2(-7, 7);
				m_lasttrained_technique = m_date.m_sdate + skilloffset;
				m_deplete_technique = m_lasttrained_technique;
			}

			if (m_lasttrained_vision == 0) {
				skilloffset = bb_various.g_Rand2(-7, 7);
				m_lasttrained_vision = m_date.m_sdate + skilloffset;
				m_deplete_vision = m_lasttrained_vision;
			}

			if (m_lasttrained_setpieces == 0) {
				skilloffset = bb_various.g_Rand2(-7, 7);
				m_lasttrained_setpieces = m_date.m_sdate + skilloffset;
				m_deplete_setpieces = m_lasttrained_setpieces;
			}

			bb_various.g_Applog("lasttrained_pace:" + String.valueOf(m_lasttrained_pace));
			bb_various.g_Applog("lasttrained_power:" + String.valueOf(m_lasttrained_power));
			bb_various.g_Applog("lasttrained_technique:" + String.valueOf(m_lasttrained_technique));
			bb_various.g_Applog("lasttrained_vision:" + String.valueOf(m_lasttrained_vision));
			bb_various.g_Applog("lasttrained_setpieces:" + String.valueOf(m_lasttrained_setpieces));

			int newSkillDeplete = p_CheckSkillDeplete(false);
			if (newSkillDeplete != 0) {
				return 1;
			}

			if (p_GotTrainer() != 0) {
				p_ShowTrainerWarning("", false);

			}
		}
		return 0;
	}

	/**
	 * Checks staff contracts and shows at most one message per call, returning 1 when it shows
	 * something. Retired players are skipped. A counter at 1 means the contract is over: both at
	 * once give one combined message, otherwise the agent is handled before the trainer. Then an
	 * agent hint may run, and finally the trainer warning once per player object.
	 */
	public final int p_CheckAgentAndTrainer() {

		//Check if agent or trainer have run out
		boolean agentExpired = false;
		boolean trainerExpired = false;

		if (m_retired != 0) return 0;
		// Uses the counters of the hired levels, and both must sit at 1 at the same time.
		if (p_AgentWeeksRemaining() == 1 && p_TrainerWeeksRemaining() == 1) {
			m_iapAgent1 = 0;
			m_iapAgent2 = 0;
			m_iapAgent3 = 0;
			m_iapTrainer1 = 0;
			m_iapTrainer2 = 0;
			m_iapTrainer3 = 0;
			m_agentRewardBoost = 1.0f;
			m_trainerRewardBoost = 1.0f;
			bb_GSPlayerUtility.g_GSSetUpContractTweaks();

			c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_AGENTANDTRAINEREXPIRED"), true, true, "AgentGet", 0, "", "", 1, false, "", "", false);
			return 1;
		}

		// Only the first level found at 1 is cleared on each call.
		if (m_iapAgent1 == 1) {
			agentExpired = true;
			m_iapAgent1 = 0;
		} else if (m_iapAgent2 == 1) {
			agentExpired = true;
			m_iapAgent2 = 0;
		} else if (m_iapAgent3 == 1) {
			agentExpired = true;
			m_iapAgent3 = 0;
		}

		if (agentExpired) {
			m_agentRewardBoost = 1.0f;
			bb_GSPlayerUtility.g_GSSetUpContractTweaks();
			c_SetMessageScreen.m_SetScreen("messageagent", 0, false, "", 0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_AGENTEXPIRED"), true, true, "AgentGet", 0, "", "", 1, false, "", "", false);
			return 1;
		}


		if (m_iapTrainer1 == 1) {
			trainerExpired = true;
			m_iapTrainer1 = 0;
		} else if (m_iapTrainer2 == 1) {
			trainerExpired = true;
			m_iapTrainer2 = 0;
		} else if (m_iapTrainer3 == 1) {
			trainerExpired = true;
			m_iapTrainer3 = 0;
		}

		if (trainerExpired) {
			m_trainerRewardBoost = 1.0f;
			c_SetMessageScreen.m_SetScreen("messagetrainer", 0, false, "", 0);
			TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_TRAINEREXPIRED"), true, true, "TrainerGet", 0, "", "", 1, false, "", "", false);
			return 1;
		}

		if (agentExpired || trainerExpired) {
			bb_GSPlayerUtility.g_GSOnStaffMemberExpired();
		}

		//Check for agent hint
		if (p_GotAgent() != 0) {
			// A hint comes at most once per 28 days and only more than 56 days after the last
			// negotiation. It is offered only if the club's current offer pays more than the
			// present wage.
			if (m_date.m_sdate > m_lastagenthint + 27 && FreeStoryGlobals.g_player.m_date.m_sdate > FreeStoryGlobals.g_player.m_lastnegotiations + 56) {
				c_TContractOffer Offer = c_TContractOffer.m_GetOffer(FreeStoryGlobals.g_player.m_myclub, false);
				if (Offer.m_wage > FreeStoryGlobals.g_player.m_wage) {
					// The first relationship under 25 (boss, then team, then fans) picks the text.
					// With none low, the general hint is shown and m_try_b4u_buy_allow is cleared.
					if (FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss() < 25) {
						c_SetMessageScreen.m_SetScreen("messageagent", 0, false, "", 0);
						TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_AGENTHINTLOWBOSS"), false, true, "", 0, "", "", 1, false, "", "", false);
					} else if (FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam() < 25) {
						c_SetMessageScreen.m_SetScreen("messageagent", 0, false, "", 0);
						TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_AGENTHINTLOWTEAM"), false, true, "", 0, "", "", 1, false, "", "", false);
					} else if (FreeStoryGlobals.g_player.p_GetEffectiveRelationFans() < 25) {
						c_SetMessageScreen.m_SetScreen("messageagent", 0, false, "", 0);
						TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_AGENTHINTLOWFANS"), false, true, "", 0, "", "", 1, false, "", "", false);
					} else {
						FreeStoryGlobals.g_player.m_try_b4u_buy_allow = false;
						c_SetMessageScreen.m_SetScreen("messageagent", 0, false, "", 0);
						TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_AGENTHINT"), false, true, "", 0, "", "", 1, false, "", "", false);

					}
					// Recorded even when a relationship text was shown, so the 28-day wait applies
					// either way.
					m_lastagenthint = m_date.m_sdate;
					return 1;
				}
			}
		}

		// Once per player object only: the flag is not part of the saved data.
		if (!m_donetrainerwarning) {
			m_donetrainerwarning = true;
			if (p_CheckTrainerWarning() != 0) {
				return 1;
			}
		}

		return 0;
	}

	public final boolean p_CheckNewsEnergyBoost() {
		return bb_GSPlayerUtility.g_GSCheckNewsEnergyBoost();
	}

	/**
	 * Fills the placeholders in the headline txt and in twitter. $clubname comes from team.m_tla,
	 * and $opposingclubname and $offerclubname from otherteam.m_tla; then come name, last name,
	 * years, num, age, value and wage. The results go to m_headline and m_headlineTwitter, and
	 * nothing is shown here.
	 */
	public final int p_DoNews(String txt, c_TBase_Team team, c_TBase_Team otherteam, int years, int num, int age, String twitter) {

		bb_various.g_Applog("DoNews:");
		bb_various.g_Applog("Headline: " + txt);
		bb_various.g_Applog("Twitter: " + twitter);

		String strClubname = "";

		if (team != null) {
			strClubname = team.m_tla;
			txt = bb_std_lang.replace(txt, "$clubname",strClubname);
			twitter = bb_std_lang.replace(twitter, "$clubname",strClubname);
		}
		if (otherteam != null) {
			strClubname = otherteam.m_tla;
			txt = bb_std_lang.replace(txt, "$opposingclubname", strClubname);
			txt = bb_std_lang.replace(txt, "$offerclubname", strClubname);
			twitter = bb_std_lang.replace(twitter, "$opposingclubname", strClubname);
			twitter = bb_std_lang.replace(twitter, "$offerclubname", strClubname);
		}

		txt = bb_std_lang.replace(txt, "$playername", m_fullname);
		txt = bb_std_lang.replace(txt, "$lastname", m_shortname);
		txt = bb_std_lang.replace(txt, "$years", String.valueOf(years));
		txt = bb_std_lang.replace(txt, "$num", String.valueOf(num));
		txt = bb_std_lang.replace(txt, "$age", String.valueOf(age));
		twitter = bb_std_lang.replace(twitter, "$playername", m_fullname);
		twitter = bb_std_lang.replace(twitter, "$lastname", m_shortname);
		twitter = bb_std_lang.replace(twitter, "$years", String.valueOf(years));
		twitter = bb_std_lang.replace(twitter, "$num", String.valueOf(num));
		twitter = bb_std_lang.replace(twitter, "$age", String.valueOf(age));

		// A value above 10,000 is rounded down below, so 154,000 becomes 150,000; smaller values
		// stay exact.
		int value = p_GetTransferValue();

		// Round down to a multiple of 10k
		if (value > 10000) value = (value / 10000) * 10000;

		txt = bb_std_lang.replace(txt, "$value", bb_various.g_GetStringCash(value));
		txt = bb_std_lang.replace(txt, "$wage", bb_various.g_GetStringCash(m_wage));
		twitter = bb_std_lang.replace(twitter, "$value", bb_various.g_GetStringCash(value));
		twitter = bb_std_lang.replace(twitter, "$wage", bb_various.g_GetStringCash(m_wage));

		m_headline = txt;
		m_headlineTwitter = twitter;

		return 0;
	}

	/**
	 * Gambling level is kept within 0 to 100.
	 */
	public final int p_UpdateGambling(int change) {

		bb_various.g_Applog("UpdateGambling:" + String.valueOf(change));
		m_gambling = bb_various.g_ValidateMinMax(m_gambling + change, 0, 100);
		return 0;
	}


	public final int p_MatchRecovery() {

		bb_GSPlayerUtility.g_GSMatchRecovery();
		return 0;
	}

	/**
	 * Shifts career form left, dropping entry 0, and puts the new points at entry 4.
	 */
	public final int p_AddCareerForm(int points) {

		m_careerform[0] = m_careerform[1];
		m_careerform[1] = m_careerform[2];
		m_careerform[2] = m_careerform[3];
		m_careerform[3] = m_careerform[4];
		m_careerform[4] = points;
		return 0;
	}

	/**
	 * Plays days until playtodate, until a season end, or, when no fixture was ahead at the start,
	 * until the first day after which one appears. Recovery runs first. A stop signalled by
	 * fixtures before the target date is ignored. Season end is detected on week 1 day 1 and opens
	 * the season review; otherwise the post-play handling runs.
	 */
	public final int p_PlayToDate(int playtodate) {

		boolean stop = false;
		boolean endofseason = false;

		bb_std_lang.print(" ********** PlayToDate:" + String.valueOf(playtodate));

		boolean checknewfixtures = false;

		p_MatchRecovery();

		if (p_GetNextFixture() == null) {
			checknewfixtures = true;
		}

		do {
			m_date.p_AddDays(1);
			bb_various.g_Applog("Date:" + String.valueOf(m_date.m_sdate));
			stop = c_TCompetition.m_PlayFixtures();
			if (stop && checknewfixtures) {
				if (p_GetNextFixture() != null) break;
			}

			if (m_date.m_sdate < playtodate) {
				stop = false;
			}

			if (m_date.m_sdate == playtodate) {
				stop = true;
			}

			if (m_date.p_GetWeek() == 1 && m_date.p_GetDay() == 1) {
				endofseason = true;
			}

		} while (stop == false && endofseason == false);

		if (endofseason) {
			c_TScreen_SeasonReview.m_SetUpScreen();
		} else {
			bb_GSPlayerUtility.g_GSPlayerPostPlayToDate();
		}

		return 0;
	}

	public final int p_ResetEndOfSeasonScreens() {

		// Each season-end screen that is present is unloaded and replaced by whatever p_Unload
		// returns.
		if (c_TScreen_SeasonReview.screen != null) {
			c_TScreen_SeasonReview.screen = c_TScreen_SeasonReview.screen.p_Unload();
		}

		if (DesiredTransferScreen.screen != null) {
			DesiredTransferScreen.screen = DesiredTransferScreen.screen.p_Unload();
		}

		if (c_TScreen_PlayerOfTheYear.m_screen != null) {
			c_TScreen_PlayerOfTheYear.m_screen = c_TScreen_PlayerOfTheYear.m_screen.p_Unload();
		}

		if (c_TScreen_Retirement.m_screen != null) {
			c_TScreen_Retirement.m_screen = c_TScreen_Retirement.m_screen.p_Unload();
		}

		return 0;
	}

	/**
	 * Sorts the clubs by key 1 and writes each club's league id in that order, comma-joined.
	 * p_NewSeason reads them back by position.
	 */
	public final String p_GetClubData() {

		bb_various.g_Applog("Save:ClubData");

		c_TClub.m_SortListBy(1, false);

		c_StringStack buf = new c_StringStack().m_StringStack_new2();

		c_IDepEnumerator9 t_clubs = c_TClub.m_glist.p_ObjectEnumerator();
		while (t_clubs.p_HasNext()) {
			c_TClub c = t_clubs.p_NextObject();
			buf.p_Push28(String.valueOf(c.m_leagueid));
		}

		return buf.p_Join(",");
	}

	/**
	 * Writes a pair of strength and continental competition id for each club, in list order.
	 */
	public final String p_GetAdditionalClubData() {

		bb_various.g_Applog("Save:AdditionalClubData");

		c_StringStack buf = new c_StringStack().m_StringStack_new2();

		c_IDepEnumerator9 t_clubs = c_TClub.m_glist.p_ObjectEnumerator();
		while (t_clubs.p_HasNext()) {
			c_TClub c = t_clubs.p_NextObject();
			buf.p_Push28(String.valueOf(c.m_strength));
			buf.p_Push28(String.valueOf(c.m_continentalcompid));
			if (c.m_continentalcompid != 0) {
				bb_various.g_Applog(c.m_tla + ":" + String.valueOf(c.m_continentalcompid));
			}
		}
		return buf.p_Join(",");
	}

	/**
	 * Starts a new season. It returns to the game menu, snapshots club league ids and extra data
	 * into entries +2 and +4, and reloads all clubs. League ids, strength and continental ids are
	 * restored by position to clubs of the player's nation, and other clubs lose their continental
	 * id. It then queues the set-up message, resets horses and flags, and saves.
	 */
	public final int p_NewSeason(int transferinmode) {
		int i = 0;
		c_TClub t_c = null;

		bb_std_lang.print("NewSeason");

		c_TScreen.m_SetActive("gamemenu", "GameScreen", "", false, false, 0);

		p_ResetEndOfSeasonScreens();

		// new season, save
		i = c_GameEngine.m_saveslot * 5;
		c_GameEngine.m_loadstring[i + 2] = p_GetClubData();
		c_GameEngine.m_loadstring[i + 4] = p_GetAdditionalClubData();

		// this erases league links
		c_TNation.m_EraseClublists();
		// Reloading replaces the club objects, so m_myclub is fetched again by id.
		c_TClub.m_LoadData(0);
		m_myclub = c_TClub.m_SelectById(FreeStoryGlobals.g_player.m_clubid);

		String t_clubleagues[] = bb_std_lang.split(c_GameEngine.m_loadstring[i + 2], ",");

		int t_index = 0;
		c_IDepEnumerator9 t_clubs = c_TClub.m_glist.p_ObjectEnumerator();
		while (t_clubs.p_HasNext()) {
			t_c = t_clubs.p_NextObject();
			// Positions count only clubs of the player's nation, in the reloaded list order.
			if (t_c.m_nationid == m_myclub.m_nationid) {
				t_c.m_leagueid = bb_numberparser.g_TryStrToInt(t_clubleagues[t_index]);
				t_index += 1;
			} else {
				t_c.m_continentalcompid = 0;
			}
		}

		if (bb_std_lang.length(c_GameEngine.m_loadstring) > 3) {
			bb_various.g_Applog("Additional club data");

			String t_newclubdata[] = bb_std_lang.split(c_GameEngine.m_loadstring[i + 4], ",");

			t_index = 0;
			c_IDepEnumerator9 t_nationClubs = c_TClub.m_glist.p_ObjectEnumerator();
			while (t_nationClubs.p_HasNext()) {
				c_TClub t_clubtmp = t_nationClubs.p_NextObject();
				if (t_clubtmp.m_nationid == m_myclub.m_nationid) {
					t_clubtmp.m_strength = bb_numberparser.g_TryStrToInt(t_newclubdata[t_index]);
					t_index += 1;
					t_clubtmp.m_continentalcompid = bb_numberparser.g_TryStrToInt(t_newclubdata[t_index]);
					t_index += 1;
				}
			}
			bb_various.g_Applog("Additional club data loaded");
		}

		c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
		// The message screen carries "NewSeasonSetUp1" and transferinmode onward.
		TScreen_Message.SetUpScreen("", false, true, "NewSeasonSetUp1", transferinmode, "", "", 1, false, "", "", false);

		c_THorse.m_ResetHorsesForSale();

		m_donetrialmodemessage = false;
		m_wonmajoraward = 0;

		bb_std_lang.print("New Season - Save");

		p_QuickSave();
		// p_SaveCareer then rewrites entries +2 and +4 with the story data and a blank, so the
		// snapshot above serves only this reload.
		p_SaveCareer();

		return 0;
	}
	/**
	 * Resets per-season state. The next social times move 28 days ahead, each depletion date
	 * becomes today plus -7 to 7, and energy is full. Season totals go to zero, and the boss and
	 * team relationships (club 0 and 1, international 6 and 7) are cut by 10 percent, so 60 loses
	 * 6.
	 */
	public final int p_ResetSeasonStats(){
		m_headlineresult="";
		m_lastspendtimefriends=m_date.m_sdate+28;
		m_lastspendtimegirlfriend=m_date.m_sdate+28;
		// Each skill starts depleting about a week either side of the season start
		m_deplete_pace=m_date.m_sdate+bb_various.g_Rand2(-7,7);
		m_deplete_power=m_date.m_sdate+bb_various.g_Rand2(-7,7);
		m_deplete_technique=m_date.m_sdate+bb_various.g_Rand2(-7,7);
		m_deplete_vision=m_date.m_sdate+bb_various.g_Rand2(-7,7);
		m_deplete_setpieces=m_date.m_sdate+bb_various.g_Rand2(-7,7);
		m_energy=100.0f;
		m_seasonApps=0;
		m_seasonChances=0;
		m_seasonGoals=0;
		m_seasonHattricks=0;
		m_seasonPasses=0;
		m_seasonAssists=0;
		m_seasonStarMan=0;
		m_seasonTotalRating=0.0f;
		m_seasonFurthestPass=0.0f;
		m_seasonFurthestGoal=0.0f;
		m_no_boots_matches=0;
		// Boss and team relationships (club and international) lose 10% each season
		FreeStoryGlobals.g_player.p_UpdateRelationship(0,-FreeStoryGlobals.g_player.p_GetRelationBoss()*0.1f,true);
		FreeStoryGlobals.g_player.p_UpdateRelationship(1,-FreeStoryGlobals.g_player.p_GetRelationTeam()*0.1f,true);
		FreeStoryGlobals.g_player.p_UpdateRelationship(6,-FreeStoryGlobals.g_player.p_GetRelationBossInt()*0.1f,true);
		FreeStoryGlobals.g_player.p_UpdateRelationship(7,-FreeStoryGlobals.g_player.p_GetRelationTeamInt()*0.1f,true);
		return 0;
	}
	/**
	 * Hired text with the matches left shown as the counter minus 1 (51 shows 50) when this level
	 * is the hired one; otherwise the not-hired text.
	 */
	public final String p_GetStringAgentExpiryDate(int t_lvl){
		String s;
		if(p_GotAgent()==t_lvl){
			int t_matches=0;
			int t_agentLvl=t_lvl;
			if(t_agentLvl==1){
				t_matches=m_iapAgent1-1;
			}else if(t_agentLvl==2){
				t_matches=m_iapAgent2-1;
			}else if(t_agentLvl==3){
				t_matches=m_iapAgent3-1;
			}
			s=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("contract_Hired"))+" ("+String.valueOf(t_matches)+" "+bb_various.g_MyToLower(bb_locale.g_GetLocaleText("Matches"))+")";
		}else{
			s=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("contract_NotHired"));
		}
		return s;
	}
	/**
	 * The info lines come from one locale text split on ';'.
	 */
	public final String[] p_GetTrainerAgentStringIAP(int t_lvl){
		String t_str="";
		return bb_std_lang.split(t_str+bb_locale.g_GetLocaleText("KONGREGATE_AGENTTRAINER_INFO"),";");
	}
	/**
	 * Agent info lines are built as one comma list and split on ',', so the locale texts used here
	 * must not contain commas or they become extra lines. The contract length shows the period
	 * minus 1.
	 */
	public final String[] p_GetAgentStringIAP(int t_lvl){
		String t_str="";
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("contract_Length"),"$num",String.valueOf(m_GetAgentContractPeriod(t_lvl)-1))+",";
		t_str=t_str+bb_locale.g_GetLocaleText("iap_AgentContractReminder")+",";
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_AgentBoostWage"),"$percent",String.valueOf(p_GetAgentPercentWage(t_lvl))+"%")+",";
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_AgentBoostGoalBonus"),"$percent",String.valueOf(p_GetAgentPercentGoals(t_lvl))+"%")+",";
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_AgentBoostAssistBonus"),"$percent",String.valueOf(p_GetAgentPercentAssists(t_lvl))+"%")+",";
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_AgentBoostSponsors"),"$percent",String.valueOf(p_GetAgentPercentSponsors(t_lvl))+"%")+",";
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_AgentBoostsSignOnFee"),"$num",String.valueOf(m_GetAgentSigningOnFee(t_lvl)))+",";
		return bb_std_lang.split(t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_MinimumBoost"),"$amount",bb_various.g_GetStringCash(1)),",");
	}
	/**
	 * Trainer version of the expiry text, with the same minus-one display.
	 */
	public final String p_GetStringTrainerExpiryDate(int t_lvl){
		String s;
		if(p_GotTrainer()==t_lvl){
			int t_matches=0;
			int t_trainerLvl=t_lvl;
			if(t_trainerLvl==1){
				t_matches=m_iapTrainer1-1;
			}else if(t_trainerLvl==2){
				t_matches=m_iapTrainer2-1;
			}else if(t_trainerLvl==3){
				t_matches=m_iapTrainer3-1;
			}
			s=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("contract_Hired"))+" ("+String.valueOf(t_matches)+" "+bb_various.g_MyToLower(bb_locale.g_GetLocaleText("Matches"))+")";
		}else{
			s=bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("contract_NotHired"));
		}
		return s;
	}
	/**
	 * Trainer info: contract length, reminder, post-match boost and cost reduction, built and
	 * split on ',' like the agent list.
	 */
	public final String[] p_GetTrainerStringIAP(int t_lvl){
		String t_str="";
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("contract_Length"),"$num",String.valueOf(m_GetTrainerContractPeriod(t_lvl)-1))+",";
		t_str=t_str+bb_locale.g_GetLocaleText("iap_TrainerTrainingReminder")+",";
		t_str=t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_TrainerPostMatchBoost"),"$percent",String.valueOf(p_GetTrainerPostMatchBoost(t_lvl))+"%")+",";
		return bb_std_lang.split(t_str+bb_std_lang.replace(bb_locale.g_GetLocaleText("iap_TrainerReduceTrainingCost"),"$percent",String.valueOf(m_GetTrainerReduceTrainingCost(t_lvl))+"%"),",");
	}
	/**
	 * Total of the five menu skills divided by 3, in the same way as p_GetSkills.
	 */
	public static float m_GetMenuSkills(){
		return (float)(m_GetMenuPace()+m_GetMenuPower()+m_GetMenuTechnique()+m_GetMenuVision()+m_GetMenuSetPieces())/3.0f;
	}
	/**
	 * Refreshes the energy views. The shop, skill choice and match views are refreshed only when
	 * they are open.
	 */
	public final int p_UpdateEnergyBars(){
		c_TScreen_GameMenu.m_prg_Energy.p_SetPercent(FreeStoryGlobals.g_player.m_energy,false,0.0f);
		c_TScreen_GameMenu.m_UpdateMainNRG();
		c_TScreen_GameMenu.m_UpdateSelectionStatus();
		if(c_TScreen_BootShop.m_screen!=null){
			c_TScreen_BootShop.m_prg_Energy.p_SetPercent(FreeStoryGlobals.g_player.m_energy,false,0.0f);
		}
		if(c_TScreen_SkillChoice.m_screen!=null){
			c_TScreen_SkillChoice.m_UpdateNRGButton();
		}
		if(c_TScreen_Match.m_screen!=null){
			c_TScreen_Match.m_UpdateEnergy();
		}
		return 0;
	}
	/**
	 * Uses one can of type t_n. Stock is checked before the index, so t_n must be 0 to 9 for
	 * m_nrg, and only 0 to 4 can be drunk. Can 0 adds 100 energy (clamped), and cans 1 to 4 open
	 * the boost choice with different settings. Afterwards the bars refresh and the career is
	 * saved.
	 */
	public final int p_DrinkNRG(int t_n){
		if(FreeStoryGlobals.g_player.m_nrg[t_n]<1){
			bb_std_lang.print("Attempting to drink a can of NRG when stock is 0. Id: "+String.valueOf(t_n));
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
		}else{
			if(t_n>=0 && t_n<=4){
				FreeStoryGlobals.g_player.m_nrg[t_n]-=1;
				int t_can=t_n;
				// Can 0 refills energy; the others open the boost choice screen
				if(t_can==0){
					c_SocialHub.m_Instance2().m_Flurry.p_ConsumedNRGCan("Classic");
					p_UpdateEnergy(100.0f);
					bb_various.g_PlayMySound(FreeStoryGlobals.g_sndDrinkNRG,2,0,1.0f,1.0f,true);
				}else{
					if(t_can==1){
						c_SocialHub.m_Instance2().m_Flurry.p_ConsumedNRGCan("Skills");
						c_TScreen_ChooseBoost.m_SetUpScreen(1,false,0,0);
					}else{
						if(t_can==2){
							c_SocialHub.m_Instance2().m_Flurry.p_ConsumedNRGCan("Charm");
							c_TScreen_ChooseBoost.m_SetUpScreen(2,false,0,0);
						}else{
							if(t_can==3){
								c_SocialHub.m_Instance2().m_Flurry.p_ConsumedNRGCan("Gold");
								c_TScreen_ChooseBoost.m_SetUpScreen(1,true,0,0);
							}else{
								if(t_can==4){
									c_SocialHub.m_Instance2().m_Flurry.p_ConsumedNRGCan("SuperNRG");
									c_TScreen_ChooseBoost.m_SetUpScreen(1,true,3,3);
								}
							}
						}
					}
				}
				p_UpdateEnergyBars();
				p_QuickSave();
			}else{
				bb_std_lang.print("Attempting to drink a can of NRG with invalid index: "+String.valueOf(t_n));
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
			}
		}
		return 0;
	}
	/**
	 * Clears the per-match tallies and sets work rate and focus back to 2.
	 */
	public final int p_ResetMatchStats(){
		m_tempApps=0;
		m_tempChances=0;
		m_tempGoals=0;
		m_tempHattricks=0;
		m_tempPasses=0;
		m_tempAssists=0;
		m_tempStarMan=0;
		m_tempIntercepts=0;
		m_tempDribbles=0;
		m_tempShotChances=0;
		m_tempShotsOnTarget=0;
		m_tempFurthestGoal=0.0f;
		m_tempFurthestPass=0.0f;
		m_tempPostHit=0;
		m_tempFouls=0;
		m_tempGoalMisses=0;
		m_tempPassMisses=0;
		m_tempScoredFromCorner=0;
		m_workrate=2;
		m_focus=2;
		m_workratetally[0]=0;
		m_workratetally[1]=0;
		m_workratetally[2]=0;
		m_tempFeelGoods=0;
		return 0;
	}
	/**
	 * International versions of the effective relationship ranks, mapped in the same way as the
	 * club ones.
	 */
	public final float p_GetEffectiveRelationBossInt(){
		return m_skillXPManager.p_GetEffectiveRank(bb_GSPlayerUtility.g_GSGetCurrentLeagueLevel(),(int)bb_GSPlayerUtility.g_GSGetPlayerRelBossInt(),0,100);
	}
	public final float p_GetEffectiveRelationTeamInt(){
		return m_skillXPManager.p_GetEffectiveRank(bb_GSPlayerUtility.g_GSGetCurrentLeagueLevel(),(int)bb_GSPlayerUtility.g_GSGetPlayerRelTeamInt(),0,100);
	}
	public final float p_GetEffectiveRelationFansInt(){
		return m_skillXPManager.p_GetEffectiveRank(bb_GSPlayerUtility.g_GSGetCurrentLeagueLevel(),(int)bb_GSPlayerUtility.g_GSGetPlayerRelFansInt(),0,100);
	}
	/**
	 * Practice mode on a throwaway player with club 0. Its m_canBeSaved stays false, so nothing is
	 * quick-saved.
	 */
	public static int m_DoArcade(){
		bb_various.g_Applog("DoArcade");
		FreeStoryGlobals.g_player=new c_TPlayer().m_TPlayer_new();
		FreeStoryGlobals.g_player.m_clubid=0;
		c_SocialHub.m_Instance2().m_Flurry.p_MinigamePlayed("Practice Mode (Main Menu)");
		c_TMatch.m_SetUpTraining(7,1,3,0);
		return 0;
	}
	/**
	 * Marks the tutorial done and saves the global data before replacing the player, so the flags
	 * persist. The tutorial player has club 0.
	 */
	public static int m_DoTutorial(){
		if(FreeStoryGlobals.g_fuse_FirstSession){
			c_SocialHub.m_Instance2().p_RegisterEvent5("First_Session_Complete","Step","Tutorial_Kicking","IAP_Made",0);
		}
		m_completedtutorial=1;
		m_donetutorial=1;
		m_SaveGlobalData();
		FreeStoryGlobals.g_player=new c_TPlayer().m_TPlayer_new();
		bb_std_lang.print("TUTORIAL PLAYER CREATED");
		FreeStoryGlobals.g_player.m_clubid=0;
		c_TMatch.m_SetUpTraining(1,1,99,0);
		return 0;
	}
	public final c_StringMap9 p_GetSocialEventMap_Engagement(){
		c_StringMap9 t_eventmap=new c_StringMap9().m_StringMap_new();
		t_eventmap.p_Set12("StarRating",p_GetStarLevel(0));
		t_eventmap.p_Set12("StarBuxBalance",p_GetBankBalance());
		t_eventmap.p_Set12("MatchcesPlayed",m_careerApps);
		t_eventmap.p_Set12("Happiness",(int)(p_GetHappiness()));
		t_eventmap.p_Set12("Skills",(int)(p_GetSkills()));
		t_eventmap.p_Set12("Lifestyle",(int)(p_GetLifestyle()));
		t_eventmap.p_Set12("Age",p_GetAge());
		t_eventmap.p_Set12("Female",m_gender);
		t_eventmap.p_Set12("SessionNumber",m_sessionNumber);
		return t_eventmap;
	}
	/**
	 * Total in-app purchases across the five counters.
	 */
	public final int p_CountIAPsMade(){
		return m_iapsPurchased_Boots+m_iapsPurchased_Bux+m_iapsPurchased_NRG+m_iapsPurchased_Agent+m_iapsPurchased_Trainer;
	}
	public final void p_NotEnoughCash(int t_buxShort){
		bb_GSPlayerUtility.g_GSPlayerNotEnoughCash(t_buxShort);
	}
	/**
	 * Logs the retirement, fills the retirement headline with years played and total club plus
	 * international goals, and opens the retirement page.
	 */
	public final int p_Retire(){
		c_SocialHub.m_Instance2().m_Flurry.p_SubmitEvents("Career Retired",bb_std_lang.emptyStringArray,false,0,false);
		int t_years=m_date.p_GetYear();
		p_DoNews(bb_locale.g_GetLocaleText("CNEWS_RETIREMENT"),m_myclub,null,t_years,m_careerGoals+m_intGoals,p_GetAge(),bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_RETIREMENT")));
		c_TScreen_WebPage.m_SetUpScreen("retirement",false,false);
		return 0;
	}
	/**
	 * Engagement map plus casino and purchase counts.
	 */
	public final c_StringMap9 p_GetSocialEventMap_CareerMode(){
		c_StringMap9 t_eventmap=p_GetSocialEventMap_Engagement();
		t_eventmap.p_Set12("CasinoBetsPlaced",m_casinocount);
		t_eventmap.p_Set12("NumPurchases_Bux",m_iapsPurchased_Bux);
		t_eventmap.p_Set12("NumPurchases_Boots",m_iapsPurchased_Boots);
		t_eventmap.p_Set12("NumPurchases_NRG",m_iapsPurchased_NRG);
		t_eventmap.p_Set12("NumPurchases_Agent",m_iapsPurchased_Agent);
		t_eventmap.p_Set12("NumPurchases_Trainer",m_iapsPurchased_Trainer);
		return t_eventmap;
	}
	public final c_StringMap9 p_GetSocialEventMap_Casino(int t_win){
		c_StringMap9 t_eventmap=p_GetSocialEventMap_CareerMode();
		t_eventmap.p_Set12("Lose0_Tie1_Win2",t_win);
		return t_eventmap;
	}
	// 0 boss, 1 team, 2 fans, 3 girlfriend, 4 sponsors, 5 friends, 6-8 international boss, team and fans
	public final float p_GetRelationship(int t_relationship){
		int t_rel=t_relationship;
		return t_rel==0 ? m_relationboss : t_rel==1 ? m_relationteam : t_rel==2 ? m_relationfans : t_rel==5 ? m_relationfriends : t_rel==3 ? m_relationgirlfriend : t_rel==4 ? m_relationsponsors : t_rel==6 ? m_relationbossint : t_rel==7 ? m_relationteamint : t_rel==8 ? m_relationfansint : 0.0f;
	}
	/**
	 * Reports purchases made since the last star-level rise, then snapshots the current counts as
	 * the new baseline, so a second call straight after reports zeros.
	 */
	public final c_StringMap9 p_GetSocialEventMap_StarRatingUp(){
		c_StringMap9 t_eventmap=new c_StringMap9().m_StringMap_new();
		t_eventmap.p_Set12("MatchesPlayed",m_careerApps);
		t_eventmap.p_Set12("StarRating",p_GetStarLevel(0));
		t_eventmap.p_Set12("StarBuxBalance",p_GetBankBalance());
		t_eventmap.p_Set12("CasinoBetsPlaced_ThisLevel",(m_casinocount-m_casinocount_prevlevel));
		t_eventmap.p_Set12("NumPurchases_Bux_ThisLevel",(m_iapsPurchased_Bux-m_iapsPurchased_Bux_prevlevel));
		t_eventmap.p_Set12("NumPurchases_Boots_ThisLevel",(m_iapsPurchased_Boots-m_iapsPurchased_Boots_prevlevel));
		t_eventmap.p_Set12("NumPurchases_NRG_ThisLevel",(m_iapsPurchased_NRG-m_iapsPurchased_NRG_prevlevel));
		t_eventmap.p_Set12("NumPurchases_Agent_ThisLevel",(m_iapsPurchased_Agent-m_iapsPurchased_Agent_prevlevel));
		t_eventmap.p_Set12("NumPurchases_Trainer_ThisLevel",(m_iapsPurchased_Trainer-m_iapsPurchased_Trainer_prevlevel));
		int t_iapsMade=m_iapsPurchased_Boots-m_iapsPurchased_Boots_prevlevel;
		t_iapsMade+=m_iapsPurchased_Bux-m_iapsPurchased_Bux_prevlevel;
		t_iapsMade+=m_iapsPurchased_NRG-m_iapsPurchased_NRG_prevlevel;
		t_iapsMade+=m_iapsPurchased_Agent-m_iapsPurchased_Agent_prevlevel;
		t_iapsMade+=m_iapsPurchased_Trainer-m_iapsPurchased_Trainer_prevlevel;
		t_eventmap.p_Set12("IAPs_Made",t_iapsMade);
		m_casinocount_prevlevel=m_casinocount;
		m_iapsPurchased_Boots_prevlevel=m_iapsPurchased_Boots;
		m_iapsPurchased_Bux_prevlevel=m_iapsPurchased_Bux;
		m_iapsPurchased_NRG_prevlevel=m_iapsPurchased_NRG;
		m_iapsPurchased_Agent_prevlevel=m_iapsPurchased_Agent;
		m_iapsPurchased_Trainer_prevlevel=m_iapsPurchased_Trainer;
		return t_eventmap;
	}

	//Adds an amount to the player's star rating, never dropping below the current hundred
	public final int p_UpdateStarRating(int t_amt)
	{
		// The floor is the current hundred plus 1 and the cap is 100000. From 345, -50 gives 301
		// and +80 gives 425, a move from level 4 to 5.
		int t_newStarRating;
		int t_newlevel;
		int t_oldlevel;
		int t_min;

		t_oldlevel=p_GetStarLevel(0);

		t_min=(m_starrating/100)*100;
		t_newStarRating=bb_various.g_ValidateMinMax(m_starrating+t_amt,t_min+1,100000);
		t_newlevel=p_GetStarLevel(t_newStarRating);

		// A level-up logs funnel steps for the listed levels only, then a general event.
		if (t_newlevel>t_oldlevel)
		{
			if (t_newlevel==2) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 2",1);
			if (t_newlevel==3) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 3",2);
			if (t_newlevel==4) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 4",3);
			if (t_newlevel==5) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 5",4);
			if (t_newlevel==6) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 6",5);			
			if (t_newlevel==7) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 7",6);
			if (t_newlevel==8) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 8",7);			
			if (t_newlevel==9) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 9",8);
			if (t_newlevel==10) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 10",9);
			if (t_newlevel==15) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 15",10);
			if (t_newlevel==20) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 20",11);
			if (t_newlevel==25) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 25",12);
			if (t_newlevel==30) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 30",13);
			if (t_newlevel==40) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 40",14);
			if (t_newlevel==50) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 50",15);
			if (t_newlevel==60) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 60",16);
			if (t_newlevel==80) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 80",17);
			if (t_newlevel==100) c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("GP","Reached Star Level 100",18);
			
			c_SocialHub.m_Instance2().m_Flurry.p_SubmitEvents("Star Level Increased", bb_std_lang.emptyStringArray, false, 0, false);
			bb_GSPlayerUtility.g_GSOnStarLevelIncreased();
		}

		// Stored after the level-up logging but before the display updates that read it.
		m_starrating=t_newStarRating;

		//ok now do the graphics etc.
		if (t_newlevel>t_oldlevel)
		{
			//If player is available then send score
			if (bb_gamecenter.g_IsPlayerAvailable() == true)
				bb_gamecenter.g_SendScore(t_newlevel,"CAREERSTARRATING_1");
			
			c_Kongregate.m_SubmitStat("CAREERSTARRATING_1", t_newlevel);
			c_SocialHub.m_Instance2().p_RegisterEvent6("Star_Rating_Up", "Star_Rating", String.valueOf(t_newlevel), FreeStoryGlobals.g_player.p_GetSocialEventMap_StarRatingUp());
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndPositive2, 2, 0, 1.0f, 1.0f, true);
		}

		// On the game menu, a level-up animates the bar from zero. On other screens, or with no
		// active screen, the bar and star text are set directly.
		if(c_TScreen.m_activescreen != null)
		{
			if (c_TScreen.m_activescreen.m_name.compareTo("gamemenu")==0)
			{
				if (t_newlevel>t_oldlevel)
				{
					c_TScreen_GameMenu.m_prg_StarRating.p_SetPercent(0.0f,true,0.0f);
					c_TScreen_GameMenu.m_prg_StarRating.p_SetPercent(FreeStoryGlobals.g_player.p_GetStarRating(), false, 0.0f);
					c_TScreen_GameMenu.m_btn_Star.p_SetText2(String.valueOf(t_newlevel),"",-1,-1,1.0f);
					c_TParticle.m_StarShower((int)(c_TScreen_GameMenu.m_btn_Star.m_x+38),(int)(c_TScreen_GameMenu.m_btn_Star.m_y+38),"","FFFFFF");
				}
				else
				{
					c_TScreen_GameMenu.m_prg_StarRating.p_SetPercent(FreeStoryGlobals.g_player.p_GetStarRating(), false, 0.0f);
				}
			}
			else
			{
				c_TScreen_GameMenu.m_prg_StarRating.p_SetPercent(FreeStoryGlobals.g_player.p_GetStarRating(), true, 0.0f);
				c_TScreen_GameMenu.m_btn_Star.p_SetText2(String.valueOf(t_newlevel),"",-1,-1,1.0f);
			}
		}
		else
		{
			c_TScreen_GameMenu.m_prg_StarRating.p_SetPercent(FreeStoryGlobals.g_player.p_GetStarRating(), true, 0.0f);
			c_TScreen_GameMenu.m_btn_Star.p_SetText2(String.valueOf(t_newlevel),"",-1,-1,1.0f);	
		}
		return 0;
	}

	/**
	 * Club apps from history for this club plus this season's, checked against 100, 250 and 500.
	 */
	public final int p_CheckTotalAppsForCurrentClub()
	{
		//Achievements
		int t_totalapps = c_StatHistory.m_GetTotalAppsForClub(m_myclub.m_tla)+FreeStoryGlobals.g_player.m_seasonApps;
		if (t_totalapps>100) FreeStoryGlobals.g_player.p_CheckAchievement(76);
		if (t_totalapps>250) FreeStoryGlobals.g_player.p_CheckAchievement(77);
		if (t_totalapps>500) FreeStoryGlobals.g_player.p_CheckAchievement(78);
		bb_various.g_Applog("CheckTotalAppsForCurrentClub:"+String.valueOf(t_totalapps));
		return 0;
	}

	/**
	 * Club plus international apps, checked against 250, 500 and 1000.
	 */
	public final int p_CheckTotalAppsClubAndCountry()
	{
		//Achievements
		int t_totalapps = FreeStoryGlobals.g_player.m_careerApps+FreeStoryGlobals.g_player.m_intApps;
		if (t_totalapps>250) FreeStoryGlobals.g_player.p_CheckAchievement(109);
		if (t_totalapps>500) FreeStoryGlobals.g_player.p_CheckAchievement(110);
		if (t_totalapps>1000) FreeStoryGlobals.g_player.p_CheckAchievement(111);
		bb_various.g_Applog("CheckTotalAppsClubAndCountry:"+String.valueOf(t_totalapps));
		return 0;
	}

	/**
	 * Rewarded-ad delay in matches by star-level band (1-6, 7-12, 13-18, 19 and up), each band
	 * with its own g_fuseparam value.
	 */
	public final int p_GetPostMatchRewardedAdMatchDelayMatches()
	{
		if (p_GetStarLevel(0) < 7) return FreeStoryGlobals.g_fuseparam_rewarded_ad_delay_matches_lvl_1to6;
		if (p_GetStarLevel(0) < 13) return FreeStoryGlobals.g_fuseparam_rewarded_ad_delay_matches_lvl_7to12;
		if (p_GetStarLevel(0) < 19) return FreeStoryGlobals.g_fuseparam_rewarded_ad_delay_matches_lvl_13to18;
		return FreeStoryGlobals.g_fuseparam_rewarded_ad_delay_matches_lvl_19plus;
	}
	
	/**
	 * Takes one match off the hired agent's and the hired trainer's contract. A counter that
	 * reaches 1 is later treated as expired by p_CheckAgentAndTrainer.
	 */
	public static int m_DepleteContracts()
	{
		//go through contracts and deplete them
		int t_a=0;
		int t_t=0;

		t_a=FreeStoryGlobals.g_player.p_GotAgent();
		if (t_a==1)
		{
			FreeStoryGlobals.g_player.m_iapAgent1=FreeStoryGlobals.g_player.m_iapAgent1-1;
		}
		if (t_a==2)
		{
			FreeStoryGlobals.g_player.m_iapAgent2=FreeStoryGlobals.g_player.m_iapAgent2-1;
		}
		if (t_a==3)
		{
			FreeStoryGlobals.g_player.m_iapAgent3=FreeStoryGlobals.g_player.m_iapAgent3-1;
		}

		t_t=FreeStoryGlobals.g_player.p_GotTrainer();
		if (t_t==1)
		{
			FreeStoryGlobals.g_player.m_iapTrainer1=FreeStoryGlobals.g_player.m_iapTrainer1-1;
		}
		if (t_t==2)
		{
			FreeStoryGlobals.g_player.m_iapTrainer2=FreeStoryGlobals.g_player.m_iapTrainer2-1;
		}
		if (t_t==3)
		{
			FreeStoryGlobals.g_player.m_iapTrainer3=FreeStoryGlobals.g_player.m_iapTrainer3-1;
		}

		return 0;
	}

	/**
	 * Grants award t_award when its conditions hold, logs it under the previous year and counts
	 * it. Returns 1 on award, otherwise 0.
	 */
	public final int p_AwardPOTY(int t_award)
	{
		int t_leaguepos=0;
		c_TCompetition t_comp=null;

		//1=clubPOTY
		//2=Young
		//3=Domestic
		//4=World
		float t_avr = 0.0f;

		// Every award needs 20 season apps, 15 star-man awards and an average of at least 7; a
		// total of 240 over 30 apps is 8.0.
		if (m_seasonApps < 20) return 0;
		if (m_seasonStarMan < 15) return 0;
		t_avr=m_seasonTotalRating/(float)FreeStoryGlobals.g_player.m_seasonApps;
		if (t_avr < 7) return 0;
		//heavier criteria
		t_comp=c_TCompetition.m_SelectById(m_myclub.p_GetActualLeagueId());
		t_leaguepos=t_comp.p_GetTeamPosition(m_clubid);
		// In a type-4 competition without a continuation championship the position becomes 99,
		// which fails every position test.
		if (t_comp.m_comptype==4)
		{
			if (t_comp.p_LeagueContinuationChampionship() == 0) t_leaguepos = 99;
		}

		if (t_award==1)
		{
			//clubPOTY
			if (p_GetEffectiveRelationFans() > 80)
			{
				// Needs an average strictly above 7, or more than 80 goals plus assists.
				if (t_avr>7 || (m_seasonGoals+m_seasonAssists)>80)
				{
					c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear()-1,FreeStoryGlobals.g_player.m_myclub.m_tla, bb_locale.g_GetLocaleText("poty_ClubPOTY"), 6);
										
					m_potyawards=m_potyawards+1;			
					return 1;
				}
			}
		}
		else if (t_award==2)
		{
			//Young POTY
			//under 24 years old
			if (p_GetAge()<24)
			{
				//top 8 in league
				if (t_leaguepos<9)
				{
					//8.0 average in the top division, otherwise above 7.0
					if (t_comp.p_IsTopDivision()!=0 && t_avr>=8)
					{
						c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear()-1,t_comp.m_tla, bb_locale.g_GetLocaleText("poty_YoungPOTY"), 7);
						m_potyawards=m_potyawards+1;
						return 1;
					}
					else if (t_comp.p_IsTopDivision()==0 && t_avr>7)
					{
						c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear()-1,t_comp.m_tla, bb_locale.g_GetLocaleText("poty_YoungPOTY"), 7);
						m_potyawards=m_potyawards+1;
						return 1;
					}
				}
			}
		}
		else if (t_award==3)
		{
			//League POTY
			//Top 3 in league
			if (t_leaguepos<4)
			{
				//Top league 8.5 average
				if (t_comp.p_IsTopDivision()!=0)
				{
					if (t_avr >= 8.5f)
					{
						c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear()-1,t_comp.m_tla, bb_locale.g_GetLocaleText("poty_LeaguePOTY"), 8);
						m_potyawards=m_potyawards+1;
						return 1;
					}
				}
				else
				{
					//lower divisions
					if (t_avr >= 7.5f)
					{
						c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear()-1,t_comp.m_tla, bb_locale.g_GetLocaleText("poty_DivisionPOTY"), 9);
						m_potyawards=m_potyawards+1;
						return 1;
					}
				}
			}
		}
		else if (t_award==4)
		{
			//World POTY
			//Won a major award and averaging 9 or more
			if (FreeStoryGlobals.g_player.m_wonmajoraward!=0)
			{
				if (t_avr>=9)
				{
					c_TrophyLog.m_AddNewTrophy(FreeStoryGlobals.g_player.m_date.p_GetYear()-1,t_comp.m_tla, bb_locale.g_GetLocaleText("poty_WorldPOTY"), 10);
					m_potyawards=m_potyawards+1;
					return 1;
				}
			}
		}
		return 0;
	}

	/**
	 * Writes only the story entry (+2), from the cached path string, and only if the array has
	 * that entry.
	 */
	public final void p_QuickSaveStory()
	{
		int t_addslot = (c_GameEngine.m_saveslot*5);

		if (bb_std_lang.length(c_GameEngine.m_loadstring)>(2+t_addslot))
		{
			c_GameEngine.m_loadstring[2+t_addslot]=p_GetStoryPathData(false);
			m_SaveTheLoadString();
		}
		
		return;
	}

	/**
	 * Shifts m_form left and adds the new rating at entry 4.
	 */
	public final int p_AddForm(int t_f)
	{
		m_form[0]=m_form[1];
		m_form[1]=m_form[2];
		m_form[2]=m_form[3];
		m_form[3]=m_form[4];
		m_form[4]=t_f;
		return 0;
	}

	public final int p_AddInternationalForm(int t_f)
	{
		m_intform[0]=m_intform[1];
		m_intform[1]=m_intform[2];
		m_intform[2]=m_intform[3];
		m_intform[3]=m_intform[4];
		m_intform[4]=t_f;
		return 0;
	}

	public final int p_GetOverallWorkRate()
	{
		//overall work rate from the tally, from -2 to 2
		int t_workrate=2;

		// Tally index 0 beating indices 1 and 2 together gives -2; beating each one gives -1.
		// Otherwise, if index 2 is not above 0 plus 1, the result is 1 when index 2 beats each,
		// else 0. If index 2 exceeds 0 plus 1, it stays 2. [1,5,2] gives 0 and [0,1,4] gives 2.
		if (FreeStoryGlobals.g_player.m_workratetally[0]>(FreeStoryGlobals.g_player.m_workratetally[1]+FreeStoryGlobals.g_player.m_workratetally[2]))
		{
			t_workrate=-2;
		}
		else if (FreeStoryGlobals.g_player.m_workratetally[0]>FreeStoryGlobals.g_player.m_workratetally[1] && FreeStoryGlobals.g_player.m_workratetally[0]>FreeStoryGlobals.g_player.m_workratetally[2])
		{
			t_workrate=-1;
		}
		else if (FreeStoryGlobals.g_player.m_workratetally[2]<=(FreeStoryGlobals.g_player.m_workratetally[0]+FreeStoryGlobals.g_player.m_workratetally[1]))
		{
			if (FreeStoryGlobals.g_player.m_workratetally[2]>FreeStoryGlobals.g_player.m_workratetally[0] && FreeStoryGlobals.g_player.m_workratetally[2]>FreeStoryGlobals.g_player.m_workratetally[1])
			{
				t_workrate=1;
			}
			else
			{
				t_workrate=0;
			}
		}

		return t_workrate;
	}

	/**
	 * Looks for a new player-type news item. Types 0 to 20 other than the latest are eligible if
	 * never run or last run over 60 days ago. Types 2 to 20 match when the current description
	 * equals their text. A match records the date and becomes the latest type. The last match in
	 * the loop supplies the headline, written only if no headline is pending. Returns true on any
	 * match.
	 */
	public final boolean p_CheckRatingNews()
	{
		String t_newsitem = "";
		boolean t_v=false;

		for (int t_n = 0; t_n <= 20; t_n = t_n + 1)
		{
			if (t_n != m_latestplayertype)
			{
				if(m_ratingnews[t_n]==0 || FreeStoryGlobals.g_player.m_date.m_sdate > m_ratingnews[t_n]+60)
				{
			
					int t_type = t_n;
					if( t_type==2 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_ShortPassing"))==0 ){
							t_newsitem="playerdesc_ShortPassing";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==3 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_LongPassing"))==0 ){
							t_newsitem="playerdesc_LongPassing";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==4 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_LongPassingCrossing"))==0 ){
							t_newsitem="playerdesc_LongPassingCrossing";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==5 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_Passing"))==0 ){
							t_newsitem="playerdesc_Passing";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==6 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_PassingAssists"))==0 ){
							t_newsitem="playerdesc_PassingAssists";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==7 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_Finishing"))==0 ){
							t_newsitem="playerdesc_Finishing";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==8 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_LongShots"))==0 ){
							t_newsitem="playerdesc_LongShots";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==9 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_FinishingLongShots"))==0 ){
							t_newsitem="playerdesc_FinishingLongShots";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==10 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_ShootingHeading"))==0 ){
							t_newsitem="playerdesc_ShootingHeading";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==11 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_PassingShootingAssists"))==0 ){
							t_newsitem="playerdesc_PassingShootingAssists";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==12 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_Heading"))==0 ){
							t_newsitem="playerdesc_Heading";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==13 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_Crossing"))==0 ){
							t_newsitem="playerdesc_Crossing";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==14 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_CrossingDribbling"))==0 ){
							t_newsitem="playerdesc_CrossingDribbling";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==15 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_SetPieces"))==0 ){
							t_newsitem="playerdesc_SetPieces";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==16 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_Dribbling"))==0 ){
							t_newsitem="playerdesc_Dribbling";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==17 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_DribblingPace"))==0 ){
							t_newsitem="playerdesc_DribblingPace";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==18 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_MaxRating"))==0 ){
							t_newsitem="playerdesc_MaxRating";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==19 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_NearMaxRating"))==0 ){
							t_newsitem="playerdesc_NearMaxRating";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					} else if( t_type==20 ){
						if( p_GetRatingDescription().compareTo(bb_locale.g_GetLocaleText("playerdesc_NearMaxRatingYoung"))==0 ){
							t_newsitem="playerdesc_NearMaxRatingYoung";
							m_ratingnews[t_n]=m_date.m_sdate;
							m_latestplayertype=t_n;
						}
					}
				}
				
				// Runs for every type checked, not only on a match.
				p_UpdatePlayerType();
			}
		}

		if( t_newsitem.compareTo("")!=0 ){
			if (m_headline.compareTo("")==0)
			{
				p_DoNews(bb_locale.g_GetLocaleText(t_newsitem+"_News"), null, null, 0, 0, 0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag(t_newsitem+"_News")));
			}
			t_v=true;
		}

		return t_v;
	}

	/**
	 * Match event values. The goal and assist bonuses are each bonus times the count.
	 */
	public final c_StringMap9 p_GetSocialEventMap_MatchCompleted(int t_rating, int t_goals ,int t_assists)
	{
		c_StringMap9 t_eventmap = (new c_StringMap9()).m_StringMap_new();
		
		t_eventmap.p_Set12("StarRating", p_GetStarLevel(0));
		t_eventmap.p_Set12("MatchRating", t_rating);
		t_eventmap.p_Set12("Wage", m_wage);
		t_eventmap.p_Set12("Goals", t_goals);
		t_eventmap.p_Set12("Assists", t_assists);
		t_eventmap.p_Set12("Bonus_Goals", FreeStoryGlobals.g_player.m_goalbonus * t_goals);
		t_eventmap.p_Set12("Bonus_Assists", FreeStoryGlobals.g_player.m_assistbonus * t_assists);
		t_eventmap.p_Set12("Happiness", (int)p_GetHappiness());
		t_eventmap.p_Set12("MatchcesPlayed", m_careerApps);
		
		return t_eventmap;
	}
	/**
	 * Changes one rating after an action, once per match: only during a fixture, with ratings
	 * "ON", and while m_ratingdone is false. The tuning amount for index 0 to 8 is scaled by the
	 * current whole rating, from 0.9 at 1 down to 0.2 at 8, and 0.1 otherwise. The rating is then
	 * clamped to 1 to 10; 5.4 with +0.4 gains 0.2, giving 5.6.
	 */
	public final int p_UpdateRating(int t_r, boolean t_success){
		int t_r2=0;
		if(c_TMatch.m_fixture!=null){
			if(FreeStoryGlobals.g_fuseparam_player_ratings.compareTo("ON")==0){
				if(m_ratingdone==false){
					float t_amt=.0f;
					if(t_success==true){
						if(t_r==0){
							t_amt=FreeStoryGlobals.g_fuseparam_rating_shortpassing_success;
						}else{
							if(t_r==1){
								t_amt=FreeStoryGlobals.g_fuseparam_rating_longpassing_success;
							}else{
								if(t_r==2){
									t_amt=FreeStoryGlobals.g_fuseparam_rating_finishing_success;
								}else{
									if(t_r==3){
										t_amt=FreeStoryGlobals.g_fuseparam_rating_longshots_success;
									}else{
										if(t_r==4){
											t_amt=FreeStoryGlobals.g_fuseparam_rating_heading_success;
										}else{
											if(t_r==5){
												t_amt=FreeStoryGlobals.g_fuseparam_rating_crossing_success;
											}else{
												if(t_r==6){
													t_amt=FreeStoryGlobals.g_fuseparam_rating_setpieces_success;
												}else{
													if(t_r==7){
														t_amt=FreeStoryGlobals.g_fuseparam_rating_dribbling_success;
													}else{
														if(t_r==8){
															t_amt=FreeStoryGlobals.g_fuseparam_rating_defense_success;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}else{
						if(t_success==false){
							if(t_r==0){
								t_amt=FreeStoryGlobals.g_fuseparam_rating_shortpassing_fail;
							}else{
								if(t_r==1){
									t_amt=FreeStoryGlobals.g_fuseparam_rating_longpassing_fail;
								}else{
									if(t_r==2){
										t_amt=FreeStoryGlobals.g_fuseparam_rating_finishing_fail;
									}else{
										if(t_r==3){
											t_amt=FreeStoryGlobals.g_fuseparam_rating_longshots_fail;
										}else{
											if(t_r==4){
												t_amt=FreeStoryGlobals.g_fuseparam_rating_heading_fail;
											}else{
												if(t_r==5){
													t_amt=FreeStoryGlobals.g_fuseparam_rating_crossing_fail;
												}else{
													if(t_r==6){
														t_amt=FreeStoryGlobals.g_fuseparam_rating_setpieces_fail;
													}else{
														if(t_r==7){
															t_amt=FreeStoryGlobals.g_fuseparam_rating_dribbling_fail;
														}else{
															if(t_r==8){
																t_amt=FreeStoryGlobals.g_fuseparam_rating_defense_fail;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
					// the higher the current rating, the smaller the change
					t_r2=(int)m_ratings[t_r];
					if(t_r2==1){
						t_amt*=0.9f;
					}else{
						if(t_r2==2){
							t_amt*=0.8f;
						}else{
							if(t_r2==3){
								t_amt*=0.7f;
							}else{
								if(t_r2==4){
									t_amt*=0.6f;
								}else{
									if(t_r2==5){
										t_amt*=0.5f;
									}else{
										if(t_r2==6){
											t_amt*=0.4f;
										}else{
											if(t_r2==7){
												t_amt*=0.3f;
											}else{
												if(t_r2==8){
													t_amt*=0.2f;
												}else{
													t_amt*=0.1f;
												}
											}
										}
									}
								}
							}
						}
					}
					m_ratings[t_r]=bb_various.g_ValidateMinMaxFloat(m_ratings[t_r]+t_amt,1.0f,10.0f);
					m_ratingdone=true;
					c_TMatch.m_UpdateRatingLabel(bb_locale.g_GetLocaleText("player_Rating"+String.valueOf(t_r+1)),t_amt);
				}
			}
		}
		return 0;
	}
	/**
	 * Offers the first unsigned sponsor slot s for which the star level is above s and progress is
	 * over 50. Returns true when an offer was shown. Level 3 at 60 with slots 0 and 1 signed
	 * offers slot 2.
	 */
	public final boolean p_OfferSponsorship_Practice(){
		boolean result=false;
		String t_offer="";
		result=true;
		int t_s=0;
		while(t_s<=9){
			if(m_sponsors[t_s]==0){
				if(p_GetStarLevel(0)>t_s){
					if(p_GetStarRating()>50.0f){
						t_offer=bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_SPONSOROFFER");
						t_offer=bb_std_lang.replace(t_offer,"$sponsor",bb_various.g_MyToUpper(bb_various.g_GetStringSponsorName(t_s)));
						t_offer=bb_std_lang.replace(t_offer,"$cash",bb_various.g_GetStringCash(bb_various.g_GetSponsorshipAmount(t_s)));
						c_SetMessageScreen.m_SetScreen("messagesponsor",1,true,"",0);
						TScreen_Message.SetUpScreen(t_offer,true,true,"SponsorshipOffer",t_s,"","",1,false,"","",false);
						return result;
					}
				}
			}
			t_s+=1;
		}
		result=false;
		return result;
	}
	/**
	 * Writes the version type and the full-unlock flag into chapter 3's save data when that
	 * chapter exists. m_storySaveDataString is not rebuilt here.
	 */
	public static void m_RefreshFreeVersionStatus(){
		c_KeyEnumerator6 t_keyEnumerator=FreeStoryGlobals.g_player.m_storySaveData.p_Keys().p_ObjectEnumerator();
		while(t_keyEnumerator.p_HasNext()){
			int t_chapterNo=t_keyEnumerator.p_NextObject();
			bb_std_lang.print(" storySaveData chapNo "+String.valueOf(t_chapterNo));
		}
		// the version flags are stored with the save data of the paywall chapter
		int t_paywallChapNo=3;
		c_StringMap6 t_chap3SaveData=FreeStoryGlobals.g_player.m_storySaveData.p_Get2(t_paywallChapNo);
		if(t_chap3SaveData!=null){
			t_chap3SaveData.p_Set9("VERSIONTYPE",FreeStoryGlobals.g_VersionType);
			if(m_fullUnlock==0){
				t_chap3SaveData.p_Set9("FULLUNLOCK","NO");
			}else{
				t_chap3SaveData.p_Set9("FULLUNLOCK","YES");
			}
		}
	}
	/**
	 * Starts a new career on a fresh global player. It clears history and trophies, loads the XP
	 * configs, sets name, look, contract terms, cans, bank, relationships and ratings, and
	 * attaches club and nation by id. It then sets up the story path with the league's rank and
	 * refreshes the version flags.
	 */
	public static int m_Create(int t_clubnationid,String t_nameF,String t_nameL,String t_skin,int t_gender,boolean t_hrdmode,int t_teamId,int t_natid,boolean t_setup){
		bb_std_lang.print("TPlayer.Create");
		if(c_StatHistory.m_glist==null){
			c_StatHistory.m_glist=(new c_List17()).m_List_new();
		}else{
			c_StatHistory.m_glist.p_Clear();
		}
		if(c_TrophyLog.m_glist==null){
			c_TrophyLog.m_glist=(new c_List18()).m_List_new();
		}else{
			c_TrophyLog.m_glist.p_Clear();
		}
		FreeStoryGlobals.g_player=(new c_TPlayer()).m_TPlayer_new();
		FreeStoryGlobals.g_player.m_canBeSaved=true;
		c_GSXPCurve t_c=(new c_GSXPCurve()).m_GSXPCurve_new();
		t_c.p_LoadFromFile2("MyData/XpCurve.txt");
		FreeStoryGlobals.g_player.m_skillXPManager.p_LoadFromFile("MyData/SkillXpCfg.txt",t_c,12);
		FreeStoryGlobals.g_player.m_relXPManager.p_LoadFromFile3("MyData/RelXpCfg.txt",t_c);
		FreeStoryGlobals.g_player.m_date=c_TMyDate.m_Create(1,1,1);
		FreeStoryGlobals.g_player.m_clubnationid=t_clubnationid;
		FreeStoryGlobals.g_player.m_fullname=t_nameF+" "+t_nameL;
		// Trimmed so an empty first or last name leaves no stray space.
		FreeStoryGlobals.g_player.m_fullname=FreeStoryGlobals.g_player.m_fullname.trim();
		FreeStoryGlobals.g_player.m_shortname=t_nameL;
		// The short name falls back to the first name when no last name is given.
		if(t_nameL.length()==0){
			FreeStoryGlobals.g_player.m_shortname=t_nameF;
		}
		FreeStoryGlobals.g_player.m_firstname=t_nameF;
		FreeStoryGlobals.g_player.m_skincol=t_skin;
		FreeStoryGlobals.g_player.m_gender=t_gender;
		FreeStoryGlobals.g_player.m_hardmode=t_hrdmode?1:0;
		FreeStoryGlobals.g_player.m_wage=(int)c_TweakValueFloat.m_Get("Player","StartingWage").m_value;
		FreeStoryGlobals.g_player.m_goalbonus=(int)c_TweakValueFloat.m_Get("Player","StartingGoalBonus").m_value;
		FreeStoryGlobals.g_player.m_assistbonus=(int)c_TweakValueFloat.m_Get("Player","StartingAssistBonus").m_value;
		// Three starter cans, one each of types 0 to 2.
		FreeStoryGlobals.g_player.m_nrg[0]=1;
		FreeStoryGlobals.g_player.m_nrg[1]=1;
		FreeStoryGlobals.g_player.m_nrg[2]=1;
		c_SocialHub.m_Instance2().m_Flurry.p_ReceivedNRGCan(3,"NewCareer");
		FreeStoryGlobals.g_player.m_try_b4u_buy_allow=true;
		FreeStoryGlobals.g_player.m_careerPremium=0;
		FreeStoryGlobals.g_player.m_feel_good_show=0;
		FreeStoryGlobals.g_player.m_feel_good_state=0;
		FreeStoryGlobals.g_player.m_lastspendtimefriends=28.0f;
		FreeStoryGlobals.g_player.m_lastspendtimegirlfriend=28.0f;
		FreeStoryGlobals.g_player.m_newsdone=1;
		FreeStoryGlobals.g_player.m_debut=true;
		FreeStoryGlobals.g_player.m_donetrialmodemessage=false;
		FreeStoryGlobals.g_player.m_gameversion=FreeStoryGlobals.g_gVersion;
		c_THorse.m_LoadData();
		FreeStoryGlobals.g_SetUpFuseBoxxParams();
		if(bb_gamecenter.g_IsPlayerAvailable()){
			bb_gamecenter.g_SendScore(1,"CAREERSTARRATING_1");
		}
		if(bb_gamecenter.g_IsPlayerAvailable()){
			bb_gamecenter.g_SendScore(FreeStoryGlobals.g_player.p_GetTransferValue(),"PLAYERVALUE_1");
		}
		// The bank starts at 3, or at the g_fuseparam start amount when that is between 1 and 100.
		FreeStoryGlobals.g_player.m_bank=3;
		if(FreeStoryGlobals.g_fuseparam_bux_at_start>0 && FreeStoryGlobals.g_fuseparam_bux_at_start<=100){
			FreeStoryGlobals.g_player.m_bank=FreeStoryGlobals.g_fuseparam_bux_at_start;
		}
		c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(FreeStoryGlobals.g_player.m_bank,"NewCareer",false);
		FreeStoryGlobals.g_player.m_tapjoyBank=0;
		FreeStoryGlobals.g_player.m_relationboss=FreeStoryGlobals.g_fuseparam_relationship_boss;
		FreeStoryGlobals.g_player.m_relationteam=FreeStoryGlobals.g_fuseparam_relationship_team;
		FreeStoryGlobals.g_player.m_relationfans=FreeStoryGlobals.g_fuseparam_relationship_fans;
		FreeStoryGlobals.g_player.m_dodribbling=1;
		for(int t_i=0;t_i<=9;t_i+=1){
			FreeStoryGlobals.g_player.m_ratings[t_i]=5.0f;
		}
		// Fills the first 12 power slots with 3, 36 points in total.
		for(int t_i2=0;t_i2<=11;t_i2+=1){
			FreeStoryGlobals.g_player.m_power[t_i2]=3;
		}
		m_CheckLanguageGender();
		c_Kongregate.m_SubmitStat("CAREERSTARRATING_1",1);
		// Fresh ad timers, replacing any left over from an earlier career.
		m_StartpostMatchRewardedAdTimeout();
		m_StartStoreRewardedAdTimeout();
		FreeStoryGlobals.g_player.m_rewardedAdSelection=-1;
		m_rewardedAdMatchDelay=FreeStoryGlobals.g_player.p_GetPostMatchRewardedAdMatchDelayMatches();
		bb_GSPlayerUtility.g_AdditionalPlayerCreate();
		FreeStoryGlobals.g_player.p_UpdatePlayerType();
		bb_tweakinterface.g_ResetProgressTweaks();
		FreeStoryGlobals.g_player.m_myclub=c_TClub.m_SelectById(t_teamId);
		// Dereferences the selected club, so t_teamId must belong to an existing club.
		FreeStoryGlobals.g_player.m_clubid=FreeStoryGlobals.g_player.m_myclub.m_id;
		c_TNation.m_SortListBy(1,false);
		FreeStoryGlobals.g_player.m_nationid=t_natid;
		FreeStoryGlobals.g_player.m_mynation=c_TNation.m_SelectById(FreeStoryGlobals.g_player.m_nationid);
		FreeStoryGlobals.g_player.m_tagsCollection=(new c_TagCollection()).m_TagCollection_new();
		if(t_setup){
			FreeStoryGlobals.g_player.m_tagsCollection.p_Setup();
			c_TMatch.m_menuTraining=false;
			c_TMatch.m_SetUp(FreeStoryGlobals.g_player.m_defaultOppId);
		}
		FreeStoryGlobals.g_player.m_storyPath=(new c_StoryPath()).m_StoryPath_new();
		FreeStoryGlobals.g_player.m_storyPath.p_CreateInitialPathForChapter(c_StoryManager.m_initialID);
		FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo=FreeStoryGlobals.g_player.m_storyPath.m_forwardPLChapterNo;
		FreeStoryGlobals.g_player.m_storyPath.m_currentPathPoint=FreeStoryGlobals.g_player.m_storyPath.m_forwardPLPathPoint;
		FreeStoryGlobals.g_player.m_storySaveData=(new c_IntMap5()).m_IntMap_new();
		FreeStoryGlobals.g_player.m_storySaveData.p_Set40(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo,(new c_StringMap6()).m_StringMap_new());
		FreeStoryGlobals.g_player.m_storyTally=(new c_StringMap35()).m_StringMap_new();
		FreeStoryGlobals.g_player.m_storyChaptersSeenCount=(new c_StringMap9()).m_StringMap_new();
		FreeStoryGlobals.g_player.m_storyChapterSeenSaveString="";
		// first line of the league levels file is a header
		String[] t_leagueLevels=(String[])bb_std_lang.sliceArray(bb_std_lang.split(bb_app.g_LoadString("MyData/v2015c/LeagueLevels.txt"),"\r\n"),1);
		// Finds the level for the club's league. Each line is an id, a tab and a level; the list
		// stops at a line containing //, and Low is the default.
		int t_leagueLevelsCount=bb_std_lang.length(t_leagueLevels);
		String t_playerLeagueLevel="Low";
		int t_playerLeagueId=FreeStoryGlobals.g_player.m_myclub.m_leagueid;
		for(int t_i3=0;t_i3<=t_leagueLevelsCount-1;t_i3+=1){
			// a comment line ends the list
			if(t_leagueLevels[t_i3].indexOf("//")!=-1){
				break;
			}
			String[] t_levelsSplit=bb_std_lang.split(t_leagueLevels[t_i3],"\t");
			if(t_levelsSplit[0].compareTo(String.valueOf(t_playerLeagueId))==0){
				t_playerLeagueLevel=t_levelsSplit[1];
				break;
			}
		}
		FreeStoryGlobals.g_player.m_storySaveData.p_Get2(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo).p_Set9("PlayerTeamRank",t_playerLeagueLevel);
		// Also appended to the save string in chapter/name/value# form, so it survives
		// m_LoadTheStoryPath.
		FreeStoryGlobals.g_player.m_storySaveDataString=FreeStoryGlobals.g_player.m_storySaveDataString+String.valueOf(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo)+"/PlayerTeamRank/"+t_playerLeagueLevel+"#";
		FreeStoryGlobals.g_player.m_canSwerveBall=0;
		FreeStoryGlobals.g_player.m_paceTrainingLvl=1;
		FreeStoryGlobals.g_player.m_powerTrainingLvl=1;
		FreeStoryGlobals.g_player.m_visionTrainingLvl=1;
		FreeStoryGlobals.g_player.m_setpiecesTrainingLvl=1;
		FreeStoryGlobals.g_player.m_techniqueTrainingLvl=1;
		FreeStoryGlobals.g_player.m_defenseTrainingLvl=1;
		m_RefreshFreeVersionStatus();
		return 0;
	}
	/**
	 * Fills the first of slots 0 to 19 whose set pieces are below 3, setting set pieces, power and
	 * technique to 3. Only one slot is filled per call.
	 */
	public final int p_ArcadeLevelUp(){
		for(int t_s=0;t_s<=19;t_s+=1){
			if(m_setpieces[t_s]<3){
				m_setpieces[t_s]=3;
				m_power[t_s]=3;
				m_technique[t_s]=3;
				break;
			}
		}
		return 0;
	}
	/**
	 * Energy for a match not played: rest-day recovery plus the property and trainer boosts.
	 */
	public final int p_UpdateNotPickedRecovery(){
		int t_recovery=FreeStoryGlobals.g_player.p_GetEnergyRecovery(p_GetRestDays());
		int t_propertyboost=(int)(FreeStoryGlobals.g_player.p_GetPropertyEnergyBoost());
		int t_trainerboost=FreeStoryGlobals.g_player.p_GetTrainerPostMatchBoost(p_GotTrainer());
		FreeStoryGlobals.g_player.p_UpdateEnergy(t_recovery+t_propertyboost+t_trainerboost);
		return 0;
	}
	public final int p_PlayMatches(){
		bb_GSPlayerUtility.g_GSPlayerPlayMatches();
		return 0;
	}
	public final int p_GetSelectedBall(){
		return FreeStoryGlobals.g_player.m_ballLeague;
	}
	/**
	 * Sums a tally over all chapters; returns 0 when the name or the value is unknown.
	 */
	public final int p_GetTallyValue(String t_tallyName,String t_tallyValue){
		int t_count=0;
		int t_chapterNo=0;
		if(m_storyTally.p_Contains(t_tallyName) && m_storyTally.p_Get(t_tallyName).p_Contains(t_tallyValue)){
			c_KeyEnumerator7 t_keyEnumerator=m_storyTally.p_Get(t_tallyName).p_Get(t_tallyValue).p_Keys().p_ObjectEnumerator();
			while(t_keyEnumerator.p_HasNext()){
				t_chapterNo=t_keyEnumerator.p_NextObject();
				t_count+=m_storyTally.p_Get(t_tallyName).p_Get(t_tallyValue).p_Get2(t_chapterNo);
			}
		}
		return t_count;
	}
	public final c_StringMap9 p_GetSocialEventMap_Retirement(int t_scr){
		c_StringMap9 t_eventmap=p_GetSocialEventMap_CareerMode();
		t_eventmap.p_Set12("IAPs_Made",p_CountIAPsMade());
		t_eventmap.p_Set12("CareerScore",t_scr);
		return t_eventmap;
	}
	/**
	 * Cans of all ten types added together.
	 */
	public final int p_GetTotalNRG(){
		int t_result=0;
		for(int t_i=0;t_i<=bb_std_lang.length(m_nrg)-1;t_i+=1){
			t_result+=m_nrg[t_i];
		}
		return t_result;
	}
	/**
	 * Maps product names to can types 0 to 3; the four super names all go to type 4. Unknown names
	 * are only logged.
	 */
	public final void p_AwardNRGCans(String t_can,int t_quantity){
		String canName=t_can;
		if(canName.compareTo("nrg_1")==0){
			FreeStoryGlobals.g_player.m_nrg[0]+=t_quantity;
		}else{
			if(canName.compareTo("nrg_2")==0){
				FreeStoryGlobals.g_player.m_nrg[1]+=t_quantity;
			}else{
				if(canName.compareTo("nrg_3")==0){
					FreeStoryGlobals.g_player.m_nrg[2]+=t_quantity;
				}else{
					if(canName.compareTo("nrg_4")==0){
						FreeStoryGlobals.g_player.m_nrg[3]+=t_quantity;
					}else{
						if(canName.compareTo("supernrg_1.1")==0){
							FreeStoryGlobals.g_player.m_nrg[4]+=t_quantity;
						}else{
							if(canName.compareTo("supernrg_1")==0){
								FreeStoryGlobals.g_player.m_nrg[4]+=t_quantity;
							}else{
								if(canName.compareTo("supernrg_4.1")==0){
									FreeStoryGlobals.g_player.m_nrg[4]+=t_quantity;
								}else{
									if(canName.compareTo("supernrg_4")==0){
										FreeStoryGlobals.g_player.m_nrg[4]+=t_quantity;
									}else{
										bb_std_lang.print("Awarding unknown NRG can: "+t_can);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Same name mapping for reading the stock; unknown names give 0.
	 */
	public final int p_GetNRGCount(String t_can){
		int amount=0;
		String canName=t_can;
		if(canName.compareTo("nrg_1")==0){
			amount=FreeStoryGlobals.g_player.m_nrg[0];
		}else{
			if(canName.compareTo("nrg_2")==0){
				amount=FreeStoryGlobals.g_player.m_nrg[1];
			}else{
				if(canName.compareTo("nrg_3")==0){
					amount=FreeStoryGlobals.g_player.m_nrg[2];
				}else{
					if(canName.compareTo("nrg_4")==0){
						amount=FreeStoryGlobals.g_player.m_nrg[3];
					}else{
						if(canName.compareTo("supernrg_1.1")==0){
							amount=FreeStoryGlobals.g_player.m_nrg[4];
						}else{
							if(canName.compareTo("supernrg_1")==0){
								amount=FreeStoryGlobals.g_player.m_nrg[4];
							}else{
								if(canName.compareTo("supernrg_4.1")==0){
									amount=FreeStoryGlobals.g_player.m_nrg[4];
								}else{
									if(canName.compareTo("supernrg_4")==0){
										amount=FreeStoryGlobals.g_player.m_nrg[4];
									}
								}
							}
						}
					}
				}
			}
		}
		return amount;
	}

	/**
	 * After a boots purchase, shows the control info (1) or the swerve info (2). For 3 it shows
	 * both, or whichever is still unseen, judged by the tutorial tweak being 0.
	 */
	public final int p_CheckPostPurchaseInfo(int t_cntrlBoost)
	{
		int boost = t_cntrlBoost;

		if(boost == 1)
		{
			// Show control info
			if(c_TweakValueFloat.m_Get("Tutorial", "ControlInfo").m_value == 0.0f)
			{
				c_Information.m_ShowBootsControl();
			}
		}
		else if(boost == 2)
		{
			// Show swerve info
			if(c_TweakValueFloat.m_Get("Tutorial", "SwerveInfo").m_value == 0.0f)
			{
				c_Information.m_ShowBootsSwerve();
			}
		}
		else if(boost == 3)
		{
			// Show control and swerve info
			if(c_TweakValueFloat.m_Get("Tutorial", "ControlInfo").m_value == 0.0f && c_TweakValueFloat.m_Get("Tutorial", "SwerveInfo").m_value == 0.0f)
			{
				c_Information.m_ShowBootsBoth();
			}
			else if(c_TweakValueFloat.m_Get("Tutorial", "ControlInfo").m_value == 0.0f)
			{
				c_Information.m_ShowBootsControl();

			}
			else if(c_TweakValueFloat.m_Get("Tutorial", "SwerveInfo").m_value == 0.0f)
			{
				c_Information.m_ShowBootsSwerve();
			}
		}

		return 0;
	}

	// Look for a match in story data and return the last match
	public final String p_GetLoadDataValue(String t_dataName)
	{
		// Scans every chapter and returns an empty string when no chapter has the name.
		String data = "";
		c_KeyEnumerator6 chapters = m_storySaveData.p_Keys().p_ObjectEnumerator();
		while (chapters.p_HasNext()) {
			int chapterNo = chapters.p_NextObject();
			if (m_storySaveData.p_Get2(chapterNo).p_Contains(t_dataName)) {
				data = m_storySaveData.p_Get2(chapterNo).p_Get(t_dataName);
			}
		}

		return data;
	}
	
	// Rebuild the delimited story save string from the storySaveData object.
	public final void p_ResetStorySaveDataString()
	{
		// The output matches the chapter/name/value# records that m_LoadTheStoryPath parses.
		m_storySaveDataString = "";
		
		c_KeyEnumerator6 chapters = m_storySaveData.p_Keys().p_ObjectEnumerator();
		while (chapters.p_HasNext()) {
			int chapterNo = chapters.p_NextObject();
			c_KeyEnumerator11 nameKeys = m_storySaveData.p_Get2(chapterNo).p_Keys().p_ObjectEnumerator();
			while (nameKeys.p_HasNext()) {
				String nameKey = nameKeys.p_NextObject();
				m_storySaveDataString += String.valueOf(chapterNo) + "/" + nameKey + "/" + m_storySaveData.p_Get2(chapterNo).p_Get(nameKey) + "#";
			}
		}
	}
	
	// Rebuild the delimited tally string from the storyTally object.
	public final void p_ResetStoryTallySaveString()
	{
		// The output matches the name/value/chapter/amount# records that the loader parses.
		m_storyTallySaveString = "";
	
		c_KeyEnumerator9 tallyNames = m_storyTally.p_Keys().p_ObjectEnumerator();
		while (tallyNames.p_HasNext()) {
			String tallyName = tallyNames.p_NextObject();		
			c_KeyEnumerator10 tallyValues = m_storyTally.p_Get(tallyName).p_Keys().p_ObjectEnumerator();
			while (tallyValues.p_HasNext()) {
				String tallyValue = tallyValues.p_NextObject();
				c_KeyEnumerator7 chapters = m_storyTally.p_Get(tallyName).p_Get(tallyValue).p_Keys().p_ObjectEnumerator();
				while (chapters.p_HasNext()) {
					int chapterNo = chapters.p_NextObject();
					m_storyTallySaveString += tallyName + "/" + tallyValue + "/" + String.valueOf(chapterNo) + "/" + String.valueOf(m_storyTally.p_Get(tallyName).p_Get(tallyValue).p_Get2(chapterNo)) + "#";
				}
			}
		}
	}
	
	/**
	 * Like the practice offer, but only when t_force is true and with the mobile text. Returns
	 * true when an offer was shown.
	 */
	public final boolean p_OfferSponsorship(boolean t_force)
	{
		boolean result = true;
		
		for(int sponsorIndex = 0;sponsorIndex<=9;sponsorIndex++)
		{
			if(m_sponsors[sponsorIndex] == 0)
			{
				if(p_GetStarLevel(0) > sponsorIndex && p_GetStarRating() > 50.0f && t_force == true)
				{
					String offer = bb_locale.g_GetLocaleText("CMESSAGE_SPONSOROFFERMOBILE");
				
					offer = bb_std_lang.replace(offer, "$sponsor", bb_various.g_MyToUpper(bb_various.g_GetStringSponsorName(sponsorIndex)));
					offer = bb_std_lang.replace(offer, "$cash", bb_various.g_GetStringCash(bb_various.g_GetSponsorshipAmount(sponsorIndex)));
					
					c_SetMessageScreen.m_SetScreen("messagesponsor", 0, false, "", 0);
					TScreen_Message.SetUpScreen(offer, true, true, "SponsorshipOffer", sponsorIndex, "", "", 1, false, "", "", false);
					return result;
				}
			}
		}
		result = false;
		
		return result;
	}
	
	/**
	 * Remembers the offered boots id and offers those boots with a fixed $num of 5.
	 */
	public final int p_OfferOldProBoots(c_Product_Boot t_b)
	{
		String offer = "";
		
		m_oldproboots = t_b.m_id;
		
		offer = bb_locale.g_GetLocaleText("CMESSAGE_OLDPROBOOTS");
		
		offer = bb_std_lang.replace(offer, "$name", t_b.m_title);
		offer = bb_std_lang.replace(offer, "$num", "5");
		
		c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
		TScreen_Message.SetUpScreen(offer, true, true, "OldProBoots", m_oldproboots, "", "", 1, false, "", "", false);
		
		return 0;
	}
	
	/**
	 * Decides on a boots offer when none are worn. A pending try-before-you-buy flag is cleared
	 * and asks to buy the last boots, returning true even if none could be shown. Otherwise the
	 * first old pro boots are offered after matches1 apps, and the second after matches2 once the
	 * first were offered; after the second, nothing more.
	 */
	public final boolean p_CheckOldProBoots()
	{
		c_Product_Boot boots = null;
		
		boolean result = false;
		
		bb_std_lang.print("CheckOldProBoots:"+m_oldproboots);

		if (FreeStoryGlobals.g_player.m_bootid > 0)
		{
			return false;
		}
		
		// Try before you buy boots check
		if(m_try_b4u_buy_boots > 0 )
		{
			m_try_b4u_buy_boots = 0;
			
			// Ask for purchase of tryB4uBuy boots
			if(bb_std_lang.length(c_Product_Boot.m_range) > m_oldproboots)
			{
				boots = c_Product_Boot.m_range[m_oldproboots];
				if (boots != null)
				{
					String tryInfo=bb_locale.g_GetLocaleText("TRY_BEFORE_BOOTS");	
					tryInfo=bb_std_lang.replace(tryInfo, "$name", boots.p_DisplayString());
					
					c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
					TScreen_Message.SetUpScreen(tryInfo, true, true, "BootsTB4U", 0, "", "", 1, false, "", "", false);		
				}
			}
			
			return true;		
		}
			
		// Offer old pro boots
		int op1Index = (int)(c_TweakValueFloat.m_Get("OldProBoots", "OldProBoots1Index").m_value);
		int op2Index = (int)(c_TweakValueFloat.m_Get("OldProBoots", "OldProBoots2Index").m_value);
			
		if(m_oldproboots == op1Index)
		{
			if(m_careerApps > FreeStoryGlobals.g_fuseparam_old_boots_matches2)
			{
				if(bb_std_lang.length(c_Product_Boot.m_range) > op2Index)
				{
					boots = c_Product_Boot.m_range[op2Index];
				}
			}
		}
		else if(m_oldproboots != op2Index)
		{
			if(m_careerApps > FreeStoryGlobals.g_fuseparam_old_boots_matches1)
			{
				if(bb_std_lang.length(c_Product_Boot.m_range) > op1Index)
				{
					boots = c_Product_Boot.m_range[op1Index];
				}
			}
		}
		
		if (boots != null)
		{
			result = true;
			p_OfferOldProBoots(boots);
		}
		return result;
	}
	
	/**
	 * 0 becomes 1 and 2 becomes 3, while an existing club captaincy stays as it is. The message
	 * and achievements follow in every case.
	 */
	public final int p_MakeCaptain()
	{
		if(m_captain == 0)
		{
			m_captain = 1;
		}
		else if(m_captain == 1)
		{
			// already club captain
		}
		else if(m_captain == 2)
		{
			m_captain = 3;
		}
		
		c_TScreen_GameMenu.m_UpdateSelectionStatus();
		c_TScreen_GameMenu.m_UpdateMainSponsors();
		
		String text = bb_locale.g_GetLocaleText("CMESSAGE_CAPTAINCY");
		text = bb_std_lang.replace(text, "$teamname", m_myclub.m_tla);
				
		c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
		TScreen_Message.SetUpScreen(text, false, true, "CaptainTutorial", 0, "", "", 1, false, "", "", false);
		
		FreeStoryGlobals.g_player.p_CheckAchievement(80);
		if(p_GetAge() <= 18)
		{
			p_CheckAchievement(119);
		}		
		
		return 0;	
	}
	
	/**
	 * Before playing, in trial mode (license param NO and career mode not bought) after 14 apps,
	 * it shows the fixtures and a one-time notice, which p_NewSeason re-arms. Otherwise, when not
	 * on panel 2 and selection status is not 1, the main panel slides to -640 instead of opening
	 * the fixtures.
	 */
	public final int p_CheckEnergyAndPlayMatch()
	{
		if(FreeStoryGlobals.g_fuseparam_changeprolicensetoremoveads.compareTo("NO") == 0)
		{
			if(FreeStoryGlobals.g_gIAP_CareerMode == 0)
			{
				if(FreeStoryGlobals.g_player.m_careerApps > 14 && !FreeStoryGlobals.g_player.m_donetrialmodemessage)
				{			
					c_TScreen_LeagueFixtures.m_SetUpScreen(false);
				
					// Popup informing the player about limits in trial mode
					String offer = bb_locale.g_GetLocaleText("CMESSAGE_LICENSETRAINEE");
					offer = bb_std_lang.replace(offer, "$clubname", FreeStoryGlobals.g_player.m_myclub.m_name);
									
					c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
					TScreen_Message.SetUpScreen(offer, false, true, "", 0, "", "", 1, false, "", "", false);								
				
					m_donetrialmodemessage = true;

					return 0;
				}		
			}
		}
		
		if(c_TScreen_GameMenu.m_GetCurrentPanel() != 2 && m_selectionstatus != 1)
		{
			c_TScreen_GameMenu.m_pan_Main1.m_slidex = -640.0f;
			c_TScreen_GameMenu.m_pan_Main1.m_touching = false;
		}
		else
		{
			bb_std_lang.print("CheckEnergyAndPlayMatch");
			c_TScreen_LeagueFixtures.m_SetUpScreen(false);
		}		
		return 0;
	}
	
	/**
	 * Makes the player club captain when season apps exceed 4, club apps reach 25, star level is
	 * at least the club strength over 6, the season average is 7 or more and all three effective
	 * relationships are 80 or more. Each failing step shows its reason only after year 1, at
	 * multiples of 20 season apps. Returns true when a message was shown or captaincy given.
	 */
	public final boolean p_CheckClubCaptaincy()
	{
		boolean offered = false;
		
		// Minimum season apps
		if(FreeStoryGlobals.g_player.m_seasonApps <= 4)
		{
			bb_std_lang.print("Not club captain: low season apps");
		}
		else
		{				
			float seasonAverage = FreeStoryGlobals.g_player.m_seasonTotalRating;
			seasonAverage /= FreeStoryGlobals.g_player.m_seasonApps;
			// History apps for this club plus the current career apps.
			int clubApps = c_StatHistory.m_GetTotalAppsForClub(m_myclub.m_tla)+FreeStoryGlobals.g_player.m_careerApps;
			
			if(clubApps < 25)
			{
				bb_std_lang.print("Not club captain: low club apps "+clubApps);		
			}
			else
			{
				boolean showMessage = false;
				
				// Only show the message every 20 season apps after the first year
				if(m_date.p_GetYear() > 1 && (m_seasonApps % 20) == 0)
				{
					showMessage = true;
				}

				// Require star levels high enough					
				int starLevel = p_GetStarLevel(0);
				// A club strength of 72 needs star level 12.
				if(starLevel < m_myclub.m_strength/6)
				{
					bb_std_lang.print("Not club captain: low star rating "+starLevel+" < "+(m_myclub.m_strength/6));
									
					if (showMessage == true)
					{
						c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
			
						String text = bb_locale.g_GetLocaleText("CMESSAGE_NOTCAPTAIN_STARRATING");
						text = bb_std_lang.replace(text, "$teamname", m_myclub.m_tla);
						TScreen_Message.SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
						offered = true;
					}
				} // end if low star level
				else
				{
					if(seasonAverage < 7.0f)
					{
						bb_std_lang.print("Not club captain: low season average "+seasonAverage);
										
						if (showMessage == true)
						{
							c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
				
							String text = bb_locale.g_GetLocaleText("CMESSAGE_NOTCAPTAIN_RATING");
							text = bb_std_lang.replace(text, "$teamname", m_myclub.m_tla);
							TScreen_Message.SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
							offered = true;
						}
					}
					else
					{
						if(p_GetEffectiveRelationBoss() < 80.0f || p_GetEffectiveRelationTeam() < 80.0f || p_GetEffectiveRelationFans() < 80.0f)
						{
							bb_std_lang.print("Not club captain: low relationships");
											
							if (showMessage == true)
							{
								c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
					
								String text = bb_locale.g_GetLocaleText("CMESSAGE_NOTCAPTAIN_RELATIONSHIPS");
								text = bb_std_lang.replace(text, "$teamname", m_myclub.m_tla);
								TScreen_Message.SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
								offered = true;
							}
						}
						else
						{
							offered = true;
							p_MakeCaptain();
						}
					} // end else seasonAverage >= 7.0f
				}
			} // end else clubApps >= 25
		} // end else seasonApps > 4

		return offered;
	}
	
	/**
	 * Removes club captaincy when the season average is under 6 or any effective relationship is
	 * under 60, keeping international captaincy (3 becomes 2). Needs more than 4 season apps, and
	 * saves on change.
	 */
	public final boolean p_CheckStripClubCaptaincy()
	{
		boolean offered = false;
		
		// Must have enough season apps
		if(FreeStoryGlobals.g_player.m_seasonApps <= 4)
		{
			return offered;
		}
		
		// Low form lose captaincy
		float seasonAverage = FreeStoryGlobals.g_player.m_seasonTotalRating;
		seasonAverage /= FreeStoryGlobals.g_player.m_seasonApps;
		if(seasonAverage < 6.0f)
		{
			if(m_captain == 3)
			{
				m_captain = 2;
			}
			else
			{
				m_captain = 0;
			}
				
			offered = true;
			c_TScreen_GameMenu.m_UpdateSelectionStatus();
			
			String text = bb_locale.g_GetLocaleText("CMESSAGE_CAPTAINCYSTRIP_RATING");
			text = bb_std_lang.replace(text, "$teamname", m_myclub.m_tla);
			
			c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
			TScreen_Message.SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
			
			p_QuickSave();				

			return offered;
		}
		
		// Low relationships lose captaincy
		if(p_GetEffectiveRelationBoss() < 60.0f || p_GetEffectiveRelationTeam() < 60.0f || p_GetEffectiveRelationFans() < 60.0f)
		{
			offered = true;
			
			if(m_captain == 3)
			{				
				m_captain = 2;
			}
			else
			{
				m_captain = 0;
			}
				
			c_TScreen_GameMenu.m_UpdateSelectionStatus();
				
			String text = bb_locale.g_GetLocaleText("CMESSAGE_CAPTAINCYSTRIP_RELATIONSHIPS");
			text = bb_std_lang.replace(text, "$teamname", m_myclub.m_tla);
		
			c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
			TScreen_Message.SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
			
			p_QuickSave();				

			return offered;
		}
		
		return offered;
	}
		
	/**
	 * Grants international captaincy after more than 19 apps, with star level at least the nation
	 * strength over 5, an international average of 7 or more and relationships of 90 or more. The
	 * reasons for failing show after year 1, at multiples of 12 apps.
	 */
	public final boolean p_CheckInternationalCaptaincy()
	{
		boolean offered = false;
		
		// Minimum international apps
		if(FreeStoryGlobals.g_player.m_intApps <= 19)
		{
			bb_std_lang.print("Not international captain: low int apps");			
		}
		else
		{
			float intAverage = FreeStoryGlobals.g_player.m_intTotalRating;
			intAverage /= FreeStoryGlobals.g_player.m_intApps;
		
			boolean showMessage = false;
			
			if(m_date.p_GetYear() > 1 && (m_intApps % 12) == 0)
			{
				showMessage = true;
			}
		
			// Require star levels high enough
			int starLevel = p_GetStarLevel(0);
			if(starLevel < m_mynation.m_strength/5)
			{
				bb_std_lang.print("Not international captain: low star rating "+starLevel+" < "+(m_mynation.m_strength/5));
				
				if (showMessage == true)
				{
					c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
				
					String text = bb_locale.g_GetLocaleText("CMESSAGE_NOTCAPTAIN_STARRATING");
					text = bb_std_lang.replace(text, "$teamname", m_mynation.m_name);
					TScreen_Message.SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
					offered = true;
				}
			} // end if (starLevel < m_mynation.m_strength/5)
			else
			{
				if(intAverage < 7.0f)
				{
					bb_std_lang.print("Not international captain: low int average "+intAverage);
					if (showMessage == true)
					{
						c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
				
						String text = bb_locale.g_GetLocaleText("CMESSAGE_NOTCAPTAIN_RATING");
						text = bb_std_lang.replace(text, "$teamname", m_mynation.m_name);
						TScreen_Message.SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
						offered = true;
					}
				}
				else
				{
					if(p_GetEffectiveRelationBossInt() < 90.0f || p_GetEffectiveRelationTeamInt() < 90.0f || p_GetEffectiveRelationFansInt() < 90.0f)
					{
						bb_std_lang.print("Not international captain: low relationships");				
						
						if (showMessage == true)
						{
							c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
					
							String text = bb_locale.g_GetLocaleText("CMESSAGE_NOTCAPTAIN_RELATIONSHIPS");
							text = bb_std_lang.replace(text, "$teamname", m_mynation.m_name);
							TScreen_Message.SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
							offered = true;
						}
					}
					else
					{
						offered = true;

						// 0 becomes 2, and a club captain (1) becomes 3.
						if(m_captain == 0)
						{
							m_captain = 2;
						}
						else if(m_captain == 1)
						{
							// club and international captain
							m_captain = 3;
						}
						else if(m_captain == 2)
						{
							// already international captain
						}
						
						c_TScreen_GameMenu.m_UpdateSelectionStatus();
						c_TScreen_GameMenu.m_UpdateMainSponsors();
						
						String text = bb_locale.g_GetLocaleText("CMESSAGE_CAPTAINCY");
						text = bb_std_lang.replace(text, "$teamname", m_mynation.m_name);
								
						c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
						TScreen_Message.SetUpScreen(text, false, true, "CaptainTutorial", 0, "", "", 1, false, "", "", false);
						
						FreeStoryGlobals.g_player.p_CheckAchievement(81);
						if(p_GetAge() <= 18)
						{
							p_CheckAchievement(119);
						}
						
						p_QuickSave();
					}	// End ELSE low relationships
				} // End ELSE low international average
			} // End ELSE low star rating
		} // End ELSE low international apps

		return offered;
	}
	
	/**
	 * Removes international captaincy when the international average is under 6 or the
	 * relationships are under 70, keeping club captaincy (3 becomes 1).
	 */
	public final boolean p_CheckStripInternationalCaptaincy()
	{
		boolean offered = false;
		
		// Low form lose captaincy
		float intAverage = FreeStoryGlobals.g_player.m_intTotalRating;
		intAverage /= FreeStoryGlobals.g_player.m_intApps;
		if(intAverage < 6.0f)
		{
			if(m_captain == 3)
			{				
				m_captain = 1;
			}
			else
			{
				m_captain = 0;
			}
			
			offered = true;
			c_TScreen_GameMenu.m_UpdateSelectionStatus();
			
			String text = bb_locale.g_GetLocaleText("CMESSAGE_CAPTAINCYSTRIP_RATING");
			text = bb_std_lang.replace(text, "$teamname", m_mynation.m_name);
			
			c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
			TScreen_Message.SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
			
			p_QuickSave();				

			return offered;
		}
		
		// Low relationships lose captaincy
		if(p_GetEffectiveRelationBossInt() < 70.0f || p_GetEffectiveRelationTeamInt() < 70.0f || p_GetEffectiveRelationFansInt() < 70.0f)
		{
			offered = true;
			
			if(m_captain == 3)
			{
				m_captain = 1;
			}
			else
			{
				m_captain = 0;
			}
				
			c_TScreen_GameMenu.m_UpdateSelectionStatus();
			
			String text = bb_locale.g_GetLocaleText("CMESSAGE_CAPTAINCYSTRIP_RELATIONSHIPS");
			text = bb_std_lang.replace(text, "$teamname", m_mynation.m_name);
		
			c_SetMessageScreen.m_SetScreen("messageboss", 0, false, "", 0);
			TScreen_Message.SetUpScreen(text, false, true, "", 0, "", "", 1, false, "", "", false);
			
			p_QuickSave();				

			return offered;
		}
		
		return offered;
	}	
	
	/**
	 * Runs the check that matches the next fixture: level 0 for club, level 1 for international.
	 * It offers when the player is not captain there and strips when they are. Does nothing when
	 * m_forcedCaptain is set or there is no fixture.
	 */
	public final boolean p_CheckCaptaincy()
	{
		boolean offered = false;
		
		if(m_forcedCaptain == false)
		{		
			c_TFixture nf = p_GetNextFixture();
			
			if( nf != null)
			{		
				if(nf.m_level == 0 && m_captain != 1 && m_captain != 3)
				{
					offered = p_CheckClubCaptaincy();
				}
				else if(nf.m_level == 0 && (m_captain == 1 || m_captain == 3))
				{
					offered = p_CheckStripClubCaptaincy();
				}
				else if(nf.m_level == 1 && m_captain != 2 && m_captain != 3)
				{
					offered = p_CheckInternationalCaptaincy();
				}
				else if(nf.m_level == 1 && (m_captain == 2 || m_captain == 3))
				{
					offered = p_CheckStripInternationalCaptaincy();
				}
			} // End IF Have Next Fixture
		} // End IF not forcedCaptain

		return offered;
	}
	
	public final int p_CheckSponsorship()
	{
		return bb_GSPlayerUtility.g_GSCheckSponsorship() ? 1 : 0;
	}
	
	public final boolean p_CheckNewsGambling()
	{
		return bb_GSPlayerUtility.g_GSCheckNewsGambling();
	}
	
	public final boolean p_CheckNewsGetDumped()
	{
		return bb_GSPlayerUtility.g_GSCheckNewsGetDumped();
	}
	
	public final boolean p_CheckNewsGirlUnhappy()
	{
		return bb_GSPlayerUtility.g_GSCheckNewsGirlUnhappy();
	}

	// Owned items above 1000 get flagged with +10000 and a notice; flagged ones above 11100 expire.
	public final boolean p_CheckNewsItemExpiry(){
		// Acts on at most one item per call and returns at once, with entries indexed by item id
		// minus 1. For type 1, the message depends on the item's life type; life type 0 is flagged
		// silently and returns false, which ends the scan.
		c_IDepEnumerator18 t_itemIter = c_TShopItem.m_glist.p_ObjectEnumerator();
		while(t_itemIter.p_HasNext()){
			c_TShopItem t_item = t_itemIter.p_NextObject();
			if(t_item.m_type==1){
				if(FreeStoryGlobals.g_player.m_items[t_item.m_id-1]>10000){
					if(FreeStoryGlobals.g_player.m_items[t_item.m_id-1]>11100){
						FreeStoryGlobals.g_player.m_items[t_item.m_id-1]=0;
						c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
						TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMEXPIRED"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",1,"","",1,false,"","",false);
						return true;
					}
				}else{
					if(FreeStoryGlobals.g_player.m_items[t_item.m_id-1]>1000){
						FreeStoryGlobals.g_player.m_items[t_item.m_id-1]+=10000;
						int t_lifetype=t_item.m_lifetype;
						if(t_lifetype==0){
							return false;
						}else{
							if(t_lifetype==1){
								c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
								TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMREPAIR"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",1,"","",1,false,"","",false);
							}else{
								if(t_lifetype==2){
									c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
									TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMUPGRADE"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",1,"","",1,false,"","",false);
								}else{
									if(t_lifetype==3){
										c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
										TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMCLEAN"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",1,"","",1,false,"","",false);
									}else{
										if(t_lifetype==4){
											c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
											TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMRESTORE"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",1,"","",1,false,"","",false);
										}else{
											if(t_lifetype==5){
												c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
												TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMREPLACE"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",1,"","",1,false,"","",false);
											}
										}
									}
								}
							}
						}
						return true;
					}
				}
			}else{
				if(t_item.m_type==2){
					if(FreeStoryGlobals.g_player.m_vehicles[t_item.m_id-1]>10000){
						if(FreeStoryGlobals.g_player.m_vehicles[t_item.m_id-1]>11100){
							FreeStoryGlobals.g_player.m_vehicles[t_item.m_id-1]=0;
							c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
							TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMEXPIRED"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",2,"","",1,false,"","",false);
							return true;
						}
					}else{
						if(FreeStoryGlobals.g_player.m_vehicles[t_item.m_id-1]>1000){
							FreeStoryGlobals.g_player.m_vehicles[t_item.m_id-1]+=10000;
							c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
							TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMREPAIR"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",2,"","",1,false,"","",false);
							return true;
						}
					}
				}else{
					if(t_item.m_type==3){
						if(FreeStoryGlobals.g_player.m_properties[t_item.m_id-1]>10000){
							if(FreeStoryGlobals.g_player.m_properties[t_item.m_id-1]>11100){
								FreeStoryGlobals.g_player.m_properties[t_item.m_id-1]=0;
								c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
								TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMEXPIRED"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",3,"","",1,false,"","",false);
								return true;
							}
						}else{
							if(FreeStoryGlobals.g_player.m_properties[t_item.m_id-1]>1000){
								FreeStoryGlobals.g_player.m_properties[t_item.m_id-1]+=10000;
								c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
								TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ITEMRESTORE"),"$item",bb_various.g_MyToUpper(t_item.m_name)),false,true,"ExpiredItem",3,"","",1,false,"","",false);
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}
	public final boolean p_CheckNewsGetGirlfriend(){
		return bb_GSPlayerUtility.g_GSCheckNewsGetGirlfriend();
	}
	public final boolean p_CheckNewsGirlScandal(){
		return bb_GSPlayerUtility.g_GSCheckNewsGirlScandal();
	}
	public final boolean p_CheckNewsEnergyRequest(){
		return bb_GSPlayerUtility.g_GSCheckNewsEnergyRequest();
	}
	public final boolean p_CheckNewsHappiness(){
		return bb_GSPlayerUtility.g_GSCheckNewsHappiness();
	}
	public final boolean p_CheckNewsStyle(){
		return bb_GSPlayerUtility.g_GSCheckNewsStyle();
	}
	/**
	 * True if any vehicle slot is owned.
	 */
	public final boolean p_HasAVehicle(){
		for(int t_v=0;t_v<=49;t_v=t_v+1){
			if(m_vehicles[t_v]>0){
				return true;
			}
		}
		return false;
	}
	public final boolean p_CheckNewsBorrowVehicle(){
		return bb_GSPlayerUtility.g_GSCheckNewsBorrowVehicle();
	}
	/**
	 * After sorting by key 5, picks the first other club in the player's league. It applies a
	 * random strength change, +3 with boost news or -3 with crisis news, clamps strength to 10 to
	 * 95 and shows the news page. Sort key 1 is restored at the end, and it always returns true.
	 */
	public final boolean p_CheckNewsRandomClubNews(){
		c_TClub.m_SortListBy(5,false);
		c_TClub t_club=null;
		c_IDepEnumerator9 t_clubIter = c_TClub.m_glist.p_ObjectEnumerator();
		while(t_clubIter.p_HasNext()){
			c_TClub t_c = t_clubIter.p_NextObject();
			if(t_c.m_id!=m_clubid && t_c.m_leagueid==m_myclub.m_leagueid){
				t_club=t_c;
				break;
			}
		}
		// The news variant number is chosen at random.
		int t_numnews=bb_various.g_Rand(13);
		if(t_club!=null){
			int t_startornot=bb_various.g_Rand(2);
			if(t_startornot==1){
				t_club.m_strength=t_club.m_strength+3;
				p_DoNews(bb_locale.g_GetLocaleText("CNEWS_RANDOMCLUBBOOST"+String.valueOf(t_numnews)),t_club,null,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_RANDOMCLUBBOOST")+String.valueOf(t_numnews)));
			}else{
				if(t_startornot==2){
					t_club.m_strength=t_club.m_strength-3;
					p_DoNews(bb_locale.g_GetLocaleText("CNEWS_RANDOMCLUBCRISIS"+String.valueOf(t_numnews)),t_club,null,0,0,0,bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CNEWS_RANDOMCLUBCRISIS")+String.valueOf(t_numnews)));
				}
			}
			t_club.m_strength=bb_various.g_ValidateMinMax(t_club.m_strength,10,95);
			c_TScreen_WebPage.m_SetUpScreen("gamemenu",false,false);
		}
		c_TClub.m_SortListBy(1,false);
		return true;
	}
	public final int p_Play2(){
		bb_GSPlayerUtility.g_GSPlayerPlay();
		return 0;
	}
	public final int p_NotEnoughEnergy(String t_activity){
		bb_GSPlayerUtility.g_GSPlayerNotEnoughEnergy(t_activity);
		return 0;
	}
	/**
	 * Uses one match of the worn boots. At 0 or fewer uses, the boots and their boosts are
	 * cleared, and the expiry hook runs only if boots were worn on this call.
	 */
	public final int p_WearBoots(){
		boolean t_wu=false;
		if(FreeStoryGlobals.g_player.m_bootid>0){
			FreeStoryGlobals.g_player.m_bootuses-=1;
			t_wu=true;
		}
		if(FreeStoryGlobals.g_player.m_bootuses<=0){
			FreeStoryGlobals.g_player.m_bootid=0;
			FreeStoryGlobals.g_player.m_bootPaceBoost=0;
			FreeStoryGlobals.g_player.m_bootPowerBoost=0;
			FreeStoryGlobals.g_player.m_bootTechBoost=0;
			FreeStoryGlobals.g_player.m_bootVisionBoost=0;
			if(t_wu){
				bb_GSPlayerUtility.g_GSOnBootsExpired();
			}
		}
		return 0;
	}
	/**
	 * After the player's match, wears the boots, sets the fixture result to -1 and updates points.
	 * It then queues a PlayToDate message for the fixture date, followed by the utility handling.
	 */
	public final int p_MyMatchPlayed(c_TFixture t_fix){
		bb_std_lang.print("MyMatchPlayed");
		p_WearBoots();
		t_fix.m_result=-1;
		t_fix.p_UpdatePoints(null,null);
		c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
		TScreen_Message.SetUpScreen("",false,false,"PlayToDate",t_fix.m_sdate,"","",1,false,"","",false);
		bb_GSPlayerUtility.g_GSMyMatchPlayed();
		return 0;
	}
	public final int p_SetSelectedBall(int t_index){
		FreeStoryGlobals.g_player.m_ballLeague=t_index;
		return 0;
	}
	public final int p_CatchGambling(){
		c_SetMessageScreen.m_SetScreen("message",0,false,"",0);
		TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_GAMBLINGTOOYOUNG"),false,true,"CaughtGambling",0,"","",1,false,"","",false);
		return 0;
	}
	public final int p_Bet(int t_amt,String t_gameName,int t_gam){
		return bb_GSPlayerUtility.g_GSPlayerBet(t_amt,t_gameName,t_gam);
	}
	/**
	 * Hires a level-1 agent if none is hired and the balance covers the price. It charges through
	 * p_UpdateBank, sets the 51-match contract, clears the others and saves, then opens the shop
	 * or details screen. Short funds report the gap, so a price of 45 with 30 gives 15.
	 */
	public final int p_HireAgent1(boolean t_online){
		int t_gotagent=p_GotAgent();
		if(t_gotagent==0){
			int t_price=p_GetPriceAgent(1);
			if(p_GetBankBalance()>=t_price){
				c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-t_price,"Agent",true);
				p_UpdateBank(-t_price,true);
				m_iapAgent1=m_GetAgentContractPeriod(1);
				m_iapAgent2=0;
				m_iapAgent3=0;
				FreeStoryGlobals.g_player.p_CheckAchievement(73);
				p_QuickSave();
				c_TScreen_GameMenu.m_UpdatePanels();
				if(t_online){
					c_TScreen_BootShop.m_SetUpScreen(3,"","com.example.footballgame.topagent_1.1");
				}else{
					c_TScreen_AgentDetails.m_SetUpScreen(1,1);
				}
			}else{
				p_NotEnoughCash(t_price-p_GetBankBalance());
			}
		}else{
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
		}
		return 0;
	}
	/**
	 * Trainer version of the level-1 hire, with the same price, contract and shortfall rules.
	 */
	public final int p_HireTrainer1(boolean t_online){
		int t_gottrainer=p_GotTrainer();
		if(t_gottrainer==0){
			int t_price=p_GetPriceTrainer(1);
			if(p_GetBankBalance()>=t_price){
				c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-t_price,"Trainer",true);
				p_UpdateBank(-t_price,true);
				m_iapTrainer1=m_GetTrainerContractPeriod(1);
				m_iapTrainer2=0;
				m_iapTrainer3=0;
				FreeStoryGlobals.g_player.p_CheckAchievement(74);
				p_QuickSave();
				c_TScreen_GameMenu.m_UpdatePanels();
				if(t_online){
					c_TScreen_BootShop.m_SetUpScreen(3,"","com.example.footballgame.trainer_1.1");
				}else{
					c_TScreen_AgentDetails.m_SetUpScreen(0,1);
				}
			}else{
				p_NotEnoughCash(t_price-p_GetBankBalance());
			}
		}else{
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
		}
		return 0;
	}
}
