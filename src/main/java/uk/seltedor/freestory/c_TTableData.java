/*
 * Holds one team's row in a league table: its ids, name, results counters, a random number made at
 * construction and a float key. p_Compare9 orders rows by the static m_sortby, which is shared by
 * all rows, so it must be set before a sort and then controls every comparison. p_GetStringArray
 * turns a row into display columns in a short or full form.
 */
package uk.seltedor.freestory;

class c_TTableData implements c_IDepComparable{
	int m_id;
	int m_teamid;
	String m_teamname;
	int m_randno;
	float m_longlat;
	int m_played;
	int m_teamstrength;
	int m_goalsf;
	int m_goalsa;
	int m_won;
	int m_points;
	int m_drawn;
	int m_lost;
	/**
	 * The sort modes handled are 1 (id), 2 (name), 5 (random), 4 (league standing), 16 (per-game
	 * standing), 24 (m_longlat descending) and 25 (m_longlat ascending).
	 */
	static int m_sortby;
	public static c_TTableData m_Create(int t_itemid,int t_teamid,String t_teamname,
		int t_strength){
		c_TTableData t_t=(new c_TTableData()).m_TTableData_new();
		t_t.m_id=t_itemid;
		t_t.m_teamid=t_teamid;
		t_t.m_teamname=t_teamname;
		t_t.m_teamstrength=t_strength;
		return t_t;
	}
	public final c_TTableData m_TTableData_new(){
		this.m_id=0;
		this.m_teamid=0;
		this.m_teamname="";
		this.m_randno=0;
		this.m_longlat=0.0f;
		this.m_played=0;
		this.m_teamstrength=0;
		this.m_goalsf=0;
		this.m_goalsa=0;
		this.m_won=0;
		this.m_points=0;
		this.m_drawn=0;
		this.m_lost=0;
		// Gives each row a random number at construction, so sorting in mode 5 shuffles the rows;
		// equal numbers compare as 0.
		this.m_randno=(int)(bb_random.g_Rnd3(9999.0f));
		return this;
	}
	@Override
	public final int p_Compare9(Object t_O){
		int i;
		String t_teamname1;
		String t_teamname2;
		int t_pts1;
		int t_pts2;
		int t_for1;
		int t_for2;
		int t_agt1;
		int t_agt2;
		int t_won1;
		int t_won2;
		if(t_O==this){
			i=0;
		}else{
			int t_1=this.m_sortby;
			if(t_1==1){
				if(this.m_id>bb_std_lang.as(c_TTableData.class,t_O).m_id){
					return 1;
				}
				if(this.m_id<bb_std_lang.as(c_TTableData.class,t_O).m_id){
					return -1;
				}
			}else{
				if(t_1==2){
					// Mode 2 puts names in ascending order, returning 1 when the other row's name
					// sorts before this one's.
					if(bb_std_lang.as(c_TTableData.class,t_O).m_teamname.compareTo(this.m_teamname)<0){
						return 1;
					}
					if(bb_std_lang.as(c_TTableData.class,t_O).m_teamname.compareTo(this.m_teamname)>0){
						return -1;
					}
				}else{
					if(t_1==5){
						if(this.m_randno>bb_std_lang.as(c_TTableData.class,t_O).m_randno){
							return 1;
						}
						if(this.m_randno<bb_std_lang.as(c_TTableData.class,t_O).m_randno){
							return -1;
						}
					}else{
						if(t_1==4){
							// The "1" variables hold the other row and the "2" variables hold this
							// row, so 1 is returned when the other row is better and better rows
							// sort first. Ties are broken by points, goal difference, goals for,
							// wins, id, then name. With equal 30 points, this row at +5 against
							// the other at +8 returns 1, so the other row goes first.
							t_teamname1=bb_std_lang.as(c_TTableData.class,t_O).m_teamname;
							t_pts1=bb_std_lang.as(c_TTableData.class,t_O).m_points;
							t_for1=bb_std_lang.as(c_TTableData.class,t_O).m_goalsf;
							t_agt1=bb_std_lang.as(c_TTableData.class,t_O).m_goalsa;
							t_won1=bb_std_lang.as(c_TTableData.class,t_O).m_won;
							t_teamname2=this.m_teamname;
							t_pts2=m_points;
							t_for2=this.m_goalsf;
							t_agt2=this.m_goalsa;
							t_won2=m_won;
							if(t_pts1>t_pts2){
								return 1;
							}
							if(t_pts1<t_pts2){
								return -1;
							}
							if(t_for1-t_agt1>t_for2-t_agt2){
								return 1;
							}
							if(t_for1-t_agt1<t_for2-t_agt2){
								return -1;
							}
							if(t_for1>t_for2){
								return 1;
							}
							if(t_for1<t_for2){
								return -1;
							}
							if(t_won1>t_won2){
								return 1;
							}
							if(t_won1<t_won2){
								return -1;
							}
							// The id tiebreak compares this row against the other, so the lower id
							// comes first.
							if(this.m_id>bb_std_lang.as(c_TTableData.class,t_O).m_id){
								return 1;
							}
							if(this.m_id<bb_std_lang.as(c_TTableData.class,t_O).m_id){
								return -1;
							}
							if(t_teamname1.compareTo(t_teamname2)<0){
								return 1;
							}
							if(t_teamname1.compareTo(t_teamname2)>0){
								return -1;
							}
						}else{
							if(t_1==16){
								// Mode 16 compares points per game, then goal difference per game,
								// as floats. With 20 points from 10 games (2.0) against 21 from 12
								// (1.75), the first row ranks higher. With zero games played, 0/0
								// gives NaN, which fails both tests and falls through to the next
								// one, while positive/0 gives Infinity.
								float t_pld1=(float)(bb_std_lang.as(c_TTableData.class,t_O).m_played);
								float t_pld2=(float)(this.m_played);
								float t_pts12=(float)(bb_std_lang.as(c_TTableData.class,t_O).m_points);
								float t_pts22=(float)(this.m_points);
								float t_for12=(float)(bb_std_lang.as(c_TTableData.class,t_O).m_goalsf);
								float t_for22=(float)(this.m_goalsf);
								float t_agt12=(float)(bb_std_lang.as(c_TTableData.class,t_O).m_goalsa);
								float t_agt22=(float)(this.m_goalsa);
								String t_teamname12=bb_std_lang.as(c_TTableData.class,t_O).m_teamname;
								String t_teamname22=this.m_teamname;
								float t_avgpts1=t_pts12/t_pld1;
								float t_avgpts2=t_pts22/t_pld2;
								if(t_avgpts1>t_avgpts2){
									return 1;
								}
								if(t_avgpts1<t_avgpts2){
									return -1;
								}
								if((t_for12-t_agt12)/t_pld1>(t_for22-t_agt22)/t_pld2){
									return 1;
								}
								if((t_for12-t_agt12)/t_pld1<(t_for22-t_agt22)/t_pld2){
									return -1;
								}
								if(t_for12>t_for22){
									return 1;
								}
								if(t_for12<t_for22){
									return -1;
								}
								if(t_teamname12.compareTo(t_teamname22)<0){
									return 1;
								}
								if(t_teamname12.compareTo(t_teamname22)>0){
									return -1;
								}
							}else{
								if(t_1==24){
									// Mode 24 puts the larger m_longlat first, and mode 25 further
									// down reverses this.
									if(this.m_longlat>bb_std_lang.as(c_TTableData.class,t_O).m_longlat){
										return -1;
									}
									if(this.m_longlat<bb_std_lang.as(c_TTableData.class,t_O).m_longlat){
										return 1;
									}
								}else{
									if(t_1==25){
										if(this.m_longlat>bb_std_lang.as(c_TTableData.class,t_O).m_longlat){
											return 1;
										}
										if(this.m_longlat<bb_std_lang.as(c_TTableData.class,t_O).m_longlat){
											return -1;
										}
									}
								}
							}
						}
					}
				}
			}
			// Reached when every test ties or the mode is not handled, so the rows count as equal.
			i=0;
		}
		return i;
	}
	public final String[] p_GetStringArray(int t_pos,int t_shrt){
		// The short form has 5 columns (position, name, played, goal difference, points). The full
		// form adds won, drawn, lost, goals for and goals against, for 10 columns.
		if(t_shrt!=0){
			return new String[]{String.valueOf(t_pos),m_teamname,String.valueOf(m_played),
				String.valueOf(m_goalsf-m_goalsa),String.valueOf(m_points)};
		}else{
			return new String[]{String.valueOf(t_pos),m_teamname,String.valueOf(m_played),
				String.valueOf(m_won),String.valueOf(m_drawn),String.valueOf(m_lost),
				String.valueOf(m_goalsf),String.valueOf(m_goalsa),
				String.valueOf(m_goalsf-m_goalsa),String.valueOf(m_points)};
		}
	}
}
