/*
 * Keeps every competition in the static m_glist and runs each season: loading competitions from a
 * tab-separated file, filling team pools, building knockout and league fixture lists, playing due
 * fixtures and passing teams on. Competitions are linked by outgoing m_lPromotionPlaces and
 * incoming m_lPlacesThatPromoteToMe entries, and most of the counting and qualification code walks
 * these links. m_LoadData comes first. m_SetUpCompetitionsAll then sets competitions up in
 * priority order. m_PlayFixtures plays fixtures and, once a list is finished, calls
 * p_DoPromotionPlaces, which hands teams to targets through p_PromoteToMe. The static m_sortby key
 * is shared, so any sort changes the order later loops see.
 */
package uk.seltedor.freestory;

/** Competition data type. Competitions are identified by their id. */
class c_TCompetition implements c_IDepComparable {
    /// Game data
    static c_ArrayList7 m_glist;
    /**
     * Key that p_Compare9 reads on every comparison. It is static, so it applies to all sorts of
     * competitions and has to be set before sorting, as m_SortListBy does. Keys 1, 22, 23, 26 and
     * 37 are handled; any other value makes distinct competitions compare equal.
     */
    static int m_sortby;

    /// Instance data
    int m_id = 0;
    /**
     * Compared against 0 for club competitions and 1 for internationals throughout. m_locale is
     * compared against 0 for national, 1 for continental and 2 for world, as the inline labels in
     * p_PopulateTeamPool, p_IsCupFinal and p_GetBasedNationId show.
     */
    int m_level = 0;
    /**
     * One pool per group. p_CreateTeamPool sizes the array to m_groups, or to one slot when
     * m_groups is below 2, and code that needs a single table uses slot 0. m_SetUpCompetitionsAll
     * shrinks the pools of competitions it does not set up to length zero.
     */
    c_TTeamPool[] m_teampool = new c_TTeamPool[0];
    int m_locale = 0;
    String m_tla = "";
    /**
     * Fixtures of the current season for every group together. The league builder appends all
     * groups and sorts at the end; m_PlayFixtures, p_GetNextRound and p_DoCupWinnerNews depend on
     * this order.
     */
    c_ArrayList6 m_lfixturelist = null;
    /**
     * Outgoing links: each entry's m_promotionToId names the target. Its m_place is either a table
     * position or a code from 100 to 107 that selects teams by fixture result or by whole league.
     */
    c_ArrayList15 m_lPromotionPlaces = null;
    /**
     * Incoming links: each entry's m_parentId names a competition that feeds this one.
     * p_GetNoofTeamsInRound and p_PopulateTeamPool count entrants through these entries.
     */
    c_ArrayList15 m_lPlacesThatPromoteToMe = null;
    
    String m_name = "";
    int m_based = 0;
    /**
     * Compared against 0 (league), 1 (knockout) and 4 (league continuation), as labelled at the
     * comparisons. Types 2, 3 and 5 get their own branches in p_DoPromotionPlaces and
     * p_PromoteToMe.
     */
    int m_comptype = 0;
    int m_startyear = 0;
    int m_startweek = 0;
    int m_duration = 0;
    int m_recurring = 0;
    int m_primaryMatchday = 0;
    /**
     * Matchdays are day values compared with c_TMyDate.p_GetDay(); the fixture builders move dates
     * forward until they reach one. A secondary matchday of 99 makes short international group
     * stages use fixed day offsets instead.
     */
    int m_secondaryMatchday = 0;
    int m_groups = 0;
    int m_rounds = 0;
    int m_legs = 0;
    int m_townRegion = 0;
    /**
     * Decides which place a club keeps in p_PromoteToMe when it qualifies for two continental
     * competitions. It is also part of sort keys 22 and 26.
     */
    int m_compstatus = 0;
    /**
     * Set only by p_SetPriority. m_SetUpCompetitionsAll sorts by key 22 with the descending flag
     * off, and p_Compare9 returns 1 when this priority is the larger, so lower values are set up
     * first.
     */
    int m_priority = 0;
    /**
     * Replays queued by p_NewReplayFixture. The list is created on first use and moved into
     * m_lfixturelist by p_AddReplayFixtures once the current fixtures are played.
     */
    c_ArrayList6 m_replayFixturesToAdd = null;

    /**
     * Creates the shared m_glist on the first construction and gives each instance empty fixture
     * and promotion lists. It does not register the instance in m_glist; m_CreateCompetition does
     * that after filling the fields.
     */
    public final c_TCompetition m_TCompetition_new() {
        /// Initialise containers
        if (m_glist == null) {
            m_glist = new c_ArrayList7().m_ArrayList_new();
        }
        m_lfixturelist = new c_ArrayList6().m_ArrayList_new();
        m_lPromotionPlaces = new c_ArrayList15().m_ArrayList_new();
        m_lPlacesThatPromoteToMe = new c_ArrayList15().m_ArrayList_new();
        
        return this;
    }

    /**
     * Returns 1 when no replay was pending and 0 when replays were appended. m_PlayFixtures reads
     * a 0 as "round not finished yet" and holds promotions back until the replays are played. The
     * pending list is emptied after copying, so each replay is added only once.
     */
    public final int p_AddReplayFixtures() {
        int result;
        /// Transfer any pending replay fixtures into the fixture list

        if ((m_replayFixturesToAdd == null)
        || (m_replayFixturesToAdd.p_Size() == 0)) {
            result=1;
        }
        else {
            result = 0;
            c_IDepEnumerator6 replays=m_replayFixturesToAdd.p_ObjectEnumerator();
            while (replays.p_HasNext()) {
                c_TFixture fix=replays.p_NextObject();
                m_lfixturelist.p_AddLast19(fix);
            }
            m_replayFixturesToAdd.p_Clear();
        }
        return result;
    }

    /**
     * Returns 0 as soon as a fixture has neither a home nor an away team id set, otherwise 1,
     * which includes an empty list. A fixture with only one side set still counts as populated.
     */
    public final int p_AllFixturesPopulated() {
        int result;
        /// Check to see if all fixtures in the list are populated with teams
        result = 1;
        c_IDepEnumerator6 fixtures=m_lfixturelist.p_ObjectEnumerator();
        while (fixtures.p_HasNext()) {
            c_TFixture fix=fixtures.p_NextObject();
            if ((fix.p_GetHomeTeamId() == 0)
            && (fix.p_GetAwayTeamId() == 0)) {
                result=0;
                return result;
            }
        }
        
        return result;
    }

    /**
     * Returns 1 when the date is blocked and 0 when it is free. Callers step the date forward one
     * day at a time while it returns non-zero. Internationals treat weeks above 47 and below 7 as
     * blocked before any list is read. Otherwise the date is blocked by a same-day fixture in
     * another competition chosen by the rules below; the competition itself is skipped by id.
     */
    public final int p_CheckFixtureClash(c_TMyDate date) {
        int result;
        /// Checks if a date can be used - so checks fixturelists of other comps for fixtures on that date
        int doCheck;
        int myContinent;
        
        result = 1;
        
        if ((m_level == 1)
        && ((date.p_GetWeek() > 47) || (date.p_GetWeek() < 7))) {
            return result;
        }
        
        // Worked out once here and compared with each other competition's m_based, which for
        // continental competitions holds a continent id.
        myContinent = p_GetMyContinentId();
        
        c_IDepEnumerator7 comps=m_glist.p_ObjectEnumerator();
        while (comps.p_HasNext()) {
            c_TCompetition comp=comps.p_NextObject();
            // A competition never clashes with itself, so its own fixtures on the date do not
            // block it.
            if (comp.m_id != m_id) {                
                doCheck=0;
                // World internationals block their dates for every competition, whatever its level
                // or location.
                if ((comp.m_level == 1 && comp.m_locale == 2)) {
                    doCheck = 1;
                }
                
                else if ((m_level == 0)
                && (comp.m_level == 1)
                && (myContinent == comp.m_based)) {
                    /// if checking against continental competition in same continent
                    doCheck = 1;
                }
                
                else if ((m_level == 0)
                && (m_locale == 0)
                && (comp.m_level == 0)
                && (comp.m_locale == 1)
                && (myContinent == comp.m_based)) {
                    /// If checking against continental club comp in our continent, and this is a domestic comp
                    doCheck = 1;
                }
                
                else if ((m_level == 0)
                && (comp.m_level == 0)
                && (m_locale == comp.m_locale)
                && (m_based == comp.m_based)) {
                    /// If checking against same level, locale and based id
                    doCheck = 1;
                    
                    // Two leagues or continuations of the same level, locale and base do not block
                    // each other, so a nation's divisions can share a date. A league against
                    // another type, or two non-league types, still clash.
                    if ((comp.m_comptype == 0 || comp.m_comptype == 4) // league
                    && (m_comptype == 0 || m_comptype == 4)) { // league 
                        doCheck = 0;
                    }
                }
                
                if (doCheck != 0) {
                    c_IDepEnumerator6 fixtures=comp.m_lfixturelist.p_ObjectEnumerator();
                    while (fixtures.p_HasNext()) {
                        c_TFixture fix=fixtures.p_NextObject();
                        // Dates are compared by m_sdate only, so any fixture on the same day
                        // blocks, whatever its teams.
                        if ((fix.m_sdate == date.m_sdate)) {
                            bb_various.g_Applog("Clash: " + m_name + " with " + comp.m_tla);
                            return result;
                        }
                    }
                }
            }
        }
        
        return 0;
    }

    /**
     * Returns -1, 0 or 1 by the static m_sortby key, with ties broken field by field. Key 1 puts
     * lower ids first. Key 22 ascends by priority, based, status and id. Key 26 ascends by based,
     * status, start week and id. Key 23 puts higher level first, then higher locale, and then
     * ascends by based, type, start date and id. Key 37 ascends by based alone. The other object
     * is cast with bb_std_lang.as on every read.
     */
    @Override
    public final int p_Compare9(Object other) {
        int result;
        /// Comparison function - comparison depends on sortBy
        
        if (other == this) {
            result = 0;
            return result;
        }
        
        if (m_sortby == 1) {
            /// by ID
            if ((bb_std_lang.as(c_TCompetition.class, other).m_id < m_id)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_id > m_id)) {
                result=-1; return result;
            }
        }
        
