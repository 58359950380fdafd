package uk.seltedor.freestory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Career rules on clubs and the player: promotion and relegation at season end, star levels. */
public class CareerSeasonTest {
	static c_TClub club(int id, int league) {
		c_TClub.m_CreateClub(bb_std_lang.split(id + "\tClub " + id + "\tC" + id + "\t50\t0\t0\t0\tFF0000\t00FF00\tFFFFFF\t0000FF\t000000\t1\t" + league + "\t0\t0", "\t"), 0, c_TClub.m_glist);
		return c_TClub.m_SelectById(id);
	}

	static void row(c_TCompetition league, c_TClub c, int points) {
		league.m_teampool[0].p_AddItem(c.m_id, c.m_name, c.m_strength);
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
		c_TPlayer p = new c_TPlayer().m_TPlayer_new();
		p.m_starrating = 250;
		assertEquals(3, p.p_GetStarLevel(0));
		assertEquals(50.0f, p.p_GetStarRating(), 0.0f);
		assertEquals(1, p.p_GetStarLevel(99));
		assertEquals(2, p.p_GetStarLevel(100));
	}
}
