/*
 * Runs a five-card higher-or-lower minigame that can raise a contract offer before the contract
 * screen opens. m_SetUpScreen deals the cards, shows the first one and sets m_turn to 1. Each
 * Higher or Lower click advances m_turn and disables the buttons. m_Update, called each frame,
 * reveals the card after a delay, checks the guess and then re-enables the buttons. m_turn also
 * records the outcome (99 for success, 100 for fail), and the bonus getters, m_UpdateInstrucs and
 * m_ProceedToContract read it to choose text and the offer increase. When the appearance is new,
 * each step is also passed on to c_AScreen_Negotiate.
 */
package uk.seltedor.freestory;

class c_TScreen_Negotiate {
    static c_TScreen m_screen;
    static c_TButton m_btn_Accept;
    static c_TButton m_btn_Lower;
    static c_TButton m_btn_Higher;
    /**
     * Holds 1 to 5 while playing, as the index of the card being guessed or last shown; 99 after
     * success and 100 after failure.
     */
    static int m_turn;
    /**
     * 1 for a Higher guess, -1 for Lower, 0 when no guess is waiting to be checked; m_Update only
     * acts on a nonzero value.
     */
    static int m_lastclick;
    static int m_timeclicked;
    /**
     * Both delays are added to m_timeclicked in m_Update: m_resultDelay times the classic reveal,
     * m_clickDelay times the check and the re-enabling of the buttons.
     */
    static int m_resultDelay;
    static int m_clickDelay;
    static c_TContractOffer m_offer;
    static c_ImageAsset m_imgQuestionMark;
    static c_ImageAsset m_imgArrowU;
    static c_ImageAsset m_imgArrowD;
    /**
     * Card values indexed by turn 1 to 5; slot 0 is unused, so [m_turn - 1] is valid from turn 2.
     * Values also index m_imgShirt.
     */
    static int[] m_shirtnum;
    static c_ImageAsset[] m_imgShirt;
    /**
     * Filled at indexes 1 to 5 only, matching m_shirtnum.
     */
    static c_TButton[] m_btn_Card;
    static c_TLabel m_lbl_Instrucs;
    static c_TPanel m_pan_Title;
    static c_TPanel m_pan_Nav;
    static c_TPanel m_pan_HigherLower;

