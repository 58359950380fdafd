/*
 * Settles a roulette spin. m_SetUp creates the wheel and ball once and prepares both for each
 * game. m_Spin resets them only when m_result is nonzero, that is, after the previous spin has
 * been settled. m_Update advances the wheel and then the ball each frame, and calls m_GetResult
 * once the ball has stopped and the wheel speed is below 0.2. m_GetResult turns the pocket into a
 * number, pays the colour or third bet, shows a message and resets the game.
 */
package uk.seltedor.freestory;

class c_TRoulette {
    static float m_CNOOF_POCKETS;
    static float m_CPOCKET_ANGLE;

    static c_TRouletteWheel m_wheel;
    static c_TRouletteBall m_roulball;

    static int m_result;
    static int m_ballnum;

    public static int m_GetResult() {
        int i;
        int winnings;
        int ball;

        String resultString;
        String cashString;
        String winString;
        // Setting m_result first stops m_Update from settling the same spin twice and allows the
        // next m_Spin.
        m_result = 1;

        // work out the ball number

        i = (int) m_roulball.m_fPocket;
        m_ballnum = c_TRouletteWheel.m_PocketNum[i];

        m_wheel.m_fSpeed = 0;

        winnings = 0;
        ball = m_ballnum;
        resultString = String.valueOf(ball) + " ";
        // Ball 37 is shown as "00". Numbers above 37 get no number text.
        if (ball == 37) {
            // deal with the double zero
            resultString = "00 ";

        } else if (ball > 37) {
            resultString = "";
        }

        // work out what should happen to the punters money
        switch (c_TScreen_Roulette.m_betcol) {
            case 1:
            // green
                if ((ball == 0) || (ball == 37)) {
                    winnings = winnings + (c_TScreen_Casino.m_bet * 18);
                }
                break;

            case 2:
            // red
                if ((ball > 0) && (ball < 37)) {
                    if (c_TRouletteWheel.m_GetColour(ball) == 1) { // 1 (red)
                        winnings = winnings + (c_TScreen_Casino.m_bet * 2);
                    }
                }
                break;

            case 3:
            // black
                if ((ball > 0) && (ball < 37)) {
                    if (c_TRouletteWheel.m_GetColour(ball) == 0) { // 0 (black)
                        winnings = winnings + (c_TScreen_Casino.m_bet * 2);
                    }
                }
                break;

            case 4:
            // 1st third
                if ((ball > 0) && (ball < 13)) {
                    winnings = winnings + (c_TScreen_Casino.m_bet * 3);
                }
                break;

            case 5:
            // 2nd third
                if ((ball > 12) && (ball < 25)) {
                    winnings = winnings + (c_TScreen_Casino.m_bet * 3);
                }
                break;

            case 6:
            // 3rd third
                if ((ball > 24) && (ball < 37)) {
                    winnings = winnings + (c_TScreen_Casino.m_bet * 3);
                }
                break;
        }

        // get the colour of the ball
        if (!((ball == 0) || (ball == 37))) {
            if ((ball > 0) && (ball < 37) && (c_TRouletteWheel.m_GetColour(ball) == 1)) { // red
                resultString = resultString + bb_locale.g_GetLocaleText("roulette_Red");
            } else if ((ball > 0) && (ball < 37) && (c_TRouletteWheel.m_GetColour(ball) == 0)) { // black
                resultString = resultString + bb_locale.g_GetLocaleText("roulette_Black");
            }
        } else {
            resultString = resultString + bb_locale.g_GetLocaleText("roulette_Green");
        }

        // get some text to show the number
        resultString = resultString + " ";

        if (winnings > 0) {
            // On a win the event is logged, the bank is credited with the full winnings and the
            // game is quick-saved.
            c_SocialHub.m_Instance2().p_RegisterEvent6("Casino_Roulette", "Bet_Amount", String.valueOf(c_TScreen_Casino.m_bet), FreeStoryGlobals.g_player.p_GetSocialEventMap_Casino(2));
            c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(winnings, "Roulette", true);
            FreeStoryGlobals.g_player.p_UpdateBank(winnings, true);
            FreeStoryGlobals.g_player.p_QuickSave(); // save if the player hasn't lost money!

        // play a positive sound
            bb_various.g_PlayMySound(FreeStoryGlobals.g_sndCashIn, 2, 0, 1, 1, true);
            bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess, 3, 0, 1, 1, true);

            // everything is green
            cashString = bb_various.g_GetStringCash(winnings);
            winString = bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("bet_YouWon")) + " " + cashString;
            c_TQuickMessage.m_Create("splashmessagebux", resultString + winString, c_TScreen_Casino.m_msgspeed);

            FreeStoryGlobals.g_player.p_CheckAchievement(31);

            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                // The shower is emitted with the winnings amount.
                c_TScreen_Roulette.m_sshower.p_Emit2(winnings);
            }

            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_TweakValueFloat.m_Set("Casino", "CasinoOutcome", 1.0f);
            }
        } else {
            c_SocialHub.m_Instance2().p_RegisterEvent6("Casino_Roulette", "Bet_Amount", String.valueOf(c_TScreen_Casino.m_bet), FreeStoryGlobals.g_player.p_GetSocialEventMap_Casino(0));

        // play a negative sound
            bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError, 2, 0, 1, 1, true);

            // everything is red
           winString = bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("bet_YouLost")) + " " + bb_various.g_GetStringCash(c_TScreen_Casino.m_bet);
           c_TQuickMessage.m_Create("splashmessage", resultString + winString, c_TScreen_Casino.m_msgspeed);
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_TweakValueFloat.m_Set("Casino", "CasinoOutcome", -1.0f);
            }

        }
        // Runs after both outcomes. The game is reset last, once the result has been posted and
        // reported.
        bb_GSCasino.g_GSPostBet();
        c_SocialHub.m_Instance2().m_Flurry.p_CasinoGameFinished("Roulette", winnings);
        c_TScreen_Roulette.m_ResetGame();
        return 0;
    }


    public static int m_SetUp() {
        // The wheel check creates the wheel and ball together once. Setup runs on every call.
        if (m_wheel == null) {
            m_wheel = c_TRouletteWheel.m_Create();
            m_roulball = c_TRouletteBall.m_Create();
        }

        m_wheel.p_Setup();
        m_roulball.p_Setup();

        return 0;
    }


    public static int m_Spin() {
        // While m_result is 0, a spin is already in play and further calls are ignored.
        if (m_result != 0) {
            m_result = 0;
            m_wheel.p_Reset();
            m_roulball.p_Reset3(m_wheel);
        }
        return 0;

    }

    public static int m_Update() {
        m_wheel.p_Update();
        // The wheel updates first so the ball uses this frame's wheel position and speed.
        m_roulball.p_Update5(m_wheel); // spin wheel first, so ball speed and position uses
        // newly updated data

        // if ball is stopped, and wheel is slow, award prize
        if ((m_result == 0) && (m_roulball.m_bStopped == 1) && (m_wheel.m_fSpeed < 0.2f)) {
            m_GetResult();
        }

        return 0;
    }

}
