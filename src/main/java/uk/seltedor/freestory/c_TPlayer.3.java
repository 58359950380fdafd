package uk.seltedor.freestory;

// Holds a player's state and save data.
// This part covers building the player save string, quick-saving, energy recharge
// and spending or awarding Starbux.
class c_TPlayer {
    /**
     * Set to the current time whenever p_GetPlayerData builds a save. 0 means no save has been
     * built yet, and the energy recharge ignores that case.
     */
    int m_savetime_millisecs = 0;
    float m_energy = 100.0f;
    String m_fullname = "";
    int m_gender = 0;
    c_TMyDate m_date = null;
    int m_bank = 0;
    int m_tapjoyBank = 0;
    int m_starrating = 0;
    int m_careerApps = 0;
    int m_careerPremium = 0;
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
     * These hold 100 entries each. The save loop writes indexes 0 to 99, so the size and that
     * bound must change together.
     */
    int[] m_technique = new int[100];
    int[] m_pace = new int[100];
    int[] m_vision = new int[100];
    int[] m_setpieces = new int[100];
    int[] m_power = new int[100];
    int[] m_form = new int[5];
    int m_donetraining = 0;
    int m_lastenergycheck = 0;
    int m_tipcount = 0;
    int m_bootid = 0;
    int m_bootuses = 0;
    int m_lastnegotiations = 0;
    int m_lasttransferdate = 0;
    /**
     * The save loops write exactly 10, 10 and 30 values from these arrays, so the sizes and loop
     * bounds must stay in step.
     */
    int[] m_sponsors = new int[10];
    int[] m_nrg = new int[10];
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
    int m_ballLeague = 1;
    int m_ballCup = 2;
    int m_ballContinent = 3;
    int m_ballInternational = 4;
    String m_gameversion = "";
    int m_lastmatchclub = -1;
    int m_lastmatchgoals = 0;
    int m_lastmatchassists = 0;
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

    /**
     * Builds the player's part of the save as one comma-joined string. Values carry no names, so
     * any reader must take them in exactly this order. Adding, removing or reordering a push
     * changes the format.
     */
    public final String p_GetPlayerData() {
        bb_std_lang.print("Save:PlayerData");
        // With no date or no club there is nothing to save, and the caller gets an empty string
        // instead of a partial record.
        if (this.m_date == null || this.m_clubid == 0) {
            return "";
        }
        c_StringStack buffer = new c_StringStack().m_StringStack_new2();
        // This text goes in front of the first field with no comma between them.
        String tweakSaveString = c_DebugPanel.m_SaveString();
        buffer.p_Push28(String.valueOf(this.m_date.m_sdate));
        buffer.p_Push28(String.valueOf(this.m_clubnationid));
        buffer.p_Push28(String.valueOf(this.m_clubid));
        // Text values go in unescaped. A comma inside one would shift every later position.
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
        // Per index the five skills are interleaved (technique, pace, vision, setpieces, power),
        // giving 500 values. They are not written array by array.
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
        // Building the string also stamps the save time, even if the caller never writes it out.
        // p_CheckEnergyRecharge measures elapsed time from this value.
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
        // This is a global counter, not a player field, but it is stored inside the player record.
        buffer.p_Push28(String.valueOf(bb_.g_matchesUntilNextFakeAd));
        int recentRatingIndex = 0;
        while (recentRatingIndex <= 4) {
            buffer.p_Push28(String.valueOf(this.m_lastFiveRatings[recentRatingIndex]));
            recentRatingIndex++;
        }
        buffer.p_Push28(String.valueOf(this.m_try_b4u_buy_noads));
        buffer.p_Push28(String.valueOf(this.m_try_noads_matches));
        buffer.p_Push28(this.m_tagsCollection.p_Save());
        buffer.p_Push28(this.m_firstname);
        buffer.p_Push28(String.valueOf(this.m_defaultOppId));
        return tweakSaveString + buffer.p_Join(",");
    }

    /**
     * Writes global data to entry 0 and this player's data to the current slot, then persists the
     * whole load string. Nothing is written unless the player is flagged as saveable.
     */
    public final int p_QuickSave() {
        if (!this.m_canBeSaved) {
            bb_std_lang.print("NOT SAVING. Player has not been flagged as safe to save.");
            return 0;
        }
        bb_std_lang.print("QuickSave");
        // Global data is refreshed in memory before the slot length check, so it changes even when
        // the slot write below is skipped.
        c_GameEngine.m_loadstring[0] = m_GetGlobalData();
        // Each save slot takes five entries in the load string
        int slotOffset = c_GameEngine.m_saveslot * 5;
        // For example, slot 2 gives offset 10, and player data goes to index 11. The array must
        // hold at least 12 entries, or no save is written.
        if (bb_std_lang.length(c_GameEngine.m_loadstring) <= slotOffset + 1) {
            return 0;
        }
        c_GameEngine.m_loadstring[slotOffset + 1] = p_GetPlayerData();
        m_SaveTheLoadString();
        return 0;
    }

