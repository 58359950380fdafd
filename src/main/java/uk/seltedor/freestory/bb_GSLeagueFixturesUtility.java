/*
 * Feeds each fixture of a list into the league fixtures screen in enumeration order, and sorts the
 * fixture list of that screen's current competition with p_Sort3(false, null).
 */
package uk.seltedor.freestory;

class bb_GSLeagueFixturesUtility {
    public static void g_GSAddFixturesToScreen(c_ArrayList6 fixtures) {
        c_IDepEnumerator6 enumerator = fixtures.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            c_TScreen_LeagueFixtures.m_AddFixture(enumerator.p_NextObject());
        }
    }

    public static void g_GSSortLeagueFixtures() {
        c_TScreen_LeagueFixtures.m_competition.m_lfixturelist.p_Sort3(false, null);
    }
}
