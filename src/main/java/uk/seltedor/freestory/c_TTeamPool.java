/*
 * Keeps a league table as an ordered list of c_TTableData rows, one per team, and answers position
 * queries by re-sorting that list in place. AddItem and AddItemLeagueContinuation give each row a
 * sequential id based on the current size, while AddTableDataItem keeps the row's own id. Every
 * sort goes through SortTableBy, which sets the static c_TTableData.m_sortby before sorting. The
 * position methods sort by mode 4 first, so calling them also reorders the pool.
 */
package uk.seltedor.freestory;

class c_TTeamPool {

    c_ArrayList8 m_pool = null;

    public final c_TTeamPool m_TTeamPool_new() {
        m_pool = new c_ArrayList8().m_ArrayList_new();
        return this;
    }

    public final int p_AddItem(int t_teamid, String t_teamname, int t_strength) {
        // The new id is one more than the current size, so with three rows already present the new
        // row gets id 4. After Clear the ids restart at 1.
        m_pool.p_AddLast21(c_TTableData.m_Create(m_pool.p_Size() + 1, t_teamid, t_teamname, t_strength));
        return 0;
    }

    public final int p_AddItemLeagueContinuation(c_TTableData t_td) {
        // Overwrites whatever id the row carried, so it follows on from the rows already pooled.
        t_td.m_id = m_pool.p_Size() + 1;
        m_pool.p_AddLast21(t_td);
        return 0;
    }

    public final int p_AddTableDataItem(c_TTableData t_td) {
        // The row's existing id is kept as is, so it can duplicate an id the pool has already
        // handed out.
        m_pool.p_AddLast21(t_td);
        return 0;
    }

    public final int p_Clear() {
        m_pool.p_Clear();
        return 0;
    }

    public final c_TTableData p_GetItemById(int t_id) {
        c_TTableData t_result;
        if (m_pool == null) {
            bb_various.g_Applog("NO POOL!");
        }
        // Linear scan that returns the first row whose id matches, or null when no row does.
        c_IDepEnumerator8 t_enum = m_pool.p_ObjectEnumerator();
        while (true) {
            if (!t_enum.p_HasNext()) {
                t_result = null;
                break;
            }
            c_TTableData t_td = t_enum.p_NextObject();
            if (t_td.m_id == t_id) {
                t_result = t_td;
                break;
            }
        }
        return t_result;
    }

    public final String p_GetStringTeamPosition(int t_tid) {
        String t_result;
        p_SortTableBy(4);
        // If no row has played a game yet, the result is an empty string rather than a rank.
        boolean t_played = false;
        c_IDepEnumerator8 t_enum = m_pool.p_ObjectEnumerator();
        while (t_enum.p_HasNext()) {
            c_TTableData t_td = t_enum.p_NextObject();
            if (t_td.m_played > 0) {
                t_played = true;
            }
        }
        if (t_played) {
            // Counts rows from 1 in mode-4 order until the team is found, so the third row gives
            // 3.
            int t_pos = 1;
            c_IDepEnumerator8 t_enum2 = m_pool.p_ObjectEnumerator();
            while (true) {
                if (!t_enum2.p_HasNext()) {
                    t_result = "-";
                    break;
                }
                c_TTableData t_td2 = t_enum2.p_NextObject();
                if (t_td2.m_teamid == t_tid) {
                    // Ranks 1 to 32 are looked up as locale keys such as "position_3", and from 33
                    // up the plain number is returned. A team that is not in the pool gives "-".
                    if (t_pos < 33) {
                        t_result = bb_locale.g_GetLocaleText("position_" + String.valueOf(t_pos));
                    } else {
                        t_result = String.valueOf(t_pos);
                    }
                    break;
                } else {
                    t_pos++;
                }
            }
        } else {
            t_result = "";
        }
        return t_result;
    }

    public final int p_GetTeamPosition(int t_tid) {
        int t_result;
        // Unlike the string version, this ranks teams even when nothing has been played. It
        // returns 0 for a team that is not in the pool.
        p_SortTableBy(4);
        int t_pos = 1;
        c_IDepEnumerator8 t_enum = m_pool.p_ObjectEnumerator();
        while (true) {
            if (!t_enum.p_HasNext()) {
                t_result = 0;
                break;
            }
            c_TTableData t_td = t_enum.p_NextObject();
            if (t_td.m_teamid == t_tid) {
                t_result = t_pos;
                break;
            } else {
                t_pos++;
            }
        }
        return t_result;
    }

