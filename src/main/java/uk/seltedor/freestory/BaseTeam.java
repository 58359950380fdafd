/*
 * Keeps one team's identity, strength, stadium position, badge and kit colours, with each kit
 * colour held twice: a live value and a "cache" copy. The colour getters choose the home or away
 * set by m_awaykit, and p_ResetKitColours copies every cached value back over the live one. The
 * fixture helpers walk, in order, the list that the subclass's p_GetFixtureList returns for -1 and
 * a year. p_Compare9 orders teams by the key chosen in the static m_sortby and falls back to m_id.
 */
package uk.seltedor.freestory;

abstract class c_TBase_Team implements c_IDepComparable {
    /**
     * Static, so one sort key is shared by every team; p_Compare9 reads it: 1 id, 2 three-letter
     * code, 11 strength, 5 random number, anything else id only.
     */
    static int m_sortby = 0;

    /**
     * 0 selects the home colours and 1 the away colours; any other value makes the kit colour
     * getters return "".
     */
    int m_awaykit = 0;
    String m_colshirthome1cache = "";
    String m_colshirthome1 = "";
    String m_colshirtaway1cache = "";
    String m_colshirtaway1 = "";
    int m_id = 0;
    /**
     * Random tie-breaker set by m_TBase_Team_new and used when m_sortby is 5.
     */
    int m_randno = 0;
    String m_name = "";
    String m_shortname = "";
    String m_tla = "";
    int m_strength = 0;
    float m_stadiumlongitude = 0.0f;
    float m_stadiumlatitude = 0.0f;
    int m_kitstylehome = 0;
    String m_colshirthome2 = "";
    String m_colshortshome = "";
    String m_colshirtaway2 = "";
    String m_colshortsaway = "";
    int m_kitstylehomecache = 0;
    String m_colshirthome2cache = "";
    String m_colshortshomecache = "";
    String m_colshirtaway2cache = "";
    String m_colshortsawaycache = "";
    c_GColour m_badgecol1 = null;
    c_GColour m_badgecol2 = null;
    int m_badgestyle = 0;
    String m_tlaEn = "";
    String m_labelcolour = "";

    /**
     * With cache true this reads the saved baseline rather than the live colour, so it ignores any
     * temporary change made before p_ResetKitColours runs.
     */
    public final String p_GetShirtColour1(boolean cache) {
        String ret = "";
        if (m_awaykit == 0) {
            if (cache) {
                ret = m_colshirthome1cache;
            } else {
                ret = m_colshirthome1;
            }
        } else if (m_awaykit == 1) {
            if (cache) {
                ret = m_colshirtaway1cache;
            } else {
                ret = m_colshirtaway1;
            }
        }

        // Pure black is drawn as dark grey
        if (ret.compareTo("000000") == 0) {
            ret = "333333";
        }
        return ret;
    }

    /**
     * Returns the first fixture in list order that has no result and a positive id for both teams,
     * or null if there is none; this relies on the list being in play order.
     */
    public final c_TFixture p_GetNextFixture2(int year) {
        c_TFixture next = null;
        c_IDepEnumerator6 fixtureEnumerator = p_GetFixtureList(-1, year).p_ObjectEnumerator();
        while (fixtureEnumerator.p_HasNext()) {
            c_TFixture fix = fixtureEnumerator.p_NextObject();
            if (fix.m_result == 0 && fix.m_hometeam > 0 && fix.m_awayteam > 0) {
                next = fix;
                break;
            }
        }
        return next;
    }

    public final c_TBase_Team m_TBase_Team_new() {
        // The float from g_Rnd3 is truncated to an int by the cast.
        m_randno = (int) bb_random.g_Rnd3(9999.0f);
        return this;
    }

    public final String p_GetShortsColour(boolean cache) {
        String ret = "";
        if (m_awaykit == 0) {
            if (cache) {
                ret = m_colshortshomecache;
            } else {
                ret = m_colshortshome;
            }
        } else if (m_awaykit == 1) {
            if (cache) {
                ret = m_colshortsawaycache;
            } else {
                ret = m_colshortsaway;
            }
        }

        // The same black-to-grey swap as the first shirt colour, so dark shorts stay visible.
        if (ret.compareTo("000000") == 0) {
            ret = "333333";
        }
        return ret;
    }

