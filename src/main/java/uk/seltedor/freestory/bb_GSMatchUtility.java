/*
 * Match hooks for the player's own matches: they pick the player's chance type, substitute the
 * player for poor play or low energy, drain and restore energy, and build stadium and
 * practice-pitch screen names. Results pass through shared static state: chance picks write
 * c_TMatch.m_chancetype before c_TMatch supplies the text, and substitutions store the minute as a
 * negative m_subtime, which g_GSMatchDepletePlayerEnergy reads to stop draining. Several hooks
 * have empty bodies or return constants.
 */
package uk.seltedor.freestory;

class bb_GSMatchUtility {
    public static void g_GSEndMatch(c_TFixture fixture, boolean willRestart) {
        c_TScreen_MatchStats.m_SetUpScreen(fixture);
    }

    public static void g_GSPreMatchUpdate() {
    }

    /**
     * Stadium setup is skipped whenever m_training is non-zero.
     */
    public static void g_GSSetUpWeatherAndStadium() {
        if (!(c_TMatch.m_training != 0)) {
            c_AScreen_Match.m_SetUpStadium();
        }
    }

    public static void g_GSButtonConfirmReplay() {
    }

    /**
     * Picks m_chancetype from m_dodribbling and m_focus with random rolls. Intercept (6) and
     * dribble (11) picks return their own localized text at once, with a g_Rand(5) suffix on the
     * key; other picks fall through to the c_TMatch text. While m_careerApps is below 2, type 9
     * becomes 1 and type 10 becomes 2; a focus other than 1 to 3 leaves m_chancetype as it was.
     */
    public static String g_GSChanceForPlayer() {
        if (FreeStoryGlobals.g_player.m_dodribbling == 0) {
            if (FreeStoryGlobals.g_player.m_focus == 1) {
                // Focus 1 without dribbling: rolls 1 and 2 give type 1, 3 gives 9, any other roll
                // gives intercept 6.
                int roll = bb_various.g_Rand(6);
                if (roll == 1) {
                    c_TMatch.m_chancetype = 1;
                } else if (roll != 2) {
                    if (roll == 3) {
                        c_TMatch.m_chancetype = 9;
                        if (FreeStoryGlobals.g_player.m_careerApps < 2) {
                            c_TMatch.m_chancetype = 1;
                        }
                    } else {
                        c_TMatch.m_chancetype = 6;
                        return bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_CHANCEFORPLAYERINTERCEPT" + String.valueOf(bb_various.g_Rand(5))), "$playername", FreeStoryGlobals.g_player.m_shortname);
                    }
                } else {
                    c_TMatch.m_chancetype = 1;
                }
            } else if (FreeStoryGlobals.g_player.m_focus == 2) {
                // Roll 1 gives intercept 6, 2 gives 8, 3 gives 9, any other gives 1.
                int roll = bb_various.g_Rand(6);
                if (roll == 1) {
                    c_TMatch.m_chancetype = 6;
                    return bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_CHANCEFORPLAYERINTERCEPT" + String.valueOf(bb_various.g_Rand(5))), "$playername", FreeStoryGlobals.g_player.m_shortname);
                } else if (roll == 2) {
                    c_TMatch.m_chancetype = 8;
                } else if (roll == 3) {
                    c_TMatch.m_chancetype = 9;
                    if (FreeStoryGlobals.g_player.m_careerApps < 2) {
                        c_TMatch.m_chancetype = 1;
                    }
                } else {
                    c_TMatch.m_chancetype = 1;
                }
            } else if (FreeStoryGlobals.g_player.m_focus == 3) {
                // Roll 1 gives 1 and 2 gives 9; other rolls take a g_Rand(3) sub-roll mapping 1,
                // 2, 3 to types 10, 2, 8.
                int roll = bb_various.g_Rand(8);
                if (roll == 1) {
                    c_TMatch.m_chancetype = 1;
                } else if (roll == 2) {
                    c_TMatch.m_chancetype = 9;
                    if (FreeStoryGlobals.g_player.m_careerApps < 2) {
                        c_TMatch.m_chancetype = 1;
                    }
                } else {
                    int subRoll = bb_various.g_Rand(3);
                    if (subRoll == 1) {
                        c_TMatch.m_chancetype = 10;
                        if (FreeStoryGlobals.g_player.m_careerApps < 2) {
                            c_TMatch.m_chancetype = 2;
                        }
                    } else if (subRoll == 2) {
                        c_TMatch.m_chancetype = 2;
                    } else if (subRoll == 3) {
                        c_TMatch.m_chancetype = 8;
                    }
                }
            }
        } else if (FreeStoryGlobals.g_player.m_focus == 1) {
            if (bb_various.g_Rand(4) == 1) {
                c_TMatch.m_chancetype = 9;
                if (FreeStoryGlobals.g_player.m_careerApps < 2) {
                    c_TMatch.m_chancetype = 1;
                }
            } else {
                c_TMatch.m_chancetype = 1;
            }
        } else if (FreeStoryGlobals.g_player.m_focus == 2) {
            // Roll 1 gives dribble 11 with its own text, 2 gives 8, 3 gives 9, others give 1.
            int roll = bb_various.g_Rand(5);
            if (roll == 1) {
                c_TMatch.m_chancetype = 11;
                return bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_CHANCEFORPLAYERDRIBBLE" + String.valueOf(bb_various.g_Rand(5))), "$playername", FreeStoryGlobals.g_player.m_shortname);
            } else if (roll == 2) {
                c_TMatch.m_chancetype = 8;
            } else if (roll == 3) {
                c_TMatch.m_chancetype = 9;
                if (FreeStoryGlobals.g_player.m_careerApps < 2) {
                    c_TMatch.m_chancetype = 1;
                }
            } else {
                c_TMatch.m_chancetype = 1;
            }
        } else if (FreeStoryGlobals.g_player.m_focus == 3) {
            // Rolls 1 and 2 give 1 and 9, 3 and 4 give dribble 11, and other rolls use a g_Rand(4)
            // sub-roll mapping 1 to 4 onto 10, 2, 8 and 11.
            int roll = bb_various.g_Rand(8);
            if (roll == 1) {
                c_TMatch.m_chancetype = 1;
            } else if (roll == 2) {
                c_TMatch.m_chancetype = 9;
                if (FreeStoryGlobals.g_player.m_careerApps < 2) {
                    c_TMatch.m_chancetype = 1;
                }
            } else if (roll == 3) {
                c_TMatch.m_chancetype = 11;
                return bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_CHANCEFORPLAYERDRIBBLE" + String.valueOf(bb_various.g_Rand(5))), "$playername", FreeStoryGlobals.g_player.m_shortname);
            } else if (roll == 4) {
                c_TMatch.m_chancetype = 11;
                return bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_CHANCEFORPLAYERDRIBBLE" + String.valueOf(bb_various.g_Rand(5))), "$playername", FreeStoryGlobals.g_player.m_shortname);
            } else {
                int subRoll = bb_various.g_Rand(4);
                if (subRoll == 1) {
                    c_TMatch.m_chancetype = 10;
                    if (FreeStoryGlobals.g_player.m_careerApps < 2) {
                        c_TMatch.m_chancetype = 2;
                    }
                } else if (subRoll == 2) {
                    c_TMatch.m_chancetype = 2;
                } else if (subRoll == 3) {
                    c_TMatch.m_chancetype = 8;
                } else if (subRoll == 4) {
                    c_TMatch.m_chancetype = 11;
                    return bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_CHANCEFORPLAYERDRIBBLE" + String.valueOf(bb_various.g_Rand(5))), "$playername", FreeStoryGlobals.g_player.m_shortname);
                }
            }
        }
        // Only picks without their own text reach here, with m_chancetype already set before the
        // text is built.
        c_TMatch.m_playerinbuildup = 1;
        return c_TMatch.m_GetTextChanceForPlayer();
    }

