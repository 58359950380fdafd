package uk.seltedor.freestory;

/**
 * This holds static match state that is read when a training or trial run ends. A training value
 * of 1 is the tutorial and 7 is arcade or practice. A trial value of 0 means no trial, and 5 is
 * the last trial.
 */
class c_TMatch {
    /**
     * Handed to the book engine when the run ends outside menu training.
     */
    static int m_chanceResult;
    static boolean m_menuTraining = false;
    static int m_training = 0;
    static int m_trial = 0;
    /**
     * Read only when no trial is running and the training value is neither 1 nor 7.
     */
    static boolean m_fromhack = false;
    /**
     * The arcade or practice score is this value minus one.
     */
    static int m_level = 0;
    static c_IMatchMinigame m_minigame;

    // Ends the current training or trial run and sets up the screen that follows it.
    public static int m_TrainingFailure() {
        int t_nexttrial = 0;
        String t_msg = "";
        int t_score = 0;
        int t_cashprize = 0;
        int t_relprize = 0;
        int t_rand = 0;
        int t_alertlength = 0;
        // The minigame is dropped first on every path.
        if(m_minigame!=null) {
            m_minigame = null;
        }
        // Outside menu training, the chance result goes back to the book engine and none of the
        // training or trial handling below runs.
        boolean t_notMenuTraining = (!((m_menuTraining)));
        if (((t_notMenuTraining))) {
            m_EndEngine(true);
            {
                c_TScreen_BookEngine.m_MatchChanceFinished(m_chanceResult);
            }
        } else {
            m_EndEngine(true);
            // The match chance data is unloaded only under the new appearance.
            if (((FreeStoryGlobals.g_IsAppearanceNew()))) {
                c_MatchChance.m_Unload();
            }



            if (m_training == 1) {

                // For training 1, the main menu is set up, then the tutorial-finished message is
                // shown and funnel step 4 is recorded.
                c_TScreen_MainMenu.m_SetUpScreen();

                c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
                c_TScreen_Message.m_SetUpScreen(bb_locale.g_GetLocaleText("CTRAINING_TUTORIALFINISH"), false, true,
                        "", 0, "", "", 1, false, "", "", false);
                c_SocialHub.m_Instance2().m_Flurry.p_RegisterFunnel("FTUE", "Completed Tutorial", 4);
            } else if (m_training == 7) {
                // The score is one less than the level reached, so level 6 gives 5. A level of 0
                // would give -1.
                t_score = m_level - 1;
                c_Kongregate.m_SubmitStat("ARCADESCORE_1", t_score);
                // A player with club id 0 is in arcade mode. Any other club id makes this a
                // practice run.
                if (FreeStoryGlobals.g_player.m_clubid == 0) {
                    t_msg = bb_locale.g_GetLocaleText("CTRAINING_ARCADEFINISH");
                    // Only a strictly higher score counts as a record, so tying the record saves
                    // nothing and sends no score.
                    if (t_score > c_TPlayer.m_arcaderecord) {
                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_ARCADEFINISHRECORD");
                        c_TPlayer.m_arcaderecord = t_score;
                        // The record is assigned before the global data is recomputed and saved.
                        c_TPlayer.m_CalcGlobalSkillsString();
                        c_TPlayer.m_SaveGlobalData();
                        // The score is sent through the gamecenter module only on a new record,
                        // and only while a player is available.
                        if (((bb_gamecenter.g_IsPlayerAvailable())) == (true)) {

                            bb_gamecenter.g_SendScore(t_score, "ARCADESCORE_1");
                        }
                    }
                    c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
                    // "$num" in the localised text is replaced with the score, and the replay
                    // button runs ArcadeReplay.
                    c_TScreen_Message.m_SetUpScreen(bb_std_lang.replace(t_msg, "$num", String.valueOf(t_score)),
                            true, true, "ArcadeReplay", 0, "",
                            "", 1, false, "", "", true);
                } else {
                    t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICEFINISH");
                    // While trying boots, the practice record is never updated and no prize is
                    // given. The note is appended only when the score would have beaten the
                    // record.
                    if (FreeStoryGlobals.g_player.m_tryingboots) {
                        if (t_score > FreeStoryGlobals.g_player.m_practicerecord) {
                            t_msg = (t_msg) + (" " + bb_locale.g_GetLocaleText("CTRAINING_NOHIGHSCOREWHENTRYINGBOOTS"));
                        }
                    } else {
                        if (t_score > FreeStoryGlobals.g_player.m_practicerecord) {
                            FreeStoryGlobals.g_player.m_practicerecord = t_score;
                        }




                        // This is the alert display time: 2000 normally and 2800 under the new
                        // appearance.
                        t_alertlength = 2000;
                        if (((FreeStoryGlobals.g_IsAppearanceNew())) == (true)) {
                            t_alertlength = 2800;
                        }
                        // Prizes are given only when the practice count is exactly 1 and the score
                        // reaches threshold 1. Tiers are tested from threshold 5 down to 2, so the
                        // first threshold the score meets decides the tier. With thresholds in
                        // rising order, the highest tier earned wins.
                        if (FreeStoryGlobals.g_player.m_practicecount == 1 && t_score >= FreeStoryGlobals.g_fuseparam_practice_threshold_1) {
                            bb_std_lang.print("You win a prize!");
                            if (t_score >= FreeStoryGlobals.g_fuseparam_practice_threshold_5) {
                                bb_std_lang.print("score >= fuseparam_practice_threshold_5:" + String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_5));
                                t_rand = bb_various.g_Rand(2);
                                if (t_rand == 1) {
                                    // Cash is the nrg_1 price scaled by the tier percentage and
                                    // truncated to int. For example, a price of 30 at 0.5 gives
                                    // 15, and a price of 25 at 0.1 gives 2.
                                    t_cashprize = (int) (FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1") * FreeStoryGlobals.g_fuseparam_practice_NRGpricepercentage_5);
                                } else if (t_rand == 2) {
                                    // An accepted sponsorship offer empties the message, which
                                    // later skips both the message screen and the quick save. A
                                    // declined offer pays cash at this tier's percentage instead.
                                    t_relprize = (FreeStoryGlobals.g_player.p_OfferSponsorship_Practice()) ? 1 : 0;
                                    if (((t_relprize) != 0)) {
                                        t_msg = "";
                                    } else {
                                        t_cashprize = (int) (FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1") * FreeStoryGlobals.g_fuseparam_practice_NRGpricepercentage_5);
                                    }
                                }
                            } else if (t_score >= FreeStoryGlobals.g_fuseparam_practice_threshold_4) {
                                bb_std_lang.print("score >= fuseparam_practice_threshold_4:" + String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_4));
                                t_rand = bb_various.g_Rand(2);
                                if (t_rand == 1) {
                                    t_cashprize = (int) (FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1") * FreeStoryGlobals.g_fuseparam_practice_NRGpricepercentage_4);
                                } else if (t_rand == 2) {
                                    t_relprize = (FreeStoryGlobals.g_player.p_OfferSponsorship_Practice()) ? 1 : 0;
                                    if (((t_relprize) != 0)) {
                                        t_msg = "";
                                    } else {
                                        t_cashprize = (int) (FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1") * FreeStoryGlobals.g_fuseparam_practice_NRGpricepercentage_4);
                                    }
                                }
                            } else if (t_score >= FreeStoryGlobals.g_fuseparam_practice_threshold_3) {
                                bb_std_lang.print("score >= fuseparam_practice_threshold_3:" + String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_3));
                                // Results 1 to 4 try a +7 bump to boss, team, fans or sponsors,
                                // and result 5 tries a sponsorship offer. A bump only happens
                                // while that effective relation is below 90. Sponsors also need a
                                // relation above 0.
                                t_rand = bb_various.g_Rand(5);
                                if (t_rand == 1) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss() < 90.00) {
                                        t_relprize = 7;
                                        // The first argument pairs 0 with boss, 1 with team, 2
                                        // with fans and 4 with sponsors, matching the getters
                                        // checked before each call.
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(0, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_BOSS");
                                        // The classic appearance shows a timed alert, while the
                                        // new appearance switches the message screen to the
                                        // matching type. The message text itself is shown further
                                        // down.
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Boss") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessageboss");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messageboss", 1, false, "", 0);
                                        }
                                    }
                                } else if (t_rand == 2) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam() < 90.00) {
                                        t_relprize = 7;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(1, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_TEAM");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Team") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessageteam");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messageteam", 1, false, "", 0);
                                        }
                                    }
                                } else if (t_rand == 3) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationFans() < 90.00) {
                                        t_relprize = 7;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(2, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_FANS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Fans") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessagefans");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messagefans", 1, false, "", 0);
                                        }
                                    }







                                } else if ((t_rand) == 4) {
                                    if (FreeStoryGlobals.g_player.p_GetRelationSponsors() > 0 && FreeStoryGlobals.g_player.p_GetEffectiveRelationSponsors() < 90.00) {
                                        t_relprize = 7;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(4, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_SPONSORS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Sponsors") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessagesponsors");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messagesponsor", 1, false, "", 0);
                                        }
                                    }
                                } else if (t_rand == 5) {
                                    t_relprize = (FreeStoryGlobals.g_player.p_OfferSponsorship_Practice()) ? 1 : 0;
                                    if (((t_relprize) != 0)) {
                                        t_msg = "";
                                    }
                                }
                                // In this tier, a bump of 0 falls back to the full nrg_1 price as
                                // cash, with no percentage applied. A bump is 0 when the relation
                                // is already at 90 or more, when there are no sponsors yet, or
                                // when a sponsorship offer is declined.
                                if (((t_relprize) == 0)) {
                                    t_cashprize = FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1");
                                }
                            } else if (t_score >= FreeStoryGlobals.g_fuseparam_practice_threshold_2) {
                                bb_std_lang.print("score >= fuseparam_practice_threshold_2:" + String.valueOf(FreeStoryGlobals.g_fuseparam_practice_threshold_2));
                                // In the threshold 2 tier there are four outcomes of +5 and no
                                // sponsorship offer. When nothing was bumped, a cash fallback is
                                // scaled by percentage 2.
                                t_rand = bb_various.g_Rand(4);
                                if (t_rand == 1) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss() < 90.00) {
                                        t_relprize = 5;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(0, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_BOSS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Boss") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessageboss");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messageboss", 1, false, "", 0);
                                        }
                                    }
                                } else if (t_rand == 2) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam() < 90.00) {
                                        t_relprize = 5;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(1, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_TEAM");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Team") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessageteam");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messageteam", 1, false, "", 0);
                                        }
                                    }
                                } else if (t_rand == 3) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationFans() < 90.00) {
                                        t_relprize = 5;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(2, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_FANS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Fans") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessagefans");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messagefans", 1, false, "", 0);
                                        }
                                    }

                                } else if ((t_rand) == 4) {
                                    if (FreeStoryGlobals.g_player.p_GetRelationSponsors() > 0 && FreeStoryGlobals.g_player.p_GetEffectiveRelationSponsors() < 90.00) {
                                        t_relprize = 5;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(4, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_SPONSORS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Sponsors") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessagesponsors");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messagesponsor", 1, false, "", 0);
                                        }
                                    }
                                }
                                if (((t_cashprize) == 0)) {
                                    if (((t_relprize) == 0)) {
                                        t_cashprize = (int) (FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1") * FreeStoryGlobals.g_fuseparam_practice_NRGpricepercentage_2);
                                    }
                                }
                            } else {
                                bb_std_lang.print("Threshold 1");
                                // In the lowest prize tier there are four outcomes of +3. When
                                // nothing was bumped, a cash fallback is scaled by percentage 1.
                                t_rand = bb_various.g_Rand(4);
                                if (t_rand == 1) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss() < 90.00) {
                                        t_relprize = 3;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(0, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_BOSS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Boss") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessageboss");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messageboss", 1, false, "", 0);
                                        }
                                    }
                                } else if (t_rand == 2) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam() < 90.00) {
                                        t_relprize = 3;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(1, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_TEAM");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Team") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessageteam");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messageteam", 1, false, "", 0);
                                        }
                                    }
                                } else if (t_rand == 3) {
                                    if (FreeStoryGlobals.g_player.p_GetEffectiveRelationFans() < 90.00) {
                                        t_relprize = 3;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(2, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_FANS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Fans") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessagefans");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messagefans", 1, false, "", 0);
                                        }
                                    }

                                } else if ((t_rand) == 4) {
                                    if (FreeStoryGlobals.g_player.p_GetRelationSponsors() > 0 && FreeStoryGlobals.g_player.p_GetEffectiveRelationSponsors() < 90.00) {
                                        t_relprize = 3;
                                        FreeStoryGlobals.g_player.p_UpdateRelationship(4, t_relprize, true);
                                        t_msg = bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_SPONSORS");
                                        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                                            c_TQuickMessage.m_CreateAlert(bb_locale.g_GetLocaleText("Sponsors") + " +" + String.valueOf(t_relprize),
                                                    t_alertlength, "bottommessagesponsors");
                                        }
                                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                                            c_SetMessageScreen.m_SetScreen("messagesponsor", 1, false, "", 0);
                                        }
                                    }
                                }
                                if (((t_relprize) == 0)) {
                                    t_cashprize = (int) (FreeStoryGlobals.g_player.p_GetNRGPrice("nrg_1") * FreeStoryGlobals.g_fuseparam_practice_NRGpricepercentage_1);
                                }
                            }
                            // A cash prize that truncated to 0 pays nothing and leaves the default
                            // finish message in place. Otherwise analytics are told, the bank is
                            // credited and the cash-in sound plays.
                            if (t_cashprize > 0) {
                                // This overwrites the message. It only runs when no relationship
                                // bump has set one.
                                t_msg = bb_std_lang.replace(bb_locale.g_GetLocaleText("CTRAINING_PRACTICE_CASH"),
                                        "$cash", bb_various.g_GetStringCash(t_cashprize));

                                c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(t_cashprize, "Practice", true);
                                FreeStoryGlobals.g_player.p_UpdateBank(t_cashprize, true);
                                bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashIn, 3, 0, 1.00f, 1.00f, true);
                            }
                        }
                    }
                    // An empty message here comes from an accepted sponsorship offer. In that case
                    // neither the result screen nor the quick save happens.
                    if (t_msg.compareTo("") != 0) {
                        c_TScreen_Message.m_SetUpScreen(bb_std_lang.replace(t_msg, "$num", String.valueOf(t_score)),
                                false, true, "PracticeReplay", 0, "", "", 1,
                                false, "", "", false);
                        // Runs made while trying boots are not saved, in line with the skipped
                        // record and prize.
                        if (!((FreeStoryGlobals.g_player.m_tryingboots))) {
                            FreeStoryGlobals.g_player.p_QuickSave();
                        }
                    }
                }
            } else {

                // Trial 0 means no trial is running. The run returns to the hack screen if it came
                // from there, and otherwise returns to the book.
                if (m_trial == 0) {
                    if (m_fromhack) {
                        c_TScreen_Hack.m_SetUpScreen();
                    } else {

                        c_DragTurningPage3D.m_lerpColour = true;
                        c_TScreen_SkillChoice.m_ResetButtons();
                        c_TScreen_BookEngine.m_nextScreenState = 9;
                        // The queued page number is the current value minus one, so page 12
                        // becomes 11.
                        c_TweakCache.m_floatCache.p_SetNextVal("Book", "PageNum",
                                FreeStoryGlobals.g_twk_PageNum.m_value - 1);
                        c_TScreen_BookEngine.m_currentPage = new c_WaitForTexturePage().m_WaitForTexturePage_new(false,
                                false, false, null);

                        c_TPlayer.m_CalcGlobalSkillsString();
                        c_TPlayer.m_SaveGlobalData();
                    }
                } else if (m_trial == 5) {
                    // Trial 5 ends the trial sequence instead of offering a next trial.
                    m_EndTrial();
                    FreeStoryGlobals.g_player.p_CheckAchievement(1);
                } else {
                    // A failed trial points both the message key and its replay action at the next
                    // trial. For example, trial 2 uses CMESSAGE_TRIALMOBILEFAIL3 and DoTrial3.
                    t_nexttrial = m_trial + 1;
                    t_msg = bb_locale.g_GetLocaleText("CMESSAGE_TRIALMOBILEFAIL" + String.valueOf(t_nexttrial));

                    // The dribbling variant applies only to the message leading into trial 4, that
                    // is, after trial 3 fails.
                    if (((FreeStoryGlobals.g_player.m_dodribbling)) != 0 && t_nexttrial == 4) {
                        t_msg = bb_locale.g_GetLocaleText("CMESSAGE_TRIALMOBILEFAIL" + String.valueOf(t_nexttrial) + "_DRIBBLING");
                    }
                    c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
                    c_TScreen_Message.m_SetUpScreen(t_msg, false, true, "DoTrial" + String.valueOf(t_nexttrial),
                            0, "", "", 1, false, "", "", false);
                }
            }
        }
        // Always returns 0.
        return 0;
    }
}
