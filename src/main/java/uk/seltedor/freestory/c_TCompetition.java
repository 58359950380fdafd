package uk.seltedor.freestory;

/** Competition data type. Competitions are identified by their id. */
class c_TCompetition implements DepComparable {
    /// Game data
    static CompetitionList m_glist;
    /**
     * sortBy is shared by all comps and read by compare. A sort always uses the last key that was
     * set.
     */
    static int m_sortby;

    /// Instance data
    int m_id = 0;
    int m_level = 0;
    /**
     * Starts as an empty array rather than null. The code tests length to see if pools exist.
     */
    c_TTeamPool[] m_teampool = new c_TTeamPool[0];
    int m_locale = 0;
    String m_tla = "";
    FixtureList m_lfixturelist = null;
    PromotionPlaceList m_lPromotionPlaces = null;
    PromotionPlaceList m_lPlacesThatPromoteToMe = null;
    
    String m_name = "";
    int m_based = 0;
    int m_comptype = 0;
    int m_startyear = 0;
    int m_startweek = 0;
    int m_duration = 0;
    int m_recurring = 0;
    int m_primaryMatchday = 0;
    int m_secondaryMatchday = 0;
    int m_groups = 0;
    int m_rounds = 0;
    int m_legs = 0;
    int m_townRegion = 0;
    int m_compstatus = 0;
    int m_priority = 0;
    FixtureList m_replayFixturesToAdd = null;

    /**
     * The shared list is created only once, by the first init. Each instance gets its own new
     * containers.
     */
    public final c_TCompetition m_TCompetition_new() {
        /// Initialise containers
        if (competitions == null) {
            competitions = new CompetitionList().init();
        }
        fixtureList = new FixtureList().init();
        promotionPlaces = new PromotionPlaceList().init();
        placesThatPromoteToMe = new PromotionPlaceList().init();
        
        return this;
    }

    /**
     * Returns 1 when nothing was pending and 0 when replays were appended, which means the comp is
     * not yet finished.
     */
    public final int p_AddReplayFixtures() {
        int result;
        /// Transfer any pending replay fixtures into the fixture list

        if ((replayFixturesToAdd == null)
        || (replayFixturesToAdd.size() == 0)) {
            result=1;
        }
        else {
            result = 0;
            FixtureEnumerator replays=replayFixturesToAdd.objectEnumerator();
            while (replays.hasNext()) {
                c_TFixture fix=replays.nextObject();
                fixtureList.addLast(fix);
            }
            // The pending list is emptied so the same replays are not added twice.
            replayFixturesToAdd.clear();
        }
        return result;
    }

    /**
     * A fixture counts as unfilled only when both team ids are 0. An empty list gives 1.
     */
    public final int p_AllFixturesPopulated() {
        int result;
        /// Check to see if all fixtures in the list are populated with teams
        result = 1;
        FixtureEnumerator fixtures=fixtureList.objectEnumerator();
        while (fixtures.hasNext()) {
            c_TFixture fix=fixtures.nextObject();
            if ((fix.getHomeTeamId() == 0)
            && (fix.getAwayTeamId() == 0)) {
                result=0;
                return result;
            }
        }
        
        return result;
    }

    /**
     * Returns 1 when the date cannot be used and 0 when it is free. Callers step the date on by a
     * day while this returns 1. An international comp always gets 1 for weeks 48 and up or below
     * 7, so its fixtures are pushed out of those weeks.
     */
    public final int p_CheckFixtureClash(c_TMyDate date) {
        int result;
        /// Checks if a date can be used - so checks fixturelists of other comps for fixtures on that date
        int doCheck;
        int myContinent;
        
        result = 1;
        
        if ((level == 1)
        && ((date.getWeek() > 47) || (date.getWeek() < 7))) {
            return result;
        }
        
        myContinent = getMyContinentId();
        
        CompetitionEnumerator comps=competitions.objectEnumerator();
        while (comps.hasNext()) {
            c_TCompetition comp=comps.nextObject();
            if (comp.id != id) {                
                doCheck=0;
                if ((comp.level == 1 && comp.locale == 2)) {
                    doCheck = 1;
                }
                
                else if ((level == 0)
                && (comp.level == 1)
                && (myContinent == comp.based)) {
                    /// if checking against continental competition in same continent
                    doCheck = 1;
                }
                
                else if ((level == 0)
                && (locale == 0)
                && (comp.level == 0)
                && (comp.locale == 1)
                && (myContinent == comp.based)) {
                    /// If checking against continental club comp in our continent, and this is a domestic comp
                    doCheck = 1;
                }
                
                else if ((level == 0)
                && (comp.level == 0)
                && (locale == comp.locale)
                && (based == comp.based)) {
                    /// If checking against same level, locale and based id
                    doCheck = 1;
                    
                    if ((comp.compType == 0 || comp.compType == 4) // league
                    && (compType == 0 || compType == 4)) { // league 
                        doCheck = 0;
                    }
                }
                
                // Comps checked, in order: every world international comp; for a club comp,
                // international comps of its own continent; for a national club comp, continental
                // club comps of its continent; other club comps with the same locale and based
                // value. Two league-type comps (compType 0 or 4) are allowed to share a date.
                if (doCheck != 0) {
                    FixtureEnumerator fixtures=comp.fixtureList.objectEnumerator();
                    while (fixtures.hasNext()) {
                        c_TFixture fix=fixtures.nextObject();
                        // Clashes match only on the exact sdate, so a fixture on the next day does
                        // not clash.
                        if ((fix.sdate == date.sdate)) {
                            bb_various.g_Applog("Clash: " + name + " with " + comp.tla);
                            return result;
                        }
                    }
                }
            }
        }
        
        return 0;
    }

