/*
 * Keeps a static list of per-season player stat rows, each with year, club code, and counts of
 * apps, goals, assists and star-man awards. New rows are derived as the player's career totals
 * minus the sum of all rows already stored. The list is written out as colon-separated fields with
 * '#' after each row and rebuilt from that string. m_StoreOldStats seeds a year-0 row holding
 * stats from before the current season.
 */
package uk.seltedor.freestory;

class c_StatHistory {
	int m_year = 0;
	String m_clubname = "";
	int m_apps = 0;
	int m_goals = 0;
	int m_assists = 0;
	int m_starman = 0;
	static c_List17 m_glist;
	public c_StatHistory() {}
	
	public final c_StatHistory m_StatHistory_new(){

		return this;
	}
	
	public static int m_AddNewStatHistory( int year,c_TPlayer player ){

		// The list is created on first use, so callers need no setup step.
		if( m_glist==null ){
			m_glist=new c_List17().m_List_new();
		}
		c_Enumerator8 enumerator=m_glist.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_StatHistory e=enumerator.p_NextObject();
			// Only one row per year and club; a repeat call returns without change.
			if(e.m_year==year && e.m_clubname.compareTo( player.m_myclub.m_tla )==0){
				return 0;
			}
		}
		c_StatHistory sh=new c_StatHistory();
		sh.m_StatHistory_new();
		sh.m_year=year;
		sh.m_clubname=player.m_myclub.m_tla;
		// Totals are summed before the new row is added, so it excludes itself: career apps 50
		// with stored rows summing to 30 gives this row 20.
		sh.m_apps=player.m_careerApps-m_GetTotalApps();
		sh.m_goals=player.m_careerGoals-m_GetTotalGoals();
		sh.m_assists=player.m_careerAssists-m_GetTotalAssists();
		sh.m_starman=player.m_careerStarMan-m_GetTotalStarMan();
		m_glist.p_AddLast24( sh );
		return 0;
	}
	
	public static String m_GetStatHistory(){

		String str="";
		if(m_glist!=null && m_glist.p_Count()!=0){
			c_Enumerator8 enumerator=m_glist.p_ObjectEnumerator();
			while(enumerator.p_HasNext()){
				c_StatHistory cs=enumerator.p_NextObject();
				// Each row becomes year:club:apps:goals:assists:starman#; for example year 3 gives
				// "3:XYZ:20:5:2:1#".
				str=str+String.valueOf( cs.m_year)+":";
				str=str+cs.m_clubname+":";
				str=str+String.valueOf( cs.m_apps)+":";
				str=str+String.valueOf( cs.m_goals)+":";
				str=str+String.valueOf( cs.m_assists)+":";
				str=str+String.valueOf( cs.m_starman)+"#";
			}
		}
		return str;
	}
	
	public static int m_GetTotalApps(){

		int total=0;
		if(m_glist!=null && m_glist.p_Count()!=0){
			c_Enumerator8 enumerator=m_glist.p_ObjectEnumerator();
			while(enumerator.p_HasNext()){
				c_StatHistory sh=enumerator.p_NextObject();
				total+=sh.m_apps;
			}
		}
		return total;
	}
	
	public static int m_GetTotalAppsForClub( String clubName ){

		int total=0;
		if(m_glist!=null && m_glist.p_Count()!=0){
			c_Enumerator8 enumerator=m_glist.p_ObjectEnumerator();
			while(enumerator.p_HasNext()){
				c_StatHistory sh=enumerator.p_NextObject();
				// Matches the club code exactly, with case counting.
				if(sh.m_clubname.compareTo( clubName )==0){
					total+=sh.m_apps;
				}
			}
		}
		return total;
	}
	
	public static int m_GetTotalAssists(){

		int total=0;
		if(m_glist!=null && m_glist.p_Count()!=0){
			c_Enumerator8 enumerator=m_glist.p_ObjectEnumerator();
			while(enumerator.p_HasNext()){
				c_StatHistory sh=enumerator.p_NextObject();
				total+=sh.m_assists;
			}
		}
		return total;
	}
	
	public static int m_GetTotalGoals(){

		int total=0;
		if(m_glist!=null && m_glist.p_Count()!=0){
			c_Enumerator8 enumerator=m_glist.p_ObjectEnumerator();
			while(enumerator.p_HasNext()){
				c_StatHistory sh=enumerator.p_NextObject();
				total+=sh.m_goals;
			}
		}
		return total;
	}
	
	public static int m_GetTotalStarMan(){

		int total=0;
		if(m_glist!=null && m_glist.p_Count()!=0){
			c_Enumerator8 enumerator=m_glist.p_ObjectEnumerator();
			while(enumerator.p_HasNext()){
				c_StatHistory sh=enumerator.p_NextObject();
				total+=sh.m_starman;
			}
		}
		return total;
	}
	
	public static int m_LoadStatHistory( String str ){

		if( m_glist==null ){
			m_glist=new c_List17().m_List_new();
		}
		// Existing rows are dropped before parsing, and empty input leaves the list empty.
		m_glist.p_Clear();
		String[] years=bb_std_lang.split( str,"#" );
		if(str.compareTo( "" )!=0 && bb_std_lang.length(years)!=0){
			String[] club=years;
			int length=bb_std_lang.length(club);
			for(int index=0;index<length;index=index+1){
				String y=club[index];
				String[] parts=bb_std_lang.split( y,":" );
				// A piece with fewer than six fields stops parsing, keeping the rows added so far.
				if(bb_std_lang.length(parts)<6){
					return 0;
				}
				c_StatHistory stat=new c_StatHistory().m_StatHistory_new();
				// A non-numeric field makes Integer.parseInt throw NumberFormatException.
				stat.m_year=Integer.parseInt( parts[0].trim().trim() );
				stat.m_clubname=parts[1].trim();
				stat.m_apps=Integer.parseInt( parts[2].trim().trim() );
				stat.m_goals=Integer.parseInt( parts[3].trim().trim() );
				stat.m_assists=Integer.parseInt( parts[4].trim().trim() );
				stat.m_starman=Integer.parseInt( parts[5].trim().trim() );
				m_glist.p_AddLast24( stat );
			}
		}
		return 0;
	}
	
	public static int m_StoreOldStats( c_TPlayer player ){

		if( m_glist==null ){
			m_glist=new c_List17().m_List_new();
		}
		// Clearing first makes the year-0 row the only entry after this call.
		m_glist.p_Clear();
		c_Enumerator8 enumerator=m_glist.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_StatHistory e=enumerator.p_NextObject();
			if(e.m_year==0){
				return 0;
			}
		}
		c_StatHistory sh=new c_StatHistory();
		sh.m_StatHistory_new();
		sh.m_year=0;
		sh.m_clubname="-";
		// Pre-season values come from career minus season: career goals 40 with season goals 6
		// stores 34.
		sh.m_apps=player.m_careerApps-player.m_seasonApps;
		sh.m_goals=player.m_careerGoals-player.m_seasonGoals;
		sh.m_assists=player.m_careerAssists-player.m_seasonAssists;
		sh.m_starman=player.m_careerStarMan-player.m_seasonStarMan;
		m_glist.p_AddLast24( sh );
		return 0;
	}
}
