/*
 * Builds and drives the weekly post-match summary screen: m_CreateScreen lays out every gadget
 * once, and m_SetUpScreen activates the screen and, unless the animation is skipped, refills the
 * earnings and energy tables with label-only rows before handing off to bb_GSScreen_MatchReview.
 * m_Update forwards straight to that same class. Widgets, the rest-day count and the three energy
 * boosts are shared through static fields, and the handlers that hide buttons rely on
 * m_CreateScreen having run, which m_SetUpScreen ensures. Button handlers lead on to the next
 * screen, a shop or staff screen, or a rewarded ad, while the two m_Enable methods decide whether
 * the ad offers apply.
 */
package uk.seltedor.freestory;

class c_TScreen_MatchReview {
    static c_TScreen m_screen = null;
    /**
     * Set back to 0 on every non-skipped set-up.
     */
    static int m_statstage = 0;
    /**
     * Filled only on a non-skipped set-up, yet read for the energy recovery on every set-up.
     */
    static int m_restdays = 0;
    static int m_rewardedAdState = 0;
    /**
     * Millisecond clock value stamped on a non-skipped set-up.
     */
    static int m_lastupdate = 0;
    static String m_strRestDays;
    static c_TTable m_tbl_Earnings = null;
    static c_TLabel m_lbl_TotalCash = null;
    static c_TProgressBar m_prg_Energy = null;
    static c_TTable m_tbl_Energy = null;
    static c_TLabel m_lbl_TotalEnergy = null;
    static c_TPanel m_pan_Nav = null;
    static c_TButton m_btn_Play = null;
    static c_TButton m_btn_Agent = null;
    static c_TButton m_btn_Trainer = null;
    static c_TPanel m_pan_Title = null;
    /**
     * Created only for the new appearance and otherwise left null, which is why m_SetUpScreen
     * null-checks it.
     */
    static c_AScreen_MatchReview m_ascreen = null;
    /**
     * These three boosts are recomputed on every call to m_SetUpScreen, including
     * skipped-animation calls.
     */
    static float m_weekEnergyBoost = .0f;
    static float m_trainerEnergyBoost = .0f;
    static float m_propertyEnergyBoost = .0f;
    static boolean m_showRewardedAdExplanation = false;
    static c_TButton m_btn_rewardedAd = null;
    static c_TButton m_btn_rewardedAdAgent = null;
    static c_TButton m_btn_rewardedAdTrainer = null;

    public static int m_CreateScreen() {
        // The screen name comes from bb_GSScreen_MatchReview, and m_SetUpScreen uses the same name
        // to activate it.
        m_screen = c_TScreen.m_CreateScreen(bb_GSScreen_MatchReview.g_GSMatchReviewScreenName(), "", 0, false);

        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            m_ascreen = new c_AScreen_MatchReview().m_AScreen_MatchReview_new();
        }