    /**
     * Grants energy for the time since the last built save. A per-day rate below 1 turns the
     * recharge off.
     */
    public final int p_CheckEnergyRecharge() {
        if (bb_.g_fuseparam_energyrecharge_perday < 1.0f) {
            return 0;
        }
        int nowTime = bb_various.g_GetMyMillisecs();
        // A save time of 0 means none has been built yet. A current time not past the save time
        // gives no credit.
        if (this.m_savetime_millisecs != 0 && nowTime > this.m_savetime_millisecs) {
            int minutesSince = (nowTime - this.m_savetime_millisecs) / 60;
            bb_std_lang.print("   Last save: " + String.valueOf(this.m_savetime_millisecs));
            bb_std_lang.print("Current time: " + String.valueOf(nowTime));
            bb_std_lang.print("  Mins since: " + String.valueOf(minutesSince));
            // 1440 is the number of minutes in a day. For example, a rate of 48 per day over 60
            // minutes gives 48 / 1440 * 60 = 2.0. The result is capped at 100.
            float recharge = (bb_.g_fuseparam_energyrecharge_perday / 1440.0f) * minutesSince;
            if (recharge > 100.0f) {
                recharge = 100.0f;
            }
            bb_std_lang.print("Energy recharge = " + String.valueOf(recharge));
            // A recharge of 1 or less is not applied and no save happens, so the save time stays
            // put. Short gaps therefore add up until they are worth more than 1. Full energy is
            // only topped up in debug mode.
            if (recharge > 1.0f && (this.m_energy < 100.0f || bb_.g_gDebugMode != 0)) {
                p_UpdateEnergy(recharge);
                bb_various.g_PlayMySound(bb_.g_sndSuccess, 2, 0, 1.0f, 1.0f, true);
                c_TScreen_GameMenu.m_UpdateTitlePanel();
                // This save goes through p_GetPlayerData, which moves the save time to now. That
                // is what stops the same interval from being credited again on the next check.
                p_QuickSave();
                // The message shows the recharge truncated, so 2.7 displays as 2.
                c_TQuickMessage.m_CreateAlert(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_ENERGYRECHARGEDBY"), "$num", String.valueOf((int) recharge)), 5000, "bottommessageenergy");
            }
        }
        return 0;
    }

    public final int p_CheckAchievement(int achievement) {
        return 0;
    }

    /**
     * Adds the amount with no range check, so a negative amount lowers the bank.
     */
    public final int p_AwardStarbux(int amount, boolean save) {
        this.m_bank += amount;
        bb_various.g_PlayMySound(bb_.g_sndCashIn, 2, 0, 1.0f, 1.0f, true);
        if (save) {
            bb_std_lang.print("Award Starbux - Save");
            // Saves through the global player, which need not be this instance.
            bb_.g_player.p_QuickSave();
        }
        return 0;
    }

    /**
     * Takes the cost from the TapJoy balance first, then from the bank. The sign of the amount is
     * ignored.
     */
    public final int p_SpendStarbux(int amount, boolean shouldSave) {
        // Taking the absolute value means a negative amount also spends rather than refunds.
        int originalAmount = bb_math2.g_Abs(amount);
    
        String outputMessage = "About to spend " + String.valueOf(originalAmount) + " Starbux. "
                + "Bank balance: " + String.valueOf(m_bank) + ". "
                + "TJBank balance: " + String.valueOf(m_tapjoyBank);
                
        bb_std_lang.print(outputMessage);

        int remainingCost = originalAmount;
        // The TapJoy balance is drawn on only while online and only for a positive cost. Otherwise
        // the whole cost falls on the bank.
        if (!Skn3CheckOnline.IsOnline() || originalAmount <= 0) {
            // Offline or nothing to spend: the TapJoy balance is left untouched
        } else if (m_tapjoyBank > 0 && m_tapjoyBank < remainingCost) {
            // The TapJoy balance is smaller than the cost. For example, 30 TapJoy against a cost
            // of 50 spends all 30 there and leaves 20 for the bank.
            remainingCost -= m_tapjoyBank;

            // Spend all from TJ
            c_SocialHub.m_Instance2().p_SpendCurrency(m_tapjoyBank, "TapJoy");
            m_tapjoyBank = 0;
        } else if (m_tapjoyBank > 0) {
            // The TapJoy balance covers the whole cost. For example, 80 against 50 leaves 30. A
            // balance exactly equal to the cost lands here and becomes 0.
            m_tapjoyBank -= remainingCost;

            // Paid in full from the TapJoy balance
            c_SocialHub.m_Instance2().p_SpendCurrency(remainingCost, "TapJoy");
            remainingCost = 0; // no more needed
        }

        if (remainingCost > 0) {
            // The bank never goes negative. A cost beyond the balance just empties it.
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
            bb_.g_player.p_QuickSave();
        }
        return 0;
    }
}