    /**
     * Constants: four defenders, and wind and ball-velocity scalars of 1.0 for any chance type.
     */
    public static int g_GSGetDribblingDefenderCount() {
        return 4;
    }

    public static float g_GSGetWindSpeedScalar() {
        return 1.0f;
    }

    public static float g_GSGetMatchBallVelocityScalar(int chanceType) {
        return 1.0f;
    }

    public static void g_GSButtonReplay() {
    }

    /**
     * Queues c_ActionAfterChance on g_Delayed with the SplashMessage/DelayRetry tweak times 1000,
     * e.g. 1.5 gives 1500, and sets m_delayingUnload.
     */
    public static void g_GSOnRetryOffered() {
        bb_delayutils.g_Delayed.p_Add27(new c_ActionAfterChance().m_ActionAfterChance_new(), c_TweakValueFloat.m_Get("SplashMessage", "DelayRetry").p_Output() * 1000.0f);
        c_MatchChance.m_delayingUnload = true;
    }

    /**
     * Writes two score lines, the minute with the sub-off text, then a blank minute with the
     * rating reason; the minute is stored negated, e.g. minute 70 gives m_subtime -70, which stops
     * energy drain.
     */
    public static void g_GSMatchPlayingPoorly() {
        c_TScreen_Match.m_UpdateScores(c_TMatch.m_fixture, new String[]{String.valueOf(c_TMatch.m_matchmin), bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_SUBOFF"), "$playername", FreeStoryGlobals.g_player.m_shortname)}, null, false);
        c_TScreen_Match.m_UpdateScores(c_TMatch.m_fixture, new String[]{"", bb_locale.g_GetLocaleText("CMATCHTEXT_SUBOFFRATING")}, null, false);
        FreeStoryGlobals.g_player.m_subtime = -c_TMatch.m_matchmin;
    }

    public static void g_GSMatchFakeTeams(c_TBase_Team team1, c_TBase_Team team2) {
    }

    /**
     * Fixed gains of 5, 3 and 2 for the 45, 90 and 105 minute hooks.
     */
    public static void g_GSMatch45MinuteEnergyRegain() {
        FreeStoryGlobals.g_player.p_UpdateEnergy(5.0f);
    }

    public static void g_GSMatch90MinuteEnergyRegain() {
        FreeStoryGlobals.g_player.p_UpdateEnergy(3.0f);
    }

    public static void g_GSMatch105MinuteEnergyRegain() {
        FreeStoryGlobals.g_player.p_UpdateEnergy(2.0f);
    }

    /**
     * Drain starts at g_fuseparam_energy_depletion_match, is halved at work rate 1 and multiplied
     * by 1.5 at rate 3, and each rate from 1 to 3 counts in its tally slot; players over 23 add
     * 0.01 per year, capped at 0.5 from age 73. Example: base 1.0, rate 3, age 30 gives 1.5 + 0.07
     * = 1.57 subtracted.
     */
    public static void g_GSMatchDepletePlayerEnergy() {
        // No drain after a substitution (negative m_subtime) or while the minute has not passed a
        // non-negative m_subtime.
        if (FreeStoryGlobals.g_player.m_subtime < 0 || c_TMatch.m_matchmin <= FreeStoryGlobals.g_player.m_subtime) {
            return;
        }
        // Energy at or below 1 forces work rate 1, which remains after this call and halves the
        // drain.
        if (FreeStoryGlobals.g_player.m_energy <= 1.0f) {
            FreeStoryGlobals.g_player.m_workrate = 1;
        }
        float amount = FreeStoryGlobals.g_fuseparam_energy_depletion_match;
        if (FreeStoryGlobals.g_player.m_workrate == 1) {
            amount *= 0.5f;
            FreeStoryGlobals.g_player.m_workratetally[0]++;
        } else if (FreeStoryGlobals.g_player.m_workrate == 2) {
            FreeStoryGlobals.g_player.m_workratetally[1]++;
        } else if (FreeStoryGlobals.g_player.m_workrate == 3) {
            amount *= 1.5f;
            FreeStoryGlobals.g_player.m_workratetally[2]++;
        }
        int age = FreeStoryGlobals.g_player.p_GetAge();
        if (age > 23) {
            amount += bb_various.g_ValidateMinMaxFloat((age - 23) * 0.01f, 0.0f, 0.5f);
        }
        FreeStoryGlobals.g_player.p_UpdateEnergy(-amount);
        c_TScreen_Match.m_UpdateEnergy();
    }

    /**
     * Like the poor-play substitution but with the energy reason; the negative m_subtime again
     * stops drain.
     */
    public static void g_GSMatchPlayerEnergyDepleted() {
        c_TScreen_Match.m_UpdateScores(c_TMatch.m_fixture, new String[]{String.valueOf(c_TMatch.m_matchmin), bb_std_lang.replace(bb_locale.g_GetLocaleText("CMATCHTEXT_SUBOFF"), "$playername", FreeStoryGlobals.g_player.m_shortname)}, null, false);
        c_TScreen_Match.m_UpdateScores(c_TMatch.m_fixture, new String[]{"", bb_locale.g_GetLocaleText("CMATCHTEXT_SUBOFFENERGY")}, null, false);
        FreeStoryGlobals.g_player.m_subtime = -c_TMatch.m_matchmin;
    }

    public static void g_GSSetUpFixture(c_TFixture fixture) {
    }

    /**
     * Fixed results: pending gems report true and no match counts as scripted.
     */
    public static boolean g_GSUpdatePendingGems() {
        return true;
    }

    public static boolean g_IsMatchScripted() {
        return false;
    }

    /**
     * The retry flag is set first so it is already true when m_EndChance(true) runs.
     */
    public static void g_GSButtonRetry() {
        c_MatchChance.m_retryRequested = true;
        c_TMatch.m_EndChance(true);
    }

    public static void g_GSOnMatchOver() {
    }

    /**
     * Appends AM when m_daytime is non-zero and PM when it is zero, e.g. "Pitch_Prac_PM"; defence
     * screens reuse this name.
     */
    public static String g_GSGetDribblingScreenName() {
        String str = "Pitch_Prac_";
        if (c_TMatch.m_daytime != 0) {
            str = str + "AM";
        } else if (c_TMatch.m_daytime == 0) {
            str = str + "PM";
        }
        return str;
    }

    public static String g_GSGetDefenseScreenName() {
        return g_GSGetDribblingScreenName();
    }

    /**
     * m_stadsize 2 with m_daytime 0 gives "Stadium2PM".
     */
    public static String g_GSGetStadiumScreenName() {
        String str = "Stadium" + String.valueOf(c_TMatch.m_stadsize);
        if (c_TMatch.m_daytime != 0) {
            str = str + "AM";
        } else if (c_TMatch.m_daytime == 0) {
            str = str + "PM";
        }
        return str;
    }
}
