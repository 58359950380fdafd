/*
 * Handles the MeetGirl message callback; every path returns false, including for any other
 * callFunction.
 */
package uk.seltedor.freestory;

class bb_GSMessageCallFunctionOverrides {
    public static boolean g_OverrideMessageCallFunction(String callFunction, int returnState) {
        if (callFunction.compareTo("MeetGirl") != 0) {
            return false;
        }
        // State 0 opens league fixtures; state 1 sets girlfriend relation to 60, stores today as
        // the last time spent and checks achievement 43 between two relationship-screen calls;
        // other states do nothing.
        if (returnState == 0) {
            c_TScreen_LeagueFixtures.m_SetUpScreen(false);
            return false;
        } else if (returnState != 1) {
            return false;
        } else {
            TScreenRelationships.setUpScreen(true, false);
            FreeStoryGlobals.g_player.m_relationgirlfriend = 60.0f;
            FreeStoryGlobals.g_player.m_lastspendtimegirlfriend = FreeStoryGlobals.g_player.m_date.m_sdate;
            FreeStoryGlobals.g_player.p_CheckAchievement(43);
            TScreenRelationships.setUpScreen(false, false);
            return false;
        }
    }
}
