/*
 * Runs one blackjack round as static state that a screen drives. m_Play reacts to the play button,
 * and m_Update runs every frame, fading in the score labels and advancing the round once cards
 * have settled. m_turn moves from 0 (not dealt) to 1 (player), then 2 (dealer), then 3 (round
 * over). m_result holds 0 for a tie or undecided round, 1 for a player win and 2 for a dealer win.
 * Scores are recomputed from the hands each time, and m_ShowResult settles the bet. m_SetUp must
 * create the hands before m_Deal or m_Reset runs, and m_Clear drops them again.
 */
package uk.seltedor.freestory;

class c_TBlackJack {

    static c_ArrayList20 m_playershand = null;
    static c_ArrayList20 m_dealershand = null;
    static int m_turn = 0;
    static int m_result = 0;
    /**
     * Stays 0 until the dealer's hidden card has been turned, so m_UpdateDealerScore reports zero
     * totals and the hidden card never leaks into the dealer labels.
     */
    static int m_dealerplayed = 0;
    /**
     * scr1 is the hard total with aces as 1; scr2 is the soft total with one ace as 11, or 0 when
     * there is no ace or it would pass 21.
     */
    static int m_scr1 = 0;
    static int m_scr2 = 0;
    static int m_dscr1 = 0;
    static int m_dscr2 = 0;
    static int m_msgspeed;
    /**
     * Label opacities from 0 to 1; each rises by 0.05 per update once its hand has settled.
     */
    static float m_pscorealpha = 0.0f;
    static float m_dscorealpha = 0.0f;

