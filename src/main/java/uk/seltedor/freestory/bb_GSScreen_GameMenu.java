/*
 * Builds the in-game main menu and decides, on each entry, whether a pending event screen must be
 * shown first. g_GSGameMenuSetUpScreen resets the menu state, then walks a priority chain over
 * player flags. A star-man screen, a news headline, a match review or a bribe outcome each take
 * the place of the plain menu. Only when none applies is the menu itself activated, panned and
 * configured. g_GSGameMenuUpdateWarnings runs when the screen is cloned and adds warning icons to
 * the boots and staff buttons when their remaining uses or weeks are low.
 */
package uk.seltedor.freestory;

class bb_GSScreen_GameMenu {
    public static void g_GSGameMenuActiveScreen() {
        // Intentionally empty.
    }

    /**
     * Cloning only refreshes the expiry warnings, so each copy of the screen re-reads the current
     * boot and staff counts.
     */
    public static void g_GSGameMenuCloneScreen(c_GScreen screen) {
        g_GSGameMenuUpdateWarnings(screen);
    }

    /**
     * pan sets the starting horizontal position of the main panel, and doQuickSave asks for a save
     * after the plain menu is set up; neither is used when an event screen takes over.
     */
    public static void g_GSGameMenuSetUpScreen(int pan, boolean doQuickSave) {
        c_TScreen_GameMenu.m_firstUpdate = true;
        // Resets the tab position tweak to zero on every entry, before the title panel is
        // refreshed.
        c_TweakValueFloat.m_Get("Menu", "TabPos").m_value = 0.0f;
        c_TScreen_GameMenu.m_UpdateTitlePanel();
        // Branches are checked in order and only the first match runs; a headline with bribed
        // equal to 3 waits until after the match review, while any other headline is shown before
        // it.
        if (FreeStoryGlobals.g_player.m_tempStarMan != 0) {
            c_TScreen_StarMan.m_SetUpScreen();
        } else if (FreeStoryGlobals.g_player.m_headline.compareTo("") != 0 && FreeStoryGlobals.g_player.m_bribed != 3) {
            c_TScreen_WebPage.m_SetUpScreen("gamemenu", false, false);
        } else if (FreeStoryGlobals.g_player.m_lastmatchclub > -1) {
            c_TScreen_MatchReview.m_SetUpScreen(false);
        } else if (FreeStoryGlobals.g_player.m_headline.compareTo("") != 0 && FreeStoryGlobals.g_player.m_bribed == 3) {
            c_TScreen_WebPage.m_SetUpScreen("gamemenu", false, false);
        } else if (FreeStoryGlobals.g_player.m_bribed > 1) {
            if (FreeStoryGlobals.g_player.m_bribed == 2) {
                c_TScreen.m_SetActive("gamemenu", "GameScreen", "", false, false, 0);
                c_SetMessageScreen.m_SetScreen("messageshady", 0, false, "", 0);
                TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_BRIBEFAILED"), false, true, "", 0, "", "", 1, false, "", "", false);
            } else if (FreeStoryGlobals.g_player.m_bribed == 3) {
                TScreenRelationships.setUpScreen(true, false);
                // Each relationship is cut by a share of its own current value: indices 0, 1 and 2
                // by 75% and indices 6, 7 and 8 by 80%, so a boss value of 80 passes a change of
                // -60; the relationships screen is set up with true before these updates and false
                // after.
                FreeStoryGlobals.g_player.p_UpdateRelationship(0, -FreeStoryGlobals.g_player.m_relationboss * 0.75f, true);
                FreeStoryGlobals.g_player.p_UpdateRelationship(1, -FreeStoryGlobals.g_player.m_relationteam * 0.75f, true);
                FreeStoryGlobals.g_player.p_UpdateRelationship(2, -FreeStoryGlobals.g_player.m_relationfans * 0.75f, true);
                FreeStoryGlobals.g_player.p_UpdateRelationship(6, -FreeStoryGlobals.g_player.m_relationbossint * 0.8f, true);
                FreeStoryGlobals.g_player.p_UpdateRelationship(7, -FreeStoryGlobals.g_player.m_relationteamint * 0.8f, true);
                FreeStoryGlobals.g_player.p_UpdateRelationship(8, -FreeStoryGlobals.g_player.m_relationfansint * 0.8f, true);
                // The girlfriend penalty applies only while that relationship is above zero.
                if (FreeStoryGlobals.g_player.m_relationgirlfriend > 0.0f) {
                    FreeStoryGlobals.g_player.p_UpdateRelationship(3, -FreeStoryGlobals.g_player.m_relationgirlfriend * 0.75f, true);
                }
                // Any sponsor count above zero brings a fixed change of -100 at index 4.
                if (FreeStoryGlobals.g_player.p_CountSponsors() > 0) {
                    FreeStoryGlobals.g_player.p_UpdateRelationship(4, -100.0f, true);
                }
                TScreenRelationships.setUpScreen(false, false);
            } else if (FreeStoryGlobals.g_player.m_bribed == 4) {
                c_TScreen.m_SetActive("gamemenu", "GameScreen", "", false, false, 0);
                // The payout is logged through the social hub before bribeamount is added to the
                // bank.
                c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(FreeStoryGlobals.g_player.m_bribeamount, "Shady", true);
                FreeStoryGlobals.g_player.p_UpdateBank(FreeStoryGlobals.g_player.m_bribeamount, true);
                c_SetMessageScreen.m_SetScreen("messageshady", 0, false, "", 0);
                TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_BRIBECOMPLETE"), "$amount", bb_various.g_GetStringCash(FreeStoryGlobals.g_player.m_bribeamount)), false, true, "", 0, "", "", 1, false, "", "", false);
            }
            // Cleared after every outcome, including values above 4, so each outcome is handled
            // once.
            FreeStoryGlobals.g_player.m_bribed = 0;
            c_TScreen_GameMenu.m_UpdatePanels();
        } else {
            c_TScreen.m_SetActive("gamemenu", "GameScreen", "", false, false, 0);
            c_TScreen_GameMenu.m_UpdatePanels();
            // Offsets are multiples of -640: pan 1 gives 0, pans 0 and 2 give -640, pan 3 gives
            // -1280 and pan 4 gives -1920; the drawn position and m_slidex are set together so
            // they agree, and any other pan leaves the panel where it is.
            if (pan == 0) {
                c_TScreen_GameMenu.m_pan_Main1.p_OffsetPosition(-640.0f, 0.0f);
                c_TScreen_GameMenu.m_pan_Main1.m_slidex = -640.0f;
            } else if (pan == 1) {
                c_TScreen_GameMenu.m_pan_Main1.p_OffsetPosition(0.0f, 0.0f);
                c_TScreen_GameMenu.m_pan_Main1.m_slidex = 0.0f;
            } else if (pan == 2) {
                c_TScreen_GameMenu.m_pan_Main1.p_OffsetPosition(-640.0f, 0.0f);
                c_TScreen_GameMenu.m_pan_Main1.m_slidex = -640.0f;
            } else if (pan == 3) {
                c_TScreen_GameMenu.m_pan_Main1.p_OffsetPosition(-1280.0f, 0.0f);
                c_TScreen_GameMenu.m_pan_Main1.m_slidex = -1280.0f;
            } else if (pan == 4) {
                c_TScreen_GameMenu.m_pan_Main1.p_OffsetPosition(-1920.0f, 0.0f);
                c_TScreen_GameMenu.m_pan_Main1.m_slidex = -1920.0f;
            }
            c_Enumerator10 helpIterator = c_TScreen_GameMenu.m_screen.m_lHelp.p_ObjectEnumerator();
            while (helpIterator.p_HasNext()) {
                c_THelpBox helpBox = helpIterator.p_NextObject();
                // Help boxes whose gadget name contains "btn_Help" are shown only while careerApps
                // is zero; otherwise they are removed from the screen's help list.
                if (helpBox.m_gdgname.indexOf("btn_Help") != -1) {
                    if (FreeStoryGlobals.g_player.m_careerApps == 0) {
                        helpBox.m_show = true;
                    } else {
                        c_TScreen_GameMenu.m_screen.m_lHelp.p_RemoveFirst5(helpBox);
                    }
                }
            }
            // A retired player sees the contract, agent, trainer, shop, energy and boots buttons
            // at half alpha; otherwise they are set back to full, so an earlier dimming never
            // carries over.
            if (FreeStoryGlobals.g_player.m_retired != 0) {
                c_TScreen_GameMenu.m_btn_Contract.p_SetAlph(0.5f, 0.5f, 0.5f);
                c_TScreen_GameMenu.m_btn_Agent.p_SetAlph(0.5f, 0.5f, 0.5f);
                c_TScreen_GameMenu.m_btn_Trainer.p_SetAlph(0.5f, 0.5f, 0.5f);
                c_TScreen_GameMenu.m_btn_Shop.p_SetAlph(0.5f, 0.5f, 0.5f);
                c_TScreen_GameMenu.m_btn_BuyNRG.p_SetAlph(0.5f, 0.5f, 0.5f);
                c_TScreen_GameMenu.m_btn_BuyBoots.p_SetAlph(0.5f, 0.5f, 0.5f);
            } else {
                c_TScreen_GameMenu.m_btn_Contract.p_SetAlph(1.0f, 1.0f, 1.0f);
                c_TScreen_GameMenu.m_btn_Agent.p_SetAlph(1.0f, 1.0f, 1.0f);
                c_TScreen_GameMenu.m_btn_Trainer.p_SetAlph(1.0f, 1.0f, 1.0f);
                c_TScreen_GameMenu.m_btn_Shop.p_SetAlph(1.0f, 1.0f, 1.0f);
                c_TScreen_GameMenu.m_btn_BuyNRG.p_SetAlph(1.0f, 1.0f, 1.0f);
                c_TScreen_GameMenu.m_btn_BuyBoots.p_SetAlph(1.0f, 1.0f, 1.0f);
            }
            if (doQuickSave) {
                FreeStoryGlobals.g_player.p_QuickSave();
            }
            // The news energy boost check runs only when p_CheckAgentAndTrainer returns 0 and the
            // check has not already been done.
            if (FreeStoryGlobals.g_player.p_CheckAgentAndTrainer() == 0 && !FreeStoryGlobals.g_player.m_doneenergyboostcheck) {
                FreeStoryGlobals.g_player.p_CheckNewsEnergyBoost();
            }
        }
    }