        // Create Panel
        m_pan_Title = c_TPanel.m_CreatePanel("matchreview.pan_Title", bb_locale.g_GetLocaleText("Weekly Update"), 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1, 0, 0, 3, .5f, 1, null);
        m_screen.p_AddGadget(m_pan_Title);
        // Earnings table
        m_tbl_Earnings = c_TTable.m_CreateTable("matchreview.tbl_Earnings", 0, 160, 800, 54, 0, "00FF00", 1.0f, 1, null, 0, 0);
        m_tbl_Earnings.p_AddColumn(320, bb_locale.g_GetLocaleText("Earnings"), "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
        m_tbl_Earnings.p_AddColumn(160, bb_locale.g_GetLocaleText("Basic"), "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
        m_tbl_Earnings.p_AddColumn(160, bb_locale.g_GetLocaleText("Agent"), "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
        m_screen.p_AddGadget(m_tbl_Earnings);
        // Total Cash
        m_lbl_TotalCash = c_TLabel.m_CreateLabel("matchreview.lbl_TotalCash", "", 320, 430, 320, 54, "AAFFAA", "FFFFFF", 1.0f, 1, 0, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        m_screen.p_AddGadget(m_lbl_TotalCash);
        // Energy table
        m_tbl_Energy = c_TTable.m_CreateTable("matchreview.tbl_Energy", 0, 480, 800, 54, 0, "00FF00", 1.0f, 1, null, 0, 0);
        m_tbl_Energy.p_AddColumn(320, bb_locale.g_GetLocaleText("Energy Recovery"), "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
        m_tbl_Energy.p_AddColumn(160, bb_locale.g_GetLocaleText("Basic"), "FFFFFF", bb_sigui.g_CCOL_TABLE2, 1);
        m_tbl_Energy.p_AddColumn(160, bb_locale.g_GetLocaleText("Trainer"), "FFFFFF", bb_sigui.g_CCOL_TABLE1, 1);
        m_screen.p_AddGadget(m_tbl_Energy);
        // Total Energy
        m_lbl_TotalEnergy = c_TLabel.m_CreateLabel("matchreview.lbl_TotalEnergy", "", 320, 642, 320, 54, "AAFFAA", "FFFFFF", 1.0f, 1, 0, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
        m_screen.p_AddGadget(m_lbl_TotalEnergy);
        // Energy Progress Bar
        m_prg_Energy = c_TProgressBar.m_CreateProgressBar("matchreview.prg_Energy", "", 0, 696, 640, 104, "FFFFFF", "00FF00", "FFFFFF", 1.0f, 1, null, 1, true, false);
        m_screen.p_AddGadget(m_prg_Energy);
        // Create Navigation Panel
        m_pan_Nav = c_TPanel.m_CreatePanel("matchreview.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1, 0, 0, 3, .5f, 1, null);
        m_screen.p_AddGadget(m_pan_Nav);
        // Navigation Buttons
        m_btn_Agent = c_TButton.m_CreateButton("matchreview.btn_Agent", bb_locale.g_GetLocaleText("Agent"), 16, 800 + 16, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Agent.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1, 1, "", null, false);
        m_pan_Nav.p_AddChild3(m_btn_Agent, false);
        m_btn_Trainer = c_TButton.m_CreateButton("matchreview.btn_Trainer", bb_locale.g_GetLocaleText("Trainer"), 160, 800 + 16, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Trainer.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1, 1, "", null, false);
        m_pan_Nav.p_AddChild3(m_btn_Trainer, false);
        m_btn_rewardedAd = c_TButton.m_CreateButton("matchreview.btn_RewardedAd", bb_locale.g_GetLocaleText("shop_Free"), 304, 800 + 16, 128, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Movie.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1, 1, "", null, false);
        m_pan_Nav.p_AddChild3(m_btn_rewardedAd, false);
        m_btn_Play = c_TButton.m_CreateButton("matchreview.btn_Play", bb_locale.g_GetLocaleText("Continue"), 32 + 416, 800 + 16, 168, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgArrowR, "", 1, 1, "", null, false);
        m_pan_Nav.p_AddChild3(m_btn_Play, false);
        // add rewarded ad hint
        m_btn_rewardedAdAgent = c_TButton.m_CreateButton("matchreview.btn_RewardedAdAgent", "", 480, 430, 160, 50, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Movie.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1, 1, "", null, false);
        m_pan_Nav.p_AddChild3(m_btn_rewardedAdAgent, false);
        m_btn_rewardedAdTrainer = c_TButton.m_CreateButton("matchreview.btn_RewardedAdTrainer", "", 480, 642, 160, 52, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", bb_various.g_LoadMyImageAsset("Images/Icons/Movie.png", 1, c_Image.m_DefaultFlags, false, 0, 0), "", 1, 1, "", null, false);
        m_pan_Nav.p_AddChild3(m_btn_rewardedAdTrainer, false);
        return 0;
    }

    /**
     * A true t_skipAnim keeps the existing table rows and stage, but the boosts are still
     * recomputed and the set-up hook still runs.
     */
    public static int m_SetUpScreen(boolean t_skipAnim) {
        // Set up screen
        if (m_screen == null) {
            m_CreateScreen();
        }
        c_TScreen.m_SetActive(bb_GSScreen_MatchReview.g_GSMatchReviewScreenName(), "GameScreen", "", false, false, 0);
        if (!(t_skipAnim)) {
            // Resets m_statstage and stamps m_lastupdate with the current clock.
            m_statstage = 0;
            m_lastupdate = bb_app.g_Millisecs();
            // earnings
            m_tbl_Earnings.p_ClearItems();
            // Only the label column is filled here, and the value cells start blank; the final
            // total row uses the same AAFFAA colour as the total label.
            m_tbl_Earnings.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Wage"), "", ""}, "", "");
            // Appends the last match's count, for example 2 goals gives "Goal Bonus (2)".
            m_tbl_Earnings.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Goal Bonus") + " (" + String.valueOf(FreeStoryGlobals.g_player.m_lastmatchgoals) + ")", "", ""}, "", "");
            m_tbl_Earnings.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Assist Bonus") + " (" + String.valueOf(FreeStoryGlobals.g_player.m_lastmatchassists) + ")", "", ""}, "", "");
            m_tbl_Earnings.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Sponsors"), "", ""}, "", "");
            m_tbl_Earnings.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Total Cash"), "", ""}, "", "AAFFAA");
            m_lbl_TotalCash.p_SetText2("", "", -1, -1, 1);
            // energy
            m_restdays = FreeStoryGlobals.g_player.p_GetRestDays();
            // Fewer than 15 rest days shows the count, for example 7 gives "Rest Days (7)"; 15 or
            // more shows the bare label.
            if (m_restdays < 15) {
                m_strRestDays = bb_locale.g_GetLocaleText("Rest Days") + " (" + String.valueOf(m_restdays) + ")";
            } else {
                m_strRestDays = bb_locale.g_GetLocaleText("Rest Days");
            }
            // The bar starts at the player's current energy.
            m_prg_Energy.p_SetPercent(FreeStoryGlobals.g_player.m_energy, true, 0);
            m_tbl_Energy.p_ClearItems();
            m_tbl_Energy.p_AddItem2(new String[]{m_strRestDays, "", ""}, "", "");
            String t_strProperties = "";
            t_strProperties = bb_locale.g_GetLocaleText("Properties") + " (" + String.valueOf(FreeStoryGlobals.g_player.p_CountProperties()) + ")";
            m_tbl_Energy.p_AddItem2(new String[]{t_strProperties, "", ""}, "", "");
            m_tbl_Energy.p_AddItem2(new String[]{bb_locale.g_GetLocaleText("Total Energy"), "", ""}, "", "AAFFAA");
            m_lbl_TotalEnergy.p_SetText2("", "", -1, -1, 1);
            // All six navigation and ad buttons are hidden on a fresh set-up, and nothing in this
            // method shows them again.
            m_btn_Agent.p_Hide();
            m_btn_Trainer.p_Hide();
            m_btn_rewardedAd.p_Hide();
            m_btn_rewardedAdTrainer.p_Hide();
            m_btn_rewardedAdAgent.p_Hide();
            m_btn_Play.p_Hide();
            m_btn_Agent.p_SetAlph(1, 1, 1);
            m_btn_Trainer.p_SetAlph(1, 1, 1);
            if (m_ascreen != null) {
                m_ascreen.p_ClearTweakValues();
            }
        }

        // On a skipped-animation call this uses the m_restdays kept from the last full set-up, or
        // 0 if there has been none.
        m_weekEnergyBoost = FreeStoryGlobals.g_player.p_GetEnergyRecovery(m_restdays);
        m_trainerEnergyBoost = FreeStoryGlobals.g_player.p_GetTrainerPostMatchBoost(0);
        m_propertyEnergyBoost = FreeStoryGlobals.g_player.p_GetPropertyEnergyBoost();
        // Runs only after all three boosts are stored.
        bb_GSScreen_MatchReview.g_GSMatchReviewSetUp();
        return 0;
    }

    public static int m_Update() {
        bb_GSScreen_MatchReview.g_GSMatchReviewUpdate();
        return 0;
    }

    /**
     * The set-up hook runs first, and then the last-match club is cleared to -1 and the practice
     * count is reset.
     */
    public static int m_ButtonPlay() {
        bb_GSScreen_MatchReview.g_GSMatchReviewButtonPlay();

        FreeStoryGlobals.g_player.m_lastmatchclub = -1;
        FreeStoryGlobals.g_player.m_practicecount = 0;
        // Stores whatever p_Unload returns, so the next m_SetUpScreen rebuilds the gadgets only if
        // that value is null.
        m_screen = m_screen.p_Unload();
        // A pending season review takes priority; the career save and quick save happen only on
        // the path back to the game menu.
        if (c_TScreen_SeasonReview.screen != null) {
            c_TScreen_SeasonReview.m_SetUpScreen();
        } else {
            FreeStoryGlobals.g_player.p_SaveCareer();
            FreeStoryGlobals.g_player.p_QuickSave();
            c_TScreen_GameMenu.m_SetUpScreen(0, false);
        }
        return 0;
    }

    /**
     * The classic appearance in a paid version opens the staff details screen with first argument
     * 1 (the trainer handler passes 0). A free version opens shop section 3, where the product
     * depends on p_GotAgent returning 2, 3 or anything else. Any other appearance opens shop
     * section 0 with a fixed product.
     */
    public static int m_ButtonAgent() {
        // set up screen to buy
        int t_shopsection = 0;
        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
            if (FreeStoryGlobals.g_gPaidVersion != 0) {
                c_TScreen_AgentDetails.m_SetUpScreen(1, 1);
            } else {
                t_shopsection = 3;
                int t_agentInfo = FreeStoryGlobals.g_player.p_GotAgent();
                if (t_agentInfo == 2) {
                    // compareTo equal to 0 is an exact, case-sensitive match with "YES"; the alt1
                    // flag is checked before the alt2 flag, and the default product is used when
                    // neither matches.
                    if (FreeStoryGlobals.g_fuseparam_showInApp_agent2_alt1.compareTo("YES") == 0) {
                        c_TScreen_BootShop.m_SetUpScreen(t_shopsection, "matchreview", "com.newstarsoccer.topagent_Alt1_3.1");
                    } else if (FreeStoryGlobals.g_fuseparam_showInApp_agent2_alt2.compareTo("YES") == 0) {
                        c_TScreen_BootShop.m_SetUpScreen(t_shopsection, "matchreview", "com.newstarsoccer.topagent_alt2_3.1");
                    } else {
                        c_TScreen_BootShop.m_SetUpScreen(t_shopsection, "matchreview", "com.newstargames.newstarsoccer.topagent_3.1");
                    }
                } else if (t_agentInfo == 3) {
                    if (FreeStoryGlobals.g_fuseparam_showInApp_agent3_alt1.compareTo("YES") == 0) {
                        c_TScreen_BootShop.m_SetUpScreen(t_shopsection, "matchreview", "com.newstarsoccer.topagent_Alt1_5.1");
                    } else if (FreeStoryGlobals.g_fuseparam_showInApp_agent3_alt2.compareTo("YES") == 0) {
                        c_TScreen_BootShop.m_SetUpScreen(t_shopsection, "matchreview", "com.newstarsoccer.topagent_Alt2_5.1");
                    } else {
                        c_TScreen_BootShop.m_SetUpScreen(t_shopsection, "matchreview", "com.newstargames.newstarsoccer.topagent_5.1");
                    }
                } else {
                    c_TScreen_BootShop.m_SetUpScreen(t_shopsection, "matchreview", "com.newstargames.newstarsoccer.topagent_1.1");
                }
            }
        } else {
            c_TScreen_BootShop.m_SetUpScreen(0, "matchreview", "com.newstargames.newstarsoccer.agent_3.1");
        }
        return 0;
    }

    /**
     * Leads to the staff selector rather than showing an ad directly.
     */
    public static void m_ButtonRewardedAd() {
        c_TScreen_RewardedAdStaffSelector.m_SetUpScreen();
    }

    /**
     * Restarts the shared timeout that both m_Enable methods test with p_HasEnded, then records
     * selection 0, which the trainer handler sets to 1.
     */
    public static void m_ButtonRewardedAdAgent() {
        c_TPlayer.m_postMatchRewardedAdTimeout.p_StampStartTime();
        bb_various.g_Applog("Requested Free Bux for watching ad (Agent)");
        FreeStoryGlobals.g_player.m_rewardedAdSelection = 0;
        m_btn_rewardedAdAgent.p_Hide();
        m_btn_rewardedAdTrainer.p_Hide();
        m_btn_rewardedAd.p_Hide();
        // TWEAK
        c_TweakValueFloat.m_Set("MatchReview", "ShowTrainerRewardAd", 0);
        c_TweakValueFloat.m_Set("MatchReview", "ShowAgentRewardAd", 0);
        c_SocialHub.m_Instance2().p_DisplayRewardedAd();
    }

    public static void m_ButtonRewardedAdTrainer() {
        c_TPlayer.m_postMatchRewardedAdTimeout.p_StampStartTime();
        bb_various.g_Applog("Requested Free NRG for watching ad (Trainer)");
        FreeStoryGlobals.g_player.m_rewardedAdSelection = 1;
        m_btn_rewardedAdAgent.p_Hide();
        m_btn_rewardedAdTrainer.p_Hide();
        m_btn_rewardedAd.p_Hide();
        c_TweakValueFloat.m_Set("MatchReview", "ShowTrainerRewardAd", 0);
        c_TweakValueFloat.m_Set("MatchReview", "ShowAgentRewardAd", 0);
        c_SocialHub.m_Instance2().p_DisplayRewardedAd();
    }

    /**
     * Mirrors m_ButtonAgent, but uses p_GotTrainer, the trainer flags and products, and staff
     * details with first argument 0.
     */
    public static int m_ButtonTrainer() {
        // set up screen to buy
        int t_shopsection = 0;
        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
            if (FreeStoryGlobals.g_gPaidVersion != 0) {
                c_TScreen_AgentDetails.m_SetUpScreen(0, 1);
            } else {
                t_shopsection = 3;
                int t_trainerInfo = FreeStoryGlobals.g_player.p_GotTrainer();
                if (t_trainerInfo == 2) {
                    if (FreeStoryGlobals.g_fuseparam_showInApp_trainer2_alt1.compareTo("YES") == 0) {
                        c_TScreen_BootShop.m_SetUpScreen(t_shopsection, "matchreview", "com.newstarsoccer.trainer_Alt1_3.1");
                    } else if (FreeStoryGlobals.g_fuseparam_showInApp_trainer2_alt2.compareTo("YES") == 0) {
                        c_TScreen_BootShop.m_SetUpScreen(t_shopsection, "matchreview", "com.newstarsoccer.trainer_Alt2_3.1");
                    } else {
                        c_TScreen_BootShop.m_SetUpScreen(t_shopsection, "matchreview", "com.newstargames.newstarsoccer.trainer_3.1");
                    }
                } else if (t_trainerInfo == 3) {
                    if (FreeStoryGlobals.g_fuseparam_showInApp_trainer3_alt1.compareTo("YES") == 0) {
                        c_TScreen_BootShop.m_SetUpScreen(t_shopsection, "matchreview", "com.newstarsoccer.trainer_Alt1_5.1");
                    } else if (FreeStoryGlobals.g_fuseparam_showInApp_trainer3_alt2.compareTo("YES") == 0) {
                        c_TScreen_BootShop.m_SetUpScreen(t_shopsection, "matchreview", "com.newstarsoccer.trainer_Alt2_5.1");
                    } else {
                        c_TScreen_BootShop.m_SetUpScreen(t_shopsection, "matchreview", "com.newstargames.newstarsoccer.trainer_5.1");
                    }
                } else {
                    c_TScreen_BootShop.m_SetUpScreen(t_shopsection, "matchreview", "com.newstargames.newstarsoccer.trainer_1.1");
                }
            }
        } else {
            c_TScreen_BootShop.m_SetUpScreen(0, "matchreview", "com.newstargames.newstarsoccer.trainer_3.1");
        }
        return 0;
    }

    /**
     * Requires being online, an available ad, no resized match assets, a reward type of AGENT or
     * STAFF, and p_GotTrainer equal to 0. Because && binds tighter than ||, the last test passes
     * if the career IAP is 0, the paid version is 0 and try_noads_matches is 0 or less, or if the
     * remove-ads rewards flag is anything other than "NO".
     */
    public static boolean m_EnableAgentRewardedAd() {
        if (Skn3CheckOnline.IsOnline() && (c_SocialHub.m_Instance2().p_IsRewardedAdAvailable("") && (!FreeStoryGlobals.g_useResizedMatchAssets && ((FreeStoryGlobals.g_fuseparam_rewarded_ad_post_match_reward_type.compareTo("AGENT") == 0 || FreeStoryGlobals.g_fuseparam_rewarded_ad_post_match_reward_type.compareTo("STAFF") == 0) && (FreeStoryGlobals.g_player.p_GotTrainer() == 0 && (FreeStoryGlobals.g_gIAP_CareerMode == 0 && FreeStoryGlobals.g_gPaidVersion == 0 && FreeStoryGlobals.g_player.m_try_noads_matches <= 0 || FreeStoryGlobals.g_fuseparam_rewards_if_remove_ads.compareTo("NO") != 0)))))) {
            // In match-delay mode the counter must reach the required number, for example 2
            // against 3 gives false and 3 gives true; otherwise the timeout must exist and have
            // ended.
            if (FreeStoryGlobals.g_fuseparam_rewarded_ad_delay_matches.compareTo("YES") == 0) {
                if (c_TPlayer.m_rewardedAdMatchDelay < FreeStoryGlobals.g_player.p_GetPostMatchRewardedAdMatchDelayMatches()) {
                    return false;
                } else {
                    return true;
                }
            } else {
                if (c_TPlayer.m_postMatchRewardedAdTimeout != null && c_TPlayer.m_postMatchRewardedAdTimeout.p_HasEnded()) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Same gate as the agent offer, but with TRAINER or STAFF and p_GotAgent equal to 0; the
     * ad-free test is a separate early return, and energy of 100 or more also refuses the offer.
     */
    public static boolean m_EnableTrainerRewardedAd() {
        if (Skn3CheckOnline.IsOnline() && (c_SocialHub.m_Instance2().p_IsRewardedAdAvailable("") && (!FreeStoryGlobals.g_useResizedMatchAssets && ((FreeStoryGlobals.g_fuseparam_rewarded_ad_post_match_reward_type.compareTo("TRAINER") == 0 || FreeStoryGlobals.g_fuseparam_rewarded_ad_post_match_reward_type.compareTo("STAFF") == 0) && FreeStoryGlobals.g_player.p_GotAgent() == 0)))) {
            if (!(FreeStoryGlobals.g_gIAP_CareerMode == 0 && FreeStoryGlobals.g_gPaidVersion == 0 && FreeStoryGlobals.g_player.m_try_noads_matches <= 0 || FreeStoryGlobals.g_fuseparam_rewards_if_remove_ads.compareTo("NO") != 0)) {
                return false;
            }
            if (FreeStoryGlobals.g_player.m_energy >= 100.0f) {
                return false;
            }
            if (FreeStoryGlobals.g_fuseparam_rewarded_ad_delay_matches.compareTo("YES") == 0) {
                if (c_TPlayer.m_rewardedAdMatchDelay < FreeStoryGlobals.g_player.p_GetPostMatchRewardedAdMatchDelayMatches()) {
                    return false;
                } else {
                    return true;
                }
            } else {
                if (c_TPlayer.m_postMatchRewardedAdTimeout != null && c_TPlayer.m_postMatchRewardedAdTimeout.p_HasEnded()) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }
}
