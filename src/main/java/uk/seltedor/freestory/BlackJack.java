package uk.seltedor.freestory;

/**
 * Single blackjack game held in static state. turn: 0 not dealt, 1 player acting, 2 dealer acting,
 * 3 finished. result: 0 tie or undecided, 1 player wins, 2 dealer wins.
 */
class BlackJack {

    static CardList playersHand = null;
    static CardList dealersHand = null;
    static int turn = 0;
    static int result = 0;
    static int dealerPlayed = 0;
    static int playerScore1 = 0;
    static int playerScore2 = 0;
    static int dealerScore1 = 0;
    static int dealerScore2 = 0;
    static int messageSpeed;
    static float playerScoreAlpha = 0.0f;
    static float dealerScoreAlpha = 0.0f;

    public static int checkPlayerScore() {
        updatePlayerScore();

        // playerScore1 counts the ace as 1, so a bust is judged on the lowest total.
        if (playerScore1 > 21) {
            turn = 3;
            result = 2;
            c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("blackjack_Bust")), messageSpeed);
        } else if (playerScore2 == 21 && playersHand.count() == 2) {
            turn = 3;
            result = 1;
            c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("blackjack_BlackJack")), messageSpeed);
        } else if (playersHand.count() == 5) {
            turn = 2;
            c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("blackjack_5CardTrick")), messageSpeed);
        } else if (playerScore1 == 21) {
            turn = 2;
        }

        // Hit and Hold appear only after the dealer's cards have stopped moving.
        if (turn == 1 && handInPosition(dealersHand)) {
            BlackJackScreen.btnHold.show();
            BlackJackScreen.btnHit.show();
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                BlackJackAltScreen.showGameButtons();
            }
        } else {
            BlackJackScreen.btnHold.hide();
            BlackJackScreen.btnHit.hide();
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                BlackJackAltScreen.hideGameButtons();
            }
        }

        if (turn == 3) {
            showResult();
        }

        return 0;
    }

    public static int clear() {
        Card.clear();
        playersHand = null;
        dealersHand = null;
        return 0;
    }

    public static int deal() {
        // reset clears the existing lists, so setUp must have run first.
        reset();
        hit(playersHand, CasinoBlackJackScreen.playerOwner, 1.0f);
        hit(playersHand, CasinoBlackJackScreen.playerOwner, 1.0f);
        hit(dealersHand, CasinoBlackJackScreen.dealerOwner, 1.0f);
        // The dealer's second card is dealt face down and turned over by dealersTurn.
        hit(dealersHand, CasinoBlackJackScreen.dealerOwner, -1.0f);

        turn = 1;
        return 0;
    }

    /**
     * Called repeatedly from update. Each call either flips one face-down card and returns, or
     * scores the hand and then stops or draws one more card.
     */
    public static int dealersTurn() {

        CardEnumerator objectEnumerator = dealersHand.objectEnumerator();

        // Turn over one face-down card per call before the dealer plays on
        while (objectEnumerator.hasNext()) {
            Card crd = objectEnumerator.nextObject();
            if (crd.desFlip != 1.0f) {
                crd.desFlip = 1.0f;
                c_AudioManager.m_Get().p_Play("DealCard", 1.0f, 4.0f, -1, true, 1.0f);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    BlackJackAltScreen.flipDealerCard(crd);
                }
                return 0;
            }
        }

        // Until this flag is set, updateDealerScore reports 0, so the hidden card gives nothing
        // away.
        dealerPlayed = 1;
        updateDealerScore();

        if (dealerScore1 > 21) {
            turn = 3;
            result = 1;
        } else if (dealerScore2 == 21 && dealersHand.count() == 2) {
            turn = 3;
            result = 2;
            c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("blackjack_BlackJack")), messageSpeed);
        } else if (dealersHand.count() == 5) {
            turn = 3;
            c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("blackjack_5CardTrick")), messageSpeed);
        } else if (dealerScore1 > 16 || dealerScore2 > 16) {
            turn = 3;
        } else {
            hit(dealersHand, CasinoBlackJackScreen.dealerOwner, 1.0f);
        }

        BlackJackScreen.updateScoreLabels(true);

        if (turn == 3) {
            showResult();
        }

        return 0;
    }

    public static boolean handInPosition(CardList crdlst) {

        CardEnumerator objectEnumerator = crdlst.objectEnumerator();

        while (objectEnumerator.hasNext()) {
            Card card = objectEnumerator.nextObject();
            if (!card.inPosition()) {
                return false;
            }
        }

        return true;
    }

    public static int hit(CardList crdlst, String owner, float flip) {
        // Nothing more is dealt to either hand once the player has bust.
        if (playerScore1 > 21) {
            return 0;
        }
        boolean apperentAce = false;

        CardEnumerator objectEnumerator = crdlst.objectEnumerator();

        while (objectEnumerator.hasNext()) {
            Card card = objectEnumerator.nextObject();
            if (card.num == 1) {
                apperentAce = true;
            }
        }

        // Cards fan out 42 px apart. The third card (count 2) lands at x = 304.
        final float desX = 220.0f + crdlst.count() * 42.0f;
        float desY = 380.0f;
        if (crdlst == playersHand) {
            desY = 580.0f;
        }

        // With an ace already in the hand, keep drawing until a non-ace comes up
        for (;;) {
            Card newCard = Card.pull(desX, desY, flip);

            // A hand therefore never holds more than one ace, which is why the scores add a single
            // ten for it.
            if (!apperentAce || newCard.num > 1) {

                newCard.owner = owner;
                crdlst.addLast(newCard);
                newCard.posInHand = crdlst.count();
                break;
            }
        }

        return 0;
    }

    public static int hold() {
        // At 21 or more, hold does nothing; checkPlayerScore has already moved on at 21.
        if (playerScore1 <= 20) {
            turn = 2;
            BlackJackScreen.btnHold.hide();
            BlackJackScreen.btnHit.hide();
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                BlackJackAltScreen.hideGameButtons();
            }
        }
        return 0;
    }

    public static int play() {
        switch (turn) {
        case 0: {
            deal();
            break;
        }
        case 1: {
            hit(playersHand, CasinoBlackJackScreen.playerOwner, 1.0f);
            break;
        }
        case 2: {
            break;
        }
        case 3: {
            deal();
            break;
        }
        default:
            break;
        }

        BlackJackScreen.updateScoreLabels(false);
        return 0;
    }

    public static int reset() {
        bb_various.g_Applog("TBlackJack.Reset");

        Card.shuffle();

        playersHand.clear();
        dealersHand.clear();
        turn = 0;
        result = 0;
        dealerPlayed = 0;
        playerScore2 = playerScore1 = 0;
        dealerScore2 = dealerScore1 = 0;

        c_TQuickMessage.m_ClearAll(true);

        return 0;
    }

    public static int setUp() {
        if (playersHand == null) {
            playersHand = new CardList().initList();
            dealersHand = new CardList().initList();
            Card.setUp();
        }
        return 0;
    }

    public static int showResult() {
        if (result == 0) {
            int pscr = playerScore1;
            int dscr = dealerScore1;

            // A soft total counts only if it beats the hard one without passing 21.
            if (playerScore2 > playerScore1 && playerScore2 < 22) {
                pscr = playerScore2;
            }
            if (dealerScore2 > dealerScore1 && dealerScore2 < 22) {
                dscr = dealerScore2;
            }

            // A five-card hand beats any total unless both hands have five cards.
            if (playersHand.count() == 5 && dealersHand.count() != 5) {
                result = 1;
            } else if (dealersHand.count() == 5 && playersHand.count() != 5) {
                result = 2;
            } else if (pscr > dscr) {
                result = 1;
            } else if (dscr > pscr) {
                result = 2;
            }
        }

        int winAmount = 0;
        if (result == 0) {
            c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("blackjack_Tie")), messageSpeed);
            BlackJackScreen.tie();
            // A tie returns the stake, and a win pays twice the bet.
            winAmount = CasinoScreen.bet;
        } else if (result == 1) {
            c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("bet_YouWon")) + " " + bb_various.g_GetStringCash(CasinoScreen.bet * 2), messageSpeed);
            BlackJackScreen.win();
            winAmount = CasinoScreen.bet * 2;
        } else if (result == 2) {
            // A bust already showed its own message in checkPlayerScore.
            if (playerScore1 <= 21) {
                c_TQuickMessage.m_Create("splashmessagecards", bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("blackjack_DealerWins")), messageSpeed);
            }
            BlackJackScreen.lose();
            winAmount = 0;
        }

        c_SocialHub.m_Instance2().m_Flurry.p_CasinoGameFinished("Blackjack", winAmount);

        CasinoServices.postBet();

        return 0;
    }

    public static int update() {
        switch (turn) {
        case 0: {
            playerScoreAlpha = dealerScoreAlpha = 0.0f;
            break;
        }
        case 1: {
            if (BlackJack.handInPosition(playersHand)) {
                playerScoreAlpha += 0.05f;
            }

            // Once the fade is full, the score is checked on every frame while turn stays 1.
            if (playerScoreAlpha > 1.0f) {
                playerScoreAlpha = 1.0f;
                checkPlayerScore();
            }
            break;
        }
        case 2: {
            if (BlackJack.handInPosition(dealersHand)) {
                dealerScoreAlpha += 0.05f;
            }

            if (dealerScoreAlpha > 1.0f) {
                dealerScoreAlpha = 1.0f;
            }

            // Each dealer step waits for messages to clear and for the cards to settle.
            if (c_TQuickMessage.m_Count() == 0 && dealerScoreAlpha == 1.0f && handInPosition(dealersHand)) {
                dealersTurn();
            }
            break;
        }
        case 3: {
            if (c_TQuickMessage.m_Count() == 0 && BlackJackScreen.btnQuit.hidden != 0) {
                BlackJackScreen.nextGame();
            }
            break;
        }
        default:
            break;
        }

        Card.updateAll();

        BlackJackScreen.lblDealer1.setAlpha(dealerScoreAlpha, dealerScoreAlpha, 1.0f);
        BlackJackScreen.lblDealer2.setAlpha(dealerScoreAlpha, dealerScoreAlpha, 1.0f);
        BlackJackScreen.lblPlayer1.setAlpha(playerScoreAlpha, playerScoreAlpha, 1.0f);
        BlackJackScreen.lblPlayer2.setAlpha(playerScoreAlpha, playerScoreAlpha, 1.0f);
        return 0;
    }

    public static int updateDealerScore() {
        dealerScore2 = dealerScore1 = 0;
        if (dealerPlayed == 0) {
            return 0;
        }

        boolean apperentAce = false;

        CardEnumerator objectEnumerator = dealersHand.objectEnumerator();
        while (objectEnumerator.hasNext()) {
            Card card = objectEnumerator.nextObject();

            int num = card.num;
            // Picture cards count as 10.
            if (num > 10) {
                num = 10;
            }

            dealerScore1 += num;
            if (card.num == 1) {
                apperentAce = true;
            }
        }

        // Second score counts one ace as eleven
        if (apperentAce) {
            dealerScore2 = dealerScore1 + 10;
        }

        // A zero soft total means "none", and showResult relies on that.
        if (dealerScore2 > 21) {
            dealerScore2 = 0;
        }

        return 0;
    }

    public static int updatePlayerScore() {
        playerScore2 = playerScore1 = 0;
        boolean apperentAce = false;

        CardEnumerator objectEnumerator = playersHand.objectEnumerator();
        while (objectEnumerator.hasNext()) {
            Card card = objectEnumerator.nextObject();

            int num = card.num;
            if (num > 10) {
                num = 10;
            }

            playerScore1 += num;
            if (card.num == 1) {
                apperentAce = true;
            }
        }

        // Second score counts one ace as eleven
        if (apperentAce) {
            playerScore2 = playerScore1 + 10;
        }

        if (playerScore2 > 21) {
            playerScore2 = 0;
        }

        return 0;
    }

}
