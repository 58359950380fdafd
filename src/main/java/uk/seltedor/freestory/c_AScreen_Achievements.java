/*
 * Achievements screen that, on each activation, refreshes player stats and builds trophy,
 * club-stats and awards sections held in static fields. Shelving releases the trophy and
 * club-stats sections when present and clears all three references before the base screen shelves.
 */
package uk.seltedor.freestory;

class c_AScreen_Achievements extends c_GScreen {

	static c_AScreen_Achievements m__pool;
	static c_ASection_Awards m_sAwards;
	static c_ASection_ClubStats m_sClubStats;
	static c_ASection_Trophies m_sTrophies;

	public final c_AScreen_Achievements m_AScreen_Achievements_new() {
		super.m_GScreen_new();
		return this;
	}

	@Override
	public final c_Instantiatable p__Pool() {
		return c_AScreen_Achievements.m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact() {
		return new c_AScreen_Achievements().m_AScreen_Achievements_new();
	}

	@Override
	public final int p_OnActive() {
		// Stats are refreshed before any section is built.
		bb_tweakinterface.g_UpdatePlayerStats();
		c_AScreen_Achievements.m_sTrophies = new c_ASection_Trophies()
				.m_ASection_Trophies_new();
		c_AScreen_Achievements.m_sTrophies.p_SetUp3(this,
				"TrophiesStatsListItem", "TrophyHook");
		c_AScreen_Achievements.m_sClubStats = new c_ASection_ClubStats()
				.m_ASection_ClubStats_new();
		c_AScreen_Achievements.m_sClubStats.p_SetUp3(this,
				"ClubStatsListItem", "ClubStats");
		c_AScreen_Achievements.m_sAwards = new c_ASection_Awards()
				.m_ASection_Awards_new();
		c_AScreen_Achievements.m_sAwards.p_SetUp2();
		return 0;
	}

	@Override
	public final int p_Shelve() {
		// The null checks allow shelving when p_OnActive never ran.
		if (c_AScreen_Achievements.m_sTrophies != null) {
			c_AScreen_Achievements.m_sTrophies.p_Release();
		}
		if (c_AScreen_Achievements.m_sClubStats != null) {
			c_AScreen_Achievements.m_sClubStats.p_Release();
		}
		c_AScreen_Achievements.m_sTrophies = null;
		c_AScreen_Achievements.m_sClubStats = null;
		c_AScreen_Achievements.m_sAwards = null;
		super.p_Shelve();
		return 0;
	}
}