    //***************************************************
    //
    // Set a team in the pool to a certain position by swapping data from the desired
    // pool item with the position that item currently has.
    //
    public final boolean p_SetTeamPosition(int t_tid, int t_pos) {
        boolean t_result;
        // t_pos is a zero-based list index in mode-4 order, so 0 is the first row and the value
        // must be below the size.
        if (t_pos < m_pool.p_Size()) {
            p_SortTableBy(4);
            int t_i = 0;
            while (t_i <= m_pool.p_Size() - 1) {
                if (m_pool.p_Get2(t_i).m_teamid != t_tid) {
                    t_i++;
                } else {
                    // Only the id, team id, name, strength, random number and coordinate are
                    // swapped. Every other field, such as m_played, stays with its list slot, so
                    // the moved team takes on the stats of the slot it lands in.
                    if (t_pos != t_i) {
                        c_TTableData t_team = m_pool.p_Get2(t_i);
                        c_TTableData t_team2 = m_pool.p_Get2(t_pos);

                        // Now swap team and team2
                        int t_idBackup = t_team.m_id;
                        int t_teamIdBackup = t_team.m_teamid;
                        String t_teamnameBackup = t_team.m_teamname;
                        int t_teamstrengthBackup = t_team.m_teamstrength;
                        int t_randNoBackup = t_team.m_randno;
                        float t_longlatBackup = t_team.m_longlat;

                        t_team.m_id = t_team2.m_id;
                        t_team.m_teamid = t_team2.m_teamid;
                        t_team.m_teamname = t_team2.m_teamname;
                        t_team.m_teamstrength = t_team2.m_teamstrength;
                        t_team.m_randno = t_team2.m_randno;
                        t_team.m_longlat = t_team2.m_longlat;

                        t_team2.m_id = t_idBackup;
                        t_team2.m_teamid = t_teamIdBackup;
                        t_team2.m_teamname = t_teamnameBackup;
                        t_team2.m_teamstrength = t_teamstrengthBackup;
                        t_team2.m_randno = t_randNoBackup;
                        t_team2.m_longlat = t_longlatBackup;
                    }
                    break;
                }
            }
            t_result = false;
        } else {
            t_result = false;
        }
        return t_result;
    }

    public final int p_ShuffleIds() {
        bb_various.g_Applog("ShuffleIds");
        // Mode 5 gives every row a fresh random number and sorts on it. Ids 1 to n are then handed
        // out in that random order, and the list is re-sorted by mode 1.
        p_SortTableBy(5);
        int t_id = 1;
        c_IDepEnumerator8 t_enum = m_pool.p_ObjectEnumerator();
        while (t_enum.p_HasNext()) {
            c_TTableData t_td = t_enum.p_NextObject();
            t_td.m_id = t_id;
            t_id++;
        }
        p_SortTableBy(1);
        return 0;
    }

    public final int p_SortTableBy(int t_srt) {
        // Modes 5, 24 and 25 refresh their sort key on every row before sorting. Mode 5 stores
        // Rnd3(9999) truncated to int, and modes 24 and 25 copy the stadium latitude or longitude
        // of the club looked up by team id. All other modes sort on the fields as they are.
        if (t_srt == 5) {
            c_IDepEnumerator8 t_enum = m_pool.p_ObjectEnumerator();
            while (t_enum.p_HasNext()) {
                c_TTableData t_td = t_enum.p_NextObject();
                t_td.m_randno = (int) bb_random.g_Rnd3(9999.0f);
            }
        } else {
            if (t_srt == 24) {
                c_IDepEnumerator8 t_enum2 = m_pool.p_ObjectEnumerator();
                while (t_enum2.p_HasNext()) {
                    c_TTableData t_td2 = t_enum2.p_NextObject();
                    t_td2.m_longlat = c_TClub.m_SelectById(t_td2.m_teamid).m_stadiumlatitude;
                }
            } else {
                if (t_srt == 25) {
                    c_IDepEnumerator8 t_enum3 = m_pool.p_ObjectEnumerator();
                    while (t_enum3.p_HasNext()) {
                        c_TTableData t_td3 = t_enum3.p_NextObject();
                        t_td3.m_longlat = c_TClub.m_SelectById(t_td3.m_teamid).m_stadiumlongitude;
                    }
                }
            }
        }
        // The sort key is a static shared by all rows, so it has to be set just before Sort3 to
        // take effect.
        c_TTableData.m_sortby = t_srt;
        m_pool.p_Sort3(false, null);
        return 0;
    }
}
