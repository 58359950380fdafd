/*
 * Holds one match of a competition: its date, both sides as ids into the group's team pool, the
 * scores, the leg and round, and how the tie was settled. p_PlayFixture simulates the score from
 * the shared static goal weights, team strength and an upset chance. It then settles level ties
 * according to m_matchtype and credits both league-table rows through p_UpdatePoints. The string
 * methods turn the stored result into rows for league lists, a team's schedule and a social line.
 * Second legs find their first leg in the competition's fixture list, and p_Compare9 orders
 * fixtures by the static m_sortby and the date.
 */
package uk.seltedor.freestory;

/**
 * Sortable through p_Compare9; every team lookup goes through
 * c_TCompetition.m_SelectById(m_compid) and its m_teampool.
 */
class c_TFixture implements c_IDepComparable
{
	int m_result = 0;	// result 0=Fixture, 1=playedFixture
	int m_hometeam = 0;	// teams are referenced by their id within the group's team pool
	int m_awayteam = 0;
	/**
	 * Day number; every date built from it passes 1 and 1 as the other two arguments of
	 * c_TMyDate.m_Create, and a replay starts from m_sdate+1.
	 */
	int m_sdate = 0;
	int m_compid = 0;
	/**
	 * One-based group number: every pool lookup reads m_teampool[m_groupno-1].
	 */
	int m_groupno = 0;
	/**
	 * m_score1 is the home side's goals and m_score2 the away side's; extra time adds onto them in
	 * place.
	 */
	int m_score1 = 0;
	int m_score2 = 0;
	/**
	 * Only 1 and 2 are tested: 2 makes p_GetFirstLegScore search for the first leg, and a replay
	 * is created with 0.
	 */
	int m_leg = 0;
	int m_round = 0;
	/**
	 * Only read by p_Compare9, which compares just the first character.
	 */
	String m_name1 = "";
	/**
	 * Set by p_PlayFixture: 1 plain, 2 extra time, 3 penalties, 4 away goals, and 5 for a
	 * two-legged tie won on aggregate.
	 */
	int m_resulttype = 0;
	/**
	 * Nonzero only after a shoot-out in p_PlayFixture, or when loaded from a saved string.
	 */
	int m_penscore1 = 0;
	int m_penscore2 = 0;
	/**
	 * p_PlayFixture treats 0, 1 and 4 as plain games, 2 as a cup tie that is replayed when drawn,
	 * 3 as a replay settled by extra time and penalties, and 5 as a second leg judged on
	 * aggregate.
	 */
	int m_matchtype = 0;
	/**
	 * p_Compare9 puts higher levels first among fixtures on the same day.
	 */
	int m_level = 0;
	/**
	 * Random value from bb_various.g_Rand(1000), used as the first sort key when m_sortby is 5.
	 */
	int m_randno = 0;
	
	public final c_TMyDate p_GetDate()
	{
		return c_TMyDate.m_Create(m_sdate,(int)1,(int)1);
	}
	
