package uk.seltedor.freestory;

// Static global fields for the game's settings, assets, sounds, URLs and tweak values.
class FreeStoryGlobals {
	/**
	 * Every field here is static with no initializer. Until other code assigns it, a boolean reads
	 * false, a numeric field reads zero, and any string, object or array reads null.
	 */
	static boolean g_StoriesDebugOn;
	static boolean g_StoriesResetEvents;
	/**
	 * These folder strings are null, not empty, until assigned. Java string concatenation turns a
	 * null into the text "null", so a path built from them early contains that word.
	 */
	static String g_gStoryFolder;
	static String g_gDatabaseFolder;
	static boolean g_gNotificationsShown;
	static boolean g_fuse_FirstSession;
	/**
	 * The map stays null until assigned, so a lookup on it before then throws
	 * NullPointerException.
	 */
	static c_StringMap22 g_stories_fuseparams;
	/**
	 * Each tweak value is null until constructed elsewhere, so reading or writing through one
	 * before then throws NullPointerException.
	 */
	static c_TweakValueFloat g_twk_PageNum;
	static c_TweakValueFloat g_twk_ChapterNum;
	static c_TweakValueString g_twk_CurrentEventIds;
	static c_TweakValueFloat g_twk_PageTurnColourLerp;
	static c_TweakValueFloat g_twk_CanProgress;
	static c_TweakValueFloat g_twk_ChancesOnly;
	static c_TweakValueFloat g_twk_RenderPitch;
	/**
	 * These strings are null until assigned. Comparing one with equals() must be called on the
	 * other operand, or it throws.
	 */
	static String g_urlStoreAndroid;
	static String g_urlStoreIOS;
	static String g_urlSpecialEffectWebsite;
	static String g_urlTwitter;
	static String g_urlFacebook;
	static String g_urlBallControlTutorial;
	static String g_urlRateApp;
	static String g_urlNSGP;
	static String g_urlSLR;
	static String g_urlMonkey;
	static String g_urlNST;
	static String g_urlNewStarSoccer;
	static c_TweakValueFloat g_twk_renderDuration;
	static c_TweakValueFloat g_twk_updateDuration;
	static c_TweakValueFloat g_twk_renderAverage;
	static c_TweakValueFloat g_twk_updateAverage;
	/**
	 * Sound and image references are null until loaded into them, so playing or drawing through
	 * one before then throws NullPointerException.
	 */
	static c_Sound g_sndPositive;
	static c_Sound g_sndNegative;
	static c_Sound g_sndSuccess;
	static c_Sound g_sndStat;
	static c_Sound g_sndError;
	static c_Sound g_sndCrowdCheer;
	static c_Sound g_sndDrinkNRG;
	static c_Sound g_sndAchievement;
	static c_Sound g_sndPositive2;
	static c_Sound g_sndCashIn;
	static c_Sound g_sndCashOut;
	static c_ImageAsset g_imgSplash;
	static c_ImageAsset g_imgStadTop;
	static c_ImageAsset g_imgStadLeft;
	static c_ImageAsset g_imgStadBottom;
	static c_ImageAsset g_imgStadRight;
	static c_ImageAsset g_imgMessageBg;
	static c_ImageAsset g_imgCross;
	static c_ImageAsset g_imgBallIcon;
	static c_ImageAsset g_imgPlus;
	static c_ImageAsset g_imgTick;
	static c_ImageAsset g_imgTick48;
	static c_ImageAsset g_imgFacebook;
	static c_ImageAsset g_imgTwitter;
	static c_ImageAsset g_imgStar;
	static c_ImageAsset g_imgHelp;
	static c_ImageAsset g_imgCross48;
	static c_ImageAsset g_imgHelp48;
	static c_ImageAsset g_imgShield48;
	static c_ImageAsset g_imgShieldGold48;
	static c_ImageAsset g_imgWorld48;
	static c_ImageAsset g_imgCash;
	static c_ImageAsset g_imgHeart;
	static c_ImageAsset g_imgBoot;
	static c_ImageAsset g_imgTrophy;
	static c_ImageAsset g_imgSkills;
	static c_ImageAsset g_imgRefresh;
	static c_ImageAsset g_imgHome;
	static c_ImageAsset g_imgArrowL;
	static c_ImageAsset g_imgArrowR;
	static c_ImageAsset g_imgGameStadTop;
	static c_ImageAsset g_imgGameStadBottom;
	/**
	 * This array stays null until it is assigned, so reading its length or indexing it before then
	 * throws NullPointerException. Once created, its length is fixed.
	 */
	static c_ImageAsset[] g_imgNRGDrink;
	static c_ImageAsset g_imgNRGBuy;
	static c_ImageAsset g_imgPlayBall;
	static c_ImageAsset g_imgPlayBall_Red;
	static c_ImageAsset g_imgPlayBall_Orange;
	static c_ImageAsset g_imgAchievement;
	/**
	 * This starts at 0.0f, so anything multiplied by it before its first assignment comes out as
	 * zero.
	 */
	static float g_deltaTime;
	static float g_previousFrameTime;
	static int g_lastAveragesCalculatedTime;
	/**
	 * These int durations and the frame count start at zero. Dividing by the count before it is
	 * raised throws ArithmeticException.
	 */
	static int g_netUpdateDuration;
	static int g_netRenderDuration;
	static int g_averageFrameCount;
	static boolean g_onRenderFinished;
	/**
	 * This stays null until assigned, so reading its length or an element before then throws
	 * NullPointerException.
	 */
	static String[] g_appargs;
	/**
	 * These references are null until assigned, so anything reaching through them must run after
	 * that assignment.
	 */
	static c_GameEngine g_maingame;
	static c_TNetwork g_network;
	static c_TPlayer g_player;
	static boolean g_AmazonUnderground;
	static String g_gVersion;
	static String g_deviceType;
	static String g_fmt;
	static c_Kongregate g_kongregateObj;
	/**
	 * These flags are ints rather than booleans, so their default is zero. An unassigned flag
	 * cannot be told apart from one deliberately set to zero.
	 */
	static int g_gPaidVersion;
	static int g_gDebugMode;
	static int g_gCasinoLock;
	static int g_gCheckForRestore;
	static int g_gIAP_CareerMode;
	static int g_gIAP_PitchPack;
	static int g_gIAP_UserBallsFree;
	static int g_gIAP_UserBallsSpecialEffect;
	static String g_VersionType;
	static String g_achievementID1;
	static String g_achievementID2;
	static String g_achievementID3;
	static String g_achievementID4;
	static String g_achievementID5;
	/**
	 * This scale starts at 0.0f. Multiplying by it before assignment gives zero, and under float
	 * rules dividing by it gives Infinity, or NaN when the numerator is also zero.
	 */
	static float g_drawscl;
	/**
	 * The int state starts at 0 and the boolean beside it starts false, so both describe the same
	 * unassigned starting point.
	 */
	static int g_flushAssetsState;
	static boolean g_flushAssets;
	/**
	 * Each parameter keeps its language default (null, 0 or 0.0f) until assigned. Code that reads
	 * one earlier receives that default instead of a configured value.
	 */
	static String g_fuseparam_try_before_you_buy;
	static String g_fuseparam_cdn_enabled;
	static int g_fuseparam_promo_freebux;
	static int g_fuseparam_promo_freenrg;
	static String g_fuseparam_promo_webpage;
	static String g_fuseparam_promo_newspaper;
	static String g_fuseparam_promo_ref;
	static String g_fuseparam_debug_profilename;
	static float g_fuseparam_energy_recovery_perday;
	static int g_fuseparam_fake_interstitial_1_activated;
	static String g_fuseparam_fake_interstitial_1_image_url;
	static String g_fuseparam_fake_interstitial_1_store_url;
	static String g_fuseparam_fake_interstitial_2_image_url;
	static String g_fuseparam_fake_interstitial_2_store_url;
	static String g_fuseparam_fake_interstitial_3_image_url;
	static String g_fuseparam_fake_interstitial_3_store_url;
	static String g_fuseparam_fake_interstitial_4_image_url;
	static String g_fuseparam_fake_interstitial_4_store_url;
	static String g_fuseparam_fake_interstitial_5_image_url;
	static String g_fuseparam_fake_interstitial_5_store_url;
	/**
	 * This int counter starts at zero, so a test for reaching zero already holds before any
	 * assignment.
	 */
	static int g_matchesUntilNextFakeAd;
	static int g_fuseparam_weeks_until_skills_drop;
	static String g_fuseparam_changeprolicensetoremoveads;
	static int g_fuseparam_bux_at_start;
	static int g_fuseparam_buxforlike;
	static int g_fuseparam_buxforreview;
	static int g_fuseparam_try_agent_matches;
	static int g_fuseparam_try_noads_matches;
	static int g_fuseparam_try_trainer_matches;
	static int g_fuseparam_relationship_fans;
	static int g_fuseparam_relationship_team;
	static int g_fuseparam_relationship_boss;
	static int g_fuseparam_feel_good_first_show;
	static int g_fuseparam_feel_good_award_frequency;
	static int g_fuseparam_feel_good_longestgoal_frequency;
	static int g_fuseparam_feel_good_hattrick_frequency;
	static float g_fuseparam_energy_depletion_match;
	static float g_fuseparam_casino_caught_team_damage;
	static float g_fuseparam_casino_caught_young_fans_damage;
	static float g_fuseparam_casino_caught_boss_damage;
	static float g_fuseparam_casino_caught_young_boss_damage;
	static float g_fuseparam_casino_caught_young_sponsors_damage;
	static int g_fuseparam_casino_age_limit;
	static float g_fuseparam_casino_energy_use_modifier;
	static String g_fuseparam_promotion_overlay_use;
	static String g_fuseparam_promotion_stadium1;
	static String g_fuseparam_promotion_stadium4;
	static String g_fuseparam_promotion_stadium4n;
	static String g_fuseparam_player_ratings;
	static String g_fuseparam_showInApp_trainer3_alt1;
	static String g_fuseparam_showInApp_trainer3_alt2;
	static String g_fuseparam_showInApp_trainer2_alt1;
	static String g_fuseparam_showInApp_trainer2_alt2;
	static String g_fuseparam_showInApp_agent3_alt1;
	static String g_fuseparam_showInApp_agent3_alt2;
	static String g_fuseparam_showInApp_agent2_alt1;
	static String g_fuseparam_showInApp_agent2_alt2;
	static int g_fuseparam_try_trainer_popup;
	static int g_fuseparam_try_noads_popup;
	static int g_fuseparam_try_agent_popup;
	static int g_fuseparam_premcareer_bux;
	static int g_fuseparam_premcareer_energy;
	static int g_fuseparam_premcareer_trainer;
	static int g_fuseparam_premcareer_skill;
	static int g_fuseparam_premcareer_skill_drills;
	static int g_fuseparam_premcareer_sponsors;
	static int g_fuseparam_premcareer_agent;
	static int g_fuseparam_premcareer_boots;
	static int g_fuseparam_premcareer_contract_wage;
	static int g_fuseparam_premcareer_contract_goalbonus;
	static int g_fuseparam_premcareer_contract_assistbonus;
	static int g_fuseparam_premcareer_starpower;
	static int g_fuseparam_premcareer_lifestyle_luxury;
	static int g_fuseparam_premcareer_lifestyle_property;
	static int g_fuseparam_premcareer_lifestyle_vehicle;
	static int g_fuseparam_premcareer_relationship_fans;
	static int g_fuseparam_premcareer_relationship_boss;
	static int g_fuseparam_premcareer_relationship_friends;
	static int g_fuseparam_premcareer_relationship_sponsor;
	static int g_fuseparam_premcareer_teamstatus;
	static float g_fuseparam_practice_NRGpricepercentage_1;
	static float g_fuseparam_practice_NRGpricepercentage_2;
	static float g_fuseparam_practice_NRGpricepercentage_4;
	static float g_fuseparam_practice_NRGpricepercentage_5;
	static int g_fuseparam_practice_threshold_1;
	static int g_fuseparam_practice_threshold_2;
	static int g_fuseparam_practice_threshold_3;
	static int g_fuseparam_practice_threshold_4;
	static int g_fuseparam_practice_threshold_5;
	static int g_fuseparam_maxrelationshipsperday;
	static int g_fuseparam_premcareer_nrg;
	static int g_fuseparam_min_weeks_until_skills_drop;
	static int g_fuseparam_free_nrg_delay;
	static float g_fuseparam_energyrecharge_perday;
	static String g_fuseparam_inappnrg_bestvalue;
	static String g_fuseparam_inappnrg_mostpopular;
	static String g_fuseparam_inappbux_bestvalue;
	static String g_fuseparam_inappbux_mostpopular;
	static String g_fuseparam_inappboot_bestvalue;
	static String g_fuseparam_inappboot_mostpopular;
	static String g_fuseparam_inappstaff_bestvalue;
	static String g_fuseparam_inappstaff_mostpopular;
	static String g_fuseparam_showinapp_agent1;
	static String g_fuseparam_showinapp_agent2;
	static String g_fuseparam_showinapp_agent3;
	static String g_fuseparam_showinapp_trainer1;
	static String g_fuseparam_showinapp_trainer2;
	static String g_fuseparam_showinapp_trainer3;
	static String g_fuseparam_shop_order_nrg;
	static String g_fuseparam_shop_order_bux;
	static String g_fuseparam_shop_order_boots;
	static String g_fuseparam_shop_order_bux_lifestyle;
	static String g_fuseparam_shop_order_staff;
	static int g_fuseparam_superboots_1_matches;
	static int g_fuseparam_swrvboots_1_matches;
	static int g_fuseparam_swrvboots_2_matches;
	static int g_fuseparam_old_boots_matches1;
	static int g_fuseparam_old_boots_matches2;
	/**
	 * Like the image array above, this int array is null until assigned, and its length cannot
	 * change after creation.
	 */
	static int[] g_fuseparam_showinapp_bux;
	static String g_fuseparam_showinapp_nrg4;
	static String g_fuseparam_showinapp_nrg1;
	static int g_fuseparam_feel_good_newclub_frequency;
	static int g_fuseparam_feel_good_newclub_cumulative;
	static int g_fuseparam_feel_good_stylish_frequency;
	static int g_fuseparam_feel_good_stylish_cumulative;
	static String g_fuseparam_showinapp_premcareer;
	static String g_fuseparam_showinapp_superboots1;
	static String g_fuseparam_showinapp_swrvboots1;
	static String g_fuseparam_showinapp_swrvboots2;
	static int g_fuseparam_feel_good_hattrick_cumulative;
	static int g_fuseparam_feel_good_longestgoal_cumulative;
	static int g_fuseparam_feel_good_starman_club_frequency;
	static int g_fuseparam_feel_good_starman_club_cumulative;
	static int g_fuseparam_feel_good_starman_int_frequency;
	static int g_fuseparam_feel_good_starman_int_cumulative;
	static int g_fuseparam_feel_good_award_cumulative;
	static String g_fuseparam_feel_good_post_facebook;
	static String g_fuseparam_feel_good_post_twitter;
	static String g_fuseparam_feel_good_rate_appstore;
	static String g_fuseparam_feel_good_like_facebook;
	static String g_fuseparam_showinapp_special_effect;
	static int g_fuseparam_cap_nrgprice_atlevel;
	static int g_fuseparam_cap_wage_atlevel;
	static float g_fuseparam_rating_finishing_success;
	static float g_fuseparam_rating_shortpassing_success;
	static float g_fuseparam_rating_dribbling_success;
	static float g_fuseparam_rating_heading_success;
	static float g_fuseparam_rating_setpieces_success;
	static float g_fuseparam_rating_defense_success;
	static float g_fuseparam_rating_crossing_success;
	static float g_fuseparam_rating_longshots_success;
	static float g_fuseparam_rating_longpassing_success;
	static float g_fuseparam_rating_finishing_fail;
	static float g_fuseparam_rating_shortpassing_fail;
	static float g_fuseparam_rating_dribbling_fail;
	static float g_fuseparam_rating_heading_fail;
	static float g_fuseparam_rating_setpieces_fail;
	static float g_fuseparam_rating_crossing_fail;
	static float g_fuseparam_rating_defense_fail;
	static float g_fuseparam_rating_longshots_fail;
	static float g_fuseparam_rating_longpassing_fail;
	static String g_fuseparam_rewards_if_remove_ads;
	static String g_fuseparam_rooneycheatactive;
	static String g_fuseparam_rewarded_ad_post_match_reward_type;
	static int g_fuseparam_rewarded_ad_post_match_timeout_hours;
	static int g_fuseparam_rewarded_ad_store_timeout_hours;
	static int g_fuseparam_rewarded_ad_staff_explanation_frequency;
	static String g_fuseparam_rewarded_ad_delay_matches;
	static int g_fuseparam_rewarded_ad_delay_matches_lvl_1to6;
	static int g_fuseparam_rewarded_ad_delay_matches_lvl_7to12;
	static int g_fuseparam_rewarded_ad_delay_matches_lvl_13to18;
	static int g_fuseparam_rewarded_ad_delay_matches_lvl_19plus;
	static int g_resizeMatchAssestsHackActive;
	static boolean g_useResizedMatchAssets;
	/**
	 * This starts at 0.0f and the flag above starts false. A scale read before assignment is
	 * therefore zero, not one.
	 */
	static float g_resizedMatchAssetScale;
}
