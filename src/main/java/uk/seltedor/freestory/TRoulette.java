package uk.seltedor.freestory;

/**
 * Static game state. result is 0 while a spin is in progress and nonzero once it is settled.
 */
class TRoulette {
    static float cnoofPockets;
    static float cpocketAngle;

    static TRouletteWheel wheel;
    static TRouletteBall roulBall;

    static int result;
    static int ballNum;

    public static int getResult() {
        int i;
        int winnings;
        int ball;

        String resultString;
        String cashString;
        String winString;
        // Set first so that update does not pay out again on the next frame.
        result = 1;

        // work out the ball number

        i = (int) roulBall.fPocket;
        ballNum = TRouletteWheel.pocketNum[i];

        wheel.fSpeed = 0;

        winnings = 0;
        ball = ballNum;
        resultString = String.valueOf(ball) + " ";
        // 37 stands for double zero; above 37 no number text is shown.
        if (ball == 37) {
            // deal with the double zero
            resultString = "00 ";

        } else if (ball > 37) {
            resultString = "";
        }

        // work out what should happen to the punters money
        switch (TScreenRoulette.betCol) {
            // Green pays 18x on 0 or 00, red and black pay 2x, and each third pays 3x. For
            // example, 100 on red that lands red gives 200.
            case 1:
            // green
                if ((ball == 0) || (ball == 37)) {
                    winnings = winnings + (TScreenCasino.bet * 18);
                }
                break;

            case 2:
            // red
                if ((ball > 0) && (ball < 37)) {
                    if (TRouletteWheel.getColour(ball) == 1) { // 1 (red)
                        winnings = winnings + (TScreenCasino.bet * 2);
                    }
                }
                break;

            case 3:
            // black
                if ((ball > 0) && (ball < 37)) {
                    if (TRouletteWheel.getColour(ball) == 0) { // 0 (black)
                        winnings = winnings + (TScreenCasino.bet * 2);
                    }
                }
                break;

            case 4:
            // 1st third
                if ((ball > 0) && (ball < 13)) {
                    winnings = winnings + (TScreenCasino.bet * 3);
                }
                break;

            case 5:
            // 2nd third
                if ((ball > 12) && (ball < 25)) {
                    winnings = winnings + (TScreenCasino.bet * 3);
                }
                break;

            case 6:
            // 3rd third
                if ((ball > 24) && (ball < 37)) {
                    winnings = winnings + (TScreenCasino.bet * 3);
                }
                break;
        }

        // get the colour of the ball
        if (!((ball == 0) || (ball == 37))) {
            if ((ball > 0) && (ball < 37) && (TRouletteWheel.getColour(ball) == 1)) { // red
                resultString = resultString + Localization.getLocaleText("roulette_Red");
            } else if ((ball > 0) && (ball < 37) && (TRouletteWheel.getColour(ball) == 0)) { // black
                resultString = resultString + Localization.getLocaleText("roulette_Black");
            }
        } else {
            resultString = resultString + Localization.getLocaleText("roulette_Green");
        }

        // get some text to show the number
        resultString = resultString + " ";

        resultString = "";

        // Only a win credits the bank and saves here.
        if (winnings > 0) {
            c_SocialHub.m_Instance2().p_RegisterEvent6("Casino_Roulette", "Bet_Amount", String.valueOf(TScreenCasino.bet), FreeStoryGlobals.g_player.p_GetSocialEventMap_Casino(2));
            c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(winnings, "Roulette", true);
            FreeStoryGlobals.g_player.p_UpdateBank(winnings, true);
            FreeStoryGlobals.g_player.p_QuickSave(); // save if the player hasn't lost money!

        // play a positive sound
            bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashIn, 2, 0, 1, 1, true);
            bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess, 3, 0, 1, 1, true);

            // everything is green
            cashString = bb_various.g_GetStringCash(winnings);
            winString = bb_various.g_MyToUpper(Localization.getLocaleText("bet_YouWon")) + " " + cashString;
            c_TQuickMessage.m_Create("splashmessagebux", resultString + winString, TScreenCasino.msgSpeed);

            FreeStoryGlobals.g_player.p_CheckAchievement(31);

            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                TScreenRoulette.sShower.emit(winnings);
            }

            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_TweakValueFloat.m_Set("Casino", "CasinoOutcome", 1.0f);
            }
        } else {
            c_SocialHub.m_Instance2().p_RegisterEvent6("Casino_Roulette", "Bet_Amount", String.valueOf(TScreenCasino.bet), FreeStoryGlobals.g_player.p_GetSocialEventMap_Casino(0));

        // play a negative sound
            bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1, 1, true);

            // everything is red
           winString = bb_various.g_MyToUpper(Localization.getLocaleText("bet_YouLost")) + " " + bb_various.g_GetStringCash(TScreenCasino.bet);
           c_TQuickMessage.m_Create("splashmessage", resultString + winString, TScreenCasino.msgSpeed);
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_TweakValueFloat.m_Set("Casino", "CasinoOutcome", -1.0f);
            }

        }
        GSCasino.gsPostBet();
        c_SocialHub.m_Instance2().m_Flurry.p_CasinoGameFinished("Roulette", winnings);
        TScreenRoulette.resetGame();
        return 0;
    }


    public static int setUp() {
        if (wheel == null) {
            wheel = TRouletteWheel.create();
            roulBall = TRouletteBall.create();
        }

        wheel.setup();
        roulBall.setup();

        return 0;
    }


    public static int spin() {
        // A reset happens only after the previous spin is settled, so calling this mid-spin does
        // nothing.
        if (result != 0) {
            result = 0;
            wheel.reset();
            roulBall.reset(wheel);
        }
        return 0;

    }

    public static int update() {
        wheel.update();
        roulBall.update(wheel); // spin wheel first, so ball speed and position uses
        // newly updated data

        // if ball is stopped, and wheel is slow, award prize
        if ((result == 0) && (roulBall.bStopped == 1) && (wheel.fSpeed < 0.2f)) {
            getResult();
        }

        return 0;
    }

}