	/**
	 * Turns the pool-relative home id into the global team id, returning 0 when the competition,
	 * its pool array, the group's pool or the row is missing.
	 */
	public final int p_GetHomeTeamId()
	{
		c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);
		if(comp!=null && comp.m_teampool.length!=0)
		{
			// Keeps the m_groupno-1 index within the pool array at the top end.
			if(bb_std_lang.length(comp.m_teampool)>=m_groupno)
			{
				c_TTeamPool tbl = comp.m_teampool[m_groupno-1];
				if(tbl!=null)
				{
					c_TTableData td = tbl.p_GetItemById(m_hometeam);
					if(td !=null)
					{
						return td.m_teamid;
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * Same lookup as p_GetHomeTeamId, for the away side.
	 */
	public final int p_GetAwayTeamId()
	{
		c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);
		if(comp!=null && comp.m_teampool.length!=0)
		{
			if(bb_std_lang.length(comp.m_teampool)>=m_groupno)
			{
				c_TTeamPool tbl = comp.m_teampool[m_groupno-1];
				if(tbl!=null)
				{
					c_TTableData td = tbl.p_GetItemById(m_awayteam);
					if(td !=null)
					{
						return td.m_teamid;
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Starts from a placeholder built from the absolute pool id, so -3 shows as the localized
	 * "Team" plus 3, and replaces it with the team name when the pool has a row.
	 */
	public final String p_GetStringHomeTeam()
	{
		String str = bb_locale.g_GetLocaleText("Team") + " " + String.valueOf(bb_math2.g_Abs(m_hometeam));

		c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);
		if(comp!=null)
		{
			c_TTeamPool tbl = comp.m_teampool[m_groupno-1];
			if(tbl!=null)
			{
				c_TTableData td = tbl.p_GetItemById(m_hometeam);
				if(td !=null)
				{
					str = td.m_teamname;
				}
			}
		}
		return str;
	}

	public final String p_GetStringAwayTeam()
	{
		String str = bb_locale.g_GetLocaleText("Team") + " " + String.valueOf(bb_math2.g_Abs(m_awayteam));
		c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);
		if(comp!=null)
		{
			c_TTeamPool tbl = comp.m_teampool[m_groupno-1];
			if(tbl!=null)
			{
				c_TTableData td = tbl.p_GetItemById(m_awayteam);
				if(td !=null)
				{
					str = td.m_teamname;
				}
			}
		}
		return str;
	}
	
	/**
	 * For a second leg the aggregates wrap the score: after a first leg B 1-2 A and a second leg A
	 * 1-1 B, the home aggregate is 1+2=3 and the away one 1+1=2, giving "A (3) 1 - 1 (2) B".
	 */
	public final String p_GetStringForSocial()
	{
		String str = p_GetStringHomeTeam() + " ";

		String scr = String.valueOf(m_score1) +" - " + String.valueOf(m_score2);
		if(m_leg==2)
		{
			String scr2 = String.valueOf(m_score1+p_GetFirstLegScore(false));
			String scr3 = String.valueOf(m_score2+p_GetFirstLegScore(true));
			scr = "("+scr2+") "+ scr +" ("+scr3+")";
		}
		str = str + scr + " ";

		str = str + p_GetStringAwayTeam();
		
		return str;
	}

	/**
	 * Fills five slots: home position, home name, middle text, away name, away position. A missing
	 * row blanks the name, which turns the middle text into a bye.
	 */
	public final String[] p_GetStringArrayForLeague()
	{
		String[] str2 = bb_std_lang.stringArray(5); 
	
		// Middle text stays the localized "versus" until the fixture has a result.
		String str = bb_locale.g_GetLocaleText("sla_versus");
		
		str2[1] = bb_locale.g_GetLocaleText("Team") + " " + String.valueOf(bb_math2.g_Abs(m_hometeam));

		c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);
		if(comp!=null)
		{
			c_TTeamPool tbl = comp.m_teampool[m_groupno-1];
			if(tbl!=null)
			{
				c_TTableData td = tbl.p_GetItemById(m_hometeam);
				if(td !=null)
				{
					// Positions are only filled in when comptype is not 1.
					if(comp.m_comptype != 1)
					{
						str2[0] = tbl.p_GetStringTeamPosition(td.m_teamid);
					}

					str2[1] = td.m_teamname;
				}
				else
				{
					str2[1] = "";
				}
			}
		}

		str2[3] = bb_locale.g_GetLocaleText("Team") + " " + String.valueOf(bb_math2.g_Abs(m_awayteam));
		if(comp!=null)
		{
			// The away position is first taken from the competition with the pool id, then
			// replaced by the pool's own position when a row exists and comptype is not 1.
			String str3 = comp.p_GetStringTeamPosition(m_awayteam);
			str2[4] = str3;

			c_TTeamPool tbl2 = comp.m_teampool[m_groupno-1];
			if(tbl2!=null)
			{
				c_TTableData td2 = tbl2.p_GetItemById(m_awayteam);
				if(td2 !=null)
				{
					if(comp.m_comptype!=1)
					{
						str2[4] = tbl2.p_GetStringTeamPosition(td2.m_teamid);
					}
					
					str2[3] = td2.m_teamname;
				}
				else
				{
					str2[3] = "";
				}
			}
		}


		
		// eh is the first leg's home score, scored by today's away side; lh is the first leg's
		// away score, scored by today's home side. Both are 0 unless m_leg is 2.
		int eh = p_GetFirstLegScore(true);
		int lh = p_GetFirstLegScore(false);
		// Any empty name means a bye, so the score logic is skipped.
		if(str2[1].compareTo("")!=0 && str2[3].compareTo("")!=0)
		{
			if(m_result!=0)
			{
				str = String.valueOf(m_score1) +" - " + String.valueOf(m_score2);
				// Plain results keep the bare score set just above.
				if(m_resulttype==1)
				{
					
				}
				else if(m_resulttype==2)
				{
					// The marker goes before the score when the home side won and after it
					// otherwise; penalties and away goals follow the same pattern.
					if(m_score1>m_score2)
					{
						//win
						str = bb_locale.g_GetLocaleText("sla_extratime")+ String.valueOf(m_score1) +" - " + String.valueOf(m_score2);					
					}
					else
					{
						// loss
						str = String.valueOf(m_score1) +" - " + String.valueOf(m_score2)+ bb_locale.g_GetLocaleText("sla_extratime");
					}
					
				}
				else if(m_resulttype==3)
				{
					if(m_penscore1>m_penscore2)
					{
						//win
						str = bb_locale.g_GetLocaleText("sla_penalty")+ String.valueOf(m_score1) +" - " + String.valueOf(m_score2);
					}
					else
					{
						// loss
						str = String.valueOf(m_score1) +" - " + String.valueOf(m_score2)+ bb_locale.g_GetLocaleText("sla_penalty");
					}					
				}
				else if(m_resulttype==4)
				{
					// Each side's aggregate plus its away goals: home is m_score1+lh+lh, away is
					// m_score2+eh+m_score2. After B 2-1 A and A 1-0 B, both aggregates are 2, the
					// left side is 3 and the right side is 2, so A wins.
					if((m_score1+lh*2)>(m_score2*2+eh))
					{
						//win
						str = bb_locale.g_GetLocaleText("sla_awaygoals")+ String.valueOf(m_score1) +" - " + String.valueOf(m_score2);
					}
					else
					{
						// loss
						str = String.valueOf(m_score1) +" - " + String.valueOf(m_score2)+ bb_locale.g_GetLocaleText("sla_awaygoals");
					}
					
				}
							
				// Aggregates wrap the text here with no spaces, unlike p_GetStringForSocial.
				if(m_leg==2)
				{
					String scr2 = String.valueOf(m_score1+lh);
					String scr3 = String.valueOf(m_score2+eh);
					str = "("+scr2+")"+ str +"("+scr3+")";
				}		
			}
		}
		else
		{
			str = bb_locale.g_GetLocaleText("fixture_Bye");
		}
		str2[2] = str;
		
		return str2;
	}
	
	/**
	 * True when either row's global team id equals id; a missing row never matches.
	 */
	public final boolean p_TeamPlaying(int id)
	{
		boolean res = true;
		
		c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);
		c_TTeamPool tbl = comp.m_teampool[m_groupno-1];

		c_TTableData td = tbl.p_GetItemById(m_hometeam);
		if(td==null || td.m_teamid!=id)
		{
			td = tbl.p_GetItemById(m_awayteam);
			if(td==null || td.m_teamid!=id)
			{
				res=false;
			}
		}	
		
		return res;
	}	
	
	public final boolean p_TeamPlaying2(c_TBase_Team team)
	{
		return p_TeamPlaying(team.m_id);
	}


	
	/**
	 * The competition builds the gadget for this fixture.
	 */
	public final c_GGadget p_GetGadget(c_GScreen scrn)
	{
		c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);
		return comp.p_GetFixtureGadget(this,scrn);
	}

	/**
	 * m_GetRandomGoal draws from 1 to m_TotalWeight and walks m_Weight, so both must be set before
	 * any fixture is simulated.
	 */
	static int m_TotalWeight;
	// weights for goal counts 0 to 10
	static int[] m_Weight;
	/**
	 * Shared by every fixture; 5 makes p_Compare9 sort by m_randno first.
	 */
	static int m_sortby = 0;

	/**
	 * Subtracts each weight until one exceeds the remainder. With weights 10 and 20 and a draw of
	 * 25: 10 is not above 25, leaving 15; 20 is above 15, so 1 goal. A draw beyond all eleven
	 * weights yields 0.
	 */
	public static int m_GetRandomGoal()
	{
		int rndNum = (int)bb_random.g_Rnd2((float)1.0,(float)c_TFixture.m_TotalWeight);
		int lupe = 0;
		for(lupe=0;lupe<=10;lupe=lupe+1)
		{
			if(c_TFixture.m_Weight[lupe]>rndNum)
			{
				return lupe;
			}
			else
			{
				rndNum-=c_TFixture.m_Weight[lupe];
			}
		}
		return 0;
	}
	
	/**
	 * Constructor-style initializer that returns this so creation can be chained.
	 */
	public final c_TFixture m_TFixture_new()
	{
		return this;
	}

	/**
	 * Result, scores and penalties stay 0, so the new fixture counts as unplayed.
	 */
	public static c_TFixture m_CreateFixture(int sdate, int matchtype, int round, int groupno,int leg, int hteam,int ateam, int level, int compid)
	{
		c_TFixture fix = new c_TFixture().m_TFixture_new();
		
		fix.m_sdate = sdate;		
		fix.m_matchtype = matchtype;
		fix.m_round = round;
		fix.m_groupno = groupno;
		fix.m_leg = leg;
		fix.m_hometeam = hteam;
		fix.m_awayteam = ateam;		
		fix.m_level = level;
		fix.m_compid = compid;
		fix.m_randno = bb_various.g_Rand(1000);

		return fix;
	}

	public final int p_CreateReplayFixture()
	{
		// replay is on the first day after the current fixture without a clash
		c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);
		// dt is advanced in place by p_AddDays and its m_sdate is read back for the replay.
		c_TMyDate dt = c_TMyDate.m_Create(m_sdate+1,(int)1,(int)1);
		
		while(comp.p_CheckFixtureClash(dt)!=0)
		{
			dt.p_AddDays(1);
		}
		
		// Matchtype 3 makes p_PlayFixture settle the replay outright, and round 2 is what
		// p_GetStringArrayForTeamId checks to label it a replay.
		c_TFixture fix = c_TFixture.m_CreateFixture(dt.m_sdate,3,2,m_groupno,0,m_awayteam,m_hometeam,m_level,m_compid);  //replay swaps home/away
		
		bb_various.g_Applog("CreateReplayFixture: " + comp.m_tla);		
		comp.p_NewReplayFixture(fix);
		
		return 0;
	}

	
	/**
	 * When either row is null, both are looked up again from the group's pool. Returns 0 in all
	 * cases.
	 */
	public final int p_UpdatePoints(c_TTableData tdHome, c_TTableData tdAway)
	{
		if(tdHome == null || tdAway == null)
		{
			c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);
			c_TTeamPool teamPool = comp.m_teampool[m_groupno-1];
			tdHome = teamPool.p_GetItemById(m_hometeam);
			tdAway = teamPool.p_GetItemById(m_awayteam);
		}
		
		// Each call adds this result again, so it must run once per played fixture.
		tdHome.m_played++;
		tdHome.m_goalsf = tdHome.m_goalsf + m_score1;
		tdHome.m_goalsa = tdHome.m_goalsa + m_score2;					
		if(m_score1>m_score2)
		{
			tdHome.m_won++;
			tdHome.m_points += 3;
		}
		else if(m_penscore1>m_penscore2)
		{
			tdHome.m_won++;
			tdHome.m_points += 3;
		}
		else if(m_score1==m_score2)
		{
			tdHome.m_drawn++;
			tdHome.m_points += 1;
		}
		else
		{
			tdHome.m_lost++;
		}

		tdAway.m_played++;
		tdAway.m_goalsf = tdAway.m_goalsf + m_score2;
		tdAway.m_goalsa = tdAway.m_goalsa + m_score1;			
		if(m_score1<m_score2)
		{
			tdAway.m_won++;
			tdAway.m_points += 3;
		}
		else if(m_penscore1<m_penscore2)
		{
			tdAway.m_won++;
			tdAway.m_points += 3;
		}
		else if(m_score1==m_score2)
		{
			tdAway.m_drawn++;
			tdAway.m_points += 1;
		}
		else
		{
			tdAway.m_lost++;
		}
		
		return 0;
	}
	/**
	 * Marks the fixture played, simulates or awards the score, settles ties by m_matchtype and
	 * updates both table rows. Returns 1 only when a drawn cup tie has scheduled a replay.
	 */
	public final int p_PlayFixture()
	{
		int newRep=0;
		int skipSim=0;
		
		// assume at this point everything is OK
		m_result = 1;

		c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);
		c_TTeamPool teamPool = comp.m_teampool[m_groupno-1];
		if(teamPool == null)
		{
			// m_PlayFixtures is walking this list, so the fixture stays in it, counted as played.
			return 0;
		}

		c_TTableData tdHome = teamPool.p_GetItemById(m_hometeam);
		c_TTableData tdAway = teamPool.p_GetItemById(m_awayteam);

		if(tdHome==null)
		{
			// must be a bye
			tdHome = new c_TTableData().m_TTableData_new();
			// The side that is present wins 1-0 against a throwaway row. If both rows are missing,
			// the later branch leaves 1-0.
			m_score1 = 0;
			m_score2 = 1;
			skipSim = 1;
		}		

		
		if(tdAway==null)
		{
			// must be a bye
			tdAway = new c_TTableData().m_TTableData_new();
			m_score1 = 1;
			m_score2 = 0;
			skipSim = 1;
		}
		if(skipSim==0)
		{
			int score1x = m_GetRandomGoal();
			int score2x = m_GetRandomGoal();
	
			// Close teams (strength gap under 20) have the margin capped at 4: draws of 7 and 1
			// become 5 and 1.
			if(bb_math2.g_Abs(tdHome.m_teamstrength - tdAway.m_teamstrength)<20)
			{
				if(score1x>score2x+4)
				{
					score1x = score2x+4;
				}
				if(score2x>score1x+4)
				{
					score2x = score1x+4;
				}
			}
			
			int upset = 1;
			// upset stays 1 only when the random value out of 5.0 is at most 1.0, and only if the
			// goal gap is at most 2.
			float ff = bb_random.g_Rnd3((float)5.0);
			if(ff>(float)1.0)
			{
				upset = 0;
			}
			if(bb_math2.g_Abs(score1x-score2x)>2)
			{
				upset = 0;
			}		
			
			// While any of these three keys is held, the player's club keeps the larger count when
			// it is home or away, but a fixture without the player's club has its two counts
			// swapped.
			if(bb_input.g_KeyDown(17)!=0 || bb_input.g_KeyDown(57)!=0 || bb_input.g_KeyDown(49)!=0)
			{		
				if(tdHome.m_teamid==FreeStoryGlobals.g_player.m_clubid && ((score1x>score2x)))
				{
					m_score1 = score1x;
					m_score2 = score2x;
				}
				else if(tdAway.m_teamid==FreeStoryGlobals.g_player.m_clubid && ((score1x<score2x)))
				{
					m_score1 = score1x;
					m_score2 = score2x;
				}
				else
				{
					m_score1 = score2x;
					m_score2= score1x;
				}
			}
			else
			{
				// modify hierarchy, the stronger team usually wins
				// max 2 goals difference an upset
				if(tdHome.m_teamstrength>=tdAway.m_teamstrength)
				{
					if((score1x>score2x && upset==0) || (score2x>score1x && upset==1))
					{
						m_score1= score1x;
						m_score2= score2x;
					}
					else
					{
						// swap the numbers
						m_score1= score2x;
						m_score2= score1x;
					}
				}
				else
				{
					if((score1x<score2x && upset==0) || (score2x<score1x && upset==1))
					{
						m_score1= score1x;
						m_score2= score2x;
					}
					else
					{
						// swap the numbers
						m_score1= score2x;
						m_score2= score1x;
					}
				}
			}
		}
		
		int eh = 0;
		if(m_matchtype==0)
		{
			m_resulttype=1;
		}
		if(m_matchtype==1)
		{
			// normal games	
			m_resulttype=1;
		}
		else if(m_matchtype==4)
		{
			m_resulttype=1;
		}		
		else if(m_matchtype==2)
		{
			// cup games
			m_resulttype=1;					
			// A drawn cup game stays level with result type 1; the replay decides the tie.
			if(m_score1==m_score2)
			{
				// replay
				newRep=1;
				this.p_CreateReplayFixture();
			}		
		}
		else if(m_matchtype==3)
		{
			// replay
			m_resulttype=1;					
			if(m_score1==m_score2)
			{
				// trigger extra time
				m_score1 += bb_random.g_Rnd2((float)0.0,(float)2.0);
				// The compound assignment truncates the float sum, so each side gains 0 or 1 goal
				// for draws below 2.0.
				m_score2 += bb_random.g_Rnd2((float)0.0,(float)2.0);
				m_resulttype=2;
			}		
			if(m_score1==m_score2)
			{
				// penalties!
				m_penscore1 = (int)bb_random.g_Rnd2((float)2.0,(float)7.0);
				// Truncation gives 2 to 6 for each side; a tie is broken by one extra kick on a
				// coin flip.
				m_penscore2 = (int)bb_random.g_Rnd2((float)2.0,(float)7.0);
				m_resulttype=3;
				if(m_penscore1==m_penscore2)
				{
					// sudden death rounds even.
					float rr = bb_random.g_Rnd3((float)2.0);
					if(rr<1)
					{
						m_penscore1+=1;
					}
					else
					{
						m_penscore2+=1;
					}
				}
			}		
		}
		else if(m_matchtype==5)
		{
			// eh and lh have the same meaning as in p_GetStringArrayForLeague. Result type 5
			// remains when the aggregate is not level.
			m_resulttype=5;
			eh = p_GetFirstLegScore(true);
			int lh = p_GetFirstLegScore(false);
			if((m_score1+lh)==(eh+m_score2))
			{
				// aggregate goals are even, check away goals
				if((m_score1+lh*2)==(m_score2*2+eh))
				{
					// extra time
					m_score1 += bb_random.g_Rnd2((float)0.0,(float)2.0);
					m_score2 += bb_random.g_Rnd2((float)0.0,(float)2.0);
					m_resulttype=2;
					// After extra time only the aggregate is compared again, and a level total
					// goes to penalties.
					if((m_score1+lh)==(eh+m_score2))					
					{
						// penalties!
						m_penscore1 = (int)bb_random.g_Rnd2((float)2.0,(float)7.0);
						m_penscore2 = (int)bb_random.g_Rnd2((float)2.0,(float)7.0);
						m_resulttype=3;
						if(m_penscore1==m_penscore2)
						{
							// sudden death rounds even.
							float rr = bb_random.g_Rnd3((float)2.0);
							if(rr<1)
							{
								m_penscore1+=1;
							}
							else
							{
								m_penscore2+=1;
							}
						}
					}					
				}
				else
				{
					// away goals win.
					m_resulttype=4;
				}
			}		
		}
				
		// Byes pass their placeholder row, so the lookup in p_UpdatePoints is skipped.
		p_UpdatePoints(tdHome,tdAway);
		
		return newRep;
	}

