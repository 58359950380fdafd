/*
 * Loads national teams from the tab-separated Nations.txt into one shared static list, then
 * overwrites each nation's name, code and nationality with text for the player's language from
 * Nation_Trans.txt. Translation rows are matched to nations by position. SelectListByContinent and
 * SortListBy use the list without a null check, so LoadData (or at least one constructed nation)
 * must come first. Sorting works through the shared key in c_TBase_Team, which p_Compare9 reads on
 * every comparison. Fixture lookup scans level-1 competitions whose team pools hold this nation's
 * id.
 */
package uk.seltedor.freestory;

class c_TNation extends c_TBase_Team{
	String m_nationality = "";
	int m_continent = 0;
	c_ArrayList9 m_clublist = null;
	static c_ArrayList10 m_glist;
	//Functions
	public static int m_CreateNation(String[] str){
		// Rows whose id field parses below 1 are skipped and add nothing to the list.
		int id=bb_numberparser.g_TryStrToInt(str[0]);
		if(id<1){ return 0; }
		// The constructor creates m_glist if it is null, so this works even before LoadData has
		// run.
		c_TNation nat=(new c_TNation().m_TNation_new());
		// Fields are read in a fixed column order, str[0] through str[14]: id, name, code,
		// strength, longitude, latitude, kit style, five colours, nationality and continent. A row
		// with fewer than 15 fields throws an index exception.
		int i=0;
		nat.m_id=id;
		i+=1;
		nat.m_name=str[i];
		i+=1;
		nat.m_tlaEn=str[i];
		// Both codes start equal; LoadNames may later replace m_tla with a translated code, while
		// m_tlaEn keeps the file value.
		nat.m_tla=str[i];
		i+=1;
		nat.m_strength=bb_numberparser.g_TryStrToInt(str[i]);
		i+=1;
		// Float.parseFloat throws NumberFormatException on non-numeric text, so a bad coordinate
		// aborts the whole load.
		nat.m_stadiumlongitude=Float.parseFloat(str[i].trim());
		i+=1;
		nat.m_stadiumlatitude=Float.parseFloat(str[i].trim());
		i+=1;
		nat.m_kitstylehome=bb_numberparser.g_TryStrToInt(str[i]);
		i+=1;
		// The '#' is stripped first, so "#F00" becomes "F00" and qualifies for the three-digit
		// expansion below.
		nat.m_colshirthome1=bb_std_lang.replace(str[i],"#","");
		i+=1;
		nat.m_colshirthome2=bb_std_lang.replace(str[i],"#","");
		i+=1;
		nat.m_colshortshome=bb_std_lang.replace(str[i],"#","");
		i+=1;
		nat.m_colshirtaway1=bb_std_lang.replace(str[i],"#","");
		i+=1;
		nat.m_colshortsaway=bb_std_lang.replace(str[i],"#","");
		i+=1;
		nat.m_nationality=str[i];
		i+=1;
		nat.m_continent=bb_numberparser.g_TryStrToInt(str[i]);
		i+=1;
		// Expand short hex colours (e.g. "F00") by doubling each digit
		if(nat.m_colshirthome1.length()==3){ nat.m_colshirthome1=nat.m_colshirthome1.replaceAll("(.)","$1$1");}
		if(nat.m_colshirthome2.length()==3){ nat.m_colshirthome2=nat.m_colshirthome2.replaceAll("(.)","$1$1");}
		if(nat.m_colshortshome.length()==3){ nat.m_colshortshome=nat.m_colshortshome.replaceAll("(.)","$1$1");}
		if(nat.m_colshirtaway1.length()==3){ nat.m_colshirtaway1=nat.m_colshirtaway1.replaceAll("(.)","$1$1");}
		if(nat.m_colshortsaway.length()==3){ nat.m_colshortsaway=nat.m_colshortsaway.replaceAll("(.)","$1$1");}
		// The file has no second away colour, so it copies the away shirt colour after that colour
		// has been expanded.
		nat.m_colshirtaway2=nat.m_colshirtaway1;
		// Duplicate ids are not checked; SelectById returns the first one added.
		m_glist.p_AddLast23(nat);
		return 0;
	}
	public static int m_EraseClublists(){
		// Only empties each nation's club list and keeps the list objects; nations whose list is
		// null are skipped.
		c_IDepEnumerator10 t_nations=m_glist.p_ObjectEnumerator();
		while(t_nations.p_HasNext()){
			c_TNation nat=t_nations.p_NextObject();
			if(nat.m_clublist!=null){ nat.m_clublist.p_Clear(); }
		}
		return 0;
	}
	public static int m_LoadData(){
		bb_std_lang.print("LOADING NATION DATA.");
		bb_std_lang.print("TNation.LoadData: "+FreeStoryGlobals.g_gDatabaseFolder);
		// The existing list is reused, so anything holding a reference to it sees it cleared and
		// refilled.
		if(m_glist!=null){
			m_glist.p_Clear();
		}else{
			m_glist=(new c_ArrayList10().m_ArrayList_new());
		}
		// Slicing from index 1 drops the first line of the file as a header row.
		String[] t_file=(String[])bb_std_lang.sliceArray(bb_std_lang.split(bb_app.g_LoadString("MyData/"+FreeStoryGlobals.g_gDatabaseFolder+"/Nations.txt"),"\n"),1);
		String[] t_datalines=t_file;
		String[] t_lines=t_datalines;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_lines)){
			String t_dataline=t_lines[t_index];
			t_index=t_index+1;
			// The first line containing "//" ends loading, so no line after it is read.
			if(t_dataline.indexOf("//")!=-1){ break; }
			m_CreateNation(bb_std_lang.split(t_dataline,"\t"));
		}
		bb_std_lang.print("Loaded "+String.valueOf(m_glist.p_Size())+" nations");
		// Translation runs straight after loading and relies on the list order just built.
		m_LoadNames();
		return 0;
	}
	public static int m_LoadNames(){
		String t_lang=c_TLocale.m_GetNationCode(c_TPlayer.m_opLanguage);
		bb_various.g_Applog("TNation.LoadNames("+t_lang+")");
		String[] t_file=bb_std_lang.split(bb_app.g_LoadString("MyData/Languages/Nation_Trans.txt"),"\n");
		if(t_file.length!=0){
			int t_pos=0;
			// The translation file's first line is a header; t_pos counts the columns before the
			// one whose trimmed text equals the language code. Example: header "id\ten\tde" with
			// code "de" gives t_pos 2. With no match, t_pos equals the column count and the block
			// below is skipped, leaving the Nations.txt names.
			String[] t_s=bb_std_lang.split(t_file[0],"\t");
			int t_col=0;
			while(t_col<bb_std_lang.length(t_s)){
				String t_v=t_s[t_col];
				t_col=t_col+1;
				if(t_v.trim().compareTo(t_lang)==0){
					bb_various.g_Applog(t_lang);
					break;
				}
				t_pos+=1;
			}
			if(t_pos<bb_std_lang.length(bb_std_lang.split(t_file[0],"\t"))){
				t_file=(String[])bb_std_lang.sliceArray(t_file,1);
				String[] t_lines=t_file;
				int t_line=0;
				// The n-th data line goes to the n-th nation in m_glist, so both files must list
				// nations in the same order. The translation file needs at least as many rows as
				// there are nations. Columns t_pos, t_pos+1 and t_pos+2 hold name, code and
				// nationality.
				c_IDepEnumerator10 t_nations=m_glist.p_ObjectEnumerator();
				while(t_nations.p_HasNext()){
					c_TNation t_nat=t_nations.p_NextObject();
					String[] t_dataline=bb_std_lang.split(t_lines[t_line],"\t");
					t_nat.m_name=t_dataline[t_pos].trim();
					t_nat.m_tla=t_dataline[t_pos+1].trim();
					t_nat.m_nationality=t_dataline[t_pos+2].trim();
					// Codes longer than six characters are cut to six and uppercased; shorter
					// codes keep their case.
					if(t_nat.m_tla.length()>6){ t_nat.m_tla=bb_std_lang.slice(t_nat.m_tla,0,6).toUpperCase(); }
					bb_various.g_Applog(t_nat.m_name+" : "+t_nat.m_tla+" : "+t_nat.m_nationality);
					t_line+=1;
				}
			}
		}else{
			bb_various.g_Applog("Cannot load Nation_Trans.txt");
		}
		return 0;
	}
	/**
	 * Linear scan that returns the first nation with this id, or null if there is no list or no
	 * match.
	 */
	public static c_TNation m_SelectById(int nid){
		if(m_glist!=null){
			c_IDepEnumerator10 t_nations=m_glist.p_ObjectEnumerator();
			while(t_nations.p_HasNext()){
				c_TNation t_nat=t_nations.p_NextObject();
				if(t_nat.m_id==nid){ return t_nat; }
			}
		}
		return null;
	}
	/**
	 * Exact, case-sensitive match against m_tla, which may be the translated code rather than the
	 * file code.
	 */
	public static c_TNation m_SelectByTla(String tla){
		if(m_glist!=null){
			c_IDepEnumerator10 t_nations=m_glist.p_ObjectEnumerator();
			while(t_nations.p_HasNext()){
				c_TNation t_nat=t_nations.p_NextObject();
				if(t_nat.m_tla.compareTo(tla)==0){ return t_nat; }
			}
		}
		return null;
	}
	public static c_ArrayList10 m_SelectListByContinent(int cid){
		bb_various.g_Applog("SelectListByContinent:"+String.valueOf(cid));
		// The result is a new list in m_glist order; the nations are shared with m_glist, not
		// duplicated.
		c_ArrayList10 t_nationlist=new c_ArrayList10().m_ArrayList_new();
		c_IDepEnumerator10 t_nations=m_glist.p_ObjectEnumerator();
		while(t_nations.p_HasNext()){
			c_TNation t_nat=t_nations.p_NextObject();
			if(t_nat.m_continent==cid){ t_nationlist.p_AddLast23(t_nat); }
		}
		return t_nationlist;
	}
	public static int m_SortListBy(int key,boolean desc){
		// The key is stored where p_Compare9 reads it. Key 5 first gives every nation a fresh
		// random number, so that sort yields a shuffled order. m_glist is sorted in place.
		c_TBase_Team.m_sortby=key;
		if(key==5){
			c_IDepEnumerator10 t_nations=m_glist.p_ObjectEnumerator();
			while(t_nations.p_HasNext()){
				c_TNation t_c=t_nations.p_NextObject();
				t_c.m_randno=(int)(bb_random.g_Rnd3(9999.0f));
			}
		}
		m_glist.p_Sort3(desc,null);
		return 0;
	}
	public final c_TNation m_TNation_new(){
		super.m_TBase_Team_new();
		if(m_glist==null){ m_glist=(new c_ArrayList10().m_ArrayList_new()); }
		return this;
	}
	@Override
	public final int p_Compare9(Object o){
		// A return of 1 places this after o. Key 2 sorts ascending by code, key 11 ascending by
		// strength and key 5 ascending by random number. Other keys and ties fall through to
		// ascending id. Example with key 11: this strength 80 and o strength 70 returns 1.
		int t_res=0;
		if(o==this){ return 0; }
		int t_sortby=c_TBase_Team.m_sortby;
		if(t_sortby==2){
			if(bb_std_lang.as(c_TNation.class,o).m_tla.compareTo(this.m_tla)<0){ return 1; }
			if(bb_std_lang.as(c_TNation.class,o).m_tla.compareTo(this.m_tla)>0){ return -1; }
		}else{
			if(t_sortby==11){
				if(bb_std_lang.as(c_TNation.class,o).m_strength<this.m_strength){ return 1; }
				if(bb_std_lang.as(c_TNation.class,o).m_strength>this.m_strength){ return -1; }
			}else{
				if(t_sortby==15){
					// Key 15 compares strength with a random margin from Rnd3(5.0f) on each side,
					// so close strengths fall through to m_randno. SortListBy only refreshes
					// m_randno for key 5.
					if(bb_std_lang.as(c_TNation.class,o).m_strength>this.m_strength+bb_random.g_Rnd3(5.0f)){ return 1; }
					if(bb_std_lang.as(c_TNation.class,o).m_strength<this.m_strength-bb_random.g_Rnd3(5.0f)){ return -1; }
					if(bb_std_lang.as(c_TNation.class,o).m_randno>this.m_randno){ return 1; }
					if(bb_std_lang.as(c_TNation.class,o).m_randno<this.m_randno){ return -1; }
				}else{
					if(t_sortby==5){
						if(bb_std_lang.as(c_TNation.class,o).m_randno<this.m_randno){ return 1; }
						if(bb_std_lang.as(c_TNation.class,o).m_randno>this.m_randno){ return -1; }
					}
				}
			}
		}
		// Equal ids give 0.
		t_res=this.m_id>bb_std_lang.as(c_TNation.class,o).m_id ? 1 : 0;
		if(t_res==1){ return 1; }
		if(this.m_id<bb_std_lang.as(c_TNation.class,o).m_id){ return -1; }
		return 0;
	}
	@Override
	public final c_ArrayList6 p_GetFixtureList(int locale,int year){
		c_ArrayList6 t_fixlist=new c_ArrayList6().m_ArrayList_new();
		c_IDepEnumerator7 t_comps=c_TCompetition.m_glist.p_ObjectEnumerator();
		while(t_comps.p_HasNext()){
			c_TCompetition t_c=t_comps.p_NextObject();
			if(t_c.m_level==1){
				// A locale of -1 accepts every locale, and a year of 0 accepts every year.
				if(locale==-1 || t_c.m_locale==locale){
					int t_grp=1;
					c_TTeamPool[] t_pools=t_c.m_teampool;
					int t_poolidx=0;
					while(t_poolidx<bb_std_lang.length(t_pools)){
						c_TTeamPool t_p=t_pools[t_poolidx];
						t_poolidx=t_poolidx+1;
						c_IDepEnumerator8 t_entries=t_p.m_pool.p_ObjectEnumerator();
						while(t_entries.p_HasNext()){
							c_TTableData t_d=t_entries.p_NextObject();
							if(t_d!=null){
								if(t_d.m_teamid==this.m_id){
									c_IDepEnumerator6 t_fixtures=t_c.m_lfixturelist.p_ObjectEnumerator();
									while(t_fixtures.p_HasNext()){
										c_TFixture t_f=t_fixtures.p_NextObject();
										// The fixture year is read from a date built from m_sdate
										// with 1, 1.
										if(year==0 || c_TMyDate.m_Create(t_f.m_sdate,1,1).p_GetYear()==year){
											if(t_f.m_groupno==t_grp){
												// Fixtures are matched on the table entry's m_id,
												// not on m_teamid, and only within the group number
												// of the pool that holds the nation.
												if(t_f.m_hometeam==t_d.m_id || t_f.m_awayteam==t_d.m_id){ t_fixlist.p_AddLast19(t_f); }
											}
										}
									}
								}
							}
						}
						// The group advances once per pool whether or not it matched, so pool k
						// (counting from 0) is group k+1.
						t_grp+=1;
					}
				}
			}
		}
		// Fixture sort key 17 is set before the ascending sort.
		c_TFixture.m_sortby=17;
		t_fixlist.p_Sort3(false,null);
		return t_fixlist;
	}
	public final int p_HasLeagues(){
		c_IDepEnumerator7 t_comps=c_TCompetition.m_glist.p_ObjectEnumerator();
		while(t_comps.p_HasNext()){
			c_TCompetition t_c=t_comps.p_NextObject();
			// Returns 1 for the first competition with locale 0, based on this nation's id and
			// lasting more than 1; otherwise returns 0.
			if(t_c.m_locale==0 && t_c.m_based==this.m_id && t_c.m_duration>1){ return 1; }
		}
		return 0;
	}
}