        else if (m_sortby == 22) {
            /// by priority, then based, status and id
            if ((bb_std_lang.as(c_TCompetition.class, other).m_priority < m_priority)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_priority > m_priority)) {
                result=-1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_based < m_based)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_based > m_based)) {
                result=-1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_compstatus < m_compstatus)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_compstatus > m_compstatus)) {
                result=-1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_id < m_id)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_id > m_id)) {
                result=-1; return result;
            }
        }
        
        else if (m_sortby == 26) {
            if ((bb_std_lang.as(c_TCompetition.class, other).m_based < m_based)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_based > m_based)) {
                result=-1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_compstatus < m_compstatus)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_compstatus > m_compstatus)) {
                result=-1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_startweek < m_startweek)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_startweek > m_startweek)) {
                result=-1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_id < m_id)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_id > m_id)) {
                result=-1; return result;
            }
        }
        
        else if (m_sortby == 23) {
            /// define certain sort order for competitions
            if ((m_level > bb_std_lang.as(c_TCompetition.class, other).m_level)) {
                result=-1; return result;
            }
            if ((m_level < bb_std_lang.as(c_TCompetition.class, other).m_level)) {
                result=1; return result;
            }
            
            if ((m_locale > bb_std_lang.as(c_TCompetition.class, other).m_locale)) {
                result=-1; return result;
            }
            if ((m_locale < bb_std_lang.as(c_TCompetition.class, other).m_locale)) {
                result=1; return result;
            }
            
            if ((m_based > bb_std_lang.as(c_TCompetition.class, other).m_based)) {
                result=1; return result;
            }
            if ((m_based < bb_std_lang.as(c_TCompetition.class, other).m_based)) {
                result=-1; return result;
            }
            
            if ((m_comptype > bb_std_lang.as(c_TCompetition.class, other).m_comptype)) {
                result=1; return result;
            }
            if ((m_comptype < bb_std_lang.as(c_TCompetition.class, other).m_comptype)) {
                result=-1; return result;
            }
            
            /// then by start date
            int sdate1=(m_startyear*52) + m_startweek;
            // Start dates become one number, with 52 weeks per year. For example, year 2 week 10
            // gives 114 and year 1 week 50 gives 102, so the second competition sorts first.
            int sdate2=(bb_std_lang.as(c_TCompetition.class, other).m_startyear * 52) + bb_std_lang.as(c_TCompetition.class, other).m_startweek;
       
            if (sdate1 > sdate2) {
                result=1; return result;
            }
            if (sdate1 < sdate2) {
                result=-1; return result;
            }
            
            if ((bb_std_lang.as(c_TCompetition.class, other).m_id < m_id)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).m_id > m_id)) {
                result=-1; return result;
            }
        }
        
        else if (m_sortby == 37) { // by based
            if ((m_based > bb_std_lang.as(c_TCompetition.class, other).m_based)) {
                result=1; return result;
            }
            if ((m_based < bb_std_lang.as(c_TCompetition.class, other).m_based)) {
                result=-1; return result;
            }
        }
        
        // Reached when every compared field is equal or the key is not one handled above.
        return 0;
    }

    /**
     * Builds knockout ties in pairs. For 32, 16, 8 or 4 entrants the pairing order is read from
     * bb_data_fixture after g_RestoreFixtureData; any other count pairs pool positions 1 with 2, 3
     * with 4 and so on. Each pass of the outer loop is one leg. The list is cleared first, so a
     * second call replaces the earlier draw.
     */
    public final int p_CreateFixtureListKO() {
        /// Create fixtures for KO
        int noOfTeams;
        int r;
        int noOfLegs;
        int fixTeamId1;
        int fixTeamId2;
        int countSm;
        int matchType;
        int legNo;
	
        bb_various.g_Applog("CreateFixtureListKO:" + m_name);
        
        if (m_lfixturelist == null) {
            m_lfixturelist = new c_ArrayList6().m_ArrayList_new();
        }
        m_lfixturelist.p_Clear();
        
        // The date starts at the primary matchday of the start week and year and only moves
        // forward. Fixtures of one pass therefore share a date, except where the international
        // spreading below applies.
        c_TMyDate c=c_TMyDate.m_Create(m_primaryMatchday, m_startweek, m_startyear);
        
        noOfTeams = p_GetNoofTeamsInRound();
        
        // An m_legs of 0 or 1 gives a single pass. Only 2 produces a second pass, with a later
        // date and home and away sides swapped.
        noOfLegs = m_legs;
        if (noOfLegs < 1) {
            noOfLegs=1;
        }
        
        r = 1;
        while (r <= noOfLegs) {
            bb_data_fixture.g_RestoreFixtureData(noOfTeams, 1);
            
            countSm = 1;
            // countSm moves in steps of 2, so 16 entrants give 8 ties per pass. With an odd count
            // such as 5, the last tie pairs position 5 with position 6.
            while (countSm <= noOfTeams) {
                if ( ((noOfTeams == 32) || (noOfTeams == 16) || (noOfTeams == 8) || (noOfTeams == 4)) ) {
                    fixTeamId1 = bb_data_fixture.g_ReadData();
                    fixTeamId2 = bb_data_fixture.g_ReadData();
                }
                else {
                    fixTeamId1 = countSm;
                    fixTeamId2 = countSm + 1;
                }
                
                // The second leg starts one week after the first, then moves to the next primary
                // or secondary matchday and past any clash. Later ties of that pass reuse this
                // date.
                if ((r == 2)
                && (countSm == 1)) {
                    /// move forward week for 2nd leg
                    c.p_AddWeeks(1);
                    while ((c.p_GetDay() != m_primaryMatchday)
                    && (c.p_GetDay() != m_secondaryMatchday)) {
                        c.p_AddDays(1);
                    }
                    while (p_CheckFixtureClash(c) != 0) {
                        c.p_AddDays(1);
                    }
                }
                
                else if (m_level == 1) {
                    /// international KO fixtures are spread over several days
                    if ((countSm > 1)
                    && (countSm%4 == 1)) {
                        // International ties are spread two per day. countSm 1 and 3 share the
                        // first day, 5 and 7 the next, and so on, since 5, 9, 13 are the values
                        // above 1 that leave remainder 1 after division by 4.
                        c.p_AddDays(1);
                    }
                }
                
                else {
                    // In the first pass of club ties, the date moves to a matchday without a clash
                    // before the first tie, and every later tie of the pass uses that date.
                    if (countSm == 1) {
                        /// for 1st fixture advance to a matchday
                        while ((c.p_GetDay() != m_primaryMatchday)
                        && (c.p_GetDay() != m_secondaryMatchday)) {
                            c.p_AddDays(1);
                        }
                        
                        while (p_CheckFixtureClash(c) != 0) {
                            c.p_AddDays(1);
                        }
                    }
                }
                
                // The match type follows m_legs: 0 gives 3, 1 gives 2, and 2 gives 4 for the first
                // pass and 5 for the second.
                matchType=0;
                if (m_legs == 0) {
                    matchType=3; // single
                }
                else if (m_legs == 1) {
                    matchType=2; // 2 legs at once
                }
                else if (m_legs == 2) {
                    if (r == 1) {
                        matchType=4; // 1st of 2 legs
                    }
                    else if (r == 2) {
                        matchType=5; // 2nd of 2 legs
                    }
                }
                
                /// single leg ties have no leg number
                legNo = r;
                if (noOfLegs < 2) {
                    legNo = 0;
                }
                
                // The third and fourth fixture arguments, which the league builder fills with
                // round and group number, are both 1 here. The team ids are pool positions, not
                // club or nation ids.
                if (r == 1) {
                    m_lfixturelist.p_AddLast19(c_TFixture.m_CreateFixture(c.m_sdate, matchType, 1, 1, legNo, fixTeamId1, fixTeamId2, m_level, m_id));
                }
                else if (r == 2) { // home and away swapped for the 2nd leg
                    m_lfixturelist.p_AddLast19(c_TFixture.m_CreateFixture(c.m_sdate, matchType, 1, 1, legNo, fixTeamId2, fixTeamId1, m_level, m_id));
                }
                
                countSm=countSm + 2;
            }
            r=r + 1;
        }
        
        return 0;
    }

    /**
     * Schedules a round-robin for each group. Pairings come from bb_data_fixture, team numbers are
     * rotated by one random offset per group, and each new round gets a date chosen by level,
     * duration and the weeks the season leaves. Every group restarts from the start date, so
     * groups play in parallel, and the combined list is sorted at the end.
     */
    public final int p_CreateFixtureListLeague() {
        /// Create fixtures for league
        int r;
        int tm;
        int fixTeamId1;
        int fixTeamId2;
        int fixPerRnd;
        int NoOfFixtures;
        int ranNo;
        int noOfTeams;
        int teamsInGroup;
        int qualifierTot;
        int currentQualifierCount;
        int noOfDays;
        int weeksBetweenFixtures;
        int noOfMidweekGames;
        int midweekGamesEveryNRounds;
        int dayCount;
        int days;
        int g;
        int s;
	
        bb_various.g_Applog("CreateFixtureListLeague:" + m_name);
       
        // A league with no duration returns before the list is cleared, so any earlier fixtures
        // stay in place.
        if ((m_comptype == 0 && m_duration == 0)) {
            return 0;
        }
        
        if (m_lfixturelist == null) {
            m_lfixturelist = new c_ArrayList6().m_ArrayList_new();
        }
        m_lfixturelist.p_Clear();
        
        c_TMyDate c=c_TMyDate.m_Create(m_primaryMatchday, m_startweek, m_startyear);
        
        /// check to see noof weeks available in year to play
        int noofWeeksAvailable = 1;
        // Counts the playable weeks the competition spans. Club competitions count weeks below 48
        // and then give up two; internationals count weeks 7 to 47. For a club league that starts
        // in week 10 with duration 30, weeks 11 to 39 all count, which gives 30 and then 28. A
        // start in week 48 or later leaves the count at 1.
        if (m_startweek < 48) {
            for(int ctr=1; ctr <= (m_duration - 1); ctr++) {
                c.p_AddWeeks(1);
                if (m_level == 0) {
                    if (c.p_GetWeek() < 48) {
                        noofWeeksAvailable = noofWeeksAvailable + 1;
                    }
                } else if (m_level == 1) {
                    if ((c.p_GetWeek() < 48)
                    && (c.p_GetWeek() > 6)) {
                        noofWeeksAvailable = noofWeeksAvailable + 1;
                    }
                }
            }
            
            if (m_level == 0) {
                noofWeeksAvailable = noofWeeksAvailable - 2;
            }
        }
        
        noOfTeams = p_GetNoofQualifiers();
        bb_various.g_Applog("noofqualifiers:" + noOfTeams);
        
        /// teams left over after an even split into groups
        currentQualifierCount = 0;
        qualifierTot = noOfTeams;
        
        // Qualifiers are split evenly, and the remainder gives one extra team to each of the first
        // groups. For example, 18 qualifiers in 4 groups give 4 per group with 2 left over, so the
        // first two groups get 5.
        if (m_groups > 1) {
            noOfTeams = qualifierTot / m_groups;
            currentQualifierCount = qualifierTot -  (m_groups * noOfTeams);
        }
        
        // noOfDays is the number of rounds needed, since each team meets the others m_rounds
        // times. With an uneven split, the larger groups need one more day per cycle, and an odd
        // size is rounded up for the bye.
        noOfDays = ((noOfTeams-1)*m_rounds);
        
        if (currentQualifierCount != 0) {
            noOfDays =  noOfTeams * m_rounds;
            if (noOfTeams%2 == 1) {
                noOfDays = (noOfTeams + 1)*m_rounds;
            }
        }
        
        /// work out the number of weeks between fixtures
        weeksBetweenFixtures = noofWeeksAvailable / (noOfDays+1);
        // weeksBetweenFixtures spreads rounds evenly over the playable weeks. With 28 weeks and 38
        // rounds it is 28 / 39 = 0, and domestic competitions then need the midweek rounds worked
        // out next.
        noOfMidweekGames = 0;
        midweekGamesEveryNRounds = 0;
        if (m_level == 0) { // no of mid week games only applies to domestic comps
            // Rounds that do not fit into the weeks become midweek rounds. For example, 38 rounds
            // in 28 weeks give 10 midweek rounds, one every 38 / 10 = 3 rounds. When all rounds
            // fit, both values stay 0.
            if (noOfDays > noofWeeksAvailable) {
                noOfMidweekGames = (noOfDays - noofWeeksAvailable);
                midweekGamesEveryNRounds = noOfDays / noOfMidweekGames;
            }
        } else if (m_level == 1) {
            // Internationals divide by half the rounds plus one. Outside short group stages, even
            // rounds go to a secondary matchday with no week gap, so only odd rounds advance by
            // the computed number of weeks.
            weeksBetweenFixtures = noofWeeksAvailable / ((noOfDays / 2) + 1);
        }
      
        g = 0;
        while (g <= (m_groups-1)) {
            c.p_SetDate(m_primaryMatchday, m_startweek, m_startyear);
            
            r = 0;
            
            tm = 0;
            if (currentQualifierCount != 0) {
                tm = 1;
                currentQualifierCount = currentQualifierCount - 1;
            }
            
            /// odd team counts get a bye slot
            teamsInGroup = noOfTeams + tm;
            // A bye slot is added when the group size is odd. 5 teams are scheduled as 6, with 3
            // fixtures per round and 5 days per cycle; pairings that involve the bye are dropped
            // when fixtures are added.
            if (teamsInGroup%2 == 1) {
                teamsInGroup = teamsInGroup + 1;
            }
            
            noOfDays = (teamsInGroup-1)*m_rounds;
            fixPerRnd = teamsInGroup/2;
            NoOfFixtures = fixPerRnd*noOfDays;
            
            // Pairing data is restored for the real group size, not the padded one. It restarts
            // whenever a read returns -1, so a group with more rounds than the data holds repeats
            // the cycle.
            bb_data_fixture.g_RestoreFixtureData(noOfTeams + tm, 0);
            
            // One random offset per group rotates team numbers, so the same pairing data gives
            // different orders. With 6 teams and offset 4, team 5 becomes 9 and wraps to 3.
            // Numbers of 0 or less are not shifted and mark the bye.
            ranNo = (int) (bb_random.g_Rnd3(noOfTeams));
            
            s = 0;
            while (s <= (NoOfFixtures-1)) {
                fixTeamId1 = bb_data_fixture.g_ReadData();
                fixTeamId2 = bb_data_fixture.g_ReadData();
                
                if ((fixTeamId1 == -1)
                || (fixTeamId2 == -1)) {
                    bb_data_fixture.g_RestoreFixtureData(noOfTeams + tm, 0);
                    fixTeamId1 = bb_data_fixture.g_ReadData();
                    fixTeamId2 = bb_data_fixture.g_ReadData();
                }
                
                // offset team numbers by a random amount
                if (fixTeamId1 > 0) {
                    fixTeamId1 = fixTeamId1 + ranNo;
                }
                if (fixTeamId2 > 0) {
                    fixTeamId2 = fixTeamId2 + ranNo;
                }
                
                // wrap team numbers back into range
                if ((fixTeamId1 > (noOfTeams + tm))) {
                    fixTeamId1 = fixTeamId1 - (noOfTeams + tm);
                }
                if ((fixTeamId2 > (noOfTeams + tm))) {
                    fixTeamId2 = fixTeamId2 - (noOfTeams + tm);
                }
                
                // A new round starts every fixPerRnd pairings, including the very first, so r
                // starts at 1. The round's date is set before any of its fixtures is added.
                if ((s%fixPerRnd==0)) {
                    r = r + 1;
                    
                    // Short international group stages use fixed offsets from the start date when
                    // the secondary matchday is 99. With more than 4 groups, two groups share a
                    // day and rounds are 4 days apart: group 3 in round 2 gets 2 + 4 - 1 = 5 days.
                    // Otherwise each group gets its own day in turn: with 4 groups, group 2 in
                    // round 3 gets 4 * 2 + 2 = 10 days.
                    if ((m_level == 1) && (m_duration < 9)) {
                        if (m_secondaryMatchday == 99) {
                            c.p_SetDate(m_primaryMatchday, m_startweek, m_startyear);
                            
                            if (m_groups > 4) {
                                days = (g/2) + 1;
                                days = (days + (((r - 1)*4) - 1));
                                c.p_AddDays(days);
                            }
                            else {
                                c.p_AddDays((m_groups * (r - 1)) + g);
                            }
                        }
                        else {
                            c.p_AddDays(1);
                            
                            while ((c.p_GetDay() != m_primaryMatchday)
                            && (c.p_GetDay() != m_secondaryMatchday)) {
                                c.p_AddDays(1);
                            }
                        }
                    }
                    /// else if midweek games are present for this comp...
                    else if ((noOfMidweekGames > 0)
                    && (r%midweekGamesEveryNRounds == 0)) {
                        // The && order matters here, because midweekGamesEveryNRounds is 0
                        // whenever there are no midweek rounds. A midweek round moves at least one
                        // day on, past the primary matchday and past clashes. The loop ends only
                        // on another day, so the remaining count drops whenever that took 6 days
                        // or fewer.
                        dayCount = 1;
                        
                        c.p_AddDays(1);
                        while ((c.p_GetDay() == m_primaryMatchday)
                        ||  (p_CheckFixtureClash(c) != 0)) {
                            c.p_AddDays(1);
                            dayCount = dayCount + 1;
                        }
                        
                        if ((c.p_GetDay() != m_primaryMatchday)
                        && (dayCount <= 6)) {
                            noOfMidweekGames=noOfMidweekGames-1;
                        }
                    }
                    else if ((m_level == 1)
                    && ((r%2) == 0)) {
                        // even international rounds go on the secondary matchday
                        while ( (c.p_GetDay() != m_secondaryMatchday)
                        || (p_CheckFixtureClash(c) != 0)) {
                            // Even international rounds move on only while the date is not a
                            // secondary matchday or clashes, so a free secondary matchday already
                            // reached is kept.
                            c.p_AddDays(1);
                        }
                    }
                    
                    else {
                        // From the second round on, the date moves by the week gap, or by one day
                        // when the gap is 0 or 1, then to the primary matchday and past clashes.
                        // Skipping a clash can leave the round on another day.
                        if (r > 1) {
                            if (weeksBetweenFixtures > 1) {
                                c.p_AddWeeks(weeksBetweenFixtures);
                            }
                            else {
                                c.p_AddDays(1);
                            }
                        }
                        
                        /// move date on to primary matchday
                        while (c.p_GetDay() != m_primaryMatchday) {
                            c.p_AddDays(1);
                        }
                        
                        while (p_CheckFixtureClash(c) != 0) {
                            c.p_AddDays(1);
                        }
                    }
                }
                
                // Pairings with a bye or unused slot are skipped but still count towards s, so
                // round boundaries stay aligned with fixPerRnd.
                if ( (fixTeamId1 > 0) && (fixTeamId2 > 0) ) {
                    m_lfixturelist.p_AddLast19(c_TFixture.m_CreateFixture(c.m_sdate, 1, r, g+1, 0, fixTeamId1, fixTeamId2, m_level, m_id));
                }
                s = s + 1;
            }
            
            g=g + 1;
        }
        
        // Groups were appended one after another, so the list is sorted with the fixture key
        // before anything reads it in order.
        p_SortFixtureList();
        
        return 0;
    }

    /**
     * Allocates pools only while the array is empty; after that it just clears the existing pools.
     * A change to m_groups after the first call therefore does not change the number of pools.
     * m_SetUpCompetitionsAll empties the array of competitions it skips, so the next call
     * allocates again.
     */
    public final int p_CreateTeamPool() {
        /// Create Teampool for this competition
        int g;
        
        if ((m_teampool.length == 0)
        || (bb_std_lang.length(m_teampool) <= 0)) {
            if (m_groups > 1) {
                m_teampool = (c_TTeamPool[])bb_std_lang.resize(m_teampool, m_groups, c_TTeamPool.class);
            }
            else {
                m_teampool = (c_TTeamPool[])bb_std_lang.resize(m_teampool, 1, c_TTeamPool.class);
            }
            
            g = 0;
            // A pool is created for every slot of the array, including the single slot used when
            // groups is below 2.
            while (g < bb_std_lang.length(m_teampool)) {
                m_teampool[g] = new c_TTeamPool().m_TTeamPool_new();
                g=g + 1;
            }
        }
        else {
            c_TTeamPool[] pools = m_teampool;
            for (int i = 0; i < bb_std_lang.length(pools); i++) {
                c_TTeamPool p = pools[i];
                p.p_Clear();
            }
        }
        
        return 0;
    }

    /**
     * Takes the last fixture in list order as the final and writes its winner into the player's
     * headline and short-message headline. International winners are looked up as nations, and
     * only for world competitions or those based in the player's continent; club winners are
     * looked up as clubs. An empty list, another level or an unknown winner leaves the headlines
     * as they were.
     */
    public final int p_DoCupWinnerNews() {
        /// Put the winner of the final into the news headline
        c_TFixture cFinal=null;
        c_IDepEnumerator6 fixtures=m_lfixturelist.p_ObjectEnumerator();
        while (fixtures.p_HasNext()) {
            c_TFixture fix=fixtures.p_NextObject();
            cFinal= fix;
        }
        
        if (cFinal != null) {
            c_TBase_Team team=null;
            if (m_level == 1) {
                if ((m_locale == 2)
                || (m_based == FreeStoryGlobals.g_player.m_mynation.m_continent)) {
                    team= c_TNation.m_SelectById(cFinal.p_GetWinningTeamId());
                }
                /// some other continent's competition
                else {
                    return 0;
                }
            }
            else if (m_level == 0) {
                team= c_TClub.m_SelectById(cFinal.p_GetWinningTeamId());
            }
            
            if (team != null) {
                // Both texts come from the same locale key, the second through g_TwitterTag. In
                // each, $winningteam is replaced by the team's tla and $competition by this
                // competition's tla.
                FreeStoryGlobals.g_player.m_headlineresult=bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText("CRESULTNEWS_COMPETITIONWINNERS"),"$winningteam", team.m_tla), "$competition", m_tla);
                FreeStoryGlobals.g_player.m_headlineresultTwitter=bb_std_lang.replace(bb_std_lang.replace(bb_locale.g_GetLocaleText(bb_various.g_TwitterTag("CRESULTNEWS_COMPETITIONWINNERS")),"$winningteam", team.m_tla), "$competition", m_tla);
            }
        }
        
        return 0;
    }

    /**
     * First sorts every pool's table by a key chosen from the type, and for type 5 from
     * m_townRegion. Knockout pools, and type 5 with a region outside 1 to 4, are not sorted. Then
     * each outgoing place passes teams from each pool to its target through p_PromoteToMe. Codes
     * 103 to 106 take teams from fixture results; 100, 101, 102 and 107 do nothing here; any other
     * value is a table position in that pool.
     */
    public final int p_DoPromotionPlaces() {
        /// Execute promotion places update from standings
        c_TCompetition promToComp=null;
        c_IDepEnumerator13 places;
        c_TPromotionPlace pp;
        c_IDepEnumerator6 fixtures;
        c_TFixture fix;
        int fixTeamId;
        int pos;
	
        bb_various.g_Applog("DoPromotionPlaces:" + m_id  + " " + m_name);
        
        c_TTeamPool[] pools = m_teampool;
        for (int i = 0; i < bb_std_lang.length(pools); i++) {
            c_TTeamPool p = pools[i];
            
            if (m_comptype == 0) { // league
                p.p_SortTableBy(4);
            }
            else if (m_comptype == 2) {
                p.p_SortTableBy(16);
            }
            else if (m_comptype == 3) {
                p.p_SortTableBy(16);
            }
            else if (m_comptype == 4) { // league continuation
                p.p_SortTableBy(4);
            }
            else if (m_comptype == 5) {
                if (m_townRegion == 1) {
                    p.p_SortTableBy(24);
                }
                else if (m_townRegion == 2) {
                    p.p_SortTableBy(25);
                }
                else if (m_townRegion == 3) {
                    p.p_SortTableBy(24);
                }
                else if (m_townRegion == 4) {
                    p.p_SortTableBy(25);
                }
            }
        }
        
        pools = m_teampool;
        for (int i = 0; i < bb_std_lang.length(pools); i++) {
            c_TTeamPool p = pools[i];
            
            places=m_lPromotionPlaces.p_ObjectEnumerator();
            while (places.p_HasNext()) {
                pp=places.p_NextObject();
                
                // The target is looked up only when the id changes, so consecutive places to one
                // competition share a lookup, even across pools. An unknown id logs and skips the
                // place, and the next place looks up again because the cached value is then null.
                if ((promToComp==null)
                || (pp.m_promotionToId != promToComp.m_id)) {
                    promToComp=m_SelectById(pp.m_promotionToId);
                    if (promToComp == null) {
                        bb_various.g_Applog("Could not promote to competition! Comp: " + m_name + " Place: " + pp.m_place + " PromotionToId:" + pp.m_promotionToId);
                        continue;
                    }
                }
                
                bb_various.g_Applog("Promoting to:" + promToComp.m_id  + " " + promToComp.m_name);
                
                if ((pp.m_place == 100) || (pp.m_place == 101) || (pp.m_place == 102)) {
                    /// nothing to do here
                }
                else if (pp.m_place == 103) { // winning team(s)
                    bb_various.g_Applog("CQUAL_ALL_WINNING_TEAMS");
                    fixtures=m_lfixturelist.p_ObjectEnumerator();
                    while (fixtures.p_HasNext()) {
                        fix=fixtures.p_NextObject();
                        // With two legs only second-leg fixtures are read, so each tie yields one
                        // team. Every pool is checked against the whole fixture list.
                        if (m_legs >= 2) {
                            if (fix.m_leg != 2) {
                                continue;
                            }
                        }
                        // The id from the fixture is looked up in this pool through p_GetItemById,
                        // and 0 skips the fixture.
                        fixTeamId = fix.p_GetWinningTeamTableId();
                        
                        if (fixTeamId != 0) {
                            promToComp.p_PromoteToMe(p.p_GetItemById(fixTeamId), this);
                        }
                    }
                }
                else if (pp.m_place == 104) { // losing team(s)
                    bb_various.g_Applog("CQUAL_ALL_LOSING_TEAMS");
                    fixtures=m_lfixturelist.p_ObjectEnumerator();
                    while (fixtures.p_HasNext()) {
                        fix=fixtures.p_NextObject();
                        if (m_legs >= 2) {
                            if (fix.m_leg != 2) {
                                continue;
                            }
                        }
                        fixTeamId = fix.p_GetLosingTeamTableId();
                        
                        if (fixTeamId != 0) {
                            bb_various.g_Applog("losingteamid:" + fixTeamId);
                            promToComp.p_PromoteToMe(p.p_GetItemById(fixTeamId), this);
                        }
                    }
                }
                else if (pp.m_place == 105) { // winning team unless already in a continental comp, else losing team
                    bb_various.g_Applog("CQUAL_WINNING_TEAM_ELSE_LOSING");
                    fixtures=m_lfixturelist.p_ObjectEnumerator();
                    while (fixtures.p_HasNext()) {
                        fix=fixtures.p_NextObject();
                        if (m_legs >= 2) {
                            if (fix.m_leg != 2) {
                                continue;
                            }
                        }
                        fixTeamId = fix.p_GetWinningTeamTableId();
                        
                        if (fixTeamId != 0) {
                            // If the winner's club already has a continental competition, its
                            // place goes to the losing side of the same fixture instead.
                            if (c_TClub.m_SelectById(p.p_GetItemById(fixTeamId).m_teamid).m_continentalcompid == 0) {
                                promToComp.p_PromoteToMe(p.p_GetItemById(fixTeamId), this);
                            }
                            else {
                                fixTeamId = fix.p_GetLosingTeamTableId();
                                if (fixTeamId != 0) {
                                    promToComp.p_PromoteToMe(p.p_GetItemById(fixTeamId), this);
                                }
                            }
                        }
                    }
                }
                else if (pp.m_place == 106) {
                    bb_various.g_Applog("CQUAL_WINNING_TEAM_ELSE_HIGHEST_IN_LEAGUE");
                    fixtures=m_lfixturelist.p_ObjectEnumerator();
                    while (fixtures.p_HasNext()) {
                        fix=fixtures.p_NextObject();
                        if (m_legs >= 2) {
                            if (fix.m_leg != 2) {
                                continue;
                            }
                        }
                        fixTeamId = fix.p_GetWinningTeamTableId();
                        
                        if (fixTeamId != 0) {
                            promToComp.p_PromoteToMe(p.p_GetItemById(fixTeamId), this);
                        }
                    }
                }
                else if (pp.m_place == 107) {
                    /// nothing to do here
                }
                
                else {
                    /// promote the team at the given table position
                    bb_various.g_Applog("Default");
                    pos = 1;
                    
                    // Rows are counted from 1 in their sorted order, so place 3 promotes the third
                    // row. A place beyond the number of rows promotes nobody.
                    c_IDepEnumerator8 rows=p.m_pool.p_ObjectEnumerator();
                    while (rows.p_HasNext()) {
                        c_TTableData td=rows.p_NextObject();
                        if (pos == pp.m_place) {
                            promToComp.p_PromoteToMe(td, this);
                            break;
                        }
                        pos=pos + 1;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns the host nation id for the given year, or 0 when none is found. National club
     * competitions return m_based directly. Continental club competitions return the first nation
     * of the continent with strength above 80 in key-5 order, falling back to 1. Internationals
     * use fixed ids for some years and otherwise pick by year % 9 among candidates in key-11
     * order. Every branch that sorts the nation list sorts it back by key 1 afterwards.
     */
    public final int p_GetBasedNationId(int year) {
        /// Work out the host nation for the given year
        int result;
        int count;
        
        bb_various.g_Applog("GetBasedNationId Year:" + year);
        
        // club competitions
        if (m_level == 0) {
            if (m_locale == 0) { // national: based is the nation
                bb_various.g_Applog("CLEVEL_CLUB>CLOCALE_NATION:" + m_based);
                result=m_based;
                return result;
            }
            
            // club_continent
            else if (m_locale == 1) { // picks a strong nation of the continent as host
                bb_random.g_Seed=m_startweek*year;
                
                c_TNation.m_SortListBy(5, false);
                result=1;
                c_IDepEnumerator10 nations=c_TNation.m_glist.p_ObjectEnumerator();
                while (nations.p_HasNext()) {
                    c_TNation nat=nations.p_NextObject();
                    if ((nat.m_continent == m_based)
                    && (nat.m_strength > 80)) {
                        result=nat.m_id;
                        break;
                    }
                }
                
                c_TNation.m_SortListBy(1, false);
                
                bb_random.g_Seed=diddy.systemMillisecs();
                
                bb_various.g_Applog("CLEVEL_CLUB>CLOCALE_CONTINENT:" + result);
                return result;
            }
        }
        // international competitions
        else if (m_level == 1) {
            result=0;
            
            if (m_locale == 1) { // continental
                bb_various.g_Applog("CLEVEL_INTERNATIONAL>CLOCALE_CONTINENT>");
                /// fixed hosts for some years
                if (m_based == 2) {
                    bb_various.g_Applog("Africa Cup Of Nations");
                    if (year ==4) {
                        result=128;
                    }
                    else if (year ==8) {
                        result=110;
                    }
                }
                else if (m_based == 4) {
                    bb_various.g_Applog("Copa America");
                    if (year ==3) {
                        result=14;
                    }
                    else if (year ==7) {
                        result=200;
                    }
                    else if (year ==11) {
                        result=28;
                    }
                }
                else if (m_based == 6) {
                    bb_various.g_Applog("Euros");
                    if (year ==2) {
                        result=71;
                    }
                }
                
                /// no fixed host, pick a nation from the continent depending on the year
                if (result == 0) {
                    // With no fixed host, only nations of this continent are counted. Year 13
                    // gives 13 % 9 = 4, which is the fifth such nation. A continent with fewer
                    // nations than that leaves the result at 0.
                    bb_various.g_Applog("id=0");
                    c_TNation.m_SortListBy(11, false);
                    count = 0;
                    
                    c_IDepEnumerator10 nations=c_TNation.m_glist.p_ObjectEnumerator();
                    while (nations.p_HasNext()) {
                        c_TNation nation=nations.p_NextObject();
                        if (nation.m_continent == m_based) {
                            if (count == (year % 9)) {
                                result=nation.m_id;
                                break;
                            }
                            
                            count += 1;
                        }
                    }
                }
                c_TNation.m_SortListBy(1, false);
                bb_various.g_Applog("based=" + result);
                return result;
            }
            
            // world competitions
            else if (m_locale == 2) {
                bb_various.g_Applog("CLEVEL_INTERNATIONAL>CLOCALE_WORLD>");
                
                result=0;
                
                /// fixed hosts for some years
                if (year == 4) {
                    result=28;
                }
                else if (year == 8) {
                    result=156;
                }
                else if (year == 12) {
                    result=153;
                }
                else if (year == 16) {
                    result=123;
                }
                else if (year == 20) {
                    result=9;
                }
                
                /// otherwise pick a nation depending on the year
                else {
                    // Other years count every nation, not one continent's, so year 10 gives 10 % 9
                    // = 1, the second nation in key-11 order. Fixed-host years leave the nation
                    // list order untouched.
                    c_TNation.m_SortListBy(11, false);
                    count = 0;
                    
                    c_IDepEnumerator10 nations=c_TNation.m_glist.p_ObjectEnumerator();
                    while (nations.p_HasNext()) {
                        c_TNation nation=nations.p_NextObject();
                        if (count == (year % 9)) {
                            result=nation.m_id;
                            break;
                        }
                        
                        count += 1;
                    }
                    c_TNation.m_SortListBy(1, false);
                }
                
                bb_various.g_Applog("based=" + result);
                return result;
            }
        }
        return 0;
    }

    /**
     * Maps the competition to a category: 4 for world internationals and those in the player's
     * continent, 3 for continental club competitions, 1 for domestic leagues and continuations,
     * and 2 for domestic knockouts. Everything else gives 0, including internationals in other
     * continents.
     */
    public final int p_GetCompetitionType() {
        int result;
        
        if (m_level == 1) {
            if ((m_locale == 2)
            || (m_based == FreeStoryGlobals.g_player.m_mynation.m_continent)) {
                result=4;
                return result;
            }
        }
        
        else if (m_level == 0) {
            if (m_locale == 1) {
                result=3;
                return result;
            }
            
            else if (m_locale == 0) {
                if ((m_comptype == 0)
                || (m_comptype == 4)) {
                    result=1;
                    return result;
                }
                else if (m_comptype == 1) {
                    result=2;
                    return result;
                }
            }
        }
        
        return 0;
    }

    /**
     * Returns the target of the first outgoing winners place (code 103) that is a knockout. It
     * also accepts a group stage with more than one group, but only once every fixture of this
     * competition, not the target, has teams. Otherwise it returns this competition, so the result
     * is never null when no next round is found.
     */
    public final c_TCompetition p_GetCupNextRound() {
        c_TCompetition competition;
        /// Get next round of cup to go into
        
        c_IDepEnumerator13 places=m_lPromotionPlaces.p_ObjectEnumerator();
        while (places.p_HasNext()) {
            c_TPromotionPlace p=places.p_NextObject();
            if (p.m_place == 103) {
                competition=m_SelectById(p.m_promotionToId);
                
                if (competition.m_comptype == 1) {
                    return competition;
                }
                // group stage where all next round fixtures are listed
                else if ((competition.m_groups > 1)
                && (p_AllFixturesPopulated() != 0)) {
                    return competition;
                }
            }
        }
        
        competition= this;
        return competition;
    }

    /**
     * Mirrors p_GetCupNextRound over the incoming places. It returns the parent of the first
     * winners place that is a knockout, or this competition otherwise.
     */
    public final c_TCompetition p_GetCupPreviousRound() {
        c_TCompetition competition;
        /// Get previous round of cup
        
        c_IDepEnumerator13 places=m_lPlacesThatPromoteToMe.p_ObjectEnumerator();
        while (places.p_HasNext()) {
            c_TPromotionPlace p=places.p_NextObject();
            if (p.m_place == 103) {
                competition=m_SelectById(p.m_parentId);
                
                if (competition.m_comptype == 1) {
                    return competition;
                }
            }
        }
        
        competition= this;
        return competition;
    }

    /**
     * Picks one of four gadget templates by two tests: whether the player's team plays in the
     * fixture, and whether m_result is still 0. It clones the template as durable and fills
     * elements 1 to 5 from the first five strings of p_GetStringArrayForLeague.
     */
    public final c_GGadget p_GetFixtureGadget(c_TFixture fix, c_GScreen scrn) {
        c_GGadget inst;
        /// Return gadget for a fixture
        
        if (scrn  == null) {
            c_GShell.m_GetCurrent2();
        }
        
        if ((FreeStoryGlobals.g_player.p_OnTeam2(fix.p_GetHomeTeamId()))
        || (FreeStoryGlobals.g_player.p_OnTeam2(fix.p_GetAwayTeamId()))) {
            if (fix.m_result == 0) {
                // not played yet
                bb_std_lang.print("PlayerCupFixture");
                inst= c_GGadget.m_CreateDisposable3("PlayerCupFixture", 0, 0).p_CloneDurable();
            }
            else {
                bb_std_lang.print("PlayerCupFixturePlayed");
                inst= c_GGadget.m_CreateDisposable3("PlayerCupFixturePlayed", 0, 0).p_CloneDurable();
            }
        }
        else {
            if (fix.m_result == 0) {
                // not played yet
                bb_std_lang.print("CupFixture");
                inst= c_GGadget.m_CreateDisposable3("CupFixture", 0, 0).p_CloneDurable();
            }
            else {
                bb_std_lang.print("CupFixturePlayed");
                inst= c_GGadget.m_CreateDisposable3("CupFixturePlayed", 0, 0).p_CloneDurable();
            }
        }
        
        // The array must hold at least five entries, since indexes 0 to 4 are read.
        String[] s= fix.p_GetStringArrayForLeague();
        
        inst.p_SetElementText(1, s[0]);
        inst.p_SetElementText(2, s[1]);
        inst.p_SetElementText(3, s[2]);
        inst.p_SetElementText(4, s[3]);
        inst.p_SetElementText(5, s[4]);
        
        return inst;
    }

    /**
     * Walks the first pool in its current row order and returns the first club whose
     * m_continentalcompid is 0, or null. The result is the highest placed such club only when that
     * pool has been sorted by position.
     */
    public final c_TClub p_GetHighestClubNotInContinentalComp() {
        c_TClub club;
        c_TTableData td;
        /// Get highest position team from first team pool not in a continental comp
        
        c_IDepEnumerator8 rows=m_teampool[0].m_pool.p_ObjectEnumerator();
        while (rows.p_HasNext()) {
            td=rows.p_NextObject();
            club= c_TClub.m_SelectById(td.m_teamid);
            if (club.m_continentalcompid == 0) {
                return club;
            }
        }
        club= null;
        return club;
    }

    /**
     * Continental competitions store a continent in m_based, and club competitions store a nation
     * id that is turned into its continent (0 if the nation is unknown). Other internationals are
     * read as storing the continent directly.
     */
    public final int p_GetMyContinentId() {
        int continentId;
        /// Return this competition's continent
        
        if (m_locale == 1) { // continental comp
            continentId=this.m_based;
        }
        /// club comp
        else if (m_level == 0) { // continent of the nation it is based in
            c_TNation nat = c_TNation.m_SelectById(this.m_based);
            if (nat != null) {
                continentId=nat.m_continent;
            }
            else {
                continentId=0;
            }
        }
        else {
            continentId=this.m_based;
        }
        return continentId;
    }

    /**
     * Returns the round of the first unplayed fixture in list order, or 0 when every fixture has a
     * result. This is the earliest open round only while the list is sorted.
     */
    public final int p_GetNextRound() {
        int round;
        /// get next round number from this competition fixturelist
        
        c_IDepEnumerator6 fixtures=m_lfixturelist.p_ObjectEnumerator();
        while (fixtures.p_HasNext()) {
            c_TFixture fix=fixtures.p_NextObject();
            if (fix.m_result == 0) {
                round=fix.m_round;
                return round;
            }
        }
        round=0;
        return round;
    }

    /**
     * Domestic leagues count the teams already in pool 0, so the pool must be filled before league
     * fixtures are built, as p_SetUpCompetition does. Internationals with no incoming places take
     * every nation of the continent. All others count entrants through p_GetNoofTeamsInRound.
     */
    public final int p_GetNoofQualifiers() {
        /// Get no of Qualifiers for this competition
        int result;
       
        if ((m_level == 0)
        && (m_locale == 0)
        && (m_comptype == 0)) {
            result=m_teampool[0].m_pool.p_Size();
        }
        else if ((m_level == 1)
        && (m_lPlacesThatPromoteToMe.p_IsEmpty())) { // no qualifying rounds: every nation of the continent
            result= c_TNation.m_SelectListByContinent(m_based).p_Size();
        }
        else {
            result=p_GetNoofTeamsInRound();
        }
        return result;
    }

    /**
     * Adds up the teams each incoming place brings. Code 100 brings whole divisions, 101 the teams
     * outside continental competitions, and 107 the teams inside them. Codes 102, 105 and 106
     * bring one team each. Winners (103) and losers (104) bring half the parent's own entrants,
     * which recurses up the chain. A table position brings one team per parent group.
     */
    public final int p_GetNoofTeamsInRound() {
        /// Return how many will qualify from competitions
        c_TCompetition comp;
        int groupCount;
        int noOfRounds;
        int r;
	
        int result=0;
        c_IDepEnumerator13 places=m_lPlacesThatPromoteToMe.p_ObjectEnumerator();
        while (places.p_HasNext()) {
            c_TPromotionPlace pp=places.p_NextObject();
            comp = m_SelectById(pp.m_parentId);
            if (pp.m_place == 100) { // all in comp x
                result=result + c_TClub.m_CountTeamsInDivision(pp.m_parentId);
                /// league continuation: add up all that come in from previous comp too
                if (comp.m_comptype == 4) {
                    // A league continuation parent adds one team per each of its own incoming
                    // places, so teams it receives from elsewhere are counted as well.
                    result=result + comp.m_lPlacesThatPromoteToMe.p_Size();
                }
            }
            else if (pp.m_place == 101) {
                result=result + c_TClub.m_CountTeamsNotInContinentalComps(pp.m_parentId);
            }
            else if (pp.m_place == 102) {
                result=result + 1;
            }
            else if (pp.m_place == 103) { // winners of previous round
                comp=m_SelectById(pp.m_parentId);
                // Half the parent's count: a round of 32 feeding its winners adds 16. The
                // recursion ends at competitions that have no winners or losers places.
                result=result + (comp.p_GetNoofTeamsInRound() / 2);
            }
            else if (pp.m_place == 104) { // losers of previous round
                comp=m_SelectById(pp.m_parentId);
                result=result + (comp.p_GetNoofTeamsInRound() / 2);
            }
            else if (pp.m_place == 105) { // could be winner or loser, add 1
                result=result + 1;
            }
            else if (pp.m_place == 106) { // could be winner or loser, add 1
                result=result + 1;
            }
            else if (pp.m_place == 107) {
                result=result + c_TClub.m_CountTeamsInContinentalComps(pp.m_parentId);
            }
            else {
                // A table position adds one team per parent group, since p_DoPromotionPlaces
                // promotes that position from every pool. A parent with 0 or 1 groups counts as
                // one.
                groupCount=comp.m_groups;
                if (groupCount < 1) {
                    groupCount=1;
                }
                result=result + groupCount;
            }
        }
        
        /// for a KO over several rounds, halve the count once per round
        if ((m_comptype == 1)
        && (m_rounds > 1)) {
            noOfRounds = m_rounds;
            if (noOfRounds < 1) {
                noOfRounds=1;
            }
            r = 1;
            while (r <= noOfRounds) {
                result=result/ 2;
                r=r + 1;
            }
        }
     
        bb_various.g_Applog("GetNoofTeamsInRound:" + result);
        
        return result;
    }

    /**
     * Returns the index of the first pool that holds the player's club, for club competitions, or
     * the player's nation, for internationals. A player found in no pool also gets 0, so the
     * result cannot tell group 0 from absence.
     */
    public final int p_GetPlayerGroupNum() {
        /// Supplies the group no the player is in
        int groupNo = 0;

        c_TTeamPool[] pools = m_teampool;
        for (int i = 0; i < bb_std_lang.length(pools); i++) {
            c_TTeamPool tp = pools[i];
            
            c_IDepEnumerator8 rows=tp.m_pool.p_ObjectEnumerator();
            while (rows.p_HasNext()) {
                c_TTableData td=rows.p_NextObject();
                if (m_level == 0) {
                    if (td.m_teamid == FreeStoryGlobals.g_player.m_clubid) {
                        return groupNo;
                    }
                }
                else if (m_level == 1) {
                    if (td.m_teamid == FreeStoryGlobals.g_player.m_nationid) {
                        return groupNo;
                    }
                }
            }
            groupNo=groupNo + 1;
        }

        return 0;
    }

    /**
     * Returns the highest round among fixtures whose m_result is 1, or 0 when none has been
     * played; list order does not matter.
     */
    public final int p_GetPrevRound() {
        /// get highest played round number from this competition fixturelist
        int result=0;
      
        c_IDepEnumerator6 fixtures=m_lfixturelist.p_ObjectEnumerator();
        while (fixtures.p_HasNext()) {
            c_TFixture fix=fixtures.p_NextObject();
            if (fix.m_result == 1) {
                if (fix.m_round > result) {
                    result=fix.m_round;
                }
            }
        }
        
        return result;
    }

    /**
     * Returns the m_sdate of the first fixture in list order with the given round, or 0 when there
     * is no list or no such fixture.
     */
    public final int p_GetRoundDate(int round) {
        /// get date for a given round no - use first match of that round
        c_IDepEnumerator6 fixtures;
        c_TFixture fix;
        int result = 0;
	
        if (m_lfixturelist == null) {
            return result;
        }
        
        fixtures=m_lfixturelist.p_ObjectEnumerator();
        while (fixtures.p_HasNext()) {
            fix=fixtures.p_NextObject();
            if (fix.m_round == round) {
                result=fix.m_sdate;
                break;
            }
        }
        
        return result;
    }

    /**
     * Returns "-" when there are no pools, and an empty string for knockouts or a team in no pool.
     * The break leaves only the row loop, so the search goes on through later pools, and the last
     * pool that holds the team supplies the text.
     */
    public final String p_GetStringTeamPosition(int teamId) {
        c_TTeamPool tp;
        /// Return team position from table as string
       
        if (m_teampool.length == 0) {
            return "-";
        }
        
        /// no position as knockout
        else if (m_comptype == 1) {
            return "";
        }
        
        tp = null;
        
        c_TTeamPool[] pools = m_teampool;
        for (int ictr = 0; ictr < bb_std_lang.length(pools); ictr++) {
            c_TTeamPool p = pools[ictr];
            
            c_IDepEnumerator8 rows=p.m_pool.p_ObjectEnumerator();
            while (rows.p_HasNext()) {
                c_TTableData td=rows.p_NextObject();
                if (td.m_teamid == teamId) {
                    tp= p;
                    break;
                }
            }
        }
        if (tp != null) {
            return tp.p_GetStringTeamPosition(teamId);
        }
        
        return "";
    }

    /**
     * Same search as p_GetStringTeamPosition, returning 0 for knockouts or a team not found. Empty
     * pools give 0 here rather than "-".
     */
    public final int p_GetTeamPosition(int teamId) {
        /// Return team position from table
        
        /// no position as knockout
        if (m_comptype == 1) {
            return 0;
        }
      
        c_TTeamPool tp = null;
        
        c_TTeamPool[] pools = m_teampool;
        for (int ictr = 0; ictr < bb_std_lang.length(pools); ictr++) {
            c_TTeamPool p = pools[ictr];
            
            c_IDepEnumerator8 rows=p.m_pool.p_ObjectEnumerator();
            while (rows.p_HasNext()) {
                c_TTableData td=rows.p_NextObject();
                if (td.m_teamid == teamId) {
                    tp= p;
                    break;
                }
            }
        }
        if (tp != null) {
            return tp.p_GetTeamPosition(teamId);
        }
        
        return 0;
    }

    /**
     * Returns the team's row from the first pool that holds it. Knockouts and unknown teams give
     * null.
     */
    public final c_TTableData p_GetTeamTableData(int teamId) {
        /// Return team table data
        
        if (m_comptype == 1) { // no table as knockout
            return null;
        }
       
        c_TTeamPool[] pools = m_teampool;
        for (int ictr = 0; ictr < bb_std_lang.length(pools); ictr++) {
            c_TTeamPool tp = pools[ictr];
            
            c_IDepEnumerator8 rows=tp.m_pool.p_ObjectEnumerator();
            while (rows.p_HasNext()) {
                c_TTableData td=rows.p_NextObject();
                if (td.m_teamid == teamId) {
                    return td;
                }
            }
        }
        return null;
    }

    /**
     * Only knockouts can be finals, and one with no outgoing places is one. For a domestic club
     * cup, the first place that leads to a domestic competition decides: 1 only when playoffs are
     * included and the target is a league, else 0. For a continental club cup, a target matching
     * the fixed id or tla test gives 1, and another continental target gives 0. An international
     * cup returns 0 at its first place. When no place decides, the result is 1.
     */
    public final int p_IsCupFinal(boolean includePlayoffs) {
        /// check to see if this is a cup final
        int result;
        
        result=0;
        if (m_comptype == 1) {
            if (m_lPromotionPlaces == null) {
                result=1;
                return result;
            }
            if (m_lPromotionPlaces.p_IsEmpty()) {
                result=1;
                return result;
            }
            
            c_IDepEnumerator13 places=m_lPromotionPlaces.p_ObjectEnumerator();
            while (places.p_HasNext()) {
                c_TPromotionPlace pp=places.p_NextObject();
                if (m_level == 0) {
                    if (m_locale == 0) {
                        c_TCompetition comp= m_SelectById(pp.m_promotionToId);
                        
                        if (comp != null) {
                            if (comp.m_locale == 0) { // club_nation
                                if ((includePlayoffs)
                                && (comp.m_comptype == 0)) { // league promotion
                                    result=1;
                                }
                                return result;
                            }
                        }
                    }
                    
                    else if (m_locale == 1) { //club_continent
                        c_TCompetition comp= m_SelectById(pp.m_promotionToId);
                        if (comp != null && (comp.m_id==555
                        || comp.m_tla.compareTo("SUPER") == 0)) {
                            result=1;
                            return result;
                        }
                        if (comp != null) {
                            if (comp.m_locale == 1) {
                                return result;
                            }
                        }
                    }
                }
                else if (m_level == 1) { // int comp
                    result=0;
                    return result;
                }
            }
            result=1;
            return result;
        }
        
        return result;
    }

    /**
     * Looks only at the first place entry equal to the given position. Positions below 10 count as
     * promotion.
     */
    public final int p_IsPromotionPlace(int place) {
        /// checks promotionplaces to see if this is a promotion place
        int result;
        
        result=0;
        c_IDepEnumerator13 places=m_lPromotionPlaces.p_ObjectEnumerator();
        while (places.p_HasNext()) {
            c_TPromotionPlace pp=places.p_NextObject();
            if (pp.m_place ==place) {
                if (pp.m_place <10) {
                    result=1;
                }
                break;
            }
        }
        return result;
    }

    /**
     * Mirrors p_IsPromotionPlace but counts values above 10, so a place of exactly 10 is neither
     * promotion nor relegation.
     */
    public final int p_IsRelegationPlace(int place) {
        /// checks promotionplaces to see if this is a relegation place
        int result;
       
        result=0;
        c_IDepEnumerator13 places=m_lPromotionPlaces.p_ObjectEnumerator();
        while (places.p_HasNext()) {
            c_TPromotionPlace pp=places.p_NextObject();
            if (pp.m_place ==place) {
                if (pp.m_place >10) {
                    result=1;
                }
                break;
            }
        }
        return result;
    }

    /**
     * Returns 1 only when every fixture has at least one team set and at least one fixture is
     * unplayed. A fixture with both teams unset, an empty list or a fully played list gives 0.
     */
    public final int p_IsThisCurrentCupRound() {
        /// checks whether all fixtures are listed and some are still unplayed
        int result;

        result=0;
        int allPlayed =1;
        
        c_IDepEnumerator6 fixtures=m_lfixturelist.p_ObjectEnumerator();
        while (fixtures.p_HasNext()) {
            c_TFixture fix=fixtures.p_NextObject();
            if (fix.m_result == 0) {
                allPlayed =0;
            }
            if (fix.p_GetHomeTeamId() == 0 &&
            fix.p_GetAwayTeamId() == 0) {
                //not listed yet
                result=0;
                return result;
            }
        }
        
        if (allPlayed == 0) {
            result=1;
            return result;
        }
        
        return result;
    }

    /**
     * Returns 0 when first place promotes into a domestic league or continuation with the same
     * m_based, meaning a higher division exists; otherwise 1. A league with no place-1 entry is
     * treated as top.
     */
    public final int p_IsTopDivision() {
        /// check to see if competition isTopDivision or not
        int result;
        
        result=1;
        
        c_IDepEnumerator13 places=m_lPromotionPlaces.p_ObjectEnumerator();
        while (places.p_HasNext()) {
            c_TPromotionPlace pp=places.p_NextObject();
            if (pp.m_place ==1) {
                c_TCompetition comp= m_SelectById(pp.m_promotionToId);
                
                if (comp != null) {
                    if ((comp.m_based == m_based)
                    && (comp.m_locale == 0) // club_nation
                    && ((comp.m_comptype == 0)
                    || (comp.m_comptype == 4))) {
                        /// first place promotes to a higher league
                        result=0;
                        return result;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns 1 for a league continuation with status 0 or 1 when none of its targets is a
     * domestic club league with a status other than 1; otherwise 0. Targets that cannot be found
     * are ignored.
     */
    public final int p_LeagueContinuationChampionship() {
        /// league continuation: 1 unless it promotes to a domestic league whose status is not 1
        int result;
        
        result=0;
        
        if ((m_comptype == 4) // league continuation
        && (m_compstatus <= 1)) {
            c_IDepEnumerator13 places=m_lPromotionPlaces.p_ObjectEnumerator();
            while (places.p_HasNext()) {
                c_TPromotionPlace pp=places.p_NextObject();
                
                c_TCompetition comp= m_SelectById(pp.m_promotionToId);
                if ((comp != null)
                && (comp.m_comptype == 0)
                && (comp.m_level == 0)
                && (comp.m_locale == 0)
                && (comp.m_compstatus != 1)) {
                    return result;
                }
            }
            result=1;
        }
        return result;
    }

    /**
     * Only queues the fixture. m_PlayFixtures moves queued replays into the list through
     * p_AddReplayFixtures after it has finished walking the fixtures.
     */
    public final int p_NewReplayFixture(c_TFixture fix) {
        /// Add a replay fixture, added to the fixture list once the round has been played
        
        if (m_replayFixturesToAdd == null) {
            m_replayFixturesToAdd=new c_ArrayList6().m_ArrayList_new();
        }
        
        // Add fixture to pending replays
        m_replayFixturesToAdd.p_AddLast19(fix);
        
        return 0;
    }

    /**
     * Resets every row to the table colour, then colours each place's row. Places leading to a
     * league are not brightened, except that a continuation skips a status-1 league and leaves
     * that row in the table colour. Places leading to types 1 to 5 are brightened by 64.
     */
    public final int p_PaintPromotionPlaces(c_TTable tbl) {
        /// colours any promotion/playoff/relegation places in the table
        String col;
       
        tbl.p_SetRowColoursAll(bb_sigui.g_CCOL_TABLE1);
        c_IDepEnumerator13 places=m_lPromotionPlaces.p_ObjectEnumerator();
        while (places.p_HasNext()) {
            c_TPromotionPlace pp=places.p_NextObject();
            col = "6666FF"; // blue default
            
            // Places beyond (rows + 1) / 2 turn red. With 20 rows that is 10, so places 11 and
            // beyond are red and places up to 10 stay blue.
            if ((pp.m_place >(((tbl.p_CountItems() + 1)) / 2))) {
                col = "FF6666"; // places in the lower half of the table
            }
            
            c_TCompetition comp= m_SelectById(pp.m_promotionToId);
            if (comp.m_comptype == 0) {
                if ((m_comptype == 4) // league continuation
                && (comp.m_compstatus == 1)) {
                    continue;
                }
            }
            else if (comp.m_comptype == 1) {
                col = bb_various.g_GetHexColourBrighten(col, 64);
            }
            else if (comp.m_comptype == 2) {
                col = bb_various.g_GetHexColourBrighten(col, 64);
            }
            else if (comp.m_comptype == 3) {
                col = bb_various.g_GetHexColourBrighten(col, 64);
            }
            else if (comp.m_comptype == 4) {
                col = bb_various.g_GetHexColourBrighten(col, 64);
            }
            else if (comp.m_comptype == 5) {
                col = bb_various.g_GetHexColourBrighten(col, 64);
            }
            
            tbl.p_SetRowColour(pp.m_place, col);
        }
        return 0;
    }

    /**
     * Fills pools by type, level and locale. Continental international leagues deal every nation
     * of the continent across the groups. Domestic leagues take the clubs of this league.
     * Continental club competitions take a set number of clubs, first from the player's nation,
     * then one per feeding place from other nations. Other knockouts collect clubs from feeding
     * leagues. Every knockout pool is shuffled at the end.
     */
    public final int p_PopulateTeamPool() {
        c_ArrayList9 clubGlist;
        c_ArrayList10 natGlist;
        int noOfTeams;
        int addClub;
        int grp;
        int parentNation;
       
        /// Add teams to the team pools
        
        if (m_comptype == 0) { // leagues
            if (m_level == 1) { // internationals
                if (m_locale == 1) { // continental
                    natGlist = c_TNation.m_SelectListByContinent(m_based);
                    
                    c_IDepEnumerator10 nations=natGlist.p_ObjectEnumerator();
                    while (nations.p_HasNext()) {
                        c_TNation nat=nations.p_NextObject();
                        // Each nation gets a number from bb_random.g_Rnd3(9999) before the list is
                        // sorted by key 15. Nations are then dealt to groups in turn, so 10
                        // nations over 4 groups give 3, 3, 2 and 2.
                        nat.m_randno= (int) (bb_random.g_Rnd3(9999.0F));
                    }
                    
                    c_TBase_Team.m_sortby=15;
                    natGlist.p_Sort3(false, null);
                    
                    /// deal nations into the groups in turn
                    grp = 0;
                    nations=natGlist.p_ObjectEnumerator();
                    while (nations.p_HasNext()) {
                        c_TNation nat=nations.p_NextObject();
                        m_teampool[grp].p_AddItem(nat.m_id, nat.m_tla, nat.m_strength);
                        
                        grp=grp + 1;
                        
                        if (grp >= m_groups) {
                            grp = 0;
                        }
                    }
                }
            }
            
            else if (m_level == 0) { // club
                if (m_locale == 0) { // national club_nation
                    c_IDepEnumerator9 clubs=c_TClub.m_SelectListByLeagueId(m_id).p_ObjectEnumerator();
                    while (clubs.p_HasNext()) {
                        c_TClub club=clubs.p_NextObject();
                        m_teampool[0].p_AddItem(club.m_id, club.m_tla, club.m_strength);
                    }
                }
                else if (m_locale == 1) { // club_continent
                    clubGlist = new c_ArrayList9().m_ArrayList_new();
                    
                    /// count places that take a single club
                    noOfTeams = 0;
                    // Only places that bring a single club are counted. Codes 100, 103, 104 and
                    // 107 bring whole leagues or round results and add nothing, so a competition
                    // fed by 8 table positions needs 8 clubs.
                    c_IDepEnumerator13 places=m_lPlacesThatPromoteToMe.p_ObjectEnumerator();
                    while (places.p_HasNext()) {
                        c_TPromotionPlace pp=places.p_NextObject();
                        addClub = 1;
                        if (pp.m_place == 100) {
                            addClub = 0;
                        }
                        else if (pp.m_place == 103) {
                            addClub = 0;
                        }
                        else if (pp.m_place == 104) {
                            addClub = 0;
                        }
                        else if (pp.m_place == 107) {
                            addClub = 0;
                        }
                        if (addClub != 0) {
                            noOfTeams=noOfTeams + 1;
                        }
                    }
                    
                    /// first take clubs of the player's nation already entered into this comp
                    c_IDepEnumerator9 clubs=c_TClub.m_glist.p_ObjectEnumerator();
                    // Clubs of the player's nation enter only if earlier qualification through
                    // p_PromoteToMe already set their continental competition to this one, and
                    // only up to the number of places.
                    while (clubs.p_HasNext()) {
                        c_TClub club=clubs.p_NextObject();
                        if (club.m_nationid == FreeStoryGlobals.g_player.m_myclub.m_nationid) {
                            if (club.m_continentalcompid == m_id) {
                                if (clubGlist.p_Size() < noOfTeams) {
                                    clubGlist.p_AddLast22(club);
                                }
                            }
                        }
                    }
                    
                    /// fill unused places with clubs from the other nations
                    if (clubGlist.p_Size() < noOfTeams) {
                        
                        c_TClub.m_SortListBy(11, true);
                        places=m_lPlacesThatPromoteToMe.p_ObjectEnumerator();
                        while (places.p_HasNext()) {
                            c_TPromotionPlace pp=places.p_NextObject();
                            addClub = 1;
                            if (pp.m_place == 100) {
                                addClub = 0;
                            }
                            else if (pp.m_place == 103) {
                                addClub = 0;
                            }
                            else if (pp.m_place == 104) {
                                addClub = 0;
                            }
                            else if (pp.m_place == 107) {
                                addClub = 0;
                            }
                            if (addClub != 0) {
                                // The parent competition's m_based is taken as the nation; places
                                // from the player's nation are skipped, since those clubs were
                                // taken above. From another nation, the first club in key-11 order
                                // without a continental competition is marked for this one, so it
                                // cannot be picked again.
                                parentNation=m_SelectById(pp.m_parentId).m_based;
                                if (parentNation == FreeStoryGlobals.g_player.m_myclub.m_nationid) {
                                    /// player's nation already covered above
                                    continue;
                                }
                                
                                c_IDepEnumerator9 candidates=c_TClub.m_glist.p_ObjectEnumerator();
                                while (candidates.p_HasNext()) {
                                    c_TClub club=candidates.p_NextObject();
                                    if (club.m_nationid == parentNation) {
                                        if (club.m_continentalcompid == 0) {
                                            club.m_continentalcompid = m_id;
                                            clubGlist.p_AddLast22(club);
                                            break;
                                        }
                                    }
                                }
                            }
                            
                            // break out if noof teams reached
                            if (clubGlist.p_Size() >= noOfTeams) {
                                // Stops once enough clubs are gathered, even if places remain.
                                break;
                            }
                        }
                    }
                        
                        // Entrants are sorted by key 11 and dealt to groups in turn, as the
                        // nations are in the international branch.
                        c_TBase_Team.m_sortby=11;
                        clubGlist.p_Sort3(true, null);
                        
                        /// deal clubs into the groups in turn
                        grp = 0;
                        c_IDepEnumerator9 entrants=clubGlist.p_ObjectEnumerator();
                        while (entrants.p_HasNext()) {
                            c_TClub club=entrants.p_NextObject();
                            m_teampool[grp].p_AddItem(club.m_id, club.m_tla, club.m_strength);
                            
                            grp=grp + 1;
                            
                            if (grp >= m_groups) {
                                grp = 0;
                            }
                        }
                        return 0;
                }
            }
        }
        
        else if (m_comptype == 1) { // KO
            if ((m_level == 0) && (m_locale == 1)) { // club_continent
                /// count places that take a single club
                noOfTeams = 0;
                c_IDepEnumerator13 places=m_lPlacesThatPromoteToMe.p_ObjectEnumerator();
                while (places.p_HasNext()) {
                    c_TPromotionPlace pp=places.p_NextObject();
                    addClub = 1;
                    if (pp.m_place == 100) {
                        addClub = 0;
                    }
                    else if (pp.m_place == 103) {
                        addClub = 0;
                    }
                    else if (pp.m_place == 104) {
                        addClub = 0;
                    }
                    else if (pp.m_place == 107) {
                        addClub = 0;
                    }
                    if (addClub != 0) {
                        noOfTeams=noOfTeams + 1;
                    }
                }
                
                bb_various.g_Applog(m_tla + " noof teams required:" + noOfTeams);
                /// first add teams from our own nation
                c_IDepEnumerator9 clubs=c_TClub.m_glist.p_ObjectEnumerator();
                while (clubs.p_HasNext()) {
                    c_TClub club=clubs.p_NextObject();
                    if (club.m_nationid == FreeStoryGlobals.g_player.m_myclub.m_nationid) {
                        if (club.m_continentalcompid == m_id) {
                            if (m_teampool[0].m_pool.p_Size() < noOfTeams) {
                                m_teampool[0].p_AddItem(club.m_id, club.m_tla, club.m_strength);
                            }
                        }
                    }
                }
                /// fill unused places with clubs from the other nations
                if (m_teampool[0].m_pool.p_Size() < noOfTeams) {
                    
                    c_TClub.m_SortListBy(11, true);
                    places=m_lPlacesThatPromoteToMe.p_ObjectEnumerator();
                    while (places.p_HasNext()) {
                        c_TPromotionPlace pp=places.p_NextObject();
                        addClub = 1;
                        if (pp.m_place == 100) {
                            addClub = 0;
                        }
                        else if (pp.m_place == 103) {
                            addClub = 0;
                        }
                        else if (pp.m_place == 104) {
                            addClub = 0;
                        }
                        else if (pp.m_place == 107) {
                            addClub = 0;
                        }
                        if (addClub != 0) {
                            // Unlike the league branch, the parent must be found by id and must be
                            // a national competition; any other parent adds nobody.
                            c_TCompetition comp= m_SelectById(pp.m_parentId);
                            if (comp != null) {
                                if (comp.m_locale == 0) {
                                    if (comp.m_based == FreeStoryGlobals.g_player.m_myclub.m_nationid) {
                                        /// player's nation already covered above
                                        continue;
                                    }
                                    
                                    c_IDepEnumerator9 candidates=c_TClub.m_glist.p_ObjectEnumerator();
                                    while (candidates.p_HasNext()) {
                                        c_TClub club=candidates.p_NextObject();
                                        if (club.m_nationid == comp.m_based) {
                                            if (club.m_continentalcompid == 0) {
                                                club.m_continentalcompid = m_id;
                                                m_teampool[0].p_AddItem(club.m_id, club.m_tla, club.m_strength);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        
                        // break out if noof teams reached
                        if (m_teampool[0].m_pool.p_Size() >= noOfTeams) {
                            break;
                        }
                    }
                }
            }
            
            else {
                /// put all qualifiers into one pool, shuffled below
                c_IDepEnumerator13 places=m_lPlacesThatPromoteToMe.p_ObjectEnumerator();
                // All other knockouts put every qualifier into pool 0. Code 100 adds whole
                // leagues, 101 the league's clubs outside continental competitions, and 107 those
                // inside them; other codes add nobody here.
                while (places.p_HasNext()) {
                    c_TPromotionPlace pp=places.p_NextObject();
                    if (pp.m_place == 100) { // all teams of the league
                        c_IDepEnumerator9 clubs=c_TClub.m_glist.p_ObjectEnumerator();
                        while (clubs.p_HasNext()) {
                            c_TClub club=clubs.p_NextObject();
                            if (club.m_leagueid == pp.m_parentId) {
                                m_teampool[0].p_AddItem(club.m_id, club.m_tla, club.m_strength);
                            }
                        }
                    }
                    else if (pp.m_place == 101) { // teams of the league not in a continental comp
                        c_IDepEnumerator9 clubs=c_TClub.m_glist.p_ObjectEnumerator();
                        while (clubs.p_HasNext()) {
                            c_TClub club=clubs.p_NextObject();
                            if (club.m_leagueid == pp.m_parentId) {
                                if (club.m_continentalcompid == 0) {
                                    m_teampool[0].p_AddItem(club.m_id, club.m_tla, club.m_strength);
                                }
                            }
                        }
                    }
                    else if (pp.m_place == 107) { // teams of the league in a continental comp
                        c_IDepEnumerator9 clubs=c_TClub.m_glist.p_ObjectEnumerator();
                        while (clubs.p_HasNext()) {
                            c_TClub club=clubs.p_NextObject();
                            if (club.m_leagueid == pp.m_parentId) {
                                if (club.m_continentalcompid > 0) {
                                    m_teampool[0].p_AddItem(club.m_id, club.m_tla, club.m_strength);
                                }
                            }
                        }
                    }
                }
            }
            // Shuffling after filling means the pool positions that p_CreateFixtureListKO pairs as
            // 1 with 2 and so on do not follow the order in which clubs were added.
            m_teampool[0].p_ShuffleIds();
        }
        
        return 0;
    }

    /**
     * Receives one team from parentComp, and the handling depends on this competition's level,
     * locale and type, tested in order. A national league only changes the club's league id and
     * leaves pools untouched. A continental club league or knockout fed from a national
     * competition only marks the club's continental competition, which p_PopulateTeamPool reads
     * later. The other types add the team to a pool; types 2, 3 and 5 pass teams on through
     * p_DoPromotionPlaces as soon as the pool holds p_GetNoofQualifiers teams.
     */
    public final int p_PromoteToMe(c_TTableData td, c_TCompetition parentComp) {
        int prevCount;
        int count;
        int thisCount;
        int assignedTeam;
	
        /// Add specified team to this competition's pool
        bb_various.g_Applog("PromoteToMe:" + m_tla + " from " + parentComp.m_tla);
       
        if (td == null)  {
            bb_various.g_Applog("No TD!");
        }
        else if (m_teampool[0] == null) {
            bb_various.g_Applog("NO POOL!");
        }
        else if ((m_level == 0) && (m_locale == 0) && (m_comptype == 0)) { // national league: just move the club
            c_TClub club = c_TClub.m_SelectById(td.m_teamid);
            club.m_leagueid = m_id;
        }
        else if ((m_level == 0) && (m_locale == 1)
        && ((m_comptype == 0) || (m_comptype == 1))
        && (parentComp.m_locale == 0)) { // continental club comp qualified from a national comp
            c_TClub club = c_TClub.m_SelectById(td.m_teamid);
            if (club != null) {
                c_TClub nextHighestClub;
	
                // The club keeps the continental competition with the lower status. If the
                // existing one has lower status, or equal status and a later start week, the next
                // highest free club of its league takes this place. Otherwise the club moves here
                // and that club takes over the old place. For example, an existing status of 1
                // against this status of 2 leaves the club where it is.
                if (club.m_continentalcompid > 0) { // club already qualified for continental comp
                    nextHighestClub=m_SelectById(club.m_leagueid).p_GetHighestClubNotInContinentalComp();
                    
                    c_TCompetition existingComp = m_SelectById(club.m_continentalcompid);
                    if (existingComp.m_compstatus < m_compstatus) {
                        /// place goes to next highest club in league instead
                        nextHighestClub.m_continentalcompid = m_id;
                    }
                    else if ((existingComp.m_compstatus == m_compstatus)
                    && (existingComp.m_startweek > m_startweek)) {
                        nextHighestClub.m_continentalcompid = m_id;
                    }
                    else { // club takes this place, next highest club takes its old one
                        nextHighestClub.m_continentalcompid = club.m_continentalcompid;
                        club.m_continentalcompid = m_id;
                    }
                }
                
                else {
                    club.m_continentalcompid = m_id;
                }
            }
        }
        
        else if (m_comptype == 3) {
            m_teampool[0].p_AddTableDataItem(td);
            
            // The size is compared on every arrival, so promotions run exactly when the pool
            // reaches the expected count; a pool that skips past it never triggers them.
            if (m_teampool[0].m_pool.p_Size() == p_GetNoofQualifiers()) {
                p_DoPromotionPlaces();
            }
        }
        
        else if (m_comptype == 2) {
            m_teampool[0].p_AddTableDataItem(td);
            
            if (m_teampool[0].m_pool.p_Size() == p_GetNoofQualifiers()) {
                p_DoPromotionPlaces();
            }
        }
        
        else if (m_comptype == 0) { // league
            if (bb_std_lang.length(m_teampool) == 1) {
                m_teampool[0].p_AddItem(td.m_teamid, td.m_teamname, td.m_teamstrength);
            }
            else {
                /// put team into the first group that is empty or smaller than the first
                assignedTeam = 0;
                // The team goes into the first pool that is empty or smaller than pool 0, else
                // into pool 0. With sizes 3, 3, 3 it goes to pool 0, giving 4, 3, 3, and the next
                // team then goes to pool 1.
                prevCount = m_teampool[0].m_pool.p_Size();
                bb_various.g_Applog("prevcount = " + prevCount);
                count = 0;
                
                c_TTeamPool[] pools = m_teampool;
                for (int i = 0; i < bb_std_lang.length(pools); i++) {
                    c_TTeamPool promTp = pools[i];
                   
                    thisCount = promTp.m_pool.p_Size();
                    bb_various.g_Applog("thiscount = " + thisCount);
                    if ( (thisCount == 0)
                    || ( (thisCount < prevCount)) ) {
                        bb_various.g_Applog(td.m_teamname + " into group:" + count);
                        promTp.p_AddItem(td.m_teamid, td.m_teamname, td.m_teamstrength);
                        assignedTeam = 1;
                        break;
                    }
                    count=count + 1;
                }
                
                if (assignedTeam == 0) {
                    m_teampool[0].p_AddItem(td.m_teamid, td.m_teamname, td.m_teamstrength);
                    bb_various.g_Applog(td.m_teamname + " INTO group:0");
                }             
            }
        }
    
        else if (m_comptype == 1) { // KO
            bb_various.g_Applog("CCOMPTYPE_KO");
            
            m_teampool[0].p_AddItem(td.m_teamid, td.m_teamname, td.m_teamstrength);
            
            // The pool is reshuffled only when the parent had fewer than 2 groups; teams from a
            // group stage keep the order in which they arrive.
            if (parentComp.m_groups < 2) {
                m_teampool[0].p_ShuffleIds();
            }
        }
    
        else if (m_comptype == 4) { // league continuation
            m_teampool[0].p_AddItemLeagueContinuation(td);
        }
        
        else if (m_comptype== 5) {
            m_teampool[0].p_AddTableDataItem(td);
            
            if (m_teampool[0].m_pool.p_Size() == p_GetNoofQualifiers()) {
                p_DoPromotionPlaces();
            }
        }
        
        return 0;
    }

    /**
     * Domestic leagues and continuations get 4, domestic knockouts 3, and domestic types 2, 3 and
     * 5 get 5. Continental and world club competitions get 2, and internationals get 1. Any other
     * combination keeps its earlier value.
     */
    public final int p_SetPriority() {
        if (m_level == 0) {
            if (m_locale == 0) {
                if (m_comptype == 0) {
                    m_priority = 4; // national leagues
                }
                else if (m_comptype == 1) {
                    m_priority = 3;
                }
                else if (m_comptype == 2) {
                    m_priority = 5;
                }
                else if (m_comptype == 3) {
                    m_priority = 5;
                }
                else if (m_comptype == 4) {
                    m_priority = 4; // league continuations
                }
                else if (m_comptype == 5) {
                    m_priority = 5;
                }
            }
            else if (m_locale == 1) {
                m_priority = 2;
            }
            else if (m_locale == 2) {
                m_priority = 2;
            }
        }
        
        else if (m_level == 1) { // internationals
            m_priority = 1;
        }
        return 0;
    }

    /**
     * Passes the position to the pool that holds the team and returns true. Knockouts and teams in
     * no pool return false.
     */
    public final boolean p_SetTeamPosition(int id, int pos) {
        /// Set team position in its table
        boolean result=false;
       
        if (m_comptype == 1) { // no position as knockout
            return result;
        }
       
        c_TTeamPool[] pools = m_teampool;
        for (int i = 0; i < bb_std_lang.length(pools); i++) {
            c_TTeamPool tp = pools[i];

            c_IDepEnumerator8 rows=tp.m_pool.p_ObjectEnumerator();
            while (rows.p_HasNext()) {
                c_TTableData td=rows.p_NextObject();
                if (td.m_teamid == id) {
                    tp.p_SetTeamPosition(id, pos);
                    return true;
                }
            }
        }
        
        return false;
    }

    /**
     * Resets the pools through p_CreateTeamPool, then fills them and builds fixtures by type.
     * Internationals are filled here only when nothing feeds them; fed ones receive teams through
     * p_PromoteToMe. League continuations only get fixtures, and only at national club level.
     * Other types get empty pools and no fixtures. Filling comes before league fixtures because
     * p_GetNoofQualifiers reads the pool size.
     */
    public final int p_SetUpCompetition() {
        /// Fill up the team pools and create the fixtures
        
        bb_various.g_Applog("SetUpCompetition: " + m_name);
        
        p_CreateTeamPool();
        
        if (m_comptype == 1) { // ko
            if (m_level == 1) {
                if (m_lPlacesThatPromoteToMe.p_IsEmpty()) {
                    p_PopulateTeamPool();
                }
                p_CreateFixtureListKO();
            }
            else if (m_level == 0) { // club level
                if (m_locale == 1) { // club_continent
                    p_PopulateTeamPool();
                    p_CreateFixtureListKO();
                }
                else if (m_locale == 0) { // club_nation
                    p_PopulateTeamPool();
                    p_CreateFixtureListKO();
                }
            }
        }
        
        else if (m_comptype == 0) { // league
            if (m_level == 1) { // internationals
                if (m_lPlacesThatPromoteToMe.p_IsEmpty()) {
                    p_PopulateTeamPool();
                }
                p_CreateFixtureListLeague();
            }
            
            else if (m_level == 0) { // club level
                if (m_locale == 0) { // club_nation
                    p_PopulateTeamPool();
                    p_CreateFixtureListLeague();
                }
                else if (m_locale == 1) { // club_continent
                    p_PopulateTeamPool();
                    p_CreateFixtureListLeague();
                }
            }
        }
        
        else if (m_comptype == 4) { // league continuation
            if (m_level == 0) { // club level
                if (m_locale == 0) { // club_nation
                    p_CreateFixtureListLeague();
                }
            }
        }
        
        return 0;
    }

    /**
     * Sets the key shared by all fixture comparisons to 17 before sorting, so sorts elsewhere with
     * another key are overridden here.
     */
    public final int p_SortFixtureList() {
        /// Sort fixture list
        c_TFixture.m_sortby=17;
        
        m_lfixturelist.p_Sort3(false, null);
        
        return 0;
    }

    /**
     * Uses whatever key c_TPromotionPlace.m_sortby holds; m_SortPromotionPlacesAll sets it to 18
     * first. Empty lists are left unsorted.
     */
    public final int p_SortPromotionPlaces() {
        /// Sort promotion places
        if (!m_lPromotionPlaces.p_IsEmpty()) {
            m_lPromotionPlaces.p_Sort3(false, null);
        }
        
        if (!m_lPlacesThatPromoteToMe.p_IsEmpty()) {
            m_lPlacesThatPromoteToMe.p_Sort3(false, null);
        }
        
        return 0;
    }
    
    /// STATIC FUNCTIONS

    public static int m_ClearPromotionPlacesAll() {
        // Empties both promotion lists of every competition, skipping lists that were never
        // created. With no competitions loaded it does nothing.
        if (m_glist != null && !m_glist.p_IsEmpty()) {
            c_IDepEnumerator7 comps=m_glist.p_ObjectEnumerator();
            while (comps.p_HasNext()) {
                c_TCompetition comp=comps.p_NextObject();
                if (comp.m_lPlacesThatPromoteToMe != null) {
                    comp.m_lPlacesThatPromoteToMe.p_Clear();
                }
                if (comp.m_lPromotionPlaces != null) {
                    comp.m_lPromotionPlaces.p_Clear();
                }
            }
        }
        
        return 0;
    }

    /**
     * Parses one tab-separated line of 17 fields in this order: id, name, locale, level, based,
     * type, start year, start week, duration, recurring, primary and secondary matchday, groups,
     * rounds, legs, town region and status. A line whose id is below 1 is dropped. The name
     * doubles as tla, and priority and pools are set before the instance joins m_glist.
     */
    public static int m_CreateCompetition(String[] s) {
        /// Creates an instance from a data line
        c_TCompetition comp;
        int count=0;
        
        int id=bb_numberparser.g_TryStrToInt(s[0]);
        
        if (id >= 1) {
            comp= new c_TCompetition().m_TCompetition_new();
	
            comp.m_id=id;
            // count is pre-incremented, so each read takes the next field, starting at index 1.
            comp.m_name=s[++count];
            comp.m_tla=comp.m_name;
            comp.m_locale=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.m_level=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.m_based=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.m_comptype=bb_numberparser.g_TryStrToInt(s[++count]);
            
            comp.m_startyear=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.m_startweek=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.m_duration=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.m_recurring=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.m_primaryMatchday=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.m_secondaryMatchday=bb_numberparser.g_TryStrToInt(s[++count]);
            
            comp.m_groups=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.m_rounds=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.m_legs=bb_numberparser.g_TryStrToInt(s[++count]);
            
            comp.m_townRegion=bb_numberparser.g_TryStrToInt(s[++count]);
            
            comp.m_compstatus=bb_numberparser.g_TryStrToInt(s[++count]);
            
            comp.p_SetPriority();
            comp.p_CreateTeamPool();
            m_glist.p_AddLast20(comp);
        }
        
        return 0;
    }

    /**
     * Clears the list, reads Competitions.txt from the database folder and drops the header line.
     * It then creates one competition per line until the first line that contains "//". Promotion
     * places are loaded only after all competitions are in the list.
     */
    public static int m_LoadData() {
        String[] s;
        /// Loads competition list from file
        
        bb_various.g_Applog("TCompetition.LoadData:" + FreeStoryGlobals.g_gDatabaseFolder);
        
        if (m_glist != null) {
            m_glist.p_Clear();
        }
        
        /// skip the header line; a line containing "//" ends the data
        s=(String[]) bb_std_lang.sliceArray(bb_std_lang.split (bb_app.g_LoadString("MyData/" + FreeStoryGlobals.g_gDatabaseFolder + "/Competitions.txt"), "\n"), 1);
        
        // Lines after the first "//" are never read, even if they hold valid data.
        for(String line: s){ 
            if (line.indexOf("//") != -1) {
                break;
            }
            else {
                m_CreateCompetition(bb_std_lang.split(line, "\t"));
            }
        }
        
        bb_various.g_Applog("Loaded " + m_glist.p_Size() + " competitions");
        
        // Promotion places are loaded only here, after every competition line has been parsed.
        c_TPromotionPlace.m_LoadData();
        
        return 0;
    }

    /**
     * Walks each competition's fixtures in list order and stops at the first one dated after the
     * player's date. Earlier fixtures with m_result 0 are played, and those at -1 are set to 1
     * without playing; both count as play. When something was played and no fixture lies ahead,
     * queued replays are added: if there were any, promotions wait; otherwise p_DoPromotionPlaces
     * runs and a final produces the winner headline.
     */
    public static boolean m_PlayFixtures() {
        /// Play all fixtures due up to the player's date; true if a relevant comp played
        boolean result;
        
        result=false;
        
        c_IDepEnumerator7 comps=m_glist.p_ObjectEnumerator();
        while (comps.p_HasNext()) {
            c_TCompetition comp=comps.p_NextObject();
            boolean played=false;
		
            // Competitions with empty lists are skipped entirely and never affect the return
            // value.
            if (!comp.m_lfixturelist.p_IsEmpty()) {
                int allPlayed=1;
                
                c_IDepEnumerator6 fixtures=comp.m_lfixturelist.p_ObjectEnumerator();
                while (fixtures.p_HasNext()) {
                    c_TFixture fix=fixtures.p_NextObject();
                    if (fix.m_sdate > FreeStoryGlobals.g_player.m_date.m_sdate) {
                        allPlayed=0;
                        break;
                    }
                    if ((fix.m_sdate <= FreeStoryGlobals.g_player.m_date.m_sdate)) {
                        if (fix.m_result == -1) {
                            played=true;
                            fix.m_result=1;
                        }
                        
                        if (fix.m_result == 0) {		
                            fix.p_PlayFixture();
                            played=true;
                        }
                    }
                }
                
                if (played) {
                    /// add any pending replays, which may add fixtures to the comp
                    if (allPlayed == 1) {
                        // Replays are added only when the whole list lies in the past.
                        // p_AddReplayFixtures returns 0 if it added any, which keeps promotions
                        // for the call that plays those replays.
                        allPlayed=comp.p_AddReplayFixtures();
                    }
                    // The list is sorted again after every call that played something, so added
                    // replays take their place by the fixture sort key.
                    comp.p_SortFixtureList();
                    
                    /// do promotionplaces processing
                    if (allPlayed != 0) {
                        comp.p_DoPromotionPlaces();
                        
                        if (comp.p_IsCupFinal(false) != 0) {
                            comp.p_DoCupWinnerNews();
                        }
                    }
                }
                
                // The result is true when a played competition is international, continental, or
                // based in the player's nation; activity elsewhere returns false.
                if (played) {
                    if (comp.m_level == 1) {
                        result=true;
                    }
                    
                    else if ((comp.m_locale == 1) // continental
                    || (comp.m_based == FreeStoryGlobals.g_player.m_myclub.m_nationid) ) { // in own nation
                        result=true;
                    }
                }
            }
        }
        
        return result;
    }

    /**
     * Linear search over m_glist; returns null for an unknown id.
     */
    public static c_TCompetition m_SelectById(int id) {
        /// Get specific competition
        c_TCompetition comp;
        
        c_IDepEnumerator7 comps=m_glist.p_ObjectEnumerator();
        while (comps.p_HasNext()) {
            comp=comps.p_NextObject();
            if (comp.m_id == id) {
                return comp;
            }
        }
        
        comp= null;
        return comp;
    }

    /**
     * Sets up a new season. It clears the continental entries of foreign clubs, sorts competitions
     * by key 22, sets up those that concern the player and empties the others, then keeps only the
     * player's nation's clubs. The order matters: foreign clubs are still in c_TClub.m_glist while
     * continental pools are filled, and they are dropped only afterwards.
     */
    public static int m_SetUpCompetitionsAll() {
        int compInt;
        c_TClub c;
        int gameYear;
        float count;
        /// Sets up all competitions from list and fill up team pools etc
        
        bb_various.g_Applog("SetUpCompetitionsAll");
        c_TFixData.m_SetUp();
        
        /// Clear continental comps of clubs from other nations
        c_IDepEnumerator9 clubs=c_TClub.m_glist.p_ObjectEnumerator();
        while (clubs.p_HasNext()) {
            c=clubs.p_NextObject();
            // Foreign clubs start with no continental place, so p_PopulateTeamPool can pick them
            // afresh; clubs of the player's nation keep the places set through earlier
            // qualification.
            if ((c.m_nationid != FreeStoryGlobals.g_player.m_myclub.m_nationid)) {
                c.m_continentalcompid=0;
            }
        }
        
        c_TClub.m_AverageOutStrengthAll(FreeStoryGlobals.g_player.m_myclub.m_nationid);
        
        gameYear=FreeStoryGlobals.g_player.m_date.p_GetYear();
        bb_various.g_Applog("gameyear: " + gameYear);
        
        m_SortListBy(22, false);

        count = 1.0F;
        c_IDepEnumerator7 comps=m_glist.p_ObjectEnumerator();
        while (comps.p_HasNext()) {
            c_TCompetition comp=comps.p_NextObject();
            
            compInt=comp.m_level;
            if (compInt == 0) { // club comps
                compInt=comp.m_locale;
                if (compInt == 1) { // continental
                    // Continental club competitions run only in the player's continent, and
                    // domestic ones only in the player's nation. Every other club competition has
                    // its fixtures, links, pools and replays emptied, and the empty pool array
                    // makes p_CreateTeamPool allocate again later.
                    if (comp.m_based == c_TNation.m_SelectById(FreeStoryGlobals.g_player.m_myclub.m_nationid).m_continent) {
                        comp.m_startyear=gameYear;
                        comp.p_SetUpCompetition();
                    }
                    else {
                        if (comp.m_lfixturelist != null) {
                            comp.m_lfixturelist.p_Clear();
                        }
                        if (comp.m_lPromotionPlaces != null) {
                            comp.m_lPromotionPlaces.p_Clear();
                        }
                        if (comp.m_lPlacesThatPromoteToMe != null) {
                            comp.m_lPlacesThatPromoteToMe.p_Clear();
                        }
                        if (comp.m_teampool.length != 0) {
                            comp.m_teampool= (c_TTeamPool[])bb_std_lang.resize(comp.m_teampool, 0, c_TTeamPool.class);
                        }
                        if (comp.m_replayFixturesToAdd != null) {
                            comp.m_replayFixturesToAdd.p_Clear();
                        }
                    }
                }
                else if (compInt == 0) { // domestic
                    if (comp.m_based == FreeStoryGlobals.g_player.m_myclub.m_nationid) {
                        comp.m_startyear=gameYear;
                        comp.p_SetUpCompetition();
                    }
                    else {
                        if (comp.m_lfixturelist != null) {
                            comp.m_lfixturelist.p_Clear();
                        }
                        if (comp.m_lPromotionPlaces != null) {
                            comp.m_lPromotionPlaces.p_Clear();
                        }
                        if (comp.m_lPlacesThatPromoteToMe != null) {
                            comp.m_lPlacesThatPromoteToMe.p_Clear();
                        }
                        if (comp.m_teampool.length != 0) {
                            comp.m_teampool= (c_TTeamPool[])bb_std_lang.resize(comp.m_teampool, 0, c_TTeamPool.class);
                        }
                        if (comp.m_replayFixturesToAdd != null) {
                            comp.m_replayFixturesToAdd.p_Clear();
                        }
                    }
                }
            }
            /// international level
            else if (compInt == 1) {
                /// every 4 years
                if ((gameYear % 4) == 1) {
                    // Internationals are set up only in years that leave remainder 1 after
                    // division by 4, with the stored start year used as an offset: game year 5 and
                    // a stored start year of 1 give 5. In other years they are left untouched.
                    comp.m_startyear=gameYear -1 + comp.m_startyear;
                    comp.p_SetUpCompetition();
                } 
            }
            
            count += 1.0F;
        }
      
        /// keep only the clubs of the player's nation
        c_ArrayList9 newClubs = new c_ArrayList9().m_ArrayList_new();
        
        // Continental ids of the kept clubs are reset to 0 only after set-up has used them. The
        // club list is then replaced by the kept clubs and sorted by key 1.
        clubs=c_TClub.m_glist.p_ObjectEnumerator();
        while (clubs.p_HasNext()) {
            c=clubs.p_NextObject();
            if (c.m_nationid == FreeStoryGlobals.g_player.m_myclub.m_nationid) {
                c.m_continentalcompid=0;
                newClubs.p_AddLast22(c);
            }
        }
        c_TClub.m_glist.p_Clear();
        c_TClub.m_glist=newClubs;
        c_TClub.m_SortListBy(1, false);
        
        // The fixture data set up at the start is cleared only after every competition has built
        // its fixtures.
        c_TFixData.m_ClearAll();
        
        return 0;
    }

    /**
     * Stores the key in the shared m_sortby, which every later comparison uses until it is
     * changed.
     */
    public static int m_SortListBy(int sort, boolean descending) {
        /// Set sort key and sort the competition list
        m_sortby=sort;
        
        m_glist.p_Sort3(descending, null);
        
        return 0;
    }

    /**
     * Sets the promotion place sort key to 18 once, then sorts both lists of every competition
     * with it.
     */
    public static int m_SortPromotionPlacesAll() {
        /// Sorts promotion places of all competitions
        c_TPromotionPlace.m_sortby=18;
        
        if (m_glist != null && !m_glist.p_IsEmpty()) {
            c_IDepEnumerator7 comps=m_glist.p_ObjectEnumerator();
            while (comps.p_HasNext()) {
                c_TCompetition comp=comps.p_NextObject();
                comp.p_SortPromotionPlaces();
            }
        }
        
        return 0;
    }
}
