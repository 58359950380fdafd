/*
 * Plain JUnit tests of career routines with no running game: each test sets the static state it
 * uses (the default comparator, the table sort key, the club and competition lists, the fixture
 * data) and then calls the routines directly. The fixture tests read a pattern number by number
 * with g_ReadData after g_RestoreFixtureData, and -1 ends it.
 */
package uk.seltedor.freestory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Career rules: league table order, the fixture patterns a season is drawn from, promotion and
 * relegation at season end, star levels.
 */
public class CareerTest {
	static c_TTableData row(int id, int points, int goalsFor, int goalsAgainst) {
		c_TTableData t = c_TTableData.m_Create(id, id, "T" + id, 50);
		t.m_points = points;
		t.m_goalsf = goalsFor;
		t.m_goalsa = goalsAgainst;
		return t;
	}

	@Test
	public void leagueTableOrdersByPointsThenGoalDifferenceThenGoals() {
		// QuickSort is handed the default comparator, and this test sets a new one first.
		bb_collections.g_DEFAULT_COMPARATOR = new c_DefaultComparator().m_DefaultComparator_new();
		Object[] rows = {row(1, 10, 5, 3), row(2, 10, 4, 1), row(3, 12, 0, 9), row(4, 10, 6, 3)};
		// As c_TTeamPool.p_SortTableBy(4) sorts its pool.
		c_TTableData.m_sortby = 4;
		bb_quicksort.g_QuickSort(rows, 0, rows.length - 1, bb_collections.g_DEFAULT_COMPARATOR, false);
		int[] order = new int[rows.length];
		for (int i = 0; i < rows.length; i++) order[i] = ((c_TTableData) rows[i]).m_id;
		// Team 3 leads on 12 points. Teams 1, 2 and 4 all have 10; 1 has a goal difference of +2,
		// while 2 and 4 both have +3, so 4's six goals put it ahead of 2's four.
		assertArrayEquals(new int[] {3, 4, 2, 1}, order);
	}

	@Test
	public void leaguePatternMeetsEachOpponentOnceAtHomeAndOnceAway() {
		c_TFixData.m_SetUp();
		for (int n : new int[] {4, 5, 20}) {
			// Slots are the team count rounded up to even (5 gives 6). Each round has slots / 2
			// ties over 2 × (slots − 1) rounds, so 5 teams play 10 rounds of 3 ties.
			int slots = n + n % 2;
			bb_data_fixture.g_RestoreFixtureData(n, 0);
			int[][] met = new int[n + 1][n + 1];
			for (int round = 0; round < 2 * (slots - 1); round++) {
				boolean[] playing = new boolean[n + 1];
				for (int tie = 0; tie < slots / 2; tie++) {
					int home = bb_data_fixture.g_ReadData();
					int away = bb_data_fixture.g_ReadData();
					assertTrue(home != away && !playing[home] && !playing[away]);
					playing[home] = playing[away] = true;
					met[home][away]++;
				}
			}
			for (int a = 1; a <= n; a++) {
				for (int b = 1; b <= n; b++) {
					// Each ordered pair must meet exactly once, so each opponent is met once at
					// home and once away.
					assertEquals(a == b ? 0 : 1, met[a][b]);
				}
			}
			// Only an odd count has byes (team 0), one a round.
			assertEquals(n % 2 * 2 * (slots - 1), sum(met[0]) + column(met, 0));
			// Byes for 5 teams come to 1 × 2 × 5 = 10, one a round, and none for an even count.
			// The pattern must end right after its last tie.
			assertEquals(-1, bb_data_fixture.g_ReadData());
		}
	}

	@Test
	public void cupDrawPairsTopSeedWithBottom() {
		c_TFixData.m_SetUp();
		// The cup draw for 8 pairs seeds whose numbers add to 9.
		bb_data_fixture.g_RestoreFixtureData(8, 1);
		int[] draw = new int[8];
		for (int i = 0; i < 8; i++) draw[i] = bb_data_fixture.g_ReadData();
		assertArrayEquals(new int[] {1, 8, 4, 5, 2, 7, 3, 6}, draw);
	}

