/*
 * Drives the transfer window and the offers made during it. g_GSCheckTransferWindow compares the
 * player's date with c_TContractOffer.m_TransferWindowOpenDate() and uses the shared flag
 * c_TContractOffer.m_windowopen so that opening and closing are each handled once per change of
 * state; while the flag stays set it may show a rumour or a club offer. It returns 1 when it has
 * set up a screen or news item and 0 otherwise. g_GSSeasonEndTransfer shows either the licence
 * prompt or the season-end transfer message.
 */
package uk.seltedor.freestory;

class bb_GSContractUtility {
    public static int g_GSCheckTransferWindow() {
        int windowOpenDate = c_TContractOffer.m_TransferWindowOpenDate();
        if (FreeStoryGlobals.g_player.m_date.m_sdate < windowOpenDate) {
            c_TContractOffer.m_windowopen = false;
            return 0;
        } else if (!c_TContractOffer.m_windowopen && FreeStoryGlobals.g_player.m_date.m_sdate >= windowOpenDate && FreeStoryGlobals.g_player.m_date.m_sdate <= windowOpenDate + 28) {
            c_TContractOffer.m_windowopen = true;
            if (FreeStoryGlobals.g_player.m_date.m_sdate <= windowOpenDate + 7) {
                c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
                TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_TRANSFERWINDOWOPEN"), false, true, "", 0, "", "", 1, false, "", "", false);
                c_TContractOffer.m_offerclubid = 0;
                return 1;
            }
            return 0;
        } else if (c_TContractOffer.m_windowopen && FreeStoryGlobals.g_player.m_date.m_sdate > windowOpenDate + 28) {
            c_TContractOffer.m_windowopen = false;
            String message = bb_locale.g_GetLocaleText("CMESSAGE_TRANSFERWINDOWCLOSED");
            // When g_Rand(3) exceeds 1 the team relationship also changes: below 60 it gains 20%
            // of the gap to 100, e.g. 40 gains 12; at 60 or above it loses 10% of its value, e.g.
            // 80 loses 8, and the message then leads to DoRelationScreen.
            if (bb_various.g_Rand(3) > 1) {
                TScreenRelationships.setUpScreen(true, false);
                if (FreeStoryGlobals.g_player.m_relationteam < 60.0f) {
                    message = message + " " + bb_locale.g_GetLocaleText("CMESSAGE_TRANSFERSBOOST");
                    FreeStoryGlobals.g_player.p_UpdateRelationship(1, (100.0f - FreeStoryGlobals.g_player.m_relationteam) * 0.2f, true);
                    c_SetMessageScreen.m_SetScreen("messageteam", 1, false, "", 0);
                    TScreen_Message.SetUpScreen(message, false, true, "DoRelationScreen", 0, "", "", 1, false, "", "", false);
                } else {
                    message = message + " " + bb_locale.g_GetLocaleText("CMESSAGE_TRANSFERSDRAIN");
                    FreeStoryGlobals.g_player.p_UpdateRelationship(1, (-FreeStoryGlobals.g_player.m_relationteam) * 0.1f, true);
                    c_SetMessageScreen.m_SetScreen("messageteam", 1, false, "", 0);
                    TScreen_Message.SetUpScreen(message, false, true, "DoRelationScreen", 0, "", "", 1, false, "", "", false);
                }
            } else {
                c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
                TScreen_Message.SetUpScreen(message, false, true, "", 0, "", "", 1, false, "", "", false);
            }
            return 1;
        } else {
            // Remaining cases are a date inside the window with the flag already set, or a date
            // past the window with the flag clear; only the first can show anything, and only once
            // the date reaches m_lasttransferdate + 84.
            if (c_TContractOffer.m_windowopen) {
                if (FreeStoryGlobals.g_player.m_date.m_sdate >= FreeStoryGlobals.g_player.m_lasttransferdate + 84) {
                    // Offers need the fuse parameter to differ from "NO" or g_gIAP_CareerMode to
                    // be nonzero; otherwise the go-pro message appears once, guarded by
                    // m_donetrialmodemessage, and later calls return 0.
                    if (!FreeStoryGlobals.g_fuseparam_changeprolicensetoremoveads.equals("NO") || FreeStoryGlobals.g_gIAP_CareerMode != 0) {
                        c_List26 clubList = c_TContractOffer.m_GetProspectiveClubs(FreeStoryGlobals.g_player.m_starrating, FreeStoryGlobals.g_player.m_clubnationid, 0, 3);
                        // An empty list returns 0 without changing any flag, so a later call tries
                        // again.
                        if (clubList.p_Count() == 0) {
                            return 0;
                        }
                        // Up to windowOpenDate + 14 one rumour naming the clubs is published;
                        // m_donerumour is set first so it is not repeated while the flag stays
                        // true.
                        if (FreeStoryGlobals.g_player.m_date.m_sdate <= windowOpenDate + 14 && !c_TContractOffer.m_donerumour) {
                            c_TContractOffer.m_donerumour = true;
                            String clubNames = "";
                            // Joins short names with commas and a final ampersand: ABC, DEF, GHI
                            // gives "ABC, DEF & GHI"; two clubs give "ABC & DEF"; one gives "ABC".
                            int count = 1;
                            c_Enumerator25 enumerator = clubList.p_ObjectEnumerator();
                            while (enumerator.p_HasNext()) {
                                c_TClub club = enumerator.p_NextObject();
                                if (count == 1) {
                                    clubNames = clubNames + club.m_tla;
                                } else if (count < clubList.p_Count()) {
                                    clubNames = clubNames + ", " + club.m_tla;
                                } else {
                                    clubNames = clubNames + " & " + club.m_tla;
                                }
                                count++;
                            }
                            FreeStoryGlobals.g_player.p_DoNews(bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_TRANSFERRUMOUR"), "$playername", FreeStoryGlobals.g_player.m_fullname), "$clubs", clubNames), null, null, 0, 0, 0, bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CMESSAGE_TRANSFERRUMOUR")), "$playername", FreeStoryGlobals.g_player.m_fullname), "$clubs", clubNames));
                            c_TScreen_WebPage.m_SetUpScreen("gamemenu", false, false);
                            return 1;
                        }
                        // Each club in list order gets one g_Rand(2) == 1 roll; the first hit
                        // opens its contract screen and message and returns, and if none hits the
                        // call falls through to return 0.
                        c_Enumerator25 offerEnumerator = clubList.p_ObjectEnumerator();
                        while (offerEnumerator.p_HasNext()) {
                            c_TClub offerClub = offerEnumerator.p_NextObject();
                            if (bb_various.g_Rand(2) == 1) {
                                c_TScreen_Contract.m_SetUpScreen(c_TContractOffer.m_GetOffer(offerClub, false), true);
                                c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
                                TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_TRANSFEROFFERMOBILE"), "$clubname", FreeStoryGlobals.g_player.m_myclub.m_tla), "$offerclubname", offerClub.m_tla), false, true, "", 0, "", "", 1, false, "", "", false);
                                return 1;
                            }
                        }
                    } else if (!FreeStoryGlobals.g_player.m_donetrialmodemessage) {
                        c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
                        TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_LICENSEGOPRO"), "$clubname", FreeStoryGlobals.g_player.m_myclub.m_name), true, true, "BuyProLicense", 0, "", "", 1, false, "", "", false);
                        FreeStoryGlobals.g_player.m_donetrialmodemessage = true;
                        return 1;
                    }
                }
            }
            return 0;
        }
    }

    public static void g_GSSeasonEndTransfer() {
        // This is the opposite of the in-window licence test, and here no flag limits how often
        // the go-pro message appears.
        if (FreeStoryGlobals.g_fuseparam_changeprolicensetoremoveads.equals("NO") && FreeStoryGlobals.g_gIAP_CareerMode == 0) {
            c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
            TScreen_Message.SetUpScreen(bb_std_lang.replace(bb_locale.g_GetLocaleText("CMESSAGE_LICENSEGOPRO"), "$clubname", FreeStoryGlobals.g_player.m_myclub.m_name), true, true, "BuyProLicenseSeasonEnd", 0, "", "", 1, false, "", "", false);
            return;
        }
        c_SetMessageScreen.m_SetScreen("message", 0, false, "", 0);
        TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText("CMESSAGE_SEASONENDTRANSFER"), true, true, "SeasonEndTransfer", FreeStoryGlobals.g_player.m_myclub.m_nationid, "", "", 1, false, "", "", false);
    }
}
