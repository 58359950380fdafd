/*
 * Casino hooks: the entry and post-bet methods have empty bodies, so calling them changes nothing,
 * while g_GSGetStakeAmount turns the shared static c_TScreen_Casino.m_stakelevel into a bet size
 * for its caller.
 */
package uk.seltedor.freestory;

class bb_GSCasino {
    public static void g_GSPostBet() {
    }

    public static void g_GSOnEnterCasino() {
    }

    public static void g_GSOnEnterSlots() {
    }

    public static void g_GSOnEnterBlackjack() {
    }

    public static void g_GSOnEnterRacing() {
    }

    public static void g_GSOnEnterRoulette() {
    }

    // Maps the casino stake level to its bet amount; unknown levels bet 1.
    public static int g_GSGetStakeAmount() {
        // Each failed test moves on to the next amount and the first matching level keeps the last
        // value set: level 4 passes the checks for 1, 2 and 3, then stops with 7; level 8 stops
        // with 50, and levels such as 0 or 9 reach the return of 1.
        int stakeAmount = 1;
        if (c_TScreen_Casino.m_stakelevel != 1) {
            stakeAmount = 2;
            if (c_TScreen_Casino.m_stakelevel != 2) {
                stakeAmount = 5;
                if (c_TScreen_Casino.m_stakelevel != 3) {
                    stakeAmount = 7;
                    if (c_TScreen_Casino.m_stakelevel != 4) {
                        stakeAmount = 10;
                        if (c_TScreen_Casino.m_stakelevel != 5) {
                            stakeAmount = 15;
                            if (c_TScreen_Casino.m_stakelevel != 6) {
                                stakeAmount = 25;
                                if (c_TScreen_Casino.m_stakelevel != 7) {
                                    stakeAmount = 50;
                                    if (c_TScreen_Casino.m_stakelevel != 8) {
                                        return 1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return stakeAmount;
    }
}