	static c_TClub club(int id, int league) {
		c_TClub.m_CreateClub(bb_std_lang.split(id + "\tClub " + id + "\tC" + id + "\t50\t0\t0\t0\tFF0000\t00FF00\tFFFFFF\t0000FF\t000000\t1\t" + league + "\t0\t0", "\t"), 0, c_TClub.m_glist);
		return c_TClub.m_SelectById(id);
	}

	static void row(c_TCompetition league, c_TClub c, int points) {
		league.m_teampool[0].p_AddItem(c.m_id, c.m_name, c.m_strength);
		// Sets the points on the entry found by the pool's size after the add.
		league.m_teampool[0].p_GetItemById(league.m_teampool[0].m_pool.p_Size()).m_points = points;
	}

	@Test
	public void seasonEndPromotesTheChampionsAndRelegatesTheBottomClub() {
		bb_collections.g_DEFAULT_COMPARATOR = new c_DefaultComparator().m_DefaultComparator_new();
		c_TClub.m_glist = new c_ArrayList9().m_ArrayList_new();
		// Two national leagues of three, one group each: id, name, locale, level, based, type, ...
		c_TCompetition.m_glist = null;
		c_TCompetition.m_CreateCompetition(bb_std_lang.split("1\tFirst\t0\t0\t1\t0\t1\t30\t40\t1\t6\t3\t1\t0\t2\t0\t1", "\t"));
		c_TCompetition.m_CreateCompetition(bb_std_lang.split("2\tSecond\t0\t0\t1\t0\t1\t30\t40\t1\t6\t3\t1\t0\t2\t0\t2", "\t"));
		// Third place of the first goes down, first place of the second goes up.
		c_TPromotionPlace.m_CreatePromotionPlace(new String[] {"1", "3", "2"});
		c_TPromotionPlace.m_CreatePromotionPlace(new String[] {"2", "1", "1"});
		// First league: a 9, c 6, b 3, so b goes down. Second: e 8, f 5, d 4, so e goes up. That
		// gives ids 1, 2, 1, 2, 1, 2.
		c_TCompetition first = c_TCompetition.m_SelectById(1), second = c_TCompetition.m_SelectById(2);
		c_TClub a = club(11, 1), b = club(12, 1), c = club(13, 1), d = club(21, 2), e = club(22, 2), f = club(23, 2);
		row(first, a, 9);
		row(first, b, 3);
		row(first, c, 6);
		row(second, d, 4);
		row(second, e, 8);
		row(second, f, 5);
		first.p_DoPromotionPlaces();
		second.p_DoPromotionPlaces();
		assertArrayEquals(new int[] {1, 2, 1, 2, 1, 2}, new int[] {a.m_leagueid, b.m_leagueid, c.m_leagueid, d.m_leagueid, e.m_leagueid, f.m_leagueid});
	}

	@Test
	public void eachHundredStarPointsIsALevel() {
		// With the argument 0, the player's 250 points give level 3 and a rating of 50, the part
		// past the last hundred. The arguments 99 and 100 give levels 1 and 2, a step at 100.
		c_TPlayer p = new c_TPlayer().m_TPlayer_new();
		p.m_starrating = 250;
		assertEquals(3, p.p_GetStarLevel(0));
		assertEquals(50.0f, p.p_GetStarRating(), 0.0f);
		assertEquals(1, p.p_GetStarLevel(99));
		assertEquals(2, p.p_GetStarLevel(100));
	}

	/**
	 * Byes are counted by team 0's row (home) and column (away) in the meetings table.
	 */
	static int sum(int[] a) {
		int s = 0;
		for (int v : a) s += v;
		return s;
	}

	static int column(int[][] m, int c) {
		int s = 0;
		for (int[] r : m) s += r[c];
		return s;
	}
}