	/**
	 * Returns a pool id, or 0 when no winner follows. Matchtypes 1, 2 and 4 give 0 on a level
	 * score; matchtype 3 falls back to penalties, and the away side wins when the penalty counts
	 * are equal.
	 */
	public final int p_GetWinningTeamTableId()
	{
		int res = 0;
		if(m_matchtype==1)
		{
			if(m_score1>m_score2)
			{
				res = m_hometeam;
			}
			else if(m_score1<m_score2)
			{
				res = m_awayteam;
			}
		}
		else if(m_matchtype==2)
		{
			if(m_score1>m_score2)
			{
				res = m_hometeam;
			}
			else if(m_score1<m_score2)
			{
				res = m_awayteam;
			}
		}
		else if(m_matchtype==3)
		{
			if(m_score1>m_score2)
			{
				res = m_hometeam;
			}
			else if(m_score1<m_score2)
			{
				res = m_awayteam;
			}
			else 
			{
				if(m_penscore1>m_penscore2)
				{
					res = m_hometeam;
				}
				else
				{
					res = m_awayteam;
				}
			}
		}
		else if(m_matchtype==4)
		{
			if(m_score1>m_score2)
			{
				res = m_hometeam;
			}
			else if(m_score1<m_score2)
			{
				res = m_awayteam;
			}
		}
		else if(m_matchtype==5)
		{
			// For a second leg the penalty counts decide first, then the aggregate, then away
			// goals; a full tie goes to the home side.
			if(m_penscore1>m_penscore2)
			{
				res = m_hometeam;
			}
			else if(m_penscore1<m_penscore2)
			{
				res = m_awayteam;
			}
			else 
			{
				int eh = p_GetFirstLegScore(true);
				int lh = p_GetFirstLegScore(false);
				
				if((m_score2+eh)>(m_score1+lh))
				{
					res = m_awayteam;
				}
				else if((m_score2+eh)<(m_score1+lh))
				{
					res = m_hometeam;
				}
				else
				{
					// Same away-goals sums as the display: after B 2-1 A and A 1-0 B the sums are
					// 2 against 3, so the home side wins.
					if(m_score2*2+eh>lh*2+m_score1)
					{
						res = m_awayteam;
					}
					else if(m_score2*2+eh<lh*2+m_score1)
					{
						res = m_hometeam;
					}
					else
					{
						res = m_hometeam;
					}
				}
			}
		}
		
		return res;
	}