    /**
     * Picks three colours that stay distinct where it can. Index 1 is home shirt 1. Index 2 is
     * home shirt 2, or the home shorts when both shirt colours match. Index 3 is the home shorts,
     * or away shirt 1 when the shirts match. For example, shirts "FF0000" and "FF0000" with shorts
     * "FFFFFF" give red, white, then the away shirt. Any other index gives "".
     */
    public final String p_GetStadiumColour(int indx) {
        String ret = "";
        if (indx == 1) {
            ret = m_colshirthome1;
        } else if (indx == 2) {
            if (m_colshirthome1.compareTo(m_colshirthome2) == 0) {
                ret = m_colshortshome;
            } else {
                ret = m_colshirthome2;
            }
        } else if (indx == 3) {
            if (m_colshirthome1.compareTo(m_colshirthome2) == 0) {
                ret = m_colshirtaway1;
            } else {
                ret = m_colshortshome;
            }
        }
        return ret;
    }

    public final String p_GetShirtColour2(boolean cache) {
        String ret = "";
        if (m_awaykit == 0) {
            if (cache) {
                ret = m_colshirthome2cache;
            } else {
                ret = m_colshirthome2;
            }
        } else if (m_awaykit == 1) {
            if (cache) {
                ret = m_colshirtaway2cache;
            } else {
                ret = m_colshirtaway2;
            }
        }

        if (ret.compareTo("000000") == 0) {
            ret = "333333";
        }
        return ret;
    }

    /**
     * Tracks the last fixture with a positive result before the first unplayed fixture with both
     * teams set, and returns null when no played fixture precedes it.
     */
    public final c_TFixture p_GetPrevFixture2(int year) {
        c_TFixture prev = null;
        c_IDepEnumerator6 fixtureEnumerator = p_GetFixtureList(-1, year).p_ObjectEnumerator();
        while (fixtureEnumerator.p_HasNext()) {
            c_TFixture fix = fixtureEnumerator.p_NextObject();
            if (fix.m_result == 0 && fix.m_hometeam > 0 && fix.m_awayteam > 0) {
                break;
            }
            if (fix.m_result > 0) {
                prev = fix;
            }
        }
        return prev;
    }

    @Override
    public int p_Compare9(Object obj) {

        if (obj == this) {
            return 0;
        }

        // Sort by the selected field, falling back to id on a tie
        if (m_sortby == 1) {
            // Ascending by id; the later id checks return 0 only when the ids are equal.
            if (m_id > bb_std_lang.<c_TBase_Team> as(c_TBase_Team.class, obj).m_id) {
                return 1;
            } else if (m_id < bb_std_lang.<c_TBase_Team> as(c_TBase_Team.class, obj).m_id) {
                return -1;
            }
        } else if (m_sortby == 2) {
            // Ascending by three-letter code: this team sorts after obj when obj's code is
            // smaller.
            if (bb_std_lang.<c_TBase_Team> as(c_TBase_Team.class, obj).m_tla.compareTo(m_tla) < 0) {
                return 1;
            } else if (bb_std_lang.<c_TBase_Team> as(c_TBase_Team.class, obj).m_tla.compareTo(m_tla) > 0) {
                return -1;
            }
        } else if (m_sortby == 11) {
            // Ascending by strength, so the weakest team comes first.
            if (bb_std_lang.<c_TBase_Team> as(c_TBase_Team.class, obj).m_strength < m_strength) {
                return 1;
            } else if (bb_std_lang.<c_TBase_Team> as(c_TBase_Team.class, obj).m_strength > m_strength) {
                return -1;
            }
        } else if (m_sortby == 5) {
            if (bb_std_lang.<c_TBase_Team> as(c_TBase_Team.class, obj).m_randno < m_randno) {
                return 1;
            } else if (bb_std_lang.<c_TBase_Team> as(c_TBase_Team.class, obj).m_randno > m_randno) {
                return -1;
            }
        }

        // Reached on a tie or an unknown key, so equal primary keys still get a stable order by
        // id.
        if (m_id > bb_std_lang.<c_TBase_Team> as(c_TBase_Team.class, obj).m_id) {
            return 1;
        } else if (m_id < bb_std_lang.<c_TBase_Team> as(c_TBase_Team.class, obj).m_id) {
            return -1;
        }

        return 0;
    }

    /**
     * Discards any live kit changes by copying each cached value back; the badge and label colours
     * are not touched.
     */
    public final void p_ResetKitColours() {
        m_kitstylehome = m_kitstylehomecache;
        m_colshirthome1 = m_colshirthome1cache;
        m_colshirthome2 = m_colshirthome2cache;
        m_colshortshome = m_colshortshomecache;
        m_colshirtaway1 = m_colshirtaway1cache;
        m_colshirtaway2 = m_colshirtaway2cache;
        m_colshortsaway = m_colshortsawaycache;
    }

    public abstract c_ArrayList6 p_GetFixtureList(int secondaryLeagueId, int managerId);
}