    public static void g_GSGameMenuUpdateScreen() {
        // Intentionally empty.
    }

    /**
     * Both thresholds are read from Menu tweak values on each call.
     */
    public static void g_GSGameMenuUpdateWarnings(c_GScreen screen) {
        float maxBootDays = c_TweakValueFloat.m_Get("Menu", "BootExpireRemindDays").m_value;
        float maxStaffDays = c_TweakValueFloat.m_Get("Menu", "StaffExpireRemindDays").m_value;
        // The boot icon shows only when 0 < bootuses <= BootExpireRemindDays; with a limit of 3,
        // bootuses 2 shows it while 0 or 4 do not.
        if (FreeStoryGlobals.g_player.m_bootuses <= maxBootDays && FreeStoryGlobals.g_player.m_bootuses > 0) {
            c_GGadget.m_CreateDisposable(screen, "BootsButton", 0, 0).p_CreateDisposableSubGadget("WarningIcon", 0, 0).p_Show();
        }
        // One icon covers both staff members: it appears if either the agent or the trainer has
        // more than zero and at most StaffExpireRemindDays weeks left.
        if (FreeStoryGlobals.g_player.p_AgentWeeksRemaining() <= maxStaffDays && FreeStoryGlobals.g_player.p_AgentWeeksRemaining() > 0 || FreeStoryGlobals.g_player.p_TrainerWeeksRemaining() <= maxStaffDays && FreeStoryGlobals.g_player.p_TrainerWeeksRemaining() > 0) {
            c_GGadget.m_CreateDisposable(screen, "StaffButton", 0, 0).p_CreateDisposableSubGadget("WarningIcon", 0, 0).p_Show();
        }
    }
}