	/**
	 * The side that is not the winner, or 0 when the winner matches neither side.
	 */
	public final int p_GetLosingTeamTableId()
	{
		int res = 0;
		int wid =this.p_GetWinningTeamTableId();
		if(wid == m_hometeam)
		{
			res = m_awayteam;
		}
		else if(wid == m_awayteam)
		{
			res = m_hometeam;
		}
		
		return res;
	}

	/**
	 * Maps the winning pool id to the global team id; 0 when there is no winner.
	 */
	public final int p_GetWinningTeamId()
	{
		int res = 0;
		int tablerefid = this.p_GetWinningTeamTableId();
		if(tablerefid == m_hometeam)
		{
			res = p_GetHomeTeamId();
		}
		else if(tablerefid == m_awayteam)
		{
			res = p_GetAwayTeamId();
		}
		
		return res;
	}			

	/**
	 * 0 when no case matches; level 0 gives 1 for locale 0 (2 when comptype is 1) or 3 for locale
	 * 1.
	 */
	public final int p_GetBallType()
	{
		int res = 0;
		c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);
		if(comp != null)
		{
			if(comp.m_level==0)
			{
				if(comp.m_locale == 0)
				{
					res=1;
					if(comp.m_comptype==1)
					{
						res=2;
					}
				}
				else if(comp.m_locale == 1)
				{
					res=3;
				}
			}
			else if(comp.m_level==1)
			{
				res=4;  // International ball
			}
		}

