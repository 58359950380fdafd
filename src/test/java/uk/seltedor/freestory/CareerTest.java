package uk.seltedor.freestory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Career rules: league table order and the fixture patterns a season is drawn from. */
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
		bb_collections.g_DEFAULT_COMPARATOR = new c_DefaultComparator().m_DefaultComparator_new();
		Object[] rows = {row(1, 10, 5, 3), row(2, 10, 4, 1), row(3, 12, 0, 9), row(4, 10, 6, 3)};
		// As c_TTeamPool.p_SortTableBy(4) sorts its pool.
		c_TTableData.m_sortby = 4;
		bb_quicksort.g_QuickSort(rows, 0, rows.length - 1, bb_collections.g_DEFAULT_COMPARATOR, false);
		int[] order = new int[rows.length];
		for (int i = 0; i < rows.length; i++) order[i] = ((c_TTableData) rows[i]).m_id;
		assertArrayEquals(new int[] {3, 4, 2, 1}, order);
	}

	@Test
	public void leaguePatternMeetsEachOpponentOnceAtHomeAndOnceAway() {
		c_TFixData.m_SetUp();
		for (int n : new int[] {4, 5, 20}) {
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
					assertEquals(a == b ? 0 : 1, met[a][b]);
				}
			}
			// Only an odd count has byes (team 0), one a round.
			assertEquals(n % 2 * 2 * (slots - 1), sum(met[0]) + column(met, 0));
			assertEquals(-1, bb_data_fixture.g_ReadData());
		}
	}

	@Test
	public void cupDrawPairsTopSeedWithBottom() {
		c_TFixData.m_SetUp();
		bb_data_fixture.g_RestoreFixtureData(8, 1);
		int[] draw = new int[8];
		for (int i = 0; i < 8; i++) draw[i] = bb_data_fixture.g_ReadData();
		assertArrayEquals(new int[] {1, 8, 4, 5, 2, 7, 3, 6}, draw);
	}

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
