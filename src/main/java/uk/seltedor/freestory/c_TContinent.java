/*
 * Continent records read from a tab-separated data file and then renamed from a translation table
 * in the player's language. Each constructed instance appends itself to the shared static list, so
 * LoadData clears that list first. LoadNames relies on the list order matching the translation
 * rows. Compare9 orders continents by the static sortby key.
 */
package uk.seltedor.freestory;

class c_TContinent implements c_IDepComparable{
	public c_TContinent m_TContinent_new(){
		if(m_glist==null){
			m_glist=new c_ArrayList14().m_ArrayList_new();
		}
		m_glist.p_AddLast36(this);
		return this;
	}
	int m_id=0;
	String m_name="";
	String m_tla="";
	String m_continentality="";
	String m_federationname="";
	String m_federationshortname="";
	int m_strength=0;
	static c_ArrayList14 m_glist;
	public static int m_LoadData(){
		bb_various.g_Applog("TContinent.LoadData:"+FreeStoryGlobals.g_gDatabaseFolder);
		if(m_glist!=null){
			m_glist.p_Clear();
		}
		// The first line is dropped as a header.
		String[] t_file=(String[])bb_std_lang.sliceArray(bb_std_lang.split(bb_app.g_LoadString("MyData/"+FreeStoryGlobals.g_gDatabaseFolder+"/Continents.txt"),"\n"),1);
		int t_pos=0;
		while(t_pos<bb_std_lang.length(t_file)){
			String t_dataline=t_file[t_pos];
			t_pos=t_pos+1;
			// A line containing // ends the data, and any later lines are ignored.
			if(t_dataline.indexOf("//")!=-1){
				break;
			}
			m_CreateContinent(bb_std_lang.split(t_dataline,"\t"));
		}
		if(m_glist!=null){
			bb_various.g_Applog("Loaded "+String.valueOf(m_glist.p_Size())+" continents");
		}
		m_LoadNames();
		return 0;
	}
	public static int m_LoadNames(){
		String t_lang=c_TLocale.m_GetNationCode(c_TPlayer.m_opLanguage);
		bb_various.g_Applog("TContinent.LoadNames("+t_lang+")");
		String[] t_file=bb_std_lang.split(bb_app.g_LoadString("MyData/Languages/Continent_Trans.txt"),"\n");
		if(t_file.length==0){
			bb_various.g_Applog("Cannot load Continent_Trans.txt");
			return 0;
		}
		int t_index=0;
		String[] t_header=bb_std_lang.split(t_file[0],"\t");
		int t_pos=0;
		while(t_pos<bb_std_lang.length(t_header)){
			String t_l=t_header[t_pos];
			t_pos=t_pos+1;
			// t_index ends as the position of the matching column, or as the column count when
			// nothing matches, which skips renaming.
			if(t_l.trim().compareTo(t_lang)==0){
				bb_various.g_Applog(t_lang);
				break;
			}
			t_index+=1;
		}
		if(t_index<bb_std_lang.length(bb_std_lang.split(t_file[0],"\t"))){
			t_file=(String[])bb_std_lang.sliceArray(t_file,1);
			int t_contcount=0;
			c_IDepEnumerator12 t_=m_glist.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_TContinent t_cont=t_.p_NextObject();
				// The n-th row after the header is applied to the n-th continent in list order.
				String[] t_data=bb_std_lang.split(t_file[t_contcount],"\t");
				t_cont.m_name=t_data[t_index].trim();
				// The short code is the first six characters upper-cased, so Europe gives EUROPE,
				// and it is copied to continentality.
				t_cont.m_tla=bb_std_lang.slice(t_cont.m_name,0,6).toUpperCase();
				bb_various.g_Applog(t_cont.m_name+"::"+t_cont.m_tla);
				t_cont.m_continentality=t_cont.m_tla;
				t_contcount+=1;
			}
		}
		return 0;
	}
	public static int m_CreateContinent(String[] t_str){
		c_TContinent t_newcont=null;
		int t_id=bb_numberparser.g_TryStrToInt(t_str[0]);
		// Rows whose id is below 1 create nothing, and created rows need seven tab-separated
		// fields.
		if(t_id>=1){
			t_newcont=new c_TContinent().m_TContinent_new();
			t_newcont.m_id=t_id;
			t_newcont.m_name=t_str[1];
			t_newcont.m_tla=t_str[2];
			t_newcont.m_continentality=t_str[3];
			t_newcont.m_federationname=t_str[4];
			t_newcont.m_federationshortname=t_str[5];
			t_newcont.m_strength=bb_numberparser.g_TryStrToInt(t_str[6]);
		}
		return 0;
	}
	static int m_sortby;
	@Override
	public int p_Compare9(Object t_O){
		if(t_O==this){
			return 0;
		}
		// Key 2 sorts by name and key 11 by strength, both ascending, while other keys and ties
		// fall back to ascending id.
		if(m_sortby==2){
			if(bb_std_lang.as(c_TContinent.class,t_O).m_name.compareTo(m_name)<0){
				return 1;
			}
			if(bb_std_lang.as(c_TContinent.class,t_O).m_name.compareTo(m_name)>0){
				return -1;
			}
		}else{
			if(m_sortby==11){
				if(bb_std_lang.as(c_TContinent.class,t_O).m_strength<m_strength){
					return 1;
				}
				if(bb_std_lang.as(c_TContinent.class,t_O).m_strength>m_strength){
					return -1;
				}
			}
		}
		return m_id>bb_std_lang.as(c_TContinent.class,t_O).m_id ? 1 : m_id<bb_std_lang.as(c_TContinent.class,t_O).m_id ? -1 : 0;
	}
}