    public static int m_ButtonAccept() {
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Negotiate.m_AcceptOffer();
        }
        bb_GSScreen_Negotiate.g_GSNegotiateOnAccept();
        return 0;
    }

    public static int m_ButtonDecline() {
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Negotiate.m_DeclineOffer();
        }
        bb_GSScreen_Negotiate.g_GSNegotiateOnDecline();
        return 0;
    }

    public static int m_ButtonHigher() {
        bb_std_lang.print("HIGH!");
        // Advancing m_turn first makes the new card the one being guessed; all three buttons are
        // dimmed and disabled until m_Update restores them after m_clickDelay.
        if (m_turn <= 5) {
            m_turn += 1;
            m_lastclick = 1;
            m_timeclicked = bb_app.g_Millisecs();
            m_btn_Lower.m_alive = 0;
            m_btn_Lower.p_SetAlph(0.5f, 1.0f, 1.0f);
            m_btn_Higher.m_alive = 0;
            m_btn_Higher.p_SetAlph(0.5f, 1.0f, 1.0f);
            m_btn_Accept.m_alive = 0;
            m_btn_Accept.p_SetAlph(0.5f, 1.0f, 1.0f);
            // The new appearance reveals the card at once, while the classic one waits for
            // m_resultDelay in m_Update.
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                m_RevealCard();
                c_AScreen_Negotiate.m_HideButtons();
            }
        }
        return 0;
    }

    /**
     * Same as m_ButtonHigher, but records -1 as the guess.
     */
    public static int m_ButtonLower() {
        bb_std_lang.print("LOW!");
        if (m_turn <= 5) {
            m_turn += 1;
            m_lastclick = -1;
            m_timeclicked = bb_app.g_Millisecs();
            m_btn_Lower.m_alive = 0;
            m_btn_Lower.p_SetAlph(0.5f, 1.0f, 1.0f);
            m_btn_Higher.m_alive = 0;
            m_btn_Higher.p_SetAlph(0.5f, 1.0f, 1.0f);
            m_btn_Accept.m_alive = 0;
            m_btn_Accept.p_SetAlph(0.5f, 1.0f, 1.0f);
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                m_RevealCard();
                c_AScreen_Negotiate.m_HideButtons();
            }
        }
        return 0;
    }

    /**
     * A guess is right when the new card is strictly below the previous one for -1, or strictly
     * above for 1. For example, previous 4, new 7 and guess 1 is right. Equal cards would count as
     * a fail, but m_SetUpScreen deals distinct values.
     */
    public static int m_CheckFailOrSuccess() {
        bb_std_lang.print("CHECK SUCCESS: " + String.valueOf(m_shirtnum[m_turn]) + ", prev:" + String.valueOf(m_shirtnum[m_turn - 1]) + ", guess: " + String.valueOf(m_lastclick));
        if ((m_shirtnum[m_turn] < m_shirtnum[m_turn - 1] && m_lastclick == -1) || (m_shirtnum[m_turn] > m_shirtnum[m_turn - 1] && m_lastclick == 1)) {
            // Clearing the guess stops m_Update from checking the same guess again on the next
            // frame.
            m_lastclick = 0;
            m_UpdateInstrucs();
            // Reaching turn 5 means four correct guesses in a row, which ends the game as a
            // success.
            if (m_turn == 5) {
                m_Success();
            }
        } else {
            m_lastclick = 0;
            m_Fail();
        }
        return 1;
    }

    /**
     * Builds the gadgets only once and reuses them while m_screen stays non-null. Layout is 640
     * wide: title 0-160, instructions panel 160-288, card area 288-596, text area 596-800, nav bar
     * from 800.
     */
    public static int m_CreateScreen() {
        if (m_screen == null) {
            m_screen = c_TScreen.m_CreateScreen("negotiate", "", 0, false);
            m_imgQuestionMark = bb_various.g_LoadMyImageAsset("Images/Icons/Help.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
            m_imgArrowU = bb_various.g_LoadMyImageAsset("Images/Icons/ArrowU.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
            m_imgArrowD = bb_various.g_LoadMyImageAsset("Images/Icons/ArrowD_Red.png", 1, c_Image.m_DefaultFlags, false, 0, 0);
            // Shirt images are indexed by card value 0 to 9, not by turn.
            for (int i = 0; i <= 9; i++) {
                m_imgShirt[i] = bb_various.g_LoadMyImageAsset("Images/Icons/HigherLower/Player" + String.valueOf(i) + ".png", 1, c_Image.m_DefaultFlags, false, 0, 0);
            }
            m_pan_Title = c_TPanel.m_CreatePanel("negotiate.pan_Title", bb_locale.g_GetLocaleText("Negotiate"), 0, 0, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", 1.0f, 0, 0, 3, 0.5f, 1, null);
            m_screen.p_AddGadget(m_pan_Title);
            int py = 0 + 160;
            int cbuttonw = 106;
            int cbuttonh = 128;
            int cbuttoncounter = 1;
            m_pan_HigherLower = c_TPanel.m_CreatePanel("negotiate.pan_HigherLower", bb_locale.g_GetLocaleText("highlow_InstrucsMobile"), 0, py, 640, cbuttonh, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 1, 0, 3, 0.5f, 0, null);
            py += cbuttonh;
            m_screen.p_AddGadget(m_pan_HigherLower);
            m_screen.p_AddGadget(c_TPanel.m_CreatePanel("negotiate.pan_HigherLower2", "", 0, py, 640, 308, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 1, 0, 3, 0.5f, 0, null));
            int px = 16;
            // Five card buttons, 106 wide and spaced 124 apart, at x 16, 140, 264, 388 and 512,
            // stored at indexes 1 to 5.
            for (int i2 = 0; i2 <= 4; i2++) {
                m_btn_Card[cbuttoncounter] = c_TButton.m_CreateButton("negotiate.btn_" + String.valueOf(cbuttoncounter), "", px, 304, cbuttonw, cbuttonh, 0, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", m_imgQuestionMark, "", 1.0f, 1, "", null, false);
                m_screen.p_AddGadget(m_btn_Card[cbuttoncounter]);
                px += 124;
                cbuttoncounter++;
            }
            m_btn_Lower = c_TButton.m_CreateButton("negotiate.btn_Lower", bb_locale.g_GetLocaleText("Lower"), 16, 448, 296, 128, 1, 1, bb_sigui.g_CCOL_BUTTON, "FFFFFF", m_imgArrowD, "", 1.0f, 1, "", null, false);
            m_btn_Higher = c_TButton.m_CreateButton("negotiate.btn_Higher", bb_locale.g_GetLocaleText("Higher"), 328, 448, 296, 128, 1, 1, bb_sigui.g_CCOL_BUTTON, "FFFFFF", m_imgArrowU, "", 1.0f, 1, "", null, false);
            m_btn_Lower.m_iconalignx = 0;
            m_btn_Higher.m_iconalignx = 0;
            m_screen.p_AddGadget(m_btn_Lower);
            m_screen.p_AddGadget(m_btn_Higher);
            py += 308;
            m_screen.p_AddGadget(c_TPanel.m_CreatePanel("negotiate.pan_HigherLower3", "", 0, py, 640, 204, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 1, 0, 3, 0.5f, 0, null));
            m_lbl_Instrucs = c_TLabel.m_CreateLabel("negotiate.lbl_Instrucs", "", 16, 612, 608, 172, "666666", "FFFFFF", 1.0f, 0, 1, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
            m_screen.p_AddGadget(m_lbl_Instrucs);
            m_pan_Nav = c_TPanel.m_CreatePanel("negotiate.pan_Nav", "", 0, 800, 640, 160, bb_sigui.g_CCOL_PANEL, "FFFFFF", bb_sigui.g_CPANEL_ALPHA, 0, 0, 3, 0.5f, 1, null);
            m_screen.p_AddGadget(m_pan_Nav);
            int py4 = 800 + 16;
            m_btn_Accept = c_TButton.m_CreateButton("negotiate.btn_Accept", bb_locale.g_GetLocaleText("Accept"), 16, py4, 608, 128, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", FreeStoryGlobals.g_imgTick, "", 1.0f, 1, "", null, false);
            m_btn_Accept.m_iconalignx = 0;
            m_screen.p_AddGadget(m_btn_Accept);
        }
        return 0;
    }

    /**
     * Marks the game as lost (turn 100), so m_ProceedToContract applies no increase and m_Update
     * no longer reshows Higher/Lower.
     */
    public static int m_Fail() {
        m_turn = 100;
        if (m_offer.m_club != null) {
            // Only offers from a club lower the new boss relation, by a random amount from
            // g_Rand2(10, 20).
            m_offer.m_club.m_newbossrel -= bb_various.g_Rand2(10, 20);
        }
        m_UpdateInstrucs();
        bb_audio.g_PlaySound(FreeStoryGlobals.g_sndNegative, 2, 0);
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Negotiate.m_Fail();
        }
        c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("Fail!"), 1000);
        // Accept is re-enabled because it is then the only way off the screen.
        m_btn_Accept.m_alive = 1;
        m_btn_Accept.p_SetAlph(1.0f, 1.0f, 1.0f);
        bb_GSScreen_Negotiate.g_GSNegotiateOnFailed();
        return 0;
    }

    /**
     * Assist bonus is raised only when all four guesses were right (turn 5 or 99).
     */
    public static int m_GetAssistBonusIncrease() {
        if (m_turn == 5 || m_turn == 99) {
            return 1;
        }
        return 0;
    }

    /**
     * Goal bonus is raised from three correct guesses on (turn 4).
     */
    public static int m_GetGoalBonusIncrease() {
        if (m_turn == 4 || m_turn == 5 || m_turn == 99) {
            return 1;
        }
        return 0;
    }

    /**
     * Wage step is 1 after two or three correct guesses (turn 3 or 4) and 2 on success. For
     * example, turn 3 gives a wage step of 1 and no bonuses, while turn 99 gives 2, 1 and 1.
     */
    public static int m_GetWageIncrease() {
        if (m_turn == 3 || m_turn == 4) {
            return 1;
        }
        if (m_turn == 5 || m_turn == 99) {
            return 2;
        }
        return 0;
    }

    /**
     * turn <= 99 excludes only the failed state 100. A turn of 1 or 2 passes the test but all
     * getters return 0 for it.
     */
    public static int m_ProceedToContract() {
        if (m_turn <= 99) {
            m_offer.p_IncreaseOffer(m_GetWageIncrease(), m_GetGoalBonusIncrease(), m_GetAssistBonusIncrease());
        }
        // The contract screen is set up with the possibly raised offer before this screen is
        // unloaded, and m_screen takes the value p_Unload returns.
        c_TScreen_Contract.m_SetUpScreen(m_offer, false);
        m_screen = m_screen.p_Unload();
        bb_GSPlayerUtility.g_GSSetUpContractTweaks();
        return 0;
    }

    /**
     * Uses the same strict comparison as m_CheckFailOrSuccess, so the green or red tint always
     * matches the verdict that follows.
     */
    public static int m_RevealCard() {
        m_btn_Card[m_turn].p_SetIcon(m_imgShirt[m_shirtnum[m_turn]], 2, 2, "FFFFFF", 1.0f);
        if ((m_shirtnum[m_turn] < m_shirtnum[m_turn - 1] && m_lastclick == -1) || (m_shirtnum[m_turn] > m_shirtnum[m_turn - 1] && m_lastclick == 1)) {
            m_btn_Card[m_turn].p_SetColour3("00FF00", "FFFFFF");
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_AScreen_Negotiate.m_UpdateCard(m_turn, "00FF00");
            }
        } else {
            m_btn_Card[m_turn].p_SetColour3("FF0000", "FFFFFF");
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_AScreen_Negotiate.m_UpdateCard(m_turn, "FF0000");
            }
        }
        return 0;
    }

    /**
     * Resets the game for a new offer; m_CreateScreen must run first, because the loops below use
     * the card and arrow buttons it creates.
     */
    public static int m_SetUpScreen(c_TContractOffer p_offer) {
        m_CreateScreen();
        m_offer = p_offer;
        c_SocialHub.m_Instance2().m_Flurry.p_MinigamePlayed("Negotiation");
        c_TScreen.m_SetActive("negotiate", "GameScreen", "", false, false, 0);
        c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("Negotiate!"), 1500);
        // Turn 1 is the free card shown face up; guesses start from it.
        m_turn = 1;
        for (int i = 1; i <= 5; i++) {
            m_shirtnum[i] = 0;
        }
        for (int i2 = 1; i2 <= 5; i2++) {
            // Redraws the current card until it differs from every earlier card, so all five
            // values are distinct.
            boolean duplicate = true;
            while (duplicate) {
                duplicate = false;
                // At star level 1 the first card is set to 1 when the roll is 1 and to 9 when it
                // is 2; any other roll leaves the 0 from the reset above.
                if (i2 == 1 && FreeStoryGlobals.g_player.p_GetStarLevel(0) == 1) {
                    int r = bb_various.g_Rand(2);
                    if (r == 1) {
                        m_shirtnum[i2] = 1;
                    } else if (r == 2) {
                        m_shirtnum[i2] = 9;
                    }
                } else {
                    m_shirtnum[i2] = bb_various.g_Rand(9);
                }
                for (int j = 1; j <= i2 - 1; j++) {
                    if (m_shirtnum[i2] == m_shirtnum[j]) {
                        duplicate = true;
                    }
                }
            }
            m_btn_Card[i2].p_SetIcon(m_imgQuestionMark, 2, 2, "FFFFFF", 1.0f);
            m_btn_Card[i2].p_SetColour3("FFFFFF", "FFFFFF");
        }
        bb_std_lang.print("Turn: " + String.valueOf(m_turn));
        bb_std_lang.print("Shirt Num: " + String.valueOf(m_shirtnum[m_turn]));
        // The opening card is shown face up and green, since it is not a guess.
        m_btn_Card[m_turn].p_SetColour3("00FF00", "FFFFFF");
        m_btn_Card[m_turn].p_SetIcon(m_imgShirt[m_shirtnum[m_turn]], 2, 2, "FFFFFF", 1.0f);
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Negotiate.m_Init();
        }
        // Lower is enabled only above 1 and Higher only below 9, so a card at either extreme
        // offers a single direction.
        m_btn_Lower.m_alive = 0;
        m_btn_Lower.p_SetAlph(0.5f, 0.5f, 0.5f);
        if (m_shirtnum[m_turn] > 1) {
            m_btn_Lower.m_alive = 1;
            m_btn_Lower.p_SetAlph(1.0f, 1.0f, 1.0f);
        }
        m_btn_Higher.m_alive = 0;
        m_btn_Higher.p_SetAlph(0.5f, 0.5f, 0.5f);
        if (m_shirtnum[m_turn] < 9) {
            m_btn_Higher.m_alive = 1;
            m_btn_Higher.p_SetAlph(1.0f, 1.0f, 1.0f);
        }
        m_btn_Accept.m_alive = 1;
        m_btn_Accept.p_SetAlph(1.0f, 1.0f, 1.0f);
        m_UpdateInstrucs();
        bb_various.g_PlayMySound(FreeStoryGlobals.g_sndPositive, 3, 0, 1.0f, 1.0f, true);
        return 0;
    }

    /**
     * Re-enables the guess buttons under the same 1 and 9 bounds as m_SetUpScreen. Accept comes
     * back only after turn 1, since at turn 1 it was never disabled.
     */
    public static int m_ShowButtons() {
        if (m_shirtnum[m_turn] > 1) {
            m_btn_Lower.m_alive = 1;
            m_btn_Lower.p_SetAlph(1.0f, 1.0f, 1.0f);
        }
        if (m_shirtnum[m_turn] < 9) {
            m_btn_Higher.m_alive = 1;
            m_btn_Higher.p_SetAlph(1.0f, 1.0f, 1.0f);
        }
        if (m_turn > 1) {
            m_btn_Accept.m_alive = 1;
            m_btn_Accept.p_SetAlph(1.0f, 1.0f, 1.0f);
        }
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Negotiate.m_ShowButtons();
        }
        return 0;
    }

    /**
     * Turn 99 keeps the full increase from the getters and stops m_Update from reshowing the guess
     * buttons.
     */
    public static int m_Success() {
        m_turn = 99;
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Negotiate.m_Success();
        }
        bb_audio.g_PlaySound(FreeStoryGlobals.g_sndSuccess, 2, 0);
        bb_various.g_PlayMySound(c_TContractOffer.m_sndSignature, 3, 0, 1.0f, 1.0f, true);
        c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("Success!"), 1000);
        m_btn_Accept.m_alive = 1;
        m_btn_Accept.p_SetAlph(1.0f, 1.0f, 1.0f);
        bb_GSScreen_Negotiate.g_GSNegotiateOnSucceeded();
        return 0;
    }

    /**
     * Runs each frame. It does nothing between guesses except possibly re-enabling the buttons.
     */
    public static int m_Update() {
        if (m_turn > 1 && m_lastclick != 0) {
            // In the classic appearance the reveal repeats every frame after m_resultDelay, until
            // the check clears m_lastclick.
            if (FreeStoryGlobals.g_IsAppearanceClassic() && bb_app.g_Millisecs() > m_timeclicked + m_resultDelay) {
                m_RevealCard();
            }
            if (bb_app.g_Millisecs() > m_timeclicked + m_clickDelay) {
                m_CheckFailOrSuccess();
            }
        }
        // A disabled Lower button is read as "buttons hidden". The turn < 5 test keeps them hidden
        // on the last card and after success (99) or fail (100).
        if (m_turn < 5 && m_btn_Lower.m_alive == 0 && bb_app.g_Millisecs() > m_timeclicked + m_clickDelay) {
            m_ShowButtons();
        }
        return 0;
    }

    /**
     * Fills the instruction label and the Accept caption from the current turn. The text shows
     * either the failed message, the unchanged offer, or the offer plus the step it would gain if
     * accepted now.
     */
    public static int m_UpdateInstrucs() {
        String msg = "";
        if (m_turn == 100) {
            msg = bb_locale.g_GetLocaleText("CMESSAGE_NEGOTIATIONFAILED");
        } else if (m_GetWageIncrease() == 0) {
            msg = bb_locale.g_GetLocaleText("CMESSAGE_CONTRACTOFFERMOBILE2");
            // With no wage step yet (turn 1 or 2, since fail is handled above), the plain offer is
            // shown; at those turns both bonus steps are also 0.
            msg = bb_std_lang.replace(msg, "$wage", bb_various.g_GetStringCash(m_offer.m_wage));
            msg = bb_std_lang.replace(msg, "$gbonus", bb_various.g_GetStringCash(m_offer.m_goalbonus));
            msg = bb_std_lang.replace(msg, "$abonus", bb_various.g_GetStringCash(m_offer.m_assistbonus));
        } else {
            msg = bb_locale.g_GetLocaleText("CMESSAGE_CONTRACTINCREASEMOBILE2");
            msg = bb_std_lang.replace(msg, "$wage", bb_various.g_GetStringCash(m_offer.m_wage + m_GetWageIncrease()));
            msg = bb_std_lang.replace(msg, "$gbonus", bb_various.g_GetStringCash(m_offer.m_goalbonus + m_GetGoalBonusIncrease()));
            msg = bb_std_lang.replace(msg, "$abonus", bb_various.g_GetStringCash(m_offer.m_assistbonus + m_GetAssistBonusIncrease()));
        }
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_AScreen_Negotiate.m_UpdateInstructs();
        }
        // $clubname is replaced only for offers that have a club, so for other offers the
        // placeholder stays in the text.
        if (m_offer.m_club != null) {
            msg = bb_std_lang.replace(msg, "$clubname", m_offer.m_club.m_tla);
        }
        m_lbl_Instrucs.p_SetText2(msg, "", -1, -1, 1.0f);
        // While still playing, Accept is captioned to end the negotiation with a tick; after
        // success or fail it loses its text and shows a cross instead.
        if (m_turn < 99) {
            msg = bb_locale.g_GetLocaleText("highlow_EndNegotiationsMobile");
            m_btn_Accept.p_SetIcon(FreeStoryGlobals.g_imgTick, 1, 2, "FFFFFF", 1.0f);
        } else {
            msg = "";
            m_btn_Accept.p_SetIcon(FreeStoryGlobals.g_imgCross, 2, 2, "FFFFFF", 1.0f);
        }
        m_btn_Accept.p_SetText2(msg, "", -1, -1, 1.0f);
        return 0;
    }
}
