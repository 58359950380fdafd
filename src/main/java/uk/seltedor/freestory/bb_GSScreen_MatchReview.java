/*
 * Runs the post-match review screen as a timed reveal. Each update tick can advance
 * c_TScreen_MatchReview.m_statstage by one, filling one earnings or energy row and playing a
 * sound. Stages 9 through 14 also apply the real effects: wages, energy boosts, contract depletion
 * and the no-ads trial countdown. g_GSMatchReviewButtonPlay uses the same stage thresholds to
 * apply the wage, energy and contract effects the reveal has not reached when the player moves on
 * early. Cash figures are recomputed from player state on every call rather than stored, and
 * rewarded-ad buttons are gated by g_GSShowRewardAdsWhenPaid plus availability checks.
 */
package uk.seltedor.freestory;

class bb_GSScreen_MatchReview {
    /**
     * Because && binds tighter than ||, this is true when three things hold together: no career
     * IAP, not the paid version, and no no-ads trial matches left. It is also true whenever the
     * fuse parameter is anything other than exactly "NO" (the comparison is case-sensitive). For
     * example, a paid version with the parameter "NO" gives false, while a paid version with "YES"
     * gives true.
     */
    public static boolean g_GSShowRewardAdsWhenPaid() {
        return FreeStoryGlobals.g_gIAP_CareerMode == 0 && FreeStoryGlobals.g_gPaidVersion == 0 && FreeStoryGlobals.g_player.m_try_noads_matches <= 0 || FreeStoryGlobals.g_fuseparam_rewards_if_remove_ads.compareTo("NO") != 0;
    }

    // Applies whatever rewards the review animation has not reached yet.
    public static void g_GSMatchReviewButtonPlay() {
        // The base wage is always paid, even when the block below is skipped and every bonus stays
        // zero.
        int t_wage = FreeStoryGlobals.g_player.m_wage;
        int t_gbonus = 0;
        int t_abonus = 0;
        int t_sponsors = 0;
        int t_wageboost = 0;
        int t_gboost = 0;
        int t_aboost = 0;
        int t_asponsors = 0;
        // Goal and assist bonuses, sponsors and agent boosts are only computed when
        // m_lastmatchclub is nonzero.
        if (FreeStoryGlobals.g_player.m_lastmatchclub != 0) {
            t_gbonus = FreeStoryGlobals.g_player.m_lastmatchgoals * FreeStoryGlobals.g_player.m_goalbonus;
            t_abonus = FreeStoryGlobals.g_player.m_lastmatchassists * FreeStoryGlobals.g_player.m_assistbonus;
            t_sponsors = FreeStoryGlobals.g_player.p_GetSponsorAmount() + FreeStoryGlobals.g_player.p_GetCaptaincySponsorBoost();
            int t_totalcash = t_wage + t_gbonus + t_abonus + t_sponsors;
            t_wageboost = FreeStoryGlobals.g_player.p_GetAgentWageBoost(0);
            t_gboost = FreeStoryGlobals.g_player.p_GetAgentGoalBoost(FreeStoryGlobals.g_player.m_lastmatchgoals, 0);
            t_aboost = FreeStoryGlobals.g_player.p_GetAgentAssistBoost(FreeStoryGlobals.g_player.m_lastmatchassists, 0);
            t_asponsors = FreeStoryGlobals.g_player.p_GetAgentSponsorBoost(0);
            int t_atotalcash = t_wageboost + t_gboost + t_aboost + t_asponsors;
        }
        // The float-to-int casts drop the fractional part, so 12.7 becomes 12. The property boost
        // below is passed uncast.
        int t_restboost = (int) c_TScreen_MatchReview.m_weekEnergyBoost;
        int t_trainerboost = (int) c_TScreen_MatchReview.m_trainerEnergyBoost;
        // Without a trainer the trainer boost is forced to zero, so the p_UpdateEnergy call below
        // adds nothing.
        if (FreeStoryGlobals.g_player.p_GotTrainer() == 0) {
            t_trainerboost = 0;
        }
        // The update method awards wages at stage 9, rest energy at 10, trainer energy at 11,
        // property energy at 12 and contracts at 14. A stage below each threshold means that
        // effect has not run yet. For example, with statstage 10 the wages and rest energy were
        // already applied, so only the trainer, property and contract steps run here.
        int t_ss = c_TScreen_MatchReview.m_statstage;
        if (t_ss < 9) {
            bb_GSPlayerUtility.g_GSPlayerAwardWages(t_wage, t_gbonus, t_abonus, t_sponsors, t_wageboost, t_gboost, t_aboost, t_asponsors);
        }
        if (t_ss < 10) {
            FreeStoryGlobals.g_player.p_UpdateEnergy(t_restboost);
        }
        if (t_ss < 11) {
            FreeStoryGlobals.g_player.p_UpdateEnergy(t_trainerboost);
        }
        if (t_ss < 12) {
            FreeStoryGlobals.g_player.p_UpdateEnergy(c_TScreen_MatchReview.m_propertyEnergyBoost);
        }
        // Stage 13 applies nothing, so any value below 14 means contracts have not been depleted
        // yet.
        if (t_ss < 14) {
            c_TPlayer.m_DepleteContracts();
        }
    }

