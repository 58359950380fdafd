/*
 * Selects one fixture table and then reads it one value at a time. g_RestoreFixtureData picks an
 * int array from c_TFixData by team count and a cup flag, stores it in the shared static
 * g_currentfixdata, and resets the cursor to -1. Each g_ReadData call then advances the cursor and
 * returns that element. A restore must therefore come before the first read.
 */
package uk.seltedor.freestory;

class bb_data_fixture {

    /**
     * Table that g_ReadData reads from; it stays null until a restore matches a supported size.
     */
    static int[] g_currentfixdata;
    /**
     * Index of the element most recently returned; a restore sets -1 so that the next read returns
     * element 0.
     */
    static int g_currentfixtureindex = 0;

    public static int g_ReadData() {
        // Pre-increment: just after a restore the cursor goes from -1 to 0, so element 0 comes
        // first; reading past the end throws ArrayIndexOutOfBoundsException.
        int i = g_currentfixtureindex + 1;
        g_currentfixtureindex = i;
        return g_currentfixdata[i];
    }

    public static int g_RestoreFixtureData(int level, int cup) {
        // A nonzero cup flag uses the cup tables for 2, 4, 8, 16 or 32 teams; any other cup size
        // matches no branch, prints nothing and keeps the previous table.
        if (cup != 0) {
            int cupSize = level;
            if (cupSize == 2) {
                g_currentfixdata = c_TFixData.m_TeamCupFix2;
            } else if (cupSize == 4) {
                g_currentfixdata = c_TFixData.m_TeamCupFix4;
            } else if (cupSize == 8) {
                g_currentfixdata = c_TFixData.m_TeamCupFix8;
            } else if (cupSize == 16) {
                g_currentfixdata = c_TFixData.m_TeamCupFix16;
            } else if (cupSize == 32) {
                g_currentfixdata = c_TFixData.m_TeamCupFix32;
            }
        } else {
            int leagueSize = level;
            if (leagueSize == 2) {
                g_currentfixdata = c_TFixData.m_TeamFix2;
            } else if (leagueSize == 3) {
                g_currentfixdata = c_TFixData.m_TeamFix3;
            } else if (leagueSize == 4) {
                g_currentfixdata = c_TFixData.m_TeamFix4;
            } else if (leagueSize == 5) {
                g_currentfixdata = c_TFixData.m_TeamFix5;
            } else if (leagueSize == 6) {
                g_currentfixdata = c_TFixData.m_TeamFix6;
            } else if (leagueSize == 7) {
                g_currentfixdata = c_TFixData.m_TeamFix7;
            } else if (leagueSize == 8) {
                g_currentfixdata = c_TFixData.m_TeamFix8;
            } else if (leagueSize == 9) {
                g_currentfixdata = c_TFixData.m_TeamFix9;
            } else if (leagueSize == 10) {
                g_currentfixdata = c_TFixData.m_TeamFix10;
            } else if (leagueSize == 11) {
                g_currentfixdata = c_TFixData.m_TeamFix11;
            } else if (leagueSize == 12) {
                g_currentfixdata = c_TFixData.m_TeamFix12;
            } else if (leagueSize == 13) {
                g_currentfixdata = c_TFixData.m_TeamFix13;
            } else if (leagueSize == 14) {
                g_currentfixdata = c_TFixData.m_TeamFix14;
            } else if (leagueSize == 15) {
                g_currentfixdata = c_TFixData.m_TeamFix15;
            } else if (leagueSize == 16) {
                g_currentfixdata = c_TFixData.m_TeamFix16;
            } else if (leagueSize == 17) {
                g_currentfixdata = c_TFixData.m_TeamFix17;
            } else if (leagueSize == 18) {
                g_currentfixdata = c_TFixData.m_TeamFix18;
            } else if (leagueSize == 19) {
                g_currentfixdata = c_TFixData.m_TeamFix19;
            } else if (leagueSize == 20) {
                g_currentfixdata = c_TFixData.m_TeamFix20;
            } else if (leagueSize == 22) {
                g_currentfixdata = c_TFixData.m_TeamFix22;
            } else if (leagueSize == 24) {
                g_currentfixdata = c_TFixData.m_TeamFix24;
            } else if (leagueSize == 30) {
                g_currentfixdata = c_TFixData.m_TeamFix30;
            } else {
                // League sizes with no table, such as 21, 23 or anything above 30, only print the
                // size and leave g_currentfixdata unchanged.
                bb_std_lang.print("RestoreFixtureData:" + String.valueOf(level));
            }
        }
        // Runs on every path, including unmatched sizes, so the cursor restarts even when the
        // table did not change.
        g_currentfixtureindex = -1;
        return 0;
    }
}
