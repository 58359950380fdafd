/*
 * Club rows are parsed from a tab-separated Clubs text file in the current database folder into
 * c_TClub objects. All parsing goes through m_CreateClub, which fills the shared static m_glist
 * (m_LoadData), a fresh list (m_GetListByNationId), or returns a single club (m_LoadClub).
 * Lookups, counts and m_SortListBy scan m_glist, so m_LoadData must run before them. Sorting
 * relies on p_Compare9, which reads the static c_TBase_Team.m_sortby, so that field is set just
 * before each sort. Fixture and actual-league lookups read c_TCompetition.m_glist rather than the
 * club file.
 */
package uk.seltedor.freestory;

class c_TClub extends c_TBase_Team{
    int m_nationid=0;
    int m_leagueid=0;
    int m_continentalcompid=0;
    int m_bteamofid=0;
    int m_newbossrel=0;
    /**
     * Runs the base team constructor first, then sets m_newbossrel to 75, overriding the field
     * default of 0.
     */
    public final c_TClub m_TClub_new(){
        super.m_TBase_Team_new();
        this.m_newbossrel=75;
        return this;
    }
    /**
     * Shared club list; null until the first m_LoadData call, after which it is cleared and reused
     * rather than replaced, so references to it stay valid.
     */
    static c_ArrayList9 m_glist;
    /**
     * The argument is passed to m_CreateClub as its nation filter, so a value above 0 keeps only
     * rows whose column 12 equals it, and 0 keeps every valid row; always returns 0.
     */
    public static int m_LoadData(int t_leagueid){
        bb_various.g_Applog("TClub.LoadData:"+String.valueOf(t_leagueid)+" Db:"+FreeStoryGlobals.g_gDatabaseFolder);
        if(m_glist!=null){
            m_glist.p_Clear();
        }else{
            m_glist=new c_ArrayList9().m_ArrayList_new();
        }
        String t_encode="";
        // The first line of the file is treated as a header and dropped before parsing.
        String[] t_file=bb_std_lang.split(bb_app.g_LoadString("MyData/"+FreeStoryGlobals.g_gDatabaseFolder+"/Clubs"+t_encode+".txt"),"\n");
        t_file=(String[])bb_std_lang.sliceArray(t_file,1);
        String[] t_=t_file;
        int t_2=0;
        while(t_2<bb_std_lang.length(t_)){
            String t_dataline=t_[t_2];
            t_2+=1;
            // Reading stops at the first line containing "//" anywhere, so every row after such a
            // line is ignored.
            if(t_dataline.indexOf("//")!=-1){
                break;
            }
            String[] t_clubstr=bb_std_lang.split(t_dataline,"\t");
            m_CreateClub(t_clubstr,t_leagueid,m_glist);
        }
        bb_various.g_Applog("Loaded "+String.valueOf(m_glist.p_Size())+" clubs");
        return 0;
    }
    /**
     * Columns in order: 0 id, 1 name, 2 TLA, 3 strength, 4 longitude, 5 latitude, 6 home kit
     * style, 7-9 home shirt 1, shirt 2 and shorts, 10 away shirt, 11 away shorts, 12 nation, 13
     * league, 14 continental competition, 15 B-team-of id. Returns null for rejected rows; when a
     * list is given the club is appended and null is returned as well.
     */
    public static c_TClub m_CreateClub(String[] t_str,int t_nationid,c_ArrayList9 t_listptr){
        // Rows with fewer than 16 fields are rejected here, which also keeps every later index
        // within bounds.
        if(bb_std_lang.length(t_str)<16){
            return null;
        }
        int t_count=0;
        int t_id=bb_numberparser.g_TryStrToInt(t_str[t_count]);
        t_count+=1;
        if(t_id<1){
            return null;
        }
        if(t_nationid>0){
            // Integer.parseInt throws NumberFormatException if column 12 is not numeric; with a
            // filter of 0 this column is not checked.
            if(Integer.parseInt(t_str[12].trim())!=t_nationid){
                return null;
            }
        }
        // Column 13 is the league id read later, so clubs with league 0 are never created; a
        // non-numeric value here throws.
        if(Integer.parseInt(t_str[13].trim())==0){
            return null;
        }
        c_TClub t_newclub=new c_TClub().m_TClub_new();
        t_newclub.m_id=t_id;
        t_newclub.m_name=t_str[t_count];
        t_count+=1;
        // The file has no separate short name, so the full name is used.
        t_newclub.m_shortname=t_newclub.m_name;
        t_newclub.m_tla=t_str[t_count];
        t_count+=1;
        t_newclub.m_strength=bb_numberparser.g_TryStrToInt(t_str[t_count]);
        t_count+=1;
        // Float.parseFloat throws on non-numeric coordinates, aborting the whole load.
        t_newclub.m_stadiumlongitude=Float.parseFloat(t_str[t_count].trim());
        t_count+=1;
        t_newclub.m_stadiumlatitude=Float.parseFloat(t_str[t_count].trim());
        t_count+=1;
        t_newclub.m_kitstylehome=bb_numberparser.g_TryStrToInt(t_str[t_count]);
        t_count+=1;
        t_newclub.m_colshirthome1=bb_std_lang.replace(t_str[t_count],"#","");
        t_count+=1;
        t_newclub.m_colshirthome2=bb_std_lang.replace(t_str[t_count],"#","");
        t_count+=1;
        t_newclub.m_colshortshome=bb_std_lang.replace(t_str[t_count],"#","");
        t_count+=1;
        t_newclub.m_colshirtaway1=bb_std_lang.replace(t_str[t_count],"#","");
        t_count+=1;
        // The file holds only one away shirt colour, so both away shirt slots share it.
        t_newclub.m_colshirtaway2=t_newclub.m_colshirtaway1;
        t_newclub.m_colshortsaway=bb_std_lang.replace(t_str[t_count],"#","");
        t_count+=1;
        // The cache fields keep the colours and kit style as read from the file, before the
        // 3-character expansion and kit style remapping below.
        t_newclub.m_kitstylehomecache=t_newclub.m_kitstylehome;
        t_newclub.m_colshirthome1cache=t_newclub.m_colshirthome1;
        t_newclub.m_colshirthome2cache=t_newclub.m_colshirthome2;
        t_newclub.m_colshortshomecache=t_newclub.m_colshortshome;
        t_newclub.m_colshirtaway1cache=t_newclub.m_colshirtaway1;
        t_newclub.m_colshirtaway2cache=t_newclub.m_colshirtaway2;
        t_newclub.m_colshortsawaycache=t_newclub.m_colshortsaway;
        // Badge colours come from the two home shirt colours; if both render to the same string,
        // the second badge colour is taken from an away shirt instead.
        t_newclub.m_badgecol1=new c_GColour().m_GColour_new(t_newclub.m_colshirthome1);
        t_newclub.m_badgecol2=new c_GColour().m_GColour_new(t_newclub.m_colshirthome2);
        if(t_newclub.m_badgecol1.p_ToString2().compareTo(t_newclub.m_badgecol2.p_ToString2())==0){
            if(t_newclub.m_badgecol1.p_ToString2().compareTo(t_newclub.m_colshirtaway1)!=0){
                t_newclub.m_badgecol2=new c_GColour().m_GColour_new(t_newclub.m_colshirtaway1);
            }else{
                t_newclub.m_badgecol2=new c_GColour().m_GColour_new(t_newclub.m_colshirtaway2);
            }
        }
        // Gives a badge style in 0-14 derived from the id, e.g. id 47 gives 2.
        t_newclub.m_badgestyle=t_newclub.m_id%15;
        t_newclub.m_nationid=bb_numberparser.g_TryStrToInt(t_str[t_count]);
        t_count+=1;
        t_newclub.m_leagueid=bb_numberparser.g_TryStrToInt(t_str[t_count]);
        t_count+=1;
        t_newclub.m_continentalcompid=bb_numberparser.g_TryStrToInt(t_str[t_count]);
        t_count+=1;
        t_newclub.m_bteamofid=bb_numberparser.g_TryStrToInt(t_str[t_count]);
        t_count+=1;
        // A 3-character colour is expanded by doubling each digit: "F00" becomes "FF0000".
        if(t_newclub.m_colshirthome1.length()==3){
            t_newclub.m_colshirthome1=t_newclub.m_colshirthome1.replaceAll("(.)","$1$1");
        }
        if(t_newclub.m_colshirthome2.length()==3){
            t_newclub.m_colshirthome2=t_newclub.m_colshirthome2.replaceAll("(.)","$1$1");
        }
        if(t_newclub.m_colshortshome.length()==3){
            t_newclub.m_colshortshome=t_newclub.m_colshortshome.replaceAll("(.)","$1$1");
        }
        if(t_newclub.m_colshirtaway1.length()==3){
            t_newclub.m_colshirtaway1=t_newclub.m_colshirtaway1.replaceAll("(.)","$1$1");
        }
        if(t_newclub.m_colshirtaway2.length()==3){
            t_newclub.m_colshirtaway2=t_newclub.m_colshirtaway2.replaceAll("(.)","$1$1");
        }
        if(t_newclub.m_colshortsaway.length()==3){
            t_newclub.m_colshortsaway=t_newclub.m_colshortsaway.replaceAll("(.)","$1$1");
        }
        // Remaps home kit styles: 0, 2, 8 and 10 stay, 9 becomes 8, 11 becomes 10, and 1, 3-7 and
        // 12-14 become 0; any other value is left as read.
        int t_1=t_newclub.m_kitstylehome;
        if(t_1==0){
        }else if(t_1==1){
            t_newclub.m_kitstylehome=0;
        }else if(t_1==2){
        }else if(t_1==3){
            t_newclub.m_kitstylehome=0;
        }else if(t_1==4){
            t_newclub.m_kitstylehome=0;
        }else if(t_1==5){
            t_newclub.m_kitstylehome=0;
        }else if(t_1==6){
            t_newclub.m_kitstylehome=0;
        }else if(t_1==7){
            t_newclub.m_kitstylehome=0;
        }else if(t_1==8){
        }else if(t_1==9){
            t_newclub.m_kitstylehome=8;
        }else if(t_1==10){
        }else if(t_1==11){
            t_newclub.m_kitstylehome=10;
        }else if(t_1==12){
            t_newclub.m_kitstylehome=0;
        }else if(t_1==13){
            t_newclub.m_kitstylehome=0;
        }else if(t_1==14){
            t_newclub.m_kitstylehome=0;
        }
        // Style 0 uses one shirt colour, so shirt 2 is overwritten with the already expanded shirt
        // 1.
        if(t_newclub.m_kitstylehome==0){
            t_newclub.m_colshirthome2=t_newclub.m_colshirthome1;
        }
        if(t_listptr!=null){
            t_listptr.p_AddLast22(t_newclub);
            // Clearing the reference makes the method return null whenever the club went into a
            // list.
            t_newclub=null;
        }
        return t_newclub;
    }
    /**
     * Rereads the whole file on each call, starting after the header and stopping at the first
     * "//" line; returns null if no row matches or the matching row is rejected.
     */
    public static c_TClub m_LoadClub(int t_clubid){
        bb_various.g_Applog("TClub.LoadClub:"+String.valueOf(t_clubid)+" Db:"+FreeStoryGlobals.g_gDatabaseFolder);
        String t_encode="";
        String[] t_file=bb_std_lang.split(bb_app.g_LoadString("MyData/"+FreeStoryGlobals.g_gDatabaseFolder+"/Clubs"+t_encode+".txt"),"\n");
        int t_l=bb_std_lang.length(t_file);
        for(int t_i=1;t_i<t_l;t_i=t_i+1){
            String t_dataline=t_file[t_i];
            if(t_dataline.indexOf("//")!=-1){
                break;
            }
            // The prefix test is only a cheap filter; the exact compare of field 0 below stops id
            // 12 from matching a row for id 123.
            if(t_dataline.startsWith(String.valueOf(t_clubid))){
                String[] t_clubstr=bb_std_lang.split(t_dataline,"\t");
                if(t_clubstr[0].compareTo(String.valueOf(t_clubid))==0){
                    // Nation filter 0 and no list, so any valid row is returned directly.
                    return m_CreateClub(t_clubstr,0,null);
                }
            }
        }
        bb_various.g_Applog("Could not find club: "+String.valueOf(t_clubid));
        return null;
    }
    /**
     * Linear search of m_glist; on a miss it falls back to m_LoadClub, and that club is not added
     * to m_glist, so each repeated miss rereads the file.
     */
    public static c_TClub m_SelectById(int t_id){
        c_IDepEnumerator9 t_=m_glist.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_TClub t_c=t_.p_NextObject();
            if(t_c.m_id==t_id){
                return t_c;
            }
        }
        bb_std_lang.print("WARNING: CLUB NOT FOUND: "+String.valueOf(t_id));
        return m_LoadClub(t_id);
    }
    /**
     * Counts clubs in m_glist whose file league id equals the argument.
     */
    public static int m_CountTeamsInDivision(int t_cid){
        int t_count=0;
        c_IDepEnumerator9 t_=m_glist.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_TClub t_c=t_.p_NextObject();
            if(t_c.m_leagueid==t_cid){
                t_count+=1;
            }
        }
        return t_count;
    }
    /**
     * Counts clubs in the given league that have a continental competition id above 0.
     */
    public static int m_CountTeamsInContinentalComps(int t_cid){
        int t_count=0;
        c_IDepEnumerator9 t_=m_glist.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_TClub t_c=t_.p_NextObject();
            if(t_c.m_leagueid==t_cid){
                if(t_c.m_continentalcompid>0){
                    t_count+=1;
                }
            }
        }
        return t_count;
    }
    public static int m_CountTeamsNotInContinentalComps(int t_cid){
        // E.g. 20 clubs in the division with 4 in continental competitions gives 16.
        return m_CountTeamsInDivision(t_cid)-m_CountTeamsInContinentalComps(t_cid);
    }
    /**
     * Returns a new list holding the same club objects as m_glist, in m_glist order.
     */
    public static c_ArrayList9 m_SelectListByNationId(int t_nid){
        c_ArrayList9 t_clublist=new c_ArrayList9().m_ArrayList_new();
        c_IDepEnumerator9 t_=m_glist.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_TClub t_c=t_.p_NextObject();
            if(t_c.m_nationid==t_nid){
                t_clublist.p_AddLast22(t_c);
            }
        }
        return t_clublist;
    }
    /**
     * Bands by strength: 90+ gives 4, 75-89 gives 3, 55-74 gives 2, 35-54 gives 1, below 35 gives
     * 0; e.g. strength 60 gives 2.
     */
    public final int p_GetStadiumSize(){
        if(this.m_strength>=90){
            return 4;
        }else if(this.m_strength>=75){
            return 3;
        }else if(this.m_strength>=55){
            return 2;
        }else if(this.m_strength>=35){
            return 1;
        }else{
            return 0;
        }
    }
    @Override
    public final c_ArrayList6 p_GetFixtureList(int t_locale,int t_year){
        c_ArrayList6 t_fixlist=new c_ArrayList6().m_ArrayList_new();
        c_IDepEnumerator7 t_=c_TCompetition.m_glist.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_TCompetition t_c=t_.p_NextObject();
            if(t_c.m_level==0){
                // A locale other than -1 must equal the competition's own locale.
                if(t_locale==-1 || t_c.m_locale==t_locale){
                    if((t_c.m_locale==0 && t_c.m_based==this.m_nationid) || t_c.m_locale==1){
                        int t_grp=1;
                        c_TTeamPool[] t_2=t_c.m_teampool;
                        int t_3=0;
                        while(t_3<bb_std_lang.length(t_2)){
                            c_TTeamPool t_tp=t_2[t_3];
                            t_3+=1;
                            c_IDepEnumerator8 t_4=t_tp.m_pool.p_ObjectEnumerator();
                            while(t_4.p_HasNext()){
                                c_TTableData t_td=t_4.p_NextObject();
                                // When the club is in this pool, only fixtures of the pool's group
                                // whose home or away team matches the table entry's m_id are kept.
                                if(t_td.m_teamid==this.m_id){
                                    c_IDepEnumerator6 t_5=t_c.m_lfixturelist.p_ObjectEnumerator();
                                    while(t_5.p_HasNext()){
                                        c_TFixture t_f=t_5.p_NextObject();
                                        // The fixture's year comes from a date built by
                                        // c_TMyDate.m_Create from its m_sdate.
                                        if(t_year==0 || c_TMyDate.m_Create(t_f.m_sdate,1,1).p_GetYear()==t_year){
                                            if(t_f.m_groupno==t_grp){
                                                if(t_f.m_hometeam==t_td.m_id || t_f.m_awayteam==t_td.m_id){
                                                    t_fixlist.p_AddLast19(t_f);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The group number advances for every pool, matched or not, so the
                            // pool at index k stands for group k+1.
                            t_grp+=1;
                        }
                    }
                }
            }
        }
        // Sets the shared fixture sort mode before sorting; it stays at 17 for any later fixture
        // sort that does not set it.
        c_TFixture.m_sortby=17;
        t_fixlist.p_Sort3(false,null);
        return t_fixlist;
    }
    /**
     * Starts from the league id read from the file and replaces it with the id of any locale-0
     * competition of type 0 or 4 whose pools hold this club. There is no break, so the last match
     * in c_TCompetition.m_glist order wins.
     */
    public final int p_GetActualLeagueId(){
        int t_compid=this.m_leagueid;
        c_IDepEnumerator7 t_=c_TCompetition.m_glist.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_TCompetition t_c=t_.p_NextObject();
            if(t_c.m_comptype==0 || t_c.m_comptype==4){
                if(t_c.m_locale==0){
                    c_TTeamPool[] t_2=t_c.m_teampool;
                    int t_3=0;
                    while(t_3<bb_std_lang.length(t_2)){
                        c_TTeamPool t_p=t_2[t_3];
                        t_3+=1;
                        c_IDepEnumerator8 t_4=t_p.m_pool.p_ObjectEnumerator();
                        while(t_4.p_HasNext()){
                            c_TTableData t_td=t_4.p_NextObject();
                            if(t_td.m_teamid==this.m_id){
                                t_compid=t_c.m_id;
                            }
                        }
                    }
                }
            }
        }
        return t_compid;
    }
    /**
     * Spreads strengths for a nation's clubs evenly from the highest down towards the lowest, with
     * the lowest raised to at least 15. The list shares objects with m_glist, so strengths are
     * overwritten in place.
     */
    public static int m_AverageOutStrengthAll(int t_natid){
        bb_std_lang.print("AverageOutStrengthAll");
        c_ArrayList9 t_clublist=m_SelectListByNationId(t_natid);
        if(t_clublist!=null){
            int t_topstr=0;
            int t_bottomstr=Integer.MAX_VALUE;
            c_IDepEnumerator9 t_=t_clublist.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_TClub t_c=t_.p_NextObject();
                if(t_c.m_strength>t_topstr){
                    t_topstr=t_c.m_strength;
                }
                if(t_c.m_strength<t_bottomstr){
                    t_bottomstr=t_c.m_strength;
                }
            }
            if(t_bottomstr<15){
                t_bottomstr=15;
            }
            // Mode 34 orders by competition status and then by strength, highest first, so the top
            // strength goes to the first club.
            c_TBase_Team.m_sortby=34;
            t_clublist.p_Sort3(false,null);
            // E.g. top 90, bottom 10 raised to 15, 4 clubs: step 18.75, giving 90, 71, 52 and 33
            // after truncation; the last club stays one step above the bottom. An empty list
            // assigns nothing.
            float t_incre=(float)(t_topstr-t_bottomstr)/(float)t_clublist.p_Size();
            float t_stren=(float)t_topstr;
            c_IDepEnumerator9 t_2=t_clublist.p_ObjectEnumerator();
            while(t_2.p_HasNext()){
                c_TClub t_c2=t_2.p_NextObject();
                t_c2.m_strength=(int)t_stren;
                t_stren-=t_incre;
            }
        }
        return 0;
    }
    /**
     * Builds a separate list straight from the file, leaving m_glist untouched. Unlike m_LoadData
     * it has no "//" stop, so every line after the header goes to m_CreateClub. Nation 0 applies
     * no filter and sorts by nation, then name, then id.
     */
    public static c_ArrayList9 m_GetListByNationId(int t_natid){
        bb_various.g_Applog("TClub.GetListByNationId:"+String.valueOf(t_natid)+" Db:"+FreeStoryGlobals.g_gDatabaseFolder);
        String t_encode="";
        c_ArrayList9 t_clublist=new c_ArrayList9().m_ArrayList_new();
        String[] t_file=bb_std_lang.split(bb_app.g_LoadString("MyData/"+FreeStoryGlobals.g_gDatabaseFolder+"/Clubs"+t_encode+".txt"),"\n");
        t_file=(String[])bb_std_lang.sliceArray(t_file,1);
        String[] t_=t_file;
        int t_2=0;
        while(t_2<bb_std_lang.length(t_)){
            String t_dataline=t_[t_2];
            t_2+=1;
            String[] t_clubstr=bb_std_lang.split(t_dataline,"\t");
            m_CreateClub(t_clubstr,t_natid,t_clublist);
        }
        if(t_natid==0){
            c_TBase_Team.m_sortby=20;
            t_clublist.p_Sort3(false,null);
        }
        return t_clublist;
    }
    /**
     * Sets the shared sort mode that p_Compare9 reads, then sorts m_glist in place; always returns
     * 0.
     */
    public static int m_SortListBy(int t_srt,boolean t_descending){
        c_TBase_Team.m_sortby=t_srt;
        if(t_srt==5){
            c_IDepEnumerator9 t_=m_glist.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_TClub t_c=t_.p_NextObject();
                // Mode 5 compares these numbers, so giving each club a fresh random value makes
                // the sort a shuffle.
                t_c.m_randno=(int)bb_random.g_Rnd3(9999.0f);
            }
        }
        m_glist.p_Sort3(t_descending,null);
        return 0;
    }
    @Override
    public final int p_Compare9(Object t_O){
        // Modes: 1 id, 2 TLA, 5 random number, 11 strength, 20 nation then name, 21 league, 34
        // competition status then strength, 36 short name. Ties in any mode, mode 33 and unknown
        // modes fall through to ascending id.
        int t_2=c_TBase_Team.m_sortby;
        if(t_2==1){
            if(this.m_id>bb_std_lang.as(c_TClub.class,t_O).m_id){
                return 1;
            }else if(this.m_id<bb_std_lang.as(c_TClub.class,t_O).m_id){
                return -1;
            }
        }else if(t_2==2){
            if(this.m_tla.compareTo(bb_std_lang.as(c_TClub.class,t_O).m_tla)>0){
                return 1;
            }else if(this.m_tla.compareTo(bb_std_lang.as(c_TClub.class,t_O).m_tla)<0){
                return -1;
            }
        }else if(t_2==11){
            if(this.m_strength>bb_std_lang.as(c_TClub.class,t_O).m_strength){
                return 1;
            }else if(this.m_strength<bb_std_lang.as(c_TClub.class,t_O).m_strength){
                return -1;
            }
        }else if(t_2==5){
            if(bb_std_lang.as(c_TClub.class,t_O).m_randno<this.m_randno){
                return 1;
            }else if(bb_std_lang.as(c_TClub.class,t_O).m_randno>this.m_randno){
                return -1;
            }
        }else if(t_2==20){
            if(this.m_nationid>bb_std_lang.as(c_TClub.class,t_O).m_nationid){
                return 1;
            }else if(this.m_nationid<bb_std_lang.as(c_TClub.class,t_O).m_nationid){
                return -1;
            }else if(this.m_name.compareTo(bb_std_lang.as(c_TClub.class,t_O).m_name)>0){
                return 1;
            }else if(this.m_name.compareTo(bb_std_lang.as(c_TClub.class,t_O).m_name)<0){
                return -1;
            }
        }else if(t_2==21){
            if(this.m_leagueid>bb_std_lang.as(c_TClub.class,t_O).m_leagueid){
                return 1;
            }else if(this.m_leagueid<bb_std_lang.as(c_TClub.class,t_O).m_leagueid){
                return -1;
            }
        }else if(t_2==33){
        }else if(t_2==34){
            c_TCompetition t_comp1=c_TCompetition.m_SelectById(this.m_leagueid);
            c_TCompetition t_comp2=c_TCompetition.m_SelectById(bb_std_lang.as(c_TClub.class,t_O).m_leagueid);
            if(t_comp1==null){
                // A club whose league competition is not found sorts before one that has it; two
                // such clubs compare by id.
                return t_comp2==null?Integer.compare(this.m_id,bb_std_lang.as(c_TClub.class,t_O).m_id):-1;
            }
            if(t_comp2==null){
                return 1;
            }
            // Status 0 sorts after every non-zero status, while non-zero statuses sort ascending.
            if(t_comp1.m_compstatus==0 && t_comp2.m_compstatus!=0){
                return 1;
            }
            if(t_comp2.m_compstatus==0 && t_comp1.m_compstatus!=0){
                return -1;
            }
            if(t_comp1.m_compstatus>t_comp2.m_compstatus){
                return 1;
            }else if(t_comp1.m_compstatus<t_comp2.m_compstatus){
                return -1;
            }
            // Reversed comparison, so higher strength comes first within the same status.
            if(this.m_strength<bb_std_lang.as(c_TClub.class,t_O).m_strength){
                return 1;
            }else if(this.m_strength>bb_std_lang.as(c_TClub.class,t_O).m_strength){
                return -1;
            }
        }else if(t_2==36){
            if(this.m_shortname.compareTo(bb_std_lang.as(c_TClub.class,t_O).m_shortname)>0){
                return 1;
            }else if(this.m_shortname.compareTo(bb_std_lang.as(c_TClub.class,t_O).m_shortname)<0){
                return -1;
            }
        }
        if(this.m_id>bb_std_lang.as(c_TClub.class,t_O).m_id){
            return 1;
        }else if(this.m_id<bb_std_lang.as(c_TClub.class,t_O).m_id){
            return -1;
        }
        return 0;
    }
    /**
     * Returns a new list of the m_glist clubs whose file league id matches; it may be empty.
     */
    public static c_ArrayList9 m_SelectListByLeagueId(int t_lid){
        c_ArrayList9 t_clublist=new c_ArrayList9().m_ArrayList_new();
        c_IDepEnumerator9 t_=m_glist.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_TClub t_c=t_.p_NextObject();
            if(t_c.m_leagueid==t_lid){
                t_clublist.p_AddLast22(t_c);
            }
        }
        return t_clublist;
    }
    /**
     * Returns the first club in m_glist whose TLA matches exactly (case-sensitive), or null.
     */
    public static c_TClub m_SelectByTla(String t_tla){
        c_IDepEnumerator9 t_=m_glist.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_TClub t_c=t_.p_NextObject();
            if(t_c.m_tla.compareTo(t_tla)==0){
                return t_c;
            }
        }
        return null;
    }
}
