package uk.seltedor.freestory;

class c_TrophyLog{
	// skip if this tournament is already logged for the year
	public static int m_AddNewTrophy(int year,String team,String compname,int medal){	
		// do we have a trophy for this tournament this year yet?
		c_Enumerator9 it2=m_glist.p_ObjectEnumerator();
		while(it2.p_HasNext()){
			c_TrophyLog t2=it2.p_NextObject();
			if(t2.m_year==year){
				if(t2.m_tournament.compareTo(compname)==0){
					return 0;
				}
			}
		}
		c_TrophyLog tr=(new c_TrophyLog()).m_TrophyLog_new();
		tr.m_year=year;
		tr.m_team=team;
		tr.m_tournament=compname;
		tr.m_medal=medal;
		m_glist.p_AddLast25(tr);
		return 0;
	}
	// count all medals of given colour medaltyp year = 0=all years
	public static int m_CountMedalsByType(int medaltyp,int year){	
		// loop through medals count all of same colour
		int count=0;
		c_Enumerator9 it2=m_glist.p_ObjectEnumerator();
		while(it2.p_HasNext()){
			c_TrophyLog t2=it2.p_NextObject();
			if(t2.m_medal==medaltyp){
				if(year==0 || year==t2.m_year){
					count+=1;
				}
			}
		}
		return count;
	}
	// count distinct clubs that won medals of given colour medaltyp
	public static int m_CountNoofClubsWhereMedalsOfTypeWon(int medaltyp){	
		// loop through medals of same colour collecting each team once
		c_List clubList=(new c_List()).m_List_new();
		c_Enumerator9 it2=m_glist.p_ObjectEnumerator();
		while(it2.p_HasNext()){
			c_TrophyLog t2=it2.p_NextObject();
			if(t2.m_medal==medaltyp){
				boolean alreadyLoggedTeam=false;
				if(clubList.p_IsEmpty()==false){
					c_Enumerator18 it3=clubList.p_ObjectEnumerator();
					while(it3.p_HasNext()){
						String club=it3.p_NextObject();
						if(club.compareTo(t2.m_team)==0){
							alreadyLoggedTeam=true;
						}
					}
				}
				if(alreadyLoggedTeam==false){
					clubList.p_AddLast(t2.m_team);
				}
			}
		}
		return clubList.p_Count();
	}
	// output current trophy log
	public static String m_GetTrophyLog(){	
		String trophies="";
		if(m_glist!=null && m_glist.p_Count()!=0){
			c_Enumerator9 it=m_glist.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_TrophyLog cs=it.p_NextObject();
				// Each entry is written as year:tournament:team:medal followed by #, the form
				// loadTrophyLog reads. Fields must not contain ':' or '#'.
				trophies=trophies+String.valueOf(cs.m_year)+":";
				trophies=trophies+cs.m_tournament+":";
				trophies=trophies+cs.m_team+":";
				trophies=trophies+String.valueOf(cs.m_medal)+"#";
			}
		}
		return trophies;
	}
	// read in trophy log
	public static int m_LoadTrophyLog(String str){
		if(m_glist==null){
			m_glist=(new c_List18()).m_List_new();
		}
		// Cleared first, so loading replaces the log rather than merging into it.
		m_glist.p_Clear();
		String[] trophies=bb_std_lang.split(str,"#");
		if(str.compareTo("") != 0){
			if(bb_std_lang.length(trophies)!=0){
				String line[]=trophies;
				for(int i=0;i<bb_std_lang.length(line);i=i+1){
					String tr=line[i];
					String[] bits=bb_std_lang.split(tr,":");
					// An entry with fewer than two fields stops loading, and earlier entries are
					// kept.
					if(bb_std_lang.length(bits)<2){
						return 0;
					}
					c_TrophyLog tr2=(new c_TrophyLog()).m_TrophyLog_new();
					// A non-numeric year throws NumberFormatException.
					tr2.m_year=Integer.parseInt(bits[0].trim().trim());
					tr2.m_tournament=bits[1].trim();
					// A missing team or medal keeps its field default.
					if(bb_std_lang.length(bits)>2){
						tr2.m_team=bits[2].trim();
					}
					if(bb_std_lang.length(bits)>3){
						tr2.m_medal=Integer.parseInt(bits[3].trim().trim());
					}
					m_glist.p_AddLast25(tr2);
				}
			}
		}
		return 0;
	}
	public final c_TrophyLog m_TrophyLog_new(){
		return this;
	}
	static c_List18 m_glist;
	int m_year=0;
	String m_tournament="";
	String m_team="";
	int m_medal=0;
}