    /**
     * Called from m_Update once the player's labels are fully shown. A hard total over 21 is a
     * bust, and the dealer wins at once. A soft 21 on exactly two cards is a natural win. Five
     * cards or a hard 21 hands play to the dealer. A soft 21 on three or more cards does not end
     * the turn, which leaves the player to hold.
     */
    public static int m_CheckPlayerScore() {
        m_UpdatePlayerScore();

        if (m_scr1 > 21) {
            m_turn = 3;
            m_result = 2;
            c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("blackjack_Bust")), m_msgspeed);
        } else if (m_scr2 == 21 && m_playershand.p_Size() == 2) {
            m_turn = 3;
            m_result = 1;
            c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("blackjack_BlackJack")), m_msgspeed);
        } else if (m_playershand.p_Size() == 5) {
            m_turn = 2;
            c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("blackjack_5CardTrick")), m_msgspeed);
        } else if (m_scr1 == 21) {
            m_turn = 2;
        }

        // Hit and Hold are shown only during the player's turn and only after the dealer's cards
        // have finished moving.
        if (m_turn == 1 && m_HandInPosition(m_dealershand)) {
            c_TScreen_BlackJack.m_btn_Hold.p_Show();
            c_TScreen_BlackJack.m_btn_Hit.p_Show();
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_AScreen_BlackJack.m_ShowGameButtons();
            }
        } else {
            c_TScreen_BlackJack.m_btn_Hold.p_Hide();
            c_TScreen_BlackJack.m_btn_Hit.p_Hide();
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_AScreen_BlackJack.m_HideGameButtons();
            }
        }

        if (m_turn == 3) {
            m_ShowResult();
        }

        return 0;
    }

    public static int m_Clear() {
        c_TCard.m_Clear();
        m_playershand = null;
        m_dealershand = null;
        return 0;
    }

    /**
     * Gives the player two face-up cards and the dealer one face-up card, then one card with flip
     * -1 that stays face down until m_DealersTurn turns it.
     */
    public static int m_Deal() {
        m_Reset();
        m_Hit(m_playershand, bb_screen_casinoblackjack.g_BJ_PLAYER, 1.0f);
        m_Hit(m_playershand, bb_screen_casinoblackjack.g_BJ_PLAYER, 1.0f);
        m_Hit(m_dealershand, bb_screen_casinoblackjack.g_BJ_DEALER, 1.0f);
        m_Hit(m_dealershand, bb_screen_casinoblackjack.g_BJ_DEALER, -1.0f);

        m_turn = 1;
        return 0;
    }

    /**
     * Runs once per qualifying m_Update call, so the dealer acts one step per call and waits for
     * cards and messages to settle between steps.
     */
    public static int m_DealersTurn() {

        c_IDepEnumerator19 objectEnumerator = m_dealershand.p_ObjectEnumerator();

        // Turn over one face-down card per call before the dealer plays on
        while (objectEnumerator.p_HasNext()) {
            c_TCard crd = objectEnumerator.p_NextObject();
            if (crd.m_desflip != 1.0f) {
                crd.m_desflip = 1.0f;
                c_AudioManager.m_Get().p_Play("DealCard", 1.0f, 4.0f, -1, true, 1.0f);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_AScreen_BlackJack.m_FlipDealerCard(crd);
                }
                return 0;
            }
        }

        m_dealerplayed = 1;
        m_UpdateDealerScore();

        // Branch order matters: a dealer bust pays the player before any other check. A five-card
        // dealer hand ends the round with m_result still 0, so m_ShowResult decides it. m_dscr2 is
        // already 0 when above 21, so the stand rule sees only a valid soft total.
        if (m_dscr1 > 21) {
            m_turn = 3;
            m_result = 1;
        } else if (m_dscr2 == 21 && m_dealershand.p_Size() == 2) {
            m_turn = 3;
            m_result = 2;
            c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("blackjack_BlackJack")), m_msgspeed);
        } else if (m_dealershand.p_Size() == 5) {
            m_turn = 3;
            c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("blackjack_5CardTrick")), m_msgspeed);
        } else if (m_dscr1 > 16 || m_dscr2 > 16) {
            m_turn = 3;
        } else {
            m_Hit(m_dealershand, bb_screen_casinoblackjack.g_BJ_DEALER, 1.0f);
        }

        c_TScreen_BlackJack.m_UpdateScoreLabels(true);

        if (m_turn == 3) {
            m_ShowResult();
        }

        return 0;
    }

    public static boolean m_HandInPosition(c_ArrayList20 crdlst) {

        c_IDepEnumerator19 objectEnumerator = crdlst.p_ObjectEnumerator();

        while (objectEnumerator.p_HasNext()) {
            c_TCard card = objectEnumerator.p_NextObject();
            if (!card.p_InPosition()) {
                return false;
            }
        }

        return true;
    }

    public static int m_Hit(c_ArrayList20 crdlst, String owner, float flip) {
        // m_scr1 is the player's hard total, so once the player is bust no card is drawn for
        // either hand.
        if (m_scr1 > 21) {
            return 0;
        }
        boolean apperentAce = false;

        c_IDepEnumerator19 objectEnumerator = crdlst.p_ObjectEnumerator();

        while (objectEnumerator.p_HasNext()) {
            c_TCard card = objectEnumerator.p_NextObject();
            if (card.m_num == 1) {
                apperentAce = true;
            }
        }

        // Each card sits 42 pixels right of the previous one; for example, the third card (size 2)
        // lands at x 304. The dealer's row is at y 380 and the player's at 580.
        final float desX = 220.0f + crdlst.p_Size() * 42.0f;
        float desY = 380.0f;
        if (crdlst == m_playershand) {
            desY = 580.0f;
        }

        // With an ace already in the hand, keep drawing until a non-ace comes up
        for (;;) {
            c_TCard newCard = c_TCard.m_Pull(desX, desY, flip);

            if (!apperentAce || newCard.m_num > 1) {

                newCard.m_owner = owner;
                crdlst.p_AddLast41(newCard);
                // Set after the add, so positions in the hand start at 1.
                newCard.m_posinhand = crdlst.p_Size();
                break;
            }
        }

        return 0;
    }

    public static int m_Hold() {
        // A hold at 21 is not needed here, because m_CheckPlayerScore already passes a hard 21 to
        // the dealer.
        if (m_scr1 <= 20) {
            m_turn = 2;
            c_TScreen_BlackJack.m_btn_Hold.p_Hide();
            c_TScreen_BlackJack.m_btn_Hit.p_Hide();
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_AScreen_BlackJack.m_HideGameButtons();
            }
        }
        return 0;
    }

    public static int m_Play() {
        // Turns 0 and 3 start a fresh deal. Turn 1 adds a player card, which m_CheckPlayerScore
        // judges once it settles. Turn 2 ignores the button while the dealer plays.
        switch (m_turn) {
        case 0: {
            m_Deal();
            break;
        }
        case 1: {
            m_Hit(m_playershand, bb_screen_casinoblackjack.g_BJ_PLAYER, 1.0f);
            break;
        }
        case 2: {
            break;
        }
        case 3: {
            m_Deal();
            break;
        }
        default:
            break;
        }

        c_TScreen_BlackJack.m_UpdateScoreLabels(false);
        return 0;
    }

    public static int m_Reset() {
        bb_various.g_Applog("TBlackJack.Reset");

        c_TCard.m_Shuffle();

        // Both hands must already exist, so m_SetUp has to have run since the last m_Clear.
        m_playershand.p_Clear();
        m_dealershand.p_Clear();
        m_turn = 0;
        m_result = 0;
        m_dealerplayed = 0;
        m_scr2 = m_scr1 = 0;
        m_dscr2 = m_dscr1 = 0;

        c_TQuickMessage.m_ClearAll(true);

        return 0;
    }

    public static int m_SetUp() {
        // The null check makes repeated calls harmless until m_Clear drops the hands.
        if (m_playershand == null) {
            m_playershand = new c_ArrayList20().m_ArrayList_new();
            m_dealershand = new c_ArrayList20().m_ArrayList_new();
            c_TCard.m_SetUp();
        }
        return 0;
    }

    public static int m_ShowResult() {
        // Only a round not already decided is scored. Each side uses its soft total when that is
        // higher and not over 21. A five-card hand beats any hand without five cards. When both or
        // neither side has five cards, the higher total wins, and equal totals leave a tie.
        if (m_result == 0) {
            int pscr = m_scr1;
            int dscr = m_dscr1;

            if (m_scr2 > m_scr1 && m_scr2 < 22) {
                pscr = m_scr2;
            }
            if (m_dscr2 > m_dscr1 && m_dscr2 < 22) {
                dscr = m_dscr2;
            }

            if (m_playershand.p_Size() == 5 && m_dealershand.p_Size() != 5) {
                m_result = 1;
            } else if (m_dealershand.p_Size() == 5 && m_playershand.p_Size() != 5) {
                m_result = 2;
            } else if (pscr > dscr) {
                m_result = 1;
            } else if (dscr > pscr) {
                m_result = 2;
            }
        }

        int winAmount = 0;
        // A tie returns the stake, a win pays twice the stake, and a loss pays nothing.
        if (m_result == 0) {
            c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("blackjack_Tie")), m_msgspeed);
            c_TScreen_BlackJack.m_Tie();
            winAmount = c_TScreen_Casino.m_bet;
        } else if (m_result == 1) {
            c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("bet_YouWon")) + " " + bb_various.g_GetStringCash(c_TScreen_Casino.m_bet * 2), m_msgspeed);
            c_TScreen_BlackJack.m_Win();
            winAmount = c_TScreen_Casino.m_bet * 2;
        } else if (m_result == 2) {
            // Skipped when the player is bust, since m_CheckPlayerScore has already shown the bust
            // message.
            if (m_scr1 <= 21) {
                c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("blackjack_DealerWins")), m_msgspeed);
            }
            c_TScreen_BlackJack.m_Lose();
            winAmount = 0;
        }

        // Reports the payout and then posts the bet for every finished round, whatever the
        // outcome.
        c_SocialHub.m_Instance2().m_Flurry.p_CasinoGameFinished("Blackjack", winAmount);

        bb_GSCasino.g_GSPostBet();

        return 0;
    }

    public static int m_Update() {
        switch (m_turn) {
        case 0: {
            m_pscorealpha = m_dscorealpha = 0.0f;
            break;
        }
        case 1: {
            if (c_TBlackJack.m_HandInPosition(m_playershand)) {
                m_pscorealpha += 0.05f;
            }

            // The alpha is clamped to 1 here and then rises past 1 again on the next settled
            // update, so the score is rechecked each update while the hand is still. After a hit,
            // the check waits until the new card has stopped moving.
            if (m_pscorealpha > 1.0f) {
                m_pscorealpha = 1.0f;
                m_CheckPlayerScore();
            }
            break;
        }
        case 2: {
            if (c_TBlackJack.m_HandInPosition(m_dealershand)) {
                m_dscorealpha += 0.05f;
            }

            if (m_dscorealpha > 1.0f) {
                m_dscorealpha = 1.0f;
            }

            // The dealer acts only when no message is on screen, its labels are fully shown and
            // all its cards have stopped moving.
            if (c_TQuickMessage.m_Count() == 0 && m_dscorealpha == 1.0f && m_HandInPosition(m_dealershand)) {
                m_DealersTurn();
            }
            break;
        }
        case 3: {
            // A new round starts by itself once the messages have cleared, but only while the quit
            // button is hidden.
            if (c_TQuickMessage.m_Count() == 0 && c_TScreen_BlackJack.m_btn_Quit.m_hidden != 0) {
                c_TScreen_BlackJack.m_NextGame();
            }
            break;
        }
        default:
            break;
        }

        c_TCard.m_UpdateAll();

        c_TScreen_BlackJack.m_lbl_Dealer1.p_SetAlph(m_dscorealpha, m_dscorealpha, 1.0f);
        c_TScreen_BlackJack.m_lbl_Dealer2.p_SetAlph(m_dscorealpha, m_dscorealpha, 1.0f);
        c_TScreen_BlackJack.m_lbl_Player1.p_SetAlph(m_pscorealpha, m_pscorealpha, 1.0f);
        c_TScreen_BlackJack.m_lbl_Player2.p_SetAlph(m_pscorealpha, m_pscorealpha, 1.0f);
        return 0;
    }

    /**
     * Face cards count 10 by capping m_num at 10.
     */
    public static int m_UpdateDealerScore() {
        m_dscr2 = m_dscr1 = 0;
        if (m_dealerplayed == 0) {
            return 0;
        }

        boolean apperentAce = false;

        c_IDepEnumerator19 objectEnumerator = m_dealershand.p_ObjectEnumerator();
        while (objectEnumerator.p_HasNext()) {
            c_TCard card = objectEnumerator.p_NextObject();

            int num = card.m_num;
            if (num > 10) {
                num = 10;
            }

            m_dscr1 += num;
            if (card.m_num == 1) {
                apperentAce = true;
            }
        }

        // Second score counts one ace as eleven
        if (apperentAce) {
            m_dscr2 = m_dscr1 + 10;
        }

        if (m_dscr2 > 21) {
            m_dscr2 = 0;
        }

        return 0;
    }

    public static int m_UpdatePlayerScore() {
        m_scr2 = m_scr1 = 0;
        boolean apperentAce = false;

        c_IDepEnumerator19 objectEnumerator = m_playershand.p_ObjectEnumerator();
        while (objectEnumerator.p_HasNext()) {
            c_TCard card = objectEnumerator.p_NextObject();

            int num = card.m_num;
            if (num > 10) {
                num = 10;
            }

            m_scr1 += num;
            if (card.m_num == 1) {
                apperentAce = true;
            }
        }

        // Second score counts one ace as eleven
        if (apperentAce) {
            m_scr2 = m_scr1 + 10;
        }

        if (m_scr2 > 21) {
            m_scr2 = 0;
        }

        return 0;
    }

}