    public static void g_GSMatchReviewClearTweakValues() {
    }

    /**
     * Returns the fixed key "matchreview".
     */
    public static String g_GSMatchReviewScreenName() {
        return "matchreview";
    }

    public static void g_GSMatchReviewSetUp() {
    }

    /**
     * Called repeatedly; each call advances at most one stage, so the whole reveal takes many
     * calls.
     */
    public static void g_GSMatchReviewUpdate() {
        // The delay between stages is 750 ms. It drops to 100 ms while touch 0 is held down, which
        // speeds up the reveal without skipping any stage.
        int t_del = 750;
        if (bb_input.g_TouchDown(0) != 0) {
            t_del = 100;
        }
        // These values are recomputed on every call from the current player state, so each stage
        // shows the figures as they stand at that tick.
        int t_wage = FreeStoryGlobals.g_player.m_wage;
        int t_totalcash = 0;
        int t_gbonus = 0;
        int t_abonus = 0;
        int t_sponsors = 0;
        int t_wageboost = 0;
        int t_gboost = 0;
        int t_aboost = 0;
        int t_asponsors = 0;
        int t_atotalcash = 0;
        if (FreeStoryGlobals.g_player.m_lastmatchclub != 0) {
            t_gbonus = FreeStoryGlobals.g_player.m_lastmatchgoals * FreeStoryGlobals.g_player.m_goalbonus;
            t_abonus = FreeStoryGlobals.g_player.m_lastmatchassists * FreeStoryGlobals.g_player.m_assistbonus;
            t_sponsors = FreeStoryGlobals.g_player.p_GetSponsorAmount() + FreeStoryGlobals.g_player.p_GetCaptaincySponsorBoost();
            t_totalcash = t_wage + t_gbonus + t_abonus + t_sponsors;
            t_wageboost = FreeStoryGlobals.g_player.p_GetAgentWageBoost(0);
            t_gboost = FreeStoryGlobals.g_player.p_GetAgentGoalBoost(FreeStoryGlobals.g_player.m_lastmatchgoals, 0);
            t_aboost = FreeStoryGlobals.g_player.p_GetAgentAssistBoost(FreeStoryGlobals.g_player.m_lastmatchassists, 0);
            t_asponsors = FreeStoryGlobals.g_player.p_GetAgentSponsorBoost(0);
            t_atotalcash = t_wageboost + t_gboost + t_aboost + t_asponsors;
        } else {
            // With no nonzero club value, the total cash is the wage alone and every agent column
            // stays zero.
            t_totalcash = t_wage;
        }
        int t_restboost = (int) c_TScreen_MatchReview.m_weekEnergyBoost;
        int t_trainerboost = (int) c_TScreen_MatchReview.m_trainerEnergyBoost;
        // Rest plus property energy is clamped to 0..100 and then truncated. For example, rest 60
        // plus property 55 gives 115, which is shown as 100. The trainer total is kept separately
        // in t_ttotalenergy.
        int t_totalenergy = (int) bb_various.g_ValidateMinMaxFloat(t_restboost + c_TScreen_MatchReview.m_propertyEnergyBoost, 0.0f, 100.0f);
        int t_ttotalenergy = 0;
        if (FreeStoryGlobals.g_player.p_GotTrainer() != 0) {
            t_ttotalenergy = t_trainerboost;
        } else {
            t_trainerboost = 0;
        }
        // Moving m_rewardedAdState from 1 to 2 makes this block run only once per state value. It
        // shows a staff ad button whose normal reveal stage has already passed (agent at 9 or
        // later, trainer at 13 or later), covering an ad that only became available after that
        // stage. Short-circuiting means ad availability is only queried while the state is 1.
        if (g_GSShowRewardAdsWhenPaid() && c_TScreen_MatchReview.m_rewardedAdState == 1 && c_SocialHub.m_Instance2().p_IsRewardedAdAvailable("")) {
            c_TScreen_MatchReview.m_rewardedAdState = 2;
            if (c_TScreen_MatchReview.m_EnableAgentRewardedAd() && c_TScreen_MatchReview.m_statstage >= 9) {
                c_TScreen_MatchReview.m_btn_rewardedAdAgent.p_Show();
            }
            if (c_TScreen_MatchReview.m_EnableTrainerRewardedAd() && c_TScreen_MatchReview.m_statstage >= 13) {
                c_TScreen_MatchReview.m_btn_rewardedAdTrainer.p_Show();
            }
        }
        // A stage only advances when four things hold: it is still under 20, the delay has passed
        // since the last advance, and no particles or quick messages are active. Stages 15 to 19
        // match no branch, so the counter simply runs on to 20 and stops.
        if (c_TScreen_MatchReview.m_statstage < 20 && bb_app.g_Millisecs() > c_TScreen_MatchReview.m_lastupdate + t_del && c_TParticle.m_Count() == 0 && c_TQuickMessage.m_Count() == 0) {
            c_TScreen_MatchReview.m_statstage++;
            // Resetting m_lastupdate to now means the next delay is measured from this advance.
            c_TScreen_MatchReview.m_lastupdate = bb_app.g_Millisecs();
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_TScreen_MatchReview.m_ascreen.p_SetStatStage(c_TScreen_MatchReview.m_statstage);
            }
            int stage = c_TScreen_MatchReview.m_statstage;
            // The staff columns are dimmed to 0.75 alpha when no trainer or agent is hired, and
            // the matching total label is hidden.
            if (stage == 1) {
                if (FreeStoryGlobals.g_player.p_GotTrainer() != 0) {
                    c_TScreen_MatchReview.m_tbl_Energy.p_SetColumnAlph(2, 1.0f);
                    c_TScreen_MatchReview.m_lbl_TotalEnergy.m_hidden = 0;
                } else {
                    c_TScreen_MatchReview.m_tbl_Energy.p_SetColumnAlph(2, 0.75f);
                    c_TScreen_MatchReview.m_lbl_TotalEnergy.m_hidden = 1;
                }
                if (FreeStoryGlobals.g_player.p_GotAgent() != 0) {
                    c_TScreen_MatchReview.m_tbl_Earnings.p_SetColumnAlph(2, 1.0f);
                    c_TScreen_MatchReview.m_lbl_TotalCash.m_hidden = 0;
                } else {
                    c_TScreen_MatchReview.m_tbl_Earnings.p_SetColumnAlph(2, 0.75f);
                    c_TScreen_MatchReview.m_lbl_TotalCash.m_hidden = 1;
                }
                // The third field is left empty here; stage 2 rewrites row 1 with the agent boost
                // in that column.
                c_TScreen_MatchReview.m_tbl_Earnings.p_SetItemFields(1, new String[]{bb_locale.g_GetLocaleText("Wage"), bb_various.g_GetStringCash(t_wage), ""});
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 2, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TScreen_MatchReview.m_ascreen.p_SetEarning("Wage", t_wage);
                }
            } else if (stage == 2) {
                // Even stages repeat the previous row with the agent boost added and use sound
                // variant 3, while odd stages show the base value with variant 2.
                c_TScreen_MatchReview.m_tbl_Earnings.p_SetItemFields(1, new String[]{bb_locale.g_GetLocaleText("Wage"), bb_various.g_GetStringCash(t_wage), "+" + bb_various.g_GetStringCash(t_wageboost)});
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TScreen_MatchReview.m_ascreen.p_SetEarning("AgentWage", t_wageboost);
                }
            } else if (stage == 3) {
                // The goal count appears in brackets. For example, 2 goals with a bonus of 500
                // shows "(2)" beside 1000.
                c_TScreen_MatchReview.m_tbl_Earnings.p_SetItemFields(2, new String[]{bb_locale.g_GetLocaleText("Goal Bonus") + " (" + String.valueOf(FreeStoryGlobals.g_player.m_lastmatchgoals) + ")", bb_various.g_GetStringCash(t_gbonus), ""});
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 2, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TScreen_MatchReview.m_ascreen.p_SetEarning("BonusGoals", t_gbonus);
                }
            } else if (stage == 4) {
                c_TScreen_MatchReview.m_tbl_Earnings.p_SetItemFields(2, new String[]{bb_locale.g_GetLocaleText("Goal Bonus") + " (" + String.valueOf(FreeStoryGlobals.g_player.m_lastmatchgoals) + ")", bb_various.g_GetStringCash(t_gbonus), "+" + bb_various.g_GetStringCash(t_gboost)});
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TScreen_MatchReview.m_ascreen.p_SetEarning("AgentBonusGoals", t_gboost);
                }
            } else if (stage == 5) {
                c_TScreen_MatchReview.m_tbl_Earnings.p_SetItemFields(3, new String[]{bb_locale.g_GetLocaleText("Assist Bonus") + " (" + String.valueOf(FreeStoryGlobals.g_player.m_lastmatchassists) + ")", bb_various.g_GetStringCash(t_abonus), ""});
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 2, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TScreen_MatchReview.m_ascreen.p_SetEarning("BonusAssists", t_abonus);
                }
            } else if (stage == 6) {
                c_TScreen_MatchReview.m_tbl_Earnings.p_SetItemFields(3, new String[]{bb_locale.g_GetLocaleText("Assist Bonus") + " (" + String.valueOf(FreeStoryGlobals.g_player.m_lastmatchassists) + ")", bb_various.g_GetStringCash(t_abonus), "+" + bb_various.g_GetStringCash(t_aboost)});
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TScreen_MatchReview.m_ascreen.p_SetEarning("AgentBonusAssists", t_aboost);
                }
            } else if (stage == 7) {
                c_TScreen_MatchReview.m_tbl_Earnings.p_SetItemFields(4, new String[]{bb_locale.g_GetLocaleText("Sponsors"), bb_various.g_GetStringCash(t_sponsors), ""});
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 2, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TScreen_MatchReview.m_ascreen.p_SetEarning("Sponsors", t_sponsors);
                }
            } else if (stage == 8) {
                c_TScreen_MatchReview.m_tbl_Earnings.p_SetItemFields(4, new String[]{bb_locale.g_GetLocaleText("Sponsors"), bb_various.g_GetStringCash(t_sponsors), "+" + bb_various.g_GetStringCash(t_asponsors)});
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TScreen_MatchReview.m_ascreen.p_SetEarning("AgentSponsors", t_asponsors);
                }
            } else if (stage == 9) {
                // Stage 9 shows the cash totals. The agent total column is only filled when an
                // agent is hired; otherwise the agent rewarded-ad button may be offered.
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashIn, 2, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_player.p_GotAgent() != 0) {
                    c_TScreen_MatchReview.m_tbl_Earnings.p_SetItemFields(5, new String[]{bb_locale.g_GetLocaleText("Total Cash"), bb_various.g_GetStringCash(t_totalcash), bb_various.g_GetStringCash(t_atotalcash)});
                } else {
                    c_TScreen_MatchReview.m_tbl_Earnings.p_SetItemFields(5, new String[]{bb_locale.g_GetLocaleText("Total Cash"), bb_various.g_GetStringCash(t_totalcash), ""});
                    if (g_GSShowRewardAdsWhenPaid()) {
                        if (!c_TScreen_MatchReview.m_EnableAgentRewardedAd() || !c_SocialHub.m_Instance2().p_IsRewardedAdAvailable("")) {
                            bb_std_lang.print("NOT Showing Rewarded Ad Button - Agent");
                        } else {
                            bb_std_lang.print("Showing Rewarded Ad Button - Agent");
                            c_TScreen_MatchReview.m_btn_rewardedAdAgent.p_Show();
                            // The tweak value is set to 1.0 each time the agent ad button is
                            // shown.
                            c_TweakValueFloat.m_Set("MatchReview", "ShowAgentRewardAd", 1.0f);
                        }
                    }
                }
                // The label shows base plus agent totals added together, even when the agent
                // column is blank.
                c_TScreen_MatchReview.m_lbl_TotalCash.p_SetText2(bb_various.g_GetStringCash(t_totalcash + t_atotalcash), "", -1, -1, 1.0f);
                // Wages are awarded here and only here during the reveal;
                // g_GSMatchReviewButtonPlay relies on this by skipping wages once statstage
                // reaches 9.
                bb_GSPlayerUtility.g_GSPlayerAwardWages(t_wage, t_gbonus, t_abonus, t_sponsors, t_wageboost, t_gboost, t_aboost, t_asponsors);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TScreen_MatchReview.m_ascreen.p_SetEarning("Total", t_totalcash);
                }
            } else if (stage == 10) {
                // Stage 10 fills the rest-days row and applies the rest boost to the player.
                c_TScreen_MatchReview.m_tbl_Energy.p_SetItemFields(1, new String[]{c_TScreen_MatchReview.m_strRestDays, "+" + String.valueOf(t_restboost) + "%"});
                FreeStoryGlobals.g_player.p_UpdateEnergy(t_restboost);
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TScreen_MatchReview.m_ascreen.p_SetRecovery("", t_restboost);
                }
            } else if (stage == 11) {
                // The trainer column displays t_trainerboost, which is 0 without a trainer. The
                // energy applied comes from p_GetTrainerPostMatchBoost(0).
                c_TScreen_MatchReview.m_tbl_Energy.p_SetItemFields(1, new String[]{c_TScreen_MatchReview.m_strRestDays, "+" + String.valueOf(t_restboost) + "%", "+" + String.valueOf(t_trainerboost) + "%"});
                FreeStoryGlobals.g_player.p_UpdateEnergy(FreeStoryGlobals.g_player.p_GetTrainerPostMatchBoost(0));
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 3, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TScreen_MatchReview.m_ascreen.p_SetRecovery("BoostTrainer", t_trainerboost);
                }
            } else if (stage == 12) {
                // The row label includes the property count, and the boost shows "-" when there
                // are no properties. A boost of 7.9 is displayed as "+7%".
                String t_strProperties = bb_locale.g_GetLocaleText("Properties") + " (" + String.valueOf(FreeStoryGlobals.g_player.p_CountProperties()) + ")";
                String t_strPropBoost = "-";
                if (FreeStoryGlobals.g_player.p_CountProperties() > 0) {
                    t_strPropBoost = "+" + String.valueOf((int) FreeStoryGlobals.g_player.p_GetPropertyEnergyBoost()) + "%";
                }
                c_TScreen_MatchReview.m_tbl_Energy.p_SetItemFields(2, new String[]{t_strProperties, t_strPropBoost, "-"});
                // The uncast boost is applied, so the displayed percentage can be slightly lower
                // than the energy actually added.
                FreeStoryGlobals.g_player.p_UpdateEnergy(FreeStoryGlobals.g_player.p_GetPropertyEnergyBoost());
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndStat, 2, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TScreen_MatchReview.m_ascreen.p_SetRecovery("BoostProperties", FreeStoryGlobals.g_player.p_GetPropertyEnergyBoost());
                }
            } else if (stage == 13) {
                if (FreeStoryGlobals.g_player.p_GotTrainer() != 0) {
                    c_TScreen_MatchReview.m_tbl_Energy.p_SetItemFields(3, new String[]{bb_locale.g_GetLocaleText("Total Energy"), "+" + String.valueOf(t_totalenergy) + "%", "+" + String.valueOf(t_ttotalenergy) + "%"});
                } else {
                    c_TScreen_MatchReview.m_tbl_Energy.p_SetItemFields(3, new String[]{bb_locale.g_GetLocaleText("Total Energy"), "+" + String.valueOf(t_totalenergy) + "%", ""});
                    if (g_GSShowRewardAdsWhenPaid()) {
                        // This branch only logs which of the two conditions stopped the trainer ad
                        // button.
                        if (!c_TScreen_MatchReview.m_EnableTrainerRewardedAd() || !c_SocialHub.m_Instance2().p_IsRewardedAdAvailable("")) {
                            if (!c_TScreen_MatchReview.m_EnableTrainerRewardedAd()) {
                                bb_std_lang.print("NOT Showing Rewarded Ad Button - Trainer - Not time yet");
                            } else if (!c_SocialHub.m_Instance2().p_IsRewardedAdAvailable("")) {
                                bb_std_lang.print("NOT Showing Rewarded Ad Button - Trainer - No rewarded ads available (yet)");
                            }
                        } else {
                            c_TScreen_MatchReview.m_btn_rewardedAdTrainer.p_Show();
                            c_TweakValueFloat.m_Set("MatchReview", "ShowTrainerRewardAd", 1.0f);
                        }
                    }
                }
                // The displayed total is clamped again after adding the trainer total. For
                // example, 80 plus 30 shows "+100%".
                c_TScreen_MatchReview.m_lbl_TotalEnergy.p_SetText2("+" + String.valueOf(bb_various.g_ValidateMinMax(t_totalenergy + t_ttotalenergy, 0, 100)) + "%", "", -1, -1, 1.0f);
                // The progress bar reads the player's real energy, which by now includes the
                // boosts applied in stages 10 to 12.
                c_TScreen_MatchReview.m_prg_Energy.p_SetPercent(FreeStoryGlobals.g_player.m_energy, false, 0.0f);
                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess, 2, 0, 1.0f, 1.0f, true);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_TScreen_MatchReview.m_ascreen.p_SetRecovery("Total", bb_various.g_ValidateMinMax(t_totalenergy + t_ttotalenergy, 0, 100));
                }
                // This check runs whether or not a trainer is hired, and offers the trainer ad
                // only while energy is below 100.
                if (g_GSShowRewardAdsWhenPaid() && c_TScreen_MatchReview.m_EnableTrainerRewardedAd() && FreeStoryGlobals.g_player.m_energy < 100.0f) {
                    c_TScreen_MatchReview.m_btn_rewardedAdTrainer.p_Show();
                    c_TweakValueFloat.m_Set("MatchReview", "ShowTrainerRewardAd", 1.0f);
                }
            } else if (stage == 14) {
                // Stage 14 depletes contracts and counts down the no-ads trial. Once that count
                // reaches 0 or below, the first condition in g_GSShowRewardAdsWhenPaid can become
                // true.
                c_TPlayer.m_DepleteContracts();
                FreeStoryGlobals.g_player.m_try_noads_matches--;
                c_TScreen_MatchReview.m_btn_Agent.p_Show();
                c_TScreen_MatchReview.m_btn_Trainer.p_Show();
                c_TScreen_MatchReview.m_btn_Play.p_Show();
                // A frequency of 1 shows the bottom-panel ad button after every match. A frequency
                // of 2 shows it only when the toggled flag is set. Any other value never shows it,
                // and at least one staff ad must also be enabled.
                if (g_GSShowRewardAdsWhenPaid() && ((FreeStoryGlobals.g_fuseparam_rewarded_ad_staff_explanation_frequency == 1 || (FreeStoryGlobals.g_fuseparam_rewarded_ad_staff_explanation_frequency == 2 && c_TScreen_MatchReview.m_showRewardedAdExplanation)) && (c_TScreen_MatchReview.m_EnableAgentRewardedAd() || c_TScreen_MatchReview.m_EnableTrainerRewardedAd()))) {
                    bb_std_lang.print("Showing rewarded ad button - Bottom Panel");
                    c_TScreen_MatchReview.m_btn_rewardedAd.p_Show();
                }
                // The flag flips every match whether or not the button was shown, so frequency 2
                // alternates between matches.
                c_TScreen_MatchReview.m_showRewardedAdExplanation = !c_TScreen_MatchReview.m_showRewardedAdExplanation;
                // The delay counter goes up once per match but never past
                // p_GetPostMatchRewardedAdMatchDelayMatches(). For example, with a cap of 3 a
                // value of 3 becomes 4 and is set back to 3.
                c_TPlayer.m_rewardedAdMatchDelay++;
                if (c_TPlayer.m_rewardedAdMatchDelay > FreeStoryGlobals.g_player.p_GetPostMatchRewardedAdMatchDelayMatches()) {
                    c_TPlayer.m_rewardedAdMatchDelay = FreeStoryGlobals.g_player.p_GetPostMatchRewardedAdMatchDelayMatches();
                }
            }
        }
    }
}