    /**
     * The ordering depends on the static sortBy, which has to be set before any sort. An unknown
     * key makes all comps equal.
     */
    @Override
    public final int p_Compare(Object other) {
        int result;
        /// Comparison function - comparison depends on sortBy
        
        if (other == this) {
            result = 0;
            return result;
        }
        
        if (sortBy == 1) {
            /// by ID
            if ((bb_std_lang.as(c_TCompetition.class, other).id < id)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).id > id)) {
                result=-1; return result;
            }
        }
        
        else if (sortBy == 22) {
            /// by priority, then based, status and id
            if ((bb_std_lang.as(c_TCompetition.class, other).priority < priority)) {
                // Key 22 orders by priority, based, compStatus and id, all ascending.
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).priority > priority)) {
                result=-1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).based < based)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).based > based)) {
                result=-1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).compStatus < compStatus)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).compStatus > compStatus)) {
                result=-1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).id < id)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).id > id)) {
                result=-1; return result;
            }
        }
        
        else if (sortBy == 26) {
            // Key 26 orders by based, compStatus, startWeek and id, all ascending.
            if ((bb_std_lang.as(c_TCompetition.class, other).based < based)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).based > based)) {
                result=-1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).compStatus < compStatus)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).compStatus > compStatus)) {
                result=-1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).startWeek < startWeek)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).startWeek > startWeek)) {
                result=-1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).id < id)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).id > id)) {
                result=-1; return result;
            }
        }
        
        else if (sortBy == 23) {
            /// define certain sort order for competitions
            if ((level > bb_std_lang.as(c_TCompetition.class, other).level)) {
                // Key 23 orders by level descending, then locale descending, then based, compType,
                // start date and id, all ascending.
                result=-1; return result;
            }
            if ((level < bb_std_lang.as(c_TCompetition.class, other).level)) {
                result=1; return result;
            }
            
            if ((locale > bb_std_lang.as(c_TCompetition.class, other).locale)) {
                result=-1; return result;
            }
            if ((locale < bb_std_lang.as(c_TCompetition.class, other).locale)) {
                result=1; return result;
            }
            
            if ((based > bb_std_lang.as(c_TCompetition.class, other).based)) {
                result=1; return result;
            }
            if ((based < bb_std_lang.as(c_TCompetition.class, other).based)) {
                result=-1; return result;
            }
            
            if ((compType > bb_std_lang.as(c_TCompetition.class, other).compType)) {
                result=1; return result;
            }
            if ((compType < bb_std_lang.as(c_TCompetition.class, other).compType)) {
                result=-1; return result;
            }
            
            /// then by start date
            int sdate1=(startYear*52) + startWeek;
            // Start dates are compared as year*52 + week, e.g. year 2, week 30 gives 134.
            int sdate2=(bb_std_lang.as(c_TCompetition.class, other).startYear * 52) + bb_std_lang.as(c_TCompetition.class, other).startWeek;
       
            if (sdate1 > sdate2) {
                result=1; return result;
            }
            if (sdate1 < sdate2) {
                result=-1; return result;
            }
            
            if ((bb_std_lang.as(c_TCompetition.class, other).id < id)) {
                result=1; return result;
            }
            if ((bb_std_lang.as(c_TCompetition.class, other).id > id)) {
                result=-1; return result;
            }
        }
        
        else if (sortBy == 37) { // by based
            // Key 37 compares based only, so ties keep whatever order the sort gives them.
            if ((based > bb_std_lang.as(c_TCompetition.class, other).based)) {
                result=1; return result;
            }
            if ((based < bb_std_lang.as(c_TCompetition.class, other).based)) {
                result=-1; return result;
            }
        }
        
        return 0;
    }

    /**
     * Rebuilds the fixture list of a knockout round from the team count in getNoofTeamsInRound.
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
	
        bb_various.g_Applog("CreateFixtureListKO:" + name);
        
        if (fixtureList == null) {
            fixtureList = new FixtureList().init();
        }
        fixtureList.clear();
        
        c_TMyDate c=c_TMyDate.create(primaryMatchday, startWeek, startYear);
        
        noOfTeams = getNoofTeamsInRound();
        
        noOfLegs = legs;
        // legs 0 and 1 both create a single pass of fixtures. They differ only in matchType.
        if (noOfLegs < 1) {
            noOfLegs=1;
        }
        
        r = 1;
        while (r <= noOfLegs) {
            DataFixture.restoreFixtureData(noOfTeams, 1);
            
            countSm = 1;
            while (countSm <= noOfTeams) {
                // Draws of 4, 8, 16 or 32 take their pairings from the DataFixture table. Other
                // sizes pair table ids 1 v 2, 3 v 4 ...
                if ( ((noOfTeams == 32) || (noOfTeams == 16) || (noOfTeams == 8) || (noOfTeams == 4)) ) {
                    fixTeamId1 = DataFixture.readData();
                    fixTeamId2 = DataFixture.readData();
                }
                else {
                    fixTeamId1 = countSm;
                    fixTeamId2 = countSm + 1;
                }
                
                // The second leg starts one week after the first leg's last date, on a matchday
                // with no clash.
                if ((r == 2)
                && (countSm == 1)) {
                    /// move forward week for 2nd leg
                    c.addWeeks(1);
                    while ((c.getDay() != primaryMatchday)
                    && (c.getDay() != secondaryMatchday)) {
                        c.addDays(1);
                    }
                    while (checkFixtureClash(c) != 0) {
                        c.addDays(1);
                    }
                }
                
                else if (level == 1) {
                    /// international KO fixtures are spread over several days
                    if ((countSm > 1)
                    && (countSm%4 == 1)) {
                        c.addDays(1);
                    }
                }
                
                else {
                    // A domestic KO moves its first fixture onto a clash-free matchday, and every
                    // other tie in the leg shares that date.
                    if (countSm == 1) {
                        /// for 1st fixture advance to a matchday
                        while ((c.getDay() != primaryMatchday)
                        && (c.getDay() != secondaryMatchday)) {
                            c.addDays(1);
                        }
                        
                        while (checkFixtureClash(c) != 0) {
                            c.addDays(1);
                        }
                    }
                }
                
                matchType=0;
                if (legs == 0) {
                    matchType=3; // single
                }
                else if (legs == 1) {
                    matchType=2; // 2 legs at once
                }
                else if (legs == 2) {
                    if (r == 1) {
                        matchType=4; // 1st of 2 legs
                    }
                    else if (r == 2) {
                        matchType=5; // 2nd of 2 legs
                    }
                }
                
                /// single leg ties have no leg number
                legNo = r;
                // Single-pass ties get leg number 0.
                if (noOfLegs < 2) {
                    legNo = 0;
                }
                
                if (r == 1) {
                    fixtureList.addLast(c_TFixture.createFixture(c.sdate, matchType, 1, 1, legNo, fixTeamId1, fixTeamId2, level, id));
                }
                else if (r == 2) { // home and away swapped for the 2nd leg
                    // Home and away are swapped for the second leg.
                    fixtureList.addLast(c_TFixture.createFixture(c.sdate, matchType, 1, 1, legNo, fixTeamId2, fixTeamId1, level, id));
                }
                
                countSm=countSm + 2;
            }
            r=r + 1;
        }
        
        return 0;
    }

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
	
        bb_various.g_Applog("CreateFixtureListLeague:" + name);
       
        // A league of duration 0 gets no fixtures and its existing list is left as it is.
        if ((compType == 0 && duration == 0)) {
            return 0;
        }
        
        if (fixtureList == null) {
            fixtureList = new FixtureList().init();
        }
        fixtureList.clear();
        
        c_TMyDate c=c_TMyDate.create(primaryMatchday, startWeek, startYear);
        
        /// check to see noof weeks available in year to play
        int noofWeeksAvailable = 1;
        // Counts the playable weeks within duration, starting with the start week. Domestic weeks
        // must be below 48, international weeks 7..47. Example: a domestic comp starting in week
        // 40 with duration 10 counts weeks 40..47 = 8, minus 2 = 6. A start week of 48 or later
        // leaves the count at 1.
        if (startWeek < 48) {
            for(int ctr=1; ctr <= (duration - 1); ctr++) {
                c.addWeeks(1);
                if (level == 0) {
                    if (c.getWeek() < 48) {
                        noofWeeksAvailable = noofWeeksAvailable + 1;
                    }
                } else if (level == 1) {
                    if ((c.getWeek() < 48)
                    && (c.getWeek() > 6)) {
                        noofWeeksAvailable = noofWeeksAvailable + 1;
                    }
                }
            }
            
            // Two domestic weeks are kept back from the schedule.
            if (level == 0) {
                noofWeeksAvailable = noofWeeksAvailable - 2;
            }
        }
        
        noOfTeams = getNoofQualifiers();
        bb_various.g_Applog("noofqualifiers:" + noOfTeams);
        
        /// teams left over after an even split into groups
        currentQualifierCount = 0;
        qualifierTot = noOfTeams;
        
        // Qualifiers are split evenly and the remainder goes one each to the first groups.
        // Example: 18 qualifiers in 4 groups give 4 per group with 2 left over, so groups 0 and 1
        // get 5.
        if (groups > 1) {
            noOfTeams = qualifierTot / groups;
            currentQualifierCount = qualifierTot -  (groups * noOfTeams);
        }
        
        // A round robin of n teams needs n-1 matchdays per round. Example: 20 teams and 2 rounds
        // give 38 days. When an uneven group split leaves spare teams, the larger groups need n
        // matchdays per round (n+1 if n is odd).
        noOfDays = ((noOfTeams-1)*rounds);
        
        if (currentQualifierCount != 0) {
            noOfDays =  noOfTeams * rounds;
            if (noOfTeams%2 == 1) {
                noOfDays = (noOfTeams + 1)*rounds;
            }
        }
        
        /// work out the number of weeks between fixtures
        weeksBetweenFixtures = noofWeeksAvailable / (noOfDays+1);
        // Example: 36 available weeks and 38 days give 0 weeks between fixtures. A domestic comp
        // then gets 38-36 = 2 midweek rounds, one every 38/2 = 19 rounds.
        noOfMidweekGames = 0;
        midweekGamesEveryNRounds = 0;
        if (level == 0) { // no of mid week games only applies to domestic comps
            if (noOfDays > noofWeeksAvailable) {
                noOfMidweekGames = (noOfDays - noofWeeksAvailable);
                midweekGamesEveryNRounds = noOfDays / noOfMidweekGames;
            }
        } else if (level == 1) {
            // International comps play two rounds a week (odd rounds on the primary matchday, even
            // rounds on the secondary), so only about half the days need their own week.
            weeksBetweenFixtures = noofWeeksAvailable / ((noOfDays / 2) + 1);
        }
      
        g = 0;
        while (g <= (groups-1)) {
            // Each group's dates start again from the comp's first matchday, so all groups run in
            // parallel.
            c.setDate(primaryMatchday, startWeek, startYear);
            
            r = 0;
            
            tm = 0;
            if (currentQualifierCount != 0) {
                tm = 1;
                currentQualifierCount = currentQualifierCount - 1;
            }
            
            /// odd team counts get a bye slot
            teamsInGroup = noOfTeams + tm;
            // An odd team count is padded by one slot so every round pairs everyone. That slot is
            // the bye.
            if (teamsInGroup%2 == 1) {
                teamsInGroup = teamsInGroup + 1;
            }
            
            noOfDays = (teamsInGroup-1)*rounds;
            fixPerRnd = teamsInGroup/2;
            NoOfFixtures = fixPerRnd*noOfDays;
            
            DataFixture.restoreFixtureData(noOfTeams + tm, 0);
            
            // A random offset rotates team numbers so the fixed pattern read from DataFixture
            // gives a different draw each time. The same offset is used for the whole group.
            ranNo = (int) (Randoms.rnd(noOfTeams));
            
            s = 0;
            while (s <= (NoOfFixtures-1)) {
                fixTeamId1 = DataFixture.readData();
                fixTeamId2 = DataFixture.readData();
                
                // -1 means the pattern is used up. It is restarted, so later rounds (rounds > 1)
                // repeat the same pairings.
                if ((fixTeamId1 == -1)
                || (fixTeamId2 == -1)) {
                    DataFixture.restoreFixtureData(noOfTeams + tm, 0);
                    fixTeamId1 = DataFixture.readData();
                    fixTeamId2 = DataFixture.readData();
                }
                
                // offset team numbers by a random amount
                if (fixTeamId1 > 0) {
                    // Numbers of 0 or below are not offset, so those slots stay below 1 and are
                    // filtered out at the add below.
                    fixTeamId1 = fixTeamId1 + ranNo;
                }
                if (fixTeamId2 > 0) {
                    fixTeamId2 = fixTeamId2 + ranNo;
                }
                
                // wrap team numbers back into range
                if ((fixTeamId1 > (noOfTeams + tm))) {
                    // One subtraction wraps the number back into 1..n, with n = noOfTeams + tm.
                    // Example with n = 6 and offset 4: team 3 becomes 7, then 1.
                    fixTeamId1 = fixTeamId1 - (noOfTeams + tm);
                }
                if ((fixTeamId2 > (noOfTeams + tm))) {
                    fixTeamId2 = fixTeamId2 - (noOfTeams + tm);
                }
                
                // A new round starts every fixPerRnd slots. Example: 8 teams give 4 slots per
                // round, so slots 0, 4, 8 ... open rounds 1, 2, 3 ...
                if ((s%fixPerRnd==0)) {
                    r = r + 1;
                    
                    // Short international tournaments (duration below 9) are placed by day offsets
                    // rather than by matchday rules.
                    if ((level == 1) && (duration < 9)) {
                        if (secondaryMatchday == 99) {
                            c.setDate(primaryMatchday, startWeek, startYear);
                            
                            // With more than 4 groups, two groups share each day and rounds are 4
                            // days apart. Example: group 3 in round 2 plays on start + (3/2 + 1) +
                            // (1*4 - 1) = start + 5 days.
                            if (groups > 4) {
                                days = (g/2) + 1;
                                days = (days + (((r - 1)*4) - 1));
                                c.addDays(days);
                            }
                            else {
                                // With 4 groups or fewer, each group has its own day and rounds
                                // are `groups` days apart. Example: 4 groups, group 2, round 3 is
                                // start + 4*2 + 2 = start + 10 days.
                                c.addDays((groups * (r - 1)) + g);
                            }
                        }
                        else {
                            // Moves at least one day forward and then onto the next primary or
                            // secondary matchday.
                            c.addDays(1);
                            
                            while ((c.getDay() != primaryMatchday)
                            && (c.getDay() != secondaryMatchday)) {
                                c.addDays(1);
                            }
                        }
                    }
                    /// else if midweek games are present for this comp...
                    else if ((noOfMidweekGames > 0)
                    && (r%midweekGamesEveryNRounds == 0)) {
                        // The round moves off the primary matchday to the first later day that is
                        // not a primary matchday and has no clash. It only uses up one of the
                        // midweek games if that day is within 6 days.
                        dayCount = 1;
                        
                        c.addDays(1);
                        while ((c.getDay() == primaryMatchday)
                        ||  (checkFixtureClash(c) != 0)) {
                            c.addDays(1);
                            dayCount = dayCount + 1;
                        }
                        
                        if ((c.getDay() != primaryMatchday)
                        && (dayCount <= 6)) {
                            noOfMidweekGames=noOfMidweekGames-1;
                        }
                    }
                    else if ((level == 1)
                    && ((r%2) == 0)) {
                        // even international rounds go on the secondary matchday
                        while ( (c.getDay() != secondaryMatchday)
                        || (checkFixtureClash(c) != 0)) {
                            c.addDays(1);
                        }
                    }
                    
                    else {
                        // Round 1 keeps the start date. Later rounds move on by the computed gap,
                        // or by at least a day when the gap is 0 or 1.
                        if (r > 1) {
                            if (weeksBetweenFixtures > 1) {
                                c.addWeeks(weeksBetweenFixtures);
                            }
                            else {
                                c.addDays(1);
                            }
                        }
                        
                        /// move date on to primary matchday
                        while (c.getDay() != primaryMatchday) {
                            c.addDays(1);
                        }
                        
                        while (checkFixtureClash(c) != 0) {
                            c.addDays(1);
                        }
                    }
                }
                
                // Only pairs with two real teams become fixtures. A bye pair still uses its slot,
                // so round numbering stays aligned.
                if ( (fixTeamId1 > 0) && (fixTeamId2 > 0) ) {
                    fixtureList.addLast(c_TFixture.createFixture(c.sdate, 1, r, g+1, 0, fixTeamId1, fixTeamId2, level, id));
                }
                s = s + 1;
            }
            
            g=g + 1;
        }
        
        // Groups are generated one after another, so the combined list has to be re-sorted.
        sortFixtureList();
        
        return 0;
    }

    /**
     * Creates one pool per group, and one when groups is below 2. Existing pools are only cleared
     * and keep their count.
     */
    public final int p_CreateTeamPool() {
        /// Create Teampool for this competition
        int g;
        
        if ((teamPool.length == 0)
        || (bb_std_lang.length(teamPool) <= 0)) {
            if (groups > 1) {
                teamPool = (c_TTeamPool[])bb_std_lang.resize(teamPool, groups, c_TTeamPool.class);
            }
            else {
                teamPool = (c_TTeamPool[])bb_std_lang.resize(teamPool, 1, c_TTeamPool.class);
            }
            
            g = 0;
            // With groups below 1 the array has one slot, but this loop creates no pool for it.
            while (g <= (groups-1)) {
                teamPool[g] = new c_TTeamPool().init();
                g=g + 1;
            }
        }
        else {
            c_TTeamPool[] pools = teamPool;
            for (int i = 0; i < bb_std_lang.length(pools); i++) {
                c_TTeamPool p = pools[i];
                p.clear();
            }
        }
        
        return 0;
    }

    /**
     * The last fixture in list order is taken as the final.
     */
    public final int p_DoCupWinnerNews() {
        /// Put the winner of the final into the news headline
        c_TFixture cFinal=null;
        FixtureEnumerator fixtures=fixtureList.objectEnumerator();
        while (fixtures.hasNext()) {
            c_TFixture fix=fixtures.nextObject();
            cFinal= fix;
        }
        
        if (cFinal != null) {
            c_TBase_Team team=null;
            // International results make news only for world comps or comps of the player's
            // continent.
            if (level == 1) {
                if ((locale == 2)
                || (based == FreeStoryGlobals.g_player.m_mynation.continent)) {
                    team= c_TNation.selectById(cFinal.getWinningTeamId());
                }
                /// some other continent's competition
                else {
                    return 0;
                }
            }
            else if (level == 0) {
                team= c_TClub.selectById(cFinal.getWinningTeamId());
            }
            
            if (team != null) {
                FreeStoryGlobals.g_player.m_headlineresult=bb_std_lang.replace(bb_std_lang.replace(Locales.getLocaleText("CRESULTNEWS_COMPETITIONWINNERS"),"$winningteam", team.tla), "$competition", tla);
                FreeStoryGlobals.g_player.m_headlineresultTwitter=bb_std_lang.replace(bb_std_lang.replace(Locales.getLocaleText(bb_various.g_TwitterTag("CRESULTNEWS_COMPETITIONWINNERS")),"$winningteam", team.tla), "$competition", tla);
            }
        }
        
        return 0;
    }

    /**
     * Sends the teams in each promotion place of this comp to the target comp through promoteToMe.
     */
    public final int p_DoPromotionPlaces() {
        /// Execute promotion places update from standings
        c_TCompetition promToComp=null;
        PromotionPlaceEnumerator places;
        c_TPromotionPlace pp;
        FixtureEnumerator fixtures;
        c_TFixture fix;
        int fixTeamId;
        int pos;
	
        bb_various.g_Applog("DoPromotionPlaces:" + id  + " " + name);
        
        c_TTeamPool[] pools = teamPool;
        for (int i = 0; i < bb_std_lang.length(pools); i++) {
            c_TTeamPool p = pools[i];
            
            // Tables are sorted first so that table positions mean final standings. Each compType
            // has its own sort key, and compType 5 depends on townRegion.
            if (compType == 0) { // league
                p.sortTableBy(4);
            }
            else if (compType == 2) {
                p.sortTableBy(16);
            }
            else if (compType == 3) {
                p.sortTableBy(16);
            }
            else if (compType == 4) { // league continuation
                p.sortTableBy(4);
            }
            else if (compType == 5) {
                if (townRegion == 1) {
                    p.sortTableBy(24);
                }
                else if (townRegion == 2) {
                    p.sortTableBy(25);
                }
                else if (townRegion == 3) {
                    p.sortTableBy(24);
                }
                else if (townRegion == 4) {
                    p.sortTableBy(25);
                }
            }
        }
        
        pools = teamPool;
        for (int i = 0; i < bb_std_lang.length(pools); i++) {
            c_TTeamPool p = pools[i];
            
            places=promotionPlaces.objectEnumerator();
            while (places.hasNext()) {
                pp=places.nextObject();
                
                // The target comp is looked up again only when the target id changes, so places
                // grouped by target avoid repeated searches.
                if ((promToComp==null)
                || (pp.promotionToId != promToComp.id)) {
                    promToComp=selectById(pp.promotionToId);
                    if (promToComp == null) {
                        bb_various.g_Applog("Could not promote to competition! Comp: " + name + " Place: " + pp.place + " PromotionToId:" + pp.promotionToId);
                    }
                }
                
                bb_various.g_Applog("Promoting to:" + promToComp.id  + " " + promToComp.name);
                
                // These codes are handled when pools are filled (populateTeamPool and
                // getNoofTeamsInRound), not here.
                if ((pp.place == 100) || (pp.place == 101) || (pp.place == 102)) {
                    /// nothing to do here
                }
                else if (pp.place == 103) { // winning team(s)
                    bb_various.g_Applog("CQUAL_ALL_WINNING_TEAMS");
                    fixtures=fixtureList.objectEnumerator();
                    while (fixtures.hasNext()) {
                        fix=fixtures.nextObject();
                        // In two-leg ties only the second-leg fixture decides the tie, so the
                        // first leg is skipped.
                        if (legs >= 2) {
                            if (fix.leg != 2) {
                                continue;
                            }
                        }
                        // Fixture winners and losers are table ids within the pool, not club ids,
                        // and they are looked up through getItemById.
                        fixTeamId = fix.getWinningTeamTableId();
                        
                        if (fixTeamId != 0) {
                            promToComp.promoteToMe(p.getItemById(fixTeamId), this);
                        }
                    }
                }
                else if (pp.place == 104) { // losing team(s)
                    bb_various.g_Applog("CQUAL_ALL_LOSING_TEAMS");
                    fixtures=fixtureList.objectEnumerator();
                    while (fixtures.hasNext()) {
                        fix=fixtures.nextObject();
                        if (legs >= 2) {
                            if (fix.leg != 2) {
                                continue;
                            }
                        }
                        fixTeamId = fix.getLosingTeamTableId();
                        
                        if (fixTeamId != 0) {
                            bb_various.g_Applog("losingteamid:" + fixTeamId);
                            promToComp.promoteToMe(p.getItemById(fixTeamId), this);
                        }
                    }
                }
                else if (pp.place == 105) { // winning team unless already in a continental comp, else losing team
                    bb_various.g_Applog("CQUAL_WINNING_TEAM_ELSE_LOSING");
                    fixtures=fixtureList.objectEnumerator();
                    while (fixtures.hasNext()) {
                        fix=fixtures.nextObject();
                        if (legs >= 2) {
                            if (fix.leg != 2) {
                                continue;
                            }
                        }
                        fixTeamId = fix.getWinningTeamTableId();
                        
                        if (fixTeamId != 0) {
                            // The winner is passed over if it already has a continental comp, and
                            // the loser takes the place instead.
                            if (c_TClub.selectById(p.getItemById(fixTeamId).teamId).continentalCompId == 0) {
                                promToComp.promoteToMe(p.getItemById(fixTeamId), this);
                            }
                            else {
                                fixTeamId = fix.getLosingTeamTableId();
                                if (fixTeamId != 0) {
                                    promToComp.promoteToMe(p.getItemById(fixTeamId), this);
                                }
                            }
                        }
                    }
                }
                else if (pp.place == 106) {
                    bb_various.g_Applog("CQUAL_WINNING_TEAM_ELSE_HIGHEST_IN_LEAGUE");
                    fixtures=fixtureList.objectEnumerator();
                    while (fixtures.hasNext()) {
                        fix=fixtures.nextObject();
                        if (legs >= 2) {
                            if (fix.leg != 2) {
                                continue;
                            }
                        }
                        fixTeamId = fix.getWinningTeamTableId();
                        
                        if (fixTeamId != 0) {
                            promToComp.promoteToMe(p.getItemById(fixTeamId), this);
                        }
                    }
                }
                else if (pp.place == 107) {
                    /// nothing to do here
                }
                
                else {
                    /// promote the team at the given table position
                    bb_various.g_Applog("Default");
                    pos = 1;
                    
                    // Places below 100 are 1-based table positions. Because this runs once per
                    // pool, a grouped comp promotes the team at that position from every group,
                    // e.g. place 1 with 4 groups sends 4 teams.
                    TableDataEnumerator rows=p.pool.objectEnumerator();
                    while (rows.hasNext()) {
                        c_TTableData td=rows.nextObject();
                        if (pos == pp.place) {
                            promToComp.promoteToMe(td, this);
                            break;
                        }
                        pos=pos + 1;
                    }
                }
            }
        }
        return 0;
    }

    public final int p_GetBasedNationId(int year) {
        /// Work out the host nation for the given year
        int result;
        int count;
        
        bb_various.g_Applog("GetBasedNationId Year:" + year);
        
        // club competitions
        if (level == 0) {
            if (locale == 0) { // national: based is the nation
                bb_various.g_Applog("CLEVEL_CLUB>CLOCALE_NATION:" + based);
                result=based;
                return result;
            }
            
            // club_continent
            else if (locale == 1) { // picks a strong nation of the continent as host
                // The random seed is fixed from startWeek*year while the host is chosen (e.g. week
                // 30, year 3 gives 90), and it is reset from the clock afterwards.
                Randoms.seed=startWeek*year;
                
                c_TNation.sortListBy(5, false);
                // 1 is returned when no nation of the continent has strength above 80.
                result=1;
                NationEnumerator nations=c_TNation.nations.objectEnumerator();
                while (nations.hasNext()) {
                    c_TNation nat=nations.nextObject();
                    if ((nat.continent == based)
                    && (nat.strength > 80)) {
                        result=nat.id;
                        break;
                    }
                }
                
                c_TNation.sortListBy(1, false);
                
                Randoms.seed=diddy.systemMillisecs();
                
                bb_various.g_Applog("CLEVEL_CLUB>CLOCALE_CONTINENT:" + result);
                return result;
            }
        }
        // international competitions
        else if (level == 1) {
            result=0;
            
            if (locale == 1) { // continental
                bb_various.g_Applog("CLEVEL_INTERNATIONAL>CLOCALE_CONTINENT>");
                /// fixed hosts for some years
                if (based == 2) {
                    bb_various.g_Applog("Africa Cup Of Nations");
                    if (year ==4) {
                        result=128;
                    }
                    else if (year ==8) {
                        result=110;
                    }
                }
                else if (based == 4) {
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
                else if (based == 6) {
                    bb_various.g_Applog("Euros");
                    if (year ==2) {
                        result=71;
                    }
                }
                
                /// no fixed host, pick a nation from the continent depending on the year
                if (result == 0) {
                    bb_various.g_Applog("id=0");
                    // Only years without a fixed host reach this point.
                    c_TNation.sortListBy(11, false);
                    count = 0;
                    
                    NationEnumerator nations=c_TNation.nations.objectEnumerator();
                    while (nations.hasNext()) {
                        c_TNation nation=nations.nextObject();
                        if (nation.continent == based) {
                            // The host is the (year % 9)th nation of the continent in key-11
                            // order. Example: year 5 picks the sixth. A continent with too few
                            // nations leaves 0.
                            if (count == (year % 9)) {
                                result=nation.id;
                                break;
                            }
                            
                            count += 1;
                        }
                    }
                }
                // The nation list is put back in key-1 order, which other code expects.
                c_TNation.sortListBy(1, false);
                bb_various.g_Applog("based=" + result);
                return result;
            }
            
            // world competitions
            else if (locale == 2) {
                bb_various.g_Applog("CLEVEL_INTERNATIONAL>CLOCALE_WORLD>");
                
                // Years 4, 8, 12, 16 and 20 have fixed hosts. Other years take the (year % 9)th
                // nation of the whole list.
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
                    c_TNation.sortListBy(11, false);
                    count = 0;
                    
                    NationEnumerator nations=c_TNation.nations.objectEnumerator();
                    while (nations.hasNext()) {
                        c_TNation nation=nations.nextObject();
                        if (count == (year % 9)) {
                            result=nation.id;
                            break;
                        }
                        
                        count += 1;
                    }
                    c_TNation.sortListBy(1, false);
                }
                
                bb_various.g_Applog("based=" + result);
                return result;
            }
        }
        // Club comps with locale 2, and any other level, have no host.
        return 0;
    }

    public final int p_GetCompetitionType() {
        int result;
        
        if (level == 1) {
            if ((locale == 2)
            || (based == FreeStoryGlobals.g_player.m_mynation.continent)) {
                result=4;
                return result;
            }
        }
        
        else if (level == 0) {
            if (locale == 1) {
                result=3;
                return result;
            }
            
            else if (locale == 0) {
                if ((compType == 0)
                || (compType == 4)) {
                    result=1;
                    return result;
                }
                else if (compType == 1) {
                    result=2;
                    return result;
                }
            }
        }
        
        return 0;
    }

    /**
     * Returns the comp that place 103 (winners) leads to when it is a KO, or a grouped comp once
     * every fixture here has teams. Otherwise returns this comp.
     */
    public final c_TCompetition p_GetCupNextRound() {
        c_TCompetition competition;
        /// Get next round of cup to go into
        
        PromotionPlaceEnumerator places=promotionPlaces.objectEnumerator();
        while (places.hasNext()) {
            c_TPromotionPlace p=places.nextObject();
            if (p.place == 103) {
                competition=selectById(p.promotionToId);
                
                if (competition.compType == 1) {
                    return competition;
                }
                // group stage where all next round fixtures are listed
                else if ((competition.groups > 1)
                && (allFixturesPopulated() != 0)) {
                    return competition;
                }
            }
        }
        
        competition= this;
        return competition;
    }

    /**
     * Returns the KO whose winners feed this comp, or this comp when there is none.
     */
    public final c_TCompetition p_GetCupPreviousRound() {
        c_TCompetition competition;
        /// Get previous round of cup
        
        PromotionPlaceEnumerator places=placesThatPromoteToMe.objectEnumerator();
        while (places.hasNext()) {
            c_TPromotionPlace p=places.nextObject();
            if (p.place == 103) {
                competition=selectById(p.parentId);
                
                if (competition.compType == 1) {
                    return competition;
                }
            }
        }
        
        competition= this;
        return competition;
    }

    public final c_GGadget p_GetFixtureGadget(c_TFixture fix, c_TScreen scrn) {
        c_GGadget inst;
        /// Return gadget for a fixture
        
        if (scrn  == null) {
            Shell.getCurrent();
        }
        
        // The template depends on whether the player's team plays and whether result is still 0
        // (unplayed).
        if ((FreeStoryGlobals.g_player.p_OnTeam(fix.getHomeTeamId()))
        || (FreeStoryGlobals.g_player.p_OnTeam(fix.getAwayTeamId()))) {
            if (fix.result == 0) {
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
            if (fix.result == 0) {
                // not played yet
                bb_std_lang.print("CupFixture");
                inst= c_GGadget.m_CreateDisposable3("CupFixture", 0, 0).p_CloneDurable();
            }
            else {
                bb_std_lang.print("CupFixturePlayed");
                inst= c_GGadget.m_CreateDisposable3("CupFixturePlayed", 0, 0).p_CloneDurable();
            }
        }
        
        // The array must hold at least five entries, for elements 1 to 5.
        String[] s= fix.getStringArrayForLeague();
        
        inst.setElementText(1, s[0]);
        inst.setElementText(2, s[1]);
        inst.setElementText(3, s[2]);
        inst.setElementText(4, s[3]);
        inst.setElementText(5, s[4]);
        
        return inst;
    }

    public final c_TClub p_GetHighestClubNotInContinentalComp() {
        c_TClub club;
        c_TTableData td;
        /// Get highest position team from first team pool not in a continental comp
        
        TableDataEnumerator rows=teamPool[0].pool.objectEnumerator();
        // Takes pool 0 in its current row order, so it gives the highest placed club only after
        // the table has been sorted. Returns null when every club already has a continental comp.
        while (rows.hasNext()) {
            td=rows.nextObject();
            club= c_TClub.selectById(td.teamId);
            if (club.continentalCompId == 0) {
                return club;
            }
        }
        club= null;
        return club;
    }

    public final int p_GetMyContinentId() {
        int continentId;
        /// Return this competition's continent
        
        if (locale == 1) { // continental comp
            // For continental comps based is a continent id. For national club comps it is a
            // nation id, mapped to that nation's continent, or 0 if the nation is unknown.
            continentId=this.based;
        }
        /// club comp
        else if (level == 0) { // continent of the nation it is based in
            c_TNation nat = c_TNation.selectById(this.based);
            if (nat != null) {
                continentId=nat.continent;
            }
            else {
                continentId=0;
            }
        }
        else {
            continentId=this.based;
        }
        return continentId;
    }

    public final int p_GetNextRound() {
        int round;
        /// get next round number from this competition fixturelist
        
        FixtureEnumerator fixtures=fixtureList.objectEnumerator();
        while (fixtures.hasNext()) {
            c_TFixture fix=fixtures.nextObject();
            // Gives the round of the first unplayed fixture in list order, so the list must be
            // sorted. Returns 0 when all are played.
            if (fix.result == 0) {
                round=fix.round;
                return round;
            }
        }
        round=0;
        return round;
    }

    public final int p_GetNoofQualifiers() {
        /// Get no of Qualifiers for this competition
        int result;
       
        // A national league counts its own pool. An international comp with no feeders takes every
        // nation of its continent. Everything else is counted from the feeding places.
        if ((level == 0)
        && (locale == 0)
        && (compType == 0)) {
            result=teamPool[0].pool.size();
        }
        else if ((level == 1)
        && (placesThatPromoteToMe.isEmpty())) { // no qualifying rounds: every nation of the continent
            result= c_TNation.selectListByContinent(based).size();
        }
        else {
            result=getNoofTeamsInRound();
        }
        return result;
    }

    public final int p_GetNoofTeamsInRound() {
        /// Return how many will qualify from competitions
        c_TCompetition comp;
        int groupCount;
        int noOfRounds;
        int r;
	
        int result=0;
        // Sums the teams that each feeding place supplies, using the same place codes as
        // doPromotionPlaces. Codes 100 and up are special, and smaller numbers are table
        // positions.
        PromotionPlaceEnumerator places=placesThatPromoteToMe.objectEnumerator();
        while (places.hasNext()) {
            c_TPromotionPlace pp=places.nextObject();
            comp = selectById(pp.parentId);
            if (pp.place == 100) { // all in comp x
                result=result + c_TClub.countTeamsInDivision(pp.parentId);
                /// league continuation: add up all that come in from previous comp too
                if (comp.compType == 4) {
                    // A league continuation also takes every team that enters the feeding comp
                    // through its own places.
                    result=result + comp.placesThatPromoteToMe.size();
                }
            }
            else if (pp.place == 101) {
                result=result + c_TClub.countTeamsNotInContinentalComps(pp.parentId);
            }
            else if (pp.place == 102) {
                result=result + 1;
            }
            else if (pp.place == 103) { // winners of previous round
                comp=selectById(pp.parentId);
                // Recurses into the feeding round. Half of its entrants come through as winners,
                // e.g. a 32-team round feeds 16.
                result=result + (comp.getNoofTeamsInRound() / 2);
            }
            else if (pp.place == 104) { // losers of previous round
                comp=selectById(pp.parentId);
                result=result + (comp.getNoofTeamsInRound() / 2);
            }
            else if (pp.place == 105) { // could be winner or loser, add 1
                // Exactly one club comes through either way.
                result=result + 1;
            }
            else if (pp.place == 106) { // could be winner or loser, add 1
                result=result + 1;
            }
            else if (pp.place == 107) {
                result=result + c_TClub.countTeamsInContinentalComps(pp.parentId);
            }
            else {
                // A table position is taken from each group of the feeding comp, so it adds one
                // team per group, with at least 1.
                groupCount=comp.groups;
                if (groupCount < 1) {
                    groupCount=1;
                }
                result=result + groupCount;
            }
        }
        
        /// for a KO over several rounds, halve the count once per round
        if ((compType == 1)
        && (rounds > 1)) {
            noOfRounds = rounds;
            if (noOfRounds < 1) {
                noOfRounds=1;
            }
            r = 1;
            // A KO spanning several rounds halves the entrant count once per round. Example: 64
            // entrants over rounds = 2 give 16.
            while (r <= noOfRounds) {
                result=result/ 2;
                r=r + 1;
            }
        }
     
        bb_various.g_Applog("GetNoofTeamsInRound:" + result);
        
        return result;
    }

    public final int p_GetPlayerGroupNum() {
        /// Supplies the group no the player is in
        int groupNo = 0;

        c_TTeamPool[] pools = teamPool;
        for (int i = 0; i < bb_std_lang.length(pools); i++) {
            c_TTeamPool tp = pools[i];
            
            TableDataEnumerator rows=tp.pool.objectEnumerator();
            while (rows.hasNext()) {
                c_TTableData td=rows.nextObject();
                if (level == 0) {
                    if (td.teamId == FreeStoryGlobals.g_player.m_clubid) {
                        return groupNo;
                    }
                }
                else if (level == 1) {
                    if (td.teamId == FreeStoryGlobals.g_player.m_nationid) {
                        return groupNo;
                    }
                }
            }
            // Group numbers are 0-based. When the player's team is not found the result is also 0,
            // the same as group 0.
            groupNo=groupNo + 1;
        }

        return 0;
    }

    public final int p_GetPrevRound() {
        /// get highest played round number from this competition fixturelist
        int result=0;
      
        FixtureEnumerator fixtures=fixtureList.objectEnumerator();
        while (fixtures.hasNext()) {
            c_TFixture fix=fixtures.nextObject();
            // Only result 1 counts as played here.
            if (fix.result == 1) {
                if (fix.round > result) {
                    result=fix.round;
                }
            }
        }
        
        return result;
    }

    /**
     * Returns the date of the first fixture of that round in list order, or 0 when there is none.
     */
    public final int p_GetRoundDate(int round) {
        /// get date for a given round no - use first match of that round
        FixtureEnumerator fixtures;
        c_TFixture fix;
        int result = 0;
	
        if (fixtureList == null) {
            return result;
        }
        
        fixtures=fixtureList.objectEnumerator();
        while (fixtures.hasNext()) {
            fix=fixtures.nextObject();
            if (fix.round == round) {
                result=fix.sdate;
                break;
            }
        }
        
        return result;
    }

    public final String p_GetStringTeamPosition(int teamId) {
        c_TTeamPool tp;
        /// Return team position from table as string
       
        if (teamPool.length == 0) {
            // No pools gives "-". A knockout or a team not in any table gives "".
            return "-";
        }
        
        /// no position as knockout
        else if (compType == 1) {
            return "";
        }
        
        tp = null;
        
        c_TTeamPool[] pools = teamPool;
        for (int ictr = 0; ictr < bb_std_lang.length(pools); ictr++) {
            c_TTeamPool p = pools[ictr];
            
            TableDataEnumerator rows=p.pool.objectEnumerator();
            while (rows.hasNext()) {
                c_TTableData td=rows.nextObject();
                if (td.teamId == teamId) {
                    tp= p;
                    break;
                }
            }
        }
        if (tp != null) {
            return tp.getStringTeamPosition(teamId);
        }
        
        return "";
    }

    public final int p_GetTeamPosition(int teamId) {
        /// Return team position from table
        
        /// no position as knockout
        if (compType == 1) {
            // Knockouts have no table, so 0 is returned.
            return 0;
        }
      
        c_TTeamPool tp = null;
        
        c_TTeamPool[] pools = teamPool;
        for (int ictr = 0; ictr < bb_std_lang.length(pools); ictr++) {
            c_TTeamPool p = pools[ictr];
            
            TableDataEnumerator rows=p.pool.objectEnumerator();
            while (rows.hasNext()) {
                c_TTableData td=rows.nextObject();
                if (td.teamId == teamId) {
                    tp= p;
                    break;
                }
            }
        }
        if (tp != null) {
            return tp.getTeamPosition(teamId);
        }
        
        return 0;
    }

    public final c_TTableData p_GetTeamTableData(int teamId) {
        /// Return team table data
        
        if (compType == 1) { // no table as knockout
            return null;
        }
       
        c_TTeamPool[] pools = teamPool;
        for (int ictr = 0; ictr < bb_std_lang.length(pools); ictr++) {
            c_TTeamPool tp = pools[ictr];
            
            TableDataEnumerator rows=tp.pool.objectEnumerator();
            while (rows.hasNext()) {
                c_TTableData td=rows.nextObject();
                if (td.teamId == teamId) {
                    return td;
                }
            }
        }
        return null;
    }

    /**
     * A KO with no onward places is a final. A national KO is decided by the first place that
     * leads to an existing national comp: it counts only when includePlayoffs is set and that comp
     * is a league. A continental KO is not a final when a place leads to another continental comp.
     * An international KO with places is never a final.
     */
    public final int p_IsCupFinal(boolean includePlayoffs) {
        /// check to see if this is a cup final
        int result;
        
        result=0;
        if (compType == 1) {
            if (promotionPlaces == null) {
                result=1;
                return result;
            }
            if (promotionPlaces.isEmpty()) {
                result=1;
                return result;
            }
            
            PromotionPlaceEnumerator places=promotionPlaces.objectEnumerator();
            while (places.hasNext()) {
                c_TPromotionPlace pp=places.nextObject();
                if (level == 0) {
                    if (locale == 0) {
                        c_TCompetition comp= selectById(pp.promotionToId);
                        
                        if (comp != null) {
                            if (comp.locale == 0) { // club_nation
                                if ((includePlayoffs)
                                && (comp.compType == 0)) { // league promotion
                                    result=1;
                                }
                                return result;
                            }
                        }
                    }
                    
                    else if (locale == 1) { //club_continent
                        c_TCompetition comp= selectById(pp.promotionToId);
                        // These targets count as the end of the continental cup.
                        if (comp.id==555
                        || comp.tla.compareTo("SUPER") == 0) {
                            result=1;
                            return result;
                        }
                        if (comp != null) {
                            if (comp.locale == 1) {
                                return result;
                            }
                        }
                    }
                }
                else if (level == 1) { // int comp
                    result=0;
                    return result;
                }
            }
            // No place ruled it out, so the comp is treated as final.
            result=1;
            return result;
        }
        
        return result;
    }

    public final int p_IsPromotionPlace(int place) {
        /// checks promotionplaces to see if this is a promotion place
        int result;
        
        result=0;
        PromotionPlaceEnumerator places=promotionPlaces.objectEnumerator();
        while (places.hasNext()) {
            c_TPromotionPlace pp=places.nextObject();
            if (pp.place ==place) {
                // Only the first entry with this place is checked. Places 1..9 count as promotion.
                if (pp.place <10) {
                    result=1;
                }
                break;
            }
        }
        return result;
    }

    public final int p_IsRelegationPlace(int place) {
        /// checks promotionplaces to see if this is a relegation place
        int result;
       
        result=0;
        PromotionPlaceEnumerator places=promotionPlaces.objectEnumerator();
        while (places.hasNext()) {
            c_TPromotionPlace pp=places.nextObject();
            if (pp.place ==place) {
                // Places 11 and above count as relegation, which includes the special codes from
                // 100. Place 10 is neither promotion nor relegation.
                if (pp.place >10) {
                    result=1;
                }
                break;
            }
        }
        return result;
    }

    public final int p_IsThisCurrentCupRound() {
        /// checks whether all fixtures are listed and some are still unplayed
        int result;

        result=0;
        int allPlayed =1;
        
        FixtureEnumerator fixtures=fixtureList.objectEnumerator();
        while (fixtures.hasNext()) {
            c_TFixture fix=fixtures.nextObject();
            if (fix.result == 0) {
                allPlayed =0;
            }
            // A fixture with no teams means the round is not drawn yet, so the result is 0 even
            // when other fixtures are unplayed. An empty list also gives 0.
            if (fix.getHomeTeamId() == 0 &&
            fix.getAwayTeamId() == 0) {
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

    public final int p_IsTopDivision() {
        /// check to see if competition isTopDivision or not
        int result;
        
        result=1;
        
        PromotionPlaceEnumerator places=promotionPlaces.objectEnumerator();
        while (places.hasNext()) {
            c_TPromotionPlace pp=places.nextObject();
            if (pp.place ==1) {
                c_TCompetition comp= selectById(pp.promotionToId);
                
                if (comp != null) {
                    // Not top when place 1 promotes to a league or continuation of the same
                    // nation.
                    if ((comp.based == based)
                    && (comp.locale == 0) // club_nation
                    && ((comp.compType == 0)
                    || (comp.compType == 4))) {
                        /// first place promotes to a higher league
                        result=0;
                        return result;
                    }
                }
            }
        }
        return result;
    }

    public final int p_LeagueContinuationChampionship() {
        /// league continuation: 1 unless it promotes to a domestic league whose status is not 1
        int result;
        
        result=0;
        
        // Non-continuations give 0. A continuation with no places gives 1.
        if ((compType == 4) // league continuation
        && (compStatus <= 1)) {
            PromotionPlaceEnumerator places=promotionPlaces.objectEnumerator();
            while (places.hasNext()) {
                c_TPromotionPlace pp=places.nextObject();
                
                c_TCompetition comp= selectById(pp.promotionToId);
                if ((comp != null)
                && (comp.compType == 0)
                && (comp.level == 0)
                && (comp.locale == 0)
                && (comp.compStatus != 1)) {
                    return result;
                }
            }
            result=1;
        }
        return result;
    }

    /**
     * Nothing is added to fixtureList here. addReplayFixtures moves the replay over once every
     * fixture is due and played.
     */
    public final int p_NewReplayFixture(c_TFixture fix) {
        /// Add a replay fixture, added to the fixture list once the round has been played
        
        if (replayFixturesToAdd == null) {
            replayFixturesToAdd=new FixtureList().init();
        }
        
        // Add fixture to pending replays
        replayFixturesToAdd.addLast(fix);
        
        return 0;
    }

    public final int p_PaintPromotionPlaces(c_TTable tbl) {
        /// colours any promotion/playoff/relegation places in the table
        String col;
       
        // All rows are reset first so colours from an earlier table do not remain.
        tbl.setRowColoursAll(SigUi.ccolTable1);
        PromotionPlaceEnumerator places=promotionPlaces.objectEnumerator();
        while (places.hasNext()) {
            c_TPromotionPlace pp=places.nextObject();
            col = "6666FF"; // blue default
            
            // Places past the middle are coloured red. Example: 20 rows give (20+1)/2 = 10, so
            // places 11 and up are red.
            if ((pp.place >(((tbl.countItems() + 1)) / 2))) {
                col = "FF6666"; // places in the lower half of the table
            }
            
            c_TCompetition comp= selectById(pp.promotionToId);
            // A continuation's place into a league of status 1 gets no colour. Places leading to
            // non-league comps get a brighter colour.
            if (comp.compType == 0) {
                if ((compType == 4) // league continuation
                && (comp.compStatus == 1)) {
                    continue;
                }
            }
            else if (comp.compType == 1) {
                col = bb_various.g_GetHexColourBrighten(col, 64);
            }
            else if (comp.compType == 2) {
                col = bb_various.g_GetHexColourBrighten(col, 64);
            }
            else if (comp.compType == 3) {
                col = bb_various.g_GetHexColourBrighten(col, 64);
            }
            else if (comp.compType == 4) {
                col = bb_various.g_GetHexColourBrighten(col, 64);
            }
            else if (comp.compType == 5) {
                col = bb_various.g_GetHexColourBrighten(col, 64);
            }
            
            // The place number is used directly as the table row.
            tbl.setRowColour(pp.place, col);
        }
        return 0;
    }

    public final int p_PopulateTeamPool() {
        ClubList clubGlist;
        NationList natGlist;
        int noOfTeams;
        int addClub;
        int grp;
        int parentNation;
       
        /// Add teams to the team pools
        
        if (compType == 0) { // leagues
            if (level == 1) { // internationals
                if (locale == 1) { // continental
                    natGlist = c_TNation.selectListByContinent(based);
                    
                    NationEnumerator nations=natGlist.objectEnumerator();
                    while (nations.hasNext()) {
                        c_TNation nat=nations.nextObject();
                        // Nations get random numbers and are sorted on key 15 before dealing, so
                        // the group draw changes each time.
                        nat.randNo= (int) (Randoms.rnd(9999.0F));
                    }
                    
                    c_TBase_Team.sortBy=15;
                    natGlist.sort(false, null);
                    
                    /// deal nations into the groups in turn
                    grp = 0;
                    nations=natGlist.objectEnumerator();
                    while (nations.hasNext()) {
                        c_TNation nat=nations.nextObject();
                        // Teams are dealt round the groups in turn. Example: 10 nations in 4
                        // groups give sizes 3, 3, 2, 2.
                        teamPool[grp].addItem(nat.id, nat.tla, nat.strength);
                        
                        grp=grp + 1;
                        
                        if (grp >= groups) {
                            grp = 0;
                        }
                    }
                }
            }
            
            else if (level == 0) { // club
                if (locale == 0) { // national club_nation
                    ClubEnumerator clubs=c_TClub.selectListByLeagueId(id).objectEnumerator();
                    while (clubs.hasNext()) {
                        c_TClub club=clubs.nextObject();
                        teamPool[0].addItem(club.id, club.tla, club.strength);
                    }
                }
                else if (locale == 1) { // club_continent
                    clubGlist = new ClubList().init();
                    
                    /// count places that take a single club
                    noOfTeams = 0;
                    // Counts the places that supply a single club. Codes 100, 103, 104 and 107 are
                    // skipped because they bring whole sets of teams.
                    PromotionPlaceEnumerator places=placesThatPromoteToMe.objectEnumerator();
                    while (places.hasNext()) {
                        c_TPromotionPlace pp=places.nextObject();
                        addClub = 1;
                        if (pp.place == 100) {
                            addClub = 0;
                        }
                        else if (pp.place == 103) {
                            addClub = 0;
                        }
                        else if (pp.place == 104) {
                            addClub = 0;
                        }
                        else if (pp.place == 107) {
                            addClub = 0;
                        }
                        if (addClub != 0) {
                            noOfTeams=noOfTeams + 1;
                        }
                    }
                    
                    /// first take clubs of the player's nation already entered into this comp
                    ClubEnumerator clubs=c_TClub.clubs.objectEnumerator();
                    while (clubs.hasNext()) {
                        c_TClub club=clubs.nextObject();
                        // Clubs of the player's nation already marked for this comp are taken
                        // first, up to the place count.
                        if (club.nationId == FreeStoryGlobals.g_player.m_myclub.nationId) {
                            if (club.continentalCompId == id) {
                                if (clubGlist.size() < noOfTeams) {
                                    clubGlist.addLast(club);
                                }
                            }
                        }
                    }
                    
                    /// fill unused places with clubs from the other nations
                    if (clubGlist.size() < noOfTeams) {
                        
                        c_TClub.sortListBy(11, true);
                        places=placesThatPromoteToMe.objectEnumerator();
                        while (places.hasNext()) {
                            c_TPromotionPlace pp=places.nextObject();
                            addClub = 1;
                            if (pp.place == 100) {
                                addClub = 0;
                            }
                            else if (pp.place == 103) {
                                addClub = 0;
                            }
                            else if (pp.place == 104) {
                                addClub = 0;
                            }
                            else if (pp.place == 107) {
                                addClub = 0;
                            }
                            if (addClub != 0) {
                                // Each remaining place takes the first club in key-11 order from
                                // the feeding comp's nation that has no continental comp. That
                                // club is marked at once, so no other place can take it.
                                parentNation=selectById(pp.parentId).based;
                                if (parentNation == FreeStoryGlobals.g_player.m_myclub.nationId) {
                                    /// player's nation already covered above
                                    continue;
                                }
                                
                                ClubEnumerator candidates=c_TClub.clubs.objectEnumerator();
                                while (candidates.hasNext()) {
                                    c_TClub club=candidates.nextObject();
                                    if (club.nationId == parentNation) {
                                        if (club.continentalCompId == 0) {
                                            club.continentalCompId = id;
                                            clubGlist.addLast(club);
                                            break;
                                        }
                                    }
                                }
                            }
                            
                            // break out if noof teams reached
                            if (clubGlist.size() >= noOfTeams) {
                                // Filling stops as soon as the place count is reached.
                                break;
                            }
                        }
                        
                        c_TBase_Team.sortBy=11;
                        clubGlist.sort(true, null);
                        
                        /// deal clubs into the groups in turn
                        grp = 0;
                        ClubEnumerator entrants=clubGlist.objectEnumerator();
                        while (entrants.hasNext()) {
                            c_TClub club=entrants.nextObject();
                            teamPool[grp].addItem(club.id, club.tla, club.strength);
                            
                            grp=grp + 1;
                            
                            if (grp >= groups) {
                                grp = 0;
                            }
                        }
                        // The shuffle below is for knockouts only, so returning here skips nothing
                        // this league needs.
                        return 0;
                    }
                }
            }
        }
        
        else if (compType == 1) { // KO
            if ((level == 0) && (locale == 1)) { // club_continent
                /// count places that take a single club
                noOfTeams = 0;
                PromotionPlaceEnumerator places=placesThatPromoteToMe.objectEnumerator();
                while (places.hasNext()) {
                    c_TPromotionPlace pp=places.nextObject();
                    addClub = 1;
                    if (pp.place == 100) {
                        addClub = 0;
                    }
                    else if (pp.place == 103) {
                        addClub = 0;
                    }
                    else if (pp.place == 104) {
                        addClub = 0;
                    }
                    else if (pp.place == 107) {
                        addClub = 0;
                    }
                    if (addClub != 0) {
                        noOfTeams=noOfTeams + 1;
                    }
                }
                
                bb_various.g_Applog(tla + " noof teams required:" + noOfTeams);
                /// first add teams from our own nation
                ClubEnumerator clubs=c_TClub.clubs.objectEnumerator();
                while (clubs.hasNext()) {
                    c_TClub club=clubs.nextObject();
                    if (club.nationId == FreeStoryGlobals.g_player.m_myclub.nationId) {
                        if (club.continentalCompId == id) {
                            if (teamPool[0].pool.size() < noOfTeams) {
                                teamPool[0].addItem(club.id, club.tla, club.strength);
                            }
                        }
                    }
                }
                /// fill unused places with clubs from the other nations
                if (teamPool[0].pool.size() < noOfTeams) {
                    
                    c_TClub.sortListBy(11, true);
                    places=placesThatPromoteToMe.objectEnumerator();
                    while (places.hasNext()) {
                        c_TPromotionPlace pp=places.nextObject();
                        addClub = 1;
                        if (pp.place == 100) {
                            addClub = 0;
                        }
                        else if (pp.place == 103) {
                            addClub = 0;
                        }
                        else if (pp.place == 104) {
                            addClub = 0;
                        }
                        else if (pp.place == 107) {
                            addClub = 0;
                        }
                        if (addClub != 0) {
                            c_TCompetition comp= selectById(pp.parentId);
                            if (comp != null) {
                                // Only places fed by national comps bring a club from another
                                // nation.
                                if (comp.locale == 0) {
                                    if (comp.based == FreeStoryGlobals.g_player.m_myclub.nationId) {
                                        /// player's nation already covered above
                                        continue;
                                    }
                                    
                                    ClubEnumerator candidates=c_TClub.clubs.objectEnumerator();
                                    while (candidates.hasNext()) {
                                        c_TClub club=candidates.nextObject();
                                        if (club.nationId == comp.based) {
                                            if (club.continentalCompId == 0) {
                                                club.continentalCompId = id;
                                                teamPool[0].addItem(club.id, club.tla, club.strength);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        
                        // break out if noof teams reached
                        if (teamPool[0].pool.size() >= noOfTeams) {
                            break;
                        }
                    }
                }
            }
            
            else {
                /// put all qualifiers into one pool, shuffled below
                PromotionPlaceEnumerator places=placesThatPromoteToMe.objectEnumerator();
                while (places.hasNext()) {
                    c_TPromotionPlace pp=places.nextObject();
                    // Code 100 takes every club of the feeding league, 101 those with no
                    // continental comp, and 107 those with one.
                    if (pp.place == 100) { // all teams of the league
                        ClubEnumerator clubs=c_TClub.clubs.objectEnumerator();
                        while (clubs.hasNext()) {
                            c_TClub club=clubs.nextObject();
                            if (club.leagueId == pp.parentId) {
                                teamPool[0].addItem(club.id, club.tla, club.strength);
                            }
                        }
                    }
                    else if (pp.place == 101) { // teams of the league not in a continental comp
                        ClubEnumerator clubs=c_TClub.clubs.objectEnumerator();
                        while (clubs.hasNext()) {
                            c_TClub club=clubs.nextObject();
                            if (club.leagueId == pp.parentId) {
                                if (club.continentalCompId == 0) {
                                    teamPool[0].addItem(club.id, club.tla, club.strength);
                                }
                            }
                        }
                    }
                    else if (pp.place == 107) { // teams of the league in a continental comp
                        ClubEnumerator clubs=c_TClub.clubs.objectEnumerator();
                        while (clubs.hasNext()) {
                            c_TClub club=clubs.nextObject();
                            if (club.leagueId == pp.parentId) {
                                if (club.continentalCompId > 0) {
                                    teamPool[0].addItem(club.id, club.tla, club.strength);
                                }
                            }
                        }
                    }
                }
            }
            // Knockout entrants are always shuffled before the draw.
            teamPool[0].shuffleIds();
        }
        
        return 0;
    }

    /**
     * Adds a qualifying team according to this comp's level, locale and compType. A null td or a
     * missing first pool only logs.
     */
    public final int p_PromoteToMe(c_TTableData td, c_TCompetition parentComp) {
        int prevCount;
        int count;
        int thisCount;
        int assignedTeam;
	
        /// Add specified team to this competition's pool
        bb_various.g_Applog("PromoteToMe:" + tla + " from " + parentComp.tla);
       
        if (td == null)  {
            bb_various.g_Applog("No TD!");
        }
        else if (teamPool[0] == null) {
            bb_various.g_Applog("NO POOL!");
        }
        else if ((level == 0) && (locale == 0) && (compType == 0)) { // national league: just move the club
            c_TClub club = c_TClub.selectById(td.teamId);
            club.leagueId = id;
        }
        else if ((level == 0) && (locale == 1)
        && ((compType == 0) || (compType == 1))
        && (parentComp.locale == 0)) { // continental club comp qualified from a national comp
            c_TClub club = c_TClub.selectById(td.teamId);
            if (club != null) {
                c_TClub nextHighestClub;
	
                // When a club already holds a continental place, only one of the two places stays
                // with it and the other goes to the highest club of its league that has none. The
                // club keeps its existing comp if that comp has a lower compStatus, or the same
                // compStatus and a later startWeek. Otherwise it moves here and hands its old
                // place on.
                if (club.continentalCompId > 0) { // club already qualified for continental comp
                    nextHighestClub=selectById(club.leagueId).getHighestClubNotInContinentalComp();
                    
                    c_TCompetition existingComp = selectById(club.continentalCompId);
                    if (existingComp.compStatus < compStatus) {
                        /// place goes to next highest club in league instead
                        nextHighestClub.continentalCompId = id;
                    }
                    else if ((existingComp.compStatus == compStatus)
                    && (existingComp.startWeek > startWeek)) {
                        nextHighestClub.continentalCompId = id;
                    }
                    else { // club takes this place, next highest club takes its old one
                        nextHighestClub.continentalCompId = club.continentalCompId;
                        club.continentalCompId = id;
                    }
                }
                
                else {
                    club.continentalCompId = id;
                }
            }
        }
        
        else if (compType == 3) {
            // The same TableData object goes into the pool. When the pool reaches the qualifier
            // count, this comp runs its own promotion at once, which can chain on into further
            // comps.
            teamPool[0].addTableDataItem(td);
            
            if (teamPool[0].pool.size() == getNoofQualifiers()) {
                doPromotionPlaces();
            }
        }
        
        else if (compType == 2) {
            teamPool[0].addTableDataItem(td);
            
            if (teamPool[0].pool.size() == getNoofQualifiers()) {
                doPromotionPlaces();
            }
        }
        
        else if (compType == 0) { // league
            if (bb_std_lang.length(teamPool) == 1) {
                teamPool[0].addItem(td.teamId, td.teamName, td.teamStrength);
            }
            else {
                /// put team into the first group that is empty or smaller than the first
                assignedTeam = 0;
                // A team goes into the first group that is empty or holds fewer teams than group
                // 0, and otherwise into group 0. Example: sizes [3,3,2,2] give group 2, [2,2,2]
                // give group 0, and [1,0,0] give group 1. This keeps the groups level.
                prevCount = teamPool[0].pool.size();
                bb_various.g_Applog("prevcount = " + prevCount);
                count = 0;
                
                c_TTeamPool[] pools = teamPool;
                for (int i = 0; i < bb_std_lang.length(pools); i++) {
                    c_TTeamPool promTp = pools[i];
                   
                    thisCount = promTp.pool.size();
                    bb_various.g_Applog("thiscount = " + thisCount);
                    if ( (thisCount == 0)
                    || ( (thisCount < prevCount)) ) {
                        bb_various.g_Applog(td.teamName + " into group:" + count);
                        promTp.addItem(td.teamId, td.teamName, td.teamStrength);
                        assignedTeam = 1;
                        break;
                    }
                    count=count + 1;
                }
                
                if (assignedTeam == 0) {
                    teamPool[0].addItem(td.teamId, td.teamName, td.teamStrength);
                    bb_various.g_Applog(td.teamName + " INTO group:0");
                }             
            }
        }
    
        else if (compType == 1) { // KO
            bb_various.g_Applog("CCOMPTYPE_KO");
            
            teamPool[0].addItem(td.teamId, td.teamName, td.teamStrength);
            
            // Entrants from a single-group parent are reshuffled after each addition. Entrants
            // from a grouped parent keep their order of arrival.
            if (parentComp.groups < 2) {
                teamPool[0].shuffleIds();
            }
        }
    
        else if (compType == 4) { // league continuation
            // League continuations add teams through their own pool method rather than addItem.
            teamPool[0].addItemLeagueContinuation(td);
        }
        
        else if (compType== 5) {
            teamPool[0].addTableDataItem(td);
            
            if (teamPool[0].pool.size() == getNoofQualifiers()) {
                doPromotionPlaces();
            }
        }
        
        return 0;
    }

    /**
     * Lower priority values are set up first under sort key 22. International comps get 1,
     * continental 2, domestic cups 3, leagues and continuations 4, and other domestic types 5.
     */
    public final int p_SetPriority() {
        if (level == 0) {
            if (locale == 0) {
                if (compType == 0) {
                    priority = 4; // national leagues
                }
                else if (compType == 1) {
                    priority = 3;
                }
                else if (compType == 2) {
                    priority = 5;
                }
                else if (compType == 3) {
                    priority = 5;
                }
                else if (compType == 4) {
                    priority = 4; // league continuations
                }
                else if (compType == 5) {
                    priority = 5;
                }
            }
            else if (locale == 1) {
                priority = 2;
            }
            else if (locale == 2) {
                priority = 2;
            }
        }
        
        else if (level == 1) { // internationals
            priority = 1;
        }
        return 0;
    }

    public final boolean p_SetTeamPosition(int id, int pos) {
        /// Set team position in its table
        boolean result=false;
       
        if (compType == 1) { // no position as knockout
            return result;
        }
       
        c_TTeamPool[] pools = teamPool;
        for (int i = 0; i < bb_std_lang.length(pools); i++) {
            c_TTeamPool tp = pools[i];

            TableDataEnumerator rows=tp.pool.objectEnumerator();
            while (rows.hasNext()) {
                c_TTableData td=rows.nextObject();
                if (td.teamId == id) {
                    tp.setTeamPosition(id, pos);
                    return result;
                }
            }
        }
        
        return false;
    }

    public final int p_SetUpCompetition() {
        /// Fill up the team pools and create the fixtures
        
        bb_various.g_Applog("SetUpCompetition: " + name);
        
        // Pools are created or cleared first, so a second setup starts from empty tables.
        createTeamPool();
        
        if (compType == 1) { // ko
            if (level == 1) {
                // International comps with feeders are filled through promoteToMe, so they are
                // only populated here when nothing feeds them.
                if (placesThatPromoteToMe.isEmpty()) {
                    populateTeamPool();
                }
                createFixtureListKO();
            }
            else if (level == 0) { // club level
                if (locale == 1) { // club_continent
                    populateTeamPool();
                    createFixtureListKO();
                }
                else if (locale == 0) { // club_nation
                    populateTeamPool();
                    createFixtureListKO();
                }
            }
        }
        
        else if (compType == 0) { // league
            if (level == 1) { // internationals
                if (placesThatPromoteToMe.isEmpty()) {
                    populateTeamPool();
                }
                createFixtureListLeague();
            }
            
            else if (level == 0) { // club level
                if (locale == 0) { // club_nation
                    populateTeamPool();
                    createFixtureListLeague();
                }
                else if (locale == 1) { // club_continent
                    populateTeamPool();
                    createFixtureListLeague();
                }
            }
        }
        
        else if (compType == 4) { // league continuation
            // League continuations are filled through promoteToMe, so only their fixtures are
            // built here.
            if (level == 0) { // club level
                if (locale == 0) { // club_nation
                    createFixtureListLeague();
                }
            }
        }
        
        return 0;
    }

    public final int p_SortFixtureList() {
        /// Sort fixture list
        c_TFixture.sortBy=17;
        
        // Uses fixture sort key 17, which playFixtures, getNextRound and getRoundDate depend on
        // for their order.
        fixtureList.sort(false, null);
        
        return 0;
    }

    public final int p_SortPromotionPlaces() {
        /// Sort promotion places
        if (!promotionPlaces.isEmpty()) {
            promotionPlaces.sort(false, null);
        }
        
        if (!placesThatPromoteToMe.isEmpty()) {
            placesThatPromoteToMe.sort(false, null);
        }
        
        return 0;
    }
    
    /// STATIC FUNCTIONS

    public static int m_ClearPromotionPlacesAll() {
        if (competitions != null && !competitions.isEmpty()) {
            CompetitionEnumerator comps=competitions.objectEnumerator();
            while (comps.hasNext()) {
                c_TCompetition comp=comps.nextObject();
                if (comp.placesThatPromoteToMe != null) {
                    comp.placesThatPromoteToMe.clear();
                }
                if (comp.promotionPlaces != null) {
                    comp.promotionPlaces.clear();
                }
            }
        }
        
        return 0;
    }

    /**
     * Column order after the id: name, locale, level, based, compType, startYear, startWeek,
     * duration, recurring, primaryMatchday, secondaryMatchday, groups, rounds, legs, townRegion,
     * compStatus. A row needs all 17 columns.
     */
    public static int m_CreateCompetition(String[] s) {
        /// Creates an instance from a data line
        c_TCompetition comp;
        int count=0;
        
        int id=bb_numberparser.g_TryStrToInt(s[0]);
        
        // Rows whose id does not parse to 1 or more are skipped.
        if (id >= 1) {
            comp= new c_TCompetition().init();
	
            comp.id=id;
            comp.name=s[++count];
            // The short name starts as the full name.
            comp.tla=comp.name;
            comp.locale=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.level=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.based=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.compType=bb_numberparser.g_TryStrToInt(s[++count]);
            
            comp.startYear=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.startWeek=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.duration=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.recurring=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.primaryMatchday=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.secondaryMatchday=bb_numberparser.g_TryStrToInt(s[++count]);
            
            comp.groups=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.rounds=bb_numberparser.g_TryStrToInt(s[++count]);
            comp.legs=bb_numberparser.g_TryStrToInt(s[++count]);
            
            comp.townRegion=bb_numberparser.g_TryStrToInt(s[++count]);
            
            comp.compStatus=bb_numberparser.g_TryStrToInt(s[++count]);
            
            // Priority and pools are set before the comp joins the shared list.
            comp.setPriority();
            comp.createTeamPool();
            competitions.addLast(comp);
        }
        
        return 0;
    }

    public static int m_LoadData() {
        String[] s;
        /// Loads competition list from file
        
        bb_various.g_Applog("TCompetition.LoadData:" + FreeStoryGlobals.g_gDatabaseFolder);
        
        if (competitions != null) {
            competitions.clear();
        }
        
        /// skip the header line; a line containing "//" ends the data
        s=(String[]) bb_std_lang.sliceArray(bb_std_lang.split (bb_app.g_LoadString("MyData/" + FreeStoryGlobals.g_gDatabaseFolder + "/Competitions.txt"), "\n"), 1);
        
        // Lines are split on tabs, and the first line containing "//" anywhere ends the data.
        for(String line: s){ 
            if (line.indexOf("//") != -1) {
                break;
            }
            else {
                createCompetition(bb_std_lang.split(line, "\t"));
            }
        }
        
        bb_various.g_Applog("Loaded " + competitions.size() + " competitions");
        
        // Promotion places are loaded only after every comp is in the list.
        c_TPromotionPlace.loadData();
        
        return 0;
    }

    public static boolean m_PlayFixtures() {
        /// Play all fixtures due up to the player's date; true if a relevant comp played
        boolean result;
        
        result=false;
        
        CompetitionEnumerator comps=competitions.objectEnumerator();
        while (comps.hasNext()) {
            c_TCompetition comp=comps.nextObject();
            boolean played=false;
		
            if (!comp.fixtureList.isEmpty()) {
                // Stays 1 only when no fixture in the list lies in the future, meaning the comp
                // has reached its end.
                int allPlayed=1;
                
                FixtureEnumerator fixtures=comp.fixtureList.objectEnumerator();
                while (fixtures.hasNext()) {
                    c_TFixture fix=fixtures.nextObject();
                    // Fixtures are walked in list order and the walk stops at the first one dated
                    // after today. The list must therefore be kept sorted by sortFixtureList, or
                    // due fixtures later in the list are left unplayed.
                    if (fix.sdate > FreeStoryGlobals.g_player.m_date.sdate) {
                        allPlayed=0;
                        break;
                    }
                    if ((fix.sdate <= FreeStoryGlobals.g_player.m_date.sdate)) {
                        // A result of -1 is turned into played without calling playFixture, and it
                        // still counts as play for this comp.
                        if (fix.result == -1) {
                            played=true;
                            fix.result=1;
                        }
                        
                        if (fix.result == 0) {		
                            fix.playFixture();
                            played=true;
                        }
                    }
                }
                
                if (played) {
                    /// add any pending replays, which may add fixtures to the comp
                    if (allPlayed == 1) {
                        // addReplayFixtures returns 0 when it appended replays. The comp is then
                        // not finished, and promotion waits until the replays have been played on
                        // a later call.
                        allPlayed=comp.addReplayFixtures();
                    }
                    comp.sortFixtureList();
                    
                    /// do promotionplaces processing
                    if (allPlayed != 0) {
                        // Promotion runs only when the last fixture is played and no replays are
                        // pending, so it happens once per comp.
                        comp.doPromotionPlaces();
                        
                        if (comp.isCupFinal(false) != 0) {
                            comp.doCupWinnerNews();
                        }
                    }
                }
                
                // Any international play counts as relevant. A club comp counts only if it is
                // continental or based in the player's nation.
                if (played) {
                    if (comp.level == 1) {
                        result=true;
                    }
                    
                    else if ((comp.locale == 1) // continental
                    || (comp.based == FreeStoryGlobals.g_player.m_myclub.nationId) ) { // in own nation
                        result=true;
                    }
                }
            }
        }
        
        return result;
    }

    /**
     * Linear search of the shared list. Returns null when the id is not present.
     */
    public static c_TCompetition m_SelectById(int id) {
        /// Get specific competition
        c_TCompetition comp;
        
        CompetitionEnumerator comps=competitions.objectEnumerator();
        while (comps.hasNext()) {
            comp=comps.nextObject();
            if (comp.id == id) {
                return comp;
            }
        }
        
        comp= null;
        return comp;
    }

    public static int m_SetUpCompetitionsAll() {
        int compInt;
        c_TClub c;
        int gameYear;
        float count;
        /// Sets up all competitions from list and fill up team pools etc
        
        bb_various.g_Applog("SetUpCompetitionsAll");
        FixData.setUp();
        
        /// Clear continental comps of clubs from other nations
        ClubEnumerator clubs=c_TClub.clubs.objectEnumerator();
        // Only clubs of the player's nation keep a continental comp from before. Clubs elsewhere
        // start unqualified.
        while (clubs.hasNext()) {
            c=clubs.nextObject();
            if ((c.nationId != FreeStoryGlobals.g_player.m_myclub.nationId)) {
                c.continentalCompId=0;
            }
        }
        
        c_TClub.averageOutStrengthAll(FreeStoryGlobals.g_player.m_myclub.nationId);
        
        gameYear=FreeStoryGlobals.g_player.m_date.getYear();
        bb_various.g_Applog("gameyear: " + gameYear);
        
        // Sort key 22 orders by ascending priority, so international comps (1) are set up first,
        // then continental club comps (2), domestic cups (3), and leagues (4) and others (5).
        // Continental entry is therefore settled before the domestic comps draw on it.
        sortListBy(22, false);

        count = 1.0F;
        CompetitionEnumerator comps=competitions.objectEnumerator();
        while (comps.hasNext()) {
            c_TCompetition comp=comps.nextObject();
            
            compInt=comp.level;
            if (compInt == 0) { // club comps
                compInt=comp.locale;
                if (compInt == 1) { // continental
                    // Only the continental comps of the player's continent and the domestic comps
                    // of the player's nation are set up. All others are emptied.
                    if (comp.based == c_TNation.selectById(FreeStoryGlobals.g_player.m_myclub.nationId).continent) {
                        comp.startYear=gameYear;
                        comp.setUpCompetition();
                    }
                    else {
                        if (comp.fixtureList != null) {
                            comp.fixtureList.clear();
                        }
                        if (comp.promotionPlaces != null) {
                            comp.promotionPlaces.clear();
                        }
                        if (comp.placesThatPromoteToMe != null) {
                            comp.placesThatPromoteToMe.clear();
                        }
                        // Resizing the pool array to 0 lets the length checks elsewhere treat the
                        // comp as having no pools.
                        if (comp.teamPool.length != 0) {
                            comp.teamPool= (c_TTeamPool[])bb_std_lang.resize(comp.teamPool, 0, c_TTeamPool.class);
                        }
                        if (comp.replayFixturesToAdd != null) {
                            comp.replayFixturesToAdd.clear();
                        }
                    }
                }
                else if (compInt == 0) { // domestic
                    if (comp.based == FreeStoryGlobals.g_player.m_myclub.nationId) {
                        comp.startYear=gameYear;
                        comp.setUpCompetition();
                    }
                    else {
                        if (comp.fixtureList != null) {
                            comp.fixtureList.clear();
                        }
                        if (comp.promotionPlaces != null) {
                            comp.promotionPlaces.clear();
                        }
                        if (comp.placesThatPromoteToMe != null) {
                            comp.placesThatPromoteToMe.clear();
                        }
                        if (comp.teamPool.length != 0) {
                            comp.teamPool= (c_TTeamPool[])bb_std_lang.resize(comp.teamPool, 0, c_TTeamPool.class);
                        }
                        if (comp.replayFixturesToAdd != null) {
                            comp.replayFixturesToAdd.clear();
                        }
                    }
                }
            }
            /// international level
            else if (compInt == 1) {
                /// every 4 years
                if ((gameYear % 4) == 1) {
                    // International comps are set up only in years where gameYear % 4 == 1. Their
                    // stored startYear acts as an offset, e.g. gameYear 5 with startYear 2 gives
                    // 6.
                    comp.startYear=gameYear -1 + comp.startYear;
                    comp.setUpCompetition();
                } 
            }
            
            count += 1.0F;
        }
      
        /// keep only the clubs of the player's nation
        ClubList newClubs = new ClubList().init();
        
        clubs=c_TClub.clubs.objectEnumerator();
        while (clubs.hasNext()) {
            c=clubs.nextObject();
            if (c.nationId == FreeStoryGlobals.g_player.m_myclub.nationId) {
                c.continentalCompId=0;
                newClubs.addLast(c);
            }
        }
        c_TClub.clubs.clear();
        c_TClub.clubs=newClubs;
        // The club list is left in key-1 order.
        c_TClub.sortListBy(1, false);
        
        FixData.clearAll();
        
        return 0;
    }

    public static int m_SortListBy(int sort, boolean descending) {
        /// Set sort key and sort the competition list
        sortBy=sort;
        
        // The key is stored globally before sorting, because compare reads it.
        competitions.sort(descending, null);
        
        return 0;
    }

    /**
     * Sets the promotion place sort key before sorting each comp's lists. sortPromotionPlaces on
     * its own uses whatever key is set.
     */
    public static int m_SortPromotionPlacesAll() {
        /// Sorts promotion places of all competitions
        c_TPromotionPlace.sortBy=18;
        
        if (competitions != null && !competitions.isEmpty()) {
            CompetitionEnumerator comps=competitions.objectEnumerator();
            while (comps.hasNext()) {
                c_TCompetition comp=comps.nextObject();
                comp.sortPromotionPlaces();
            }
        }
        
        return 0;
    }
}