		return res;
	}

	/**
	 * One schedule row for the global team id: date, competition code, opponent, score or leg
	 * text, the home/away label and the outcome.
	 */
	public final String[] p_GetStringArrayForTeamId(int id)
	{
		String[] str2 = bb_std_lang.stringArray(6); 
		int home=1;

		// process date=============
		c_TMyDate date = c_TMyDate.m_Create(m_sdate,(int)1,(int)1);
		// The "W" form is replaced by "YY" when the fixture falls in a year other than the
		// player's current date.
		str2[0]= date.p_GetString("W");

		// add on the year if the fixture is not in the current year -> "YY"
		int dateYear = date.p_GetYear();
		int playerYear = FreeStoryGlobals.g_player.m_date.p_GetYear();		// current year
		if(dateYear != playerYear)
		{
			str2[0]= date.p_GetString("YY");
		}

		// Debug mode 2 appends the day number.
		if(FreeStoryGlobals.g_gDebugMode==2)
		{
			str2[0] = str2[0] + " d"+String.valueOf(date.p_GetDay());
		}

		c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);
		if(comp!=null)
		{
			str2[1] = comp.m_tla;
			str2[2] = "-";
			c_TTeamPool tbl = comp.m_teampool[m_groupno-1];
			if(tbl!=null)
			{
				c_TTableData td = tbl.p_GetItemById(m_hometeam);
				if(td !=null)
				{
					// home drops to 0 only when a home row exists for another team; the away row
					// overwrites the opponent when its team differs from id.
					if(td.m_teamid != id)
					{
						str2[2] = td.m_teamname;
						home=0;
					}
				}
				td = tbl.p_GetItemById(m_awayteam);
				if(td !=null)
				{
					if(td.m_teamid != id)
					{
						str2[2] = td.m_teamname;
					}
				}				
			}
		}
		// For comptype 1 the opponent shows as "-" until p_AllFixturesPopulated returns nonzero.
		if(comp.m_comptype == 1)
		{
			if(comp.p_AllFixturesPopulated()==0)
			{
				str2[2] = "-";
			}
		}		
		int eh = p_GetFirstLegScore(true);
		int lh = p_GetFirstLegScore(false);		
		
		String str = "";
		// A replay created by p_CreateReplayFixture has matchtype 3 and round 2, so it gets this
		// label until it is played.
		if(m_matchtype==3 && m_round ==2)
		{
			str = bb_locale.g_GetLocaleText("Replay");
		}
		else if(m_leg>0)
		{
			str = bb_locale.g_GetLocaleText("Leg") + " " + String.valueOf(m_leg);
		}
		
		if(home==1)
		{
			str2[4] = bb_locale.g_GetLocaleText("sla_Home");
		}
		else
		{
			str2[4] = bb_locale.g_GetLocaleText("sla_Away");
		}
		
		
		if(m_result!=0)
		{
			// A "-" opponent is shown as a bye in place of a score.
			if(str2[2].compareTo("-")==0)
			{
				// bye
				str = bb_locale.g_GetLocaleText("fixture_Bye");
			}
			else
			{
				str = String.valueOf(m_score1) +" - " + String.valueOf(m_score2);
				// The side that won is read from the home side's view and flipped through home for
				// the team asked about.
				if(m_resulttype==2)
				{
					if(m_score1>m_score2)
					{
						//win
						str = bb_locale.g_GetLocaleText("sla_extratime") + String.valueOf(m_score1) +" - " + String.valueOf(m_score2);
						if(home==1)
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Won");
						}
						else
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Lost");
						}
					}
					else
					{
						// loss
						str = String.valueOf(m_score1) +" - " + String.valueOf(m_score2)+ bb_locale.g_GetLocaleText("sla_extratime");					
						if(home==0)
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Won");
						}
						else
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Lost");
						}
					}
					
				}
				else if(m_resulttype==3)
				{
					if(m_penscore1>m_penscore2)
					{
						// win
						str = bb_locale.g_GetLocaleText("sla_penalty") + String.valueOf(m_score1) +" - " + String.valueOf(m_score2);
						if(home==1)
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Won");
						}
						else
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Lost");
						}
					}
					else
					{
						// loss
						str = String.valueOf(m_score1) +" - " + String.valueOf(m_score2)+ bb_locale.g_GetLocaleText("sla_penalty");
						if(home==0)
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Won");
						}
						else
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Lost");
						}
					}					
				}
				else if(m_resulttype==4)
				{
					if((m_score1+lh*2)>(m_score2*2+eh))
					{
						//win
						str = bb_locale.g_GetLocaleText("sla_awaygoals") + String.valueOf(m_score1) +" - " + String.valueOf(m_score2);
						if(home==1)
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Won");
						}
						else
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Lost");
						}
					}
					else
					{
						// loss
						str = String.valueOf(m_score1) +" - " + String.valueOf(m_score2)+ bb_locale.g_GetLocaleText("sla_awaygoals");
						if(home==0)
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Won");
						}
						else
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Lost");
						}
					}
					
				}
				else
				{
					// Result types other than 2, 3 and 4 start as a draw, which is replaced when
					// the scores differ.
					str2[5] = bb_locale.g_GetLocaleText("sla_Drawn");
					if(m_score1>m_score2)
					{
						if(home==1)
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Won");
						}
						else
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Lost");
						}
					}
					else if(m_score1<m_score2)
					{
						if(home==1)
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Lost");
						}
						else
						{
							str2[5] = bb_locale.g_GetLocaleText("sla_Won");
						}
					}
				}
							
				if(m_leg==2)
				{
					String scr2 = String.valueOf(m_score1+lh);
					String scr3 = String.valueOf(m_score2+eh);
					str = "("+scr2+")"+ str +"("+scr3+")";
				}				
			}
		}
		str2[3] = str;

		if(m_leg>0 && m_result!=0)
		{
			
		}
		
		return str2;
	}
	
	
	/**
	 * Any team that is not on the home row is treated as away, and penalties are not consulted.
	 */
	public final int p_GetResultForTeamId(int id)
	{
		//0=upcoming, 1=won, 2=drawn, 3=lost
		int res =0;
		
		if(m_result!=0)
		{
			res=1;
			c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);
			c_TTeamPool tbl = comp.m_teampool[m_groupno-1];
			
			c_TTableData td = tbl.p_GetItemById(m_hometeam);
			if(td!=null && td.m_teamid==id)
			{
				// is home
				if(m_score1<m_score2)
				{
					res=3;
				}
				else if(m_score1==m_score2)
				{
					res=2;
				}
			}
			else
			{
				// is away
				if(m_score1>m_score2)
				{
					res=3;
				}
				else if(m_score1>=m_score2)
				{
					res=2;
				}
			}
		}
		
		return res;
	}	
	
	/**
	 * Only for a second leg: finds the first leg of the same round with the sides swapped and
	 * returns its home score when home is true, otherwise its away score. Returns 0 when nothing
	 * matches.
	 */
	public final int p_GetFirstLegScore(boolean home)
	{
		int res = 0;
		
		if(m_leg==2)
		{
			c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);
			c_IDepEnumerator6 obj_enumerator = comp.m_lfixturelist.p_ObjectEnumerator();
			while(obj_enumerator.p_HasNext())
			{
				c_TFixture f = obj_enumerator.p_NextObject();
				if(f.m_round==m_round)		// same round
				{
					if(f.m_leg==1)		// first leg
					{
						// hometeam and awayteam are swapped in the first leg
						if(f.m_hometeam == m_awayteam && f.m_awayteam==m_hometeam)
						{
							if(home==true)
							{
								res = f.m_score1;
							}
							else
							{
								res = f.m_score2;
							}
							break;
						}
					}
				}
			}			
		}
		
		return res;
	}
	
	
	/**
	 * Key order: m_randno (when m_sortby is 5), earlier date, higher level, lower round, lower
	 * group, played before unplayed, then the first character of m_name1 when both names are
	 * non-empty.
	 */
	@Override
	public final int p_Compare9(Object x)
	{
		if(x==this)
		{
			return 0;
		}
		if(c_TFixture.m_sortby == 5)
		{
			if(this.m_randno>bb_std_lang.as(c_TFixture.class,x).m_randno)
			{
				return 1;
			}
			if(this.m_randno<bb_std_lang.as(c_TFixture.class,x).m_randno)
			{
				return -1;
			}			
		}


		if(this.m_sdate>bb_std_lang.as(c_TFixture.class,x).m_sdate)
		{
			return 1;
		}
		if(this.m_sdate<bb_std_lang.as(c_TFixture.class,x).m_sdate)
		{
			return -1;
		}
		if(this.m_level<bb_std_lang.as(c_TFixture.class,x).m_level)
		{
			return 1;
		}
		if(this.m_level>bb_std_lang.as(c_TFixture.class,x).m_level)
		{
			return -1;
		}
		
		if(this.m_round > bb_std_lang.as(c_TFixture.class,x).m_round)
		{
			return 1;
		}
		if(this.m_round < bb_std_lang.as(c_TFixture.class,x).m_round)
		{
			return -1;
		}
		
		if(this.m_groupno> bb_std_lang.as(c_TFixture.class,x).m_groupno)
		{
			return 1;
		}
		if(this.m_groupno< bb_std_lang.as(c_TFixture.class,x).m_groupno)
		{
			return -1;
		}			
		if(this.m_result<bb_std_lang.as(c_TFixture.class,x).m_result)
		{
			return 1;
		}
		if(this.m_result>bb_std_lang.as(c_TFixture.class,x).m_result)
		{
			return -1;
		}
		if(this.m_name1.length()>0 && bb_std_lang.as(c_TFixture.class,x).m_name1.length()>0)
		{
			if(this.m_name1.charAt(0)>bb_std_lang.as(c_TFixture.class,x).m_name1.charAt(0)){
				return 1;
			}
			if(this.m_name1.charAt(0)<bb_std_lang.as(c_TFixture.class,x).m_name1.charAt(0))
			{
				return -1;
			}
		}
		
		return 0;
	}	
	
	
	/**
	 * Level 1 looks up a nation and level 0 a club; any other level returns null.
	 */
	public final c_TBase_Team p_GetTeam(int id)
	{
		c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);
		c_TBase_Team team = null;
		
		if(comp.m_level==1)
		{
			// Type is NATION
			team = c_TNation.m_SelectById(id);
			bb_std_lang.print(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> SELECT TEAM NATION :" +String.valueOf(id) );
		}
		else if(comp.m_level==0)
		{
			team = c_TClub.m_SelectById(id);
			bb_std_lang.print(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> SELECT TEAM CLUB : "+String.valueOf(id));
		}
		return team;
	}
	
	
	/**
	 * Needs at least 15 slash-separated fields in this order: date, matchtype, round, group, leg,
	 * home, away, result, result type, both scores, both penalty counts, level, competition id. An
	 * optional 16th field is m_randno, which otherwise stays 0.
	 */
	public static c_TFixture m_CreateFromString(String str)
	{
		String[] ary = bb_std_lang.split(str,"/");
		
		c_TFixture fix = new c_TFixture().m_TFixture_new();
		
		fix.m_sdate = bb_numberparser.g_TryStrToInt(ary[0]);
		fix.m_matchtype = bb_numberparser.g_TryStrToInt(ary[1]);
		fix.m_round = bb_numberparser.g_TryStrToInt(ary[2]);
		fix.m_groupno = bb_numberparser.g_TryStrToInt(ary[3]);
		fix.m_leg = bb_numberparser.g_TryStrToInt(ary[4]);
		fix.m_hometeam = bb_numberparser.g_TryStrToInt(ary[5]);
		fix.m_awayteam = bb_numberparser.g_TryStrToInt(ary[6]);
		fix.m_result = bb_numberparser.g_TryStrToInt(ary[7]);
		fix.m_resulttype = bb_numberparser.g_TryStrToInt(ary[8]);
		fix.m_score1 = bb_numberparser.g_TryStrToInt(ary[9]);
		fix.m_score2 = bb_numberparser.g_TryStrToInt(ary[10]);
		fix.m_penscore1 = bb_numberparser.g_TryStrToInt(ary[11]);
		fix.m_penscore2 = bb_numberparser.g_TryStrToInt(ary[12]);
		fix.m_level = bb_numberparser.g_TryStrToInt(ary[13]);
		fix.m_compid = bb_numberparser.g_TryStrToInt(ary[14]);
		
		if(bb_std_lang.length(ary)>=16)
		{
			fix.m_randno = bb_numberparser.g_TryStrToInt(ary[15]);
		}
		
		return fix;
	}
	
	/**
	 * Returns the side that is not the player's club; when neither matches, id 0 is passed on to
	 * p_GetTeam.
	 */
	public final c_TBase_Team p_GetOppTeam()
	{
		int id = 0;
		
		if(FreeStoryGlobals.g_player.m_myclub.m_id == this.p_GetHomeTeamId())
		{
			id = this.p_GetAwayTeamId();
		}
		if(FreeStoryGlobals.g_player.m_myclub.m_id == this.p_GetAwayTeamId())
		{
			id = this.p_GetHomeTeamId();
		}
		return this.p_GetTeam(id);
	}
}
