/*
 * Keeps sixteen tiles in a shared static list. Each tile gets a random back image and one of four
 * front images, so every front is used by four tiles. CreateAll builds the tiles and loads the
 * backs once. SetUp loads fronts for a chosen kind, deals them in rotation, shuffles the tiles by
 * a random number and renumbers their ids in the new order. The two static image arrays must
 * already hold at least four slots.
 */
package uk.seltedor.freestory;

class c_TPair_Icon implements c_IDepComparable{
	static c_ArrayList21 m_glist;
	static c_ImageAsset[] m_imgBack;
	static c_ImageAsset[] m_imgFront;
	static int m_sortby;
	int m_picked=0;
	c_ImageAsset m_front=null;
	c_ImageAsset m_back=null;
	int m_imgId=0;
	int m_randno=0;
	int m_id=0;
	//Functions
	public static int m_CreateAll(){
		if(m_glist==null){
			m_glist=(new c_ArrayList21().m_ArrayList_new());
		}else{
			m_glist.p_Clear();
		}
		// Backs load only while the first slot is empty, so repeat calls reuse them.
		if(m_imgBack[0]==null){
			for(int t_f=0;t_f<=3;t_f=t_f+1){
				m_imgBack[t_f]=bb_various.g_LoadMyImageAsset("Images/Icons/Pairs/BG_"+String.valueOf(t_f+1)+".png",1,c_Image.m_DefaultFlags,false,0,0);
			}
		}
		for(int t_f2=0;t_f2<=15;t_f2=t_f2+1){
			// The constructor appends the tile to m_glist, which must already exist.
			c_TPair_Icon t_p=(new c_TPair_Icon().m_TPair_Icon_new());
			t_p.m_id=t_f2;
		}
		return 0;
	}
	/**
	 * Kinds 0 to 5 choose the file prefix; any other kind leaves it empty, giving paths such as
	 * "Images/Icons/Pairs/_1.png".
	 */
	public static int m_SetUp(int kind){
		
		String t_rel="";
		
		if(kind==0){
			t_rel="Boss";
		}else if(kind==1){
			t_rel="Team";
		}else if(kind==2){
			t_rel="Fans";
		}else if(kind==5){
			t_rel="Friends";
		}else if(kind==3){
			t_rel="Girl";
		}else if(kind==4){
			t_rel="Sponsors";
		}
		
		for(int t_f=0;t_f<=3;t_f=t_f+1){
			m_imgFront[t_f]=bb_various.g_LoadMyImageAsset("Images/Icons/Pairs/"+t_rel+"_"+String.valueOf(t_f+1)+".png",1,c_Image.m_DefaultFlags,false,0,0);
		}
		// t_j cycles 0 to 3, so imgId runs 1, 2, 3, 4 repeatedly and tiles sharing an imgId share
		// a front image.
		int t_j=0;
		c_IDepEnumerator20 t_icons=m_glist.p_ObjectEnumerator();
		while(t_icons.p_HasNext()){
			c_TPair_Icon t_p=t_icons.p_NextObject();
			t_p.m_randno=bb_various.g_Rand(99);
			t_p.m_picked=0;
			t_p.m_back=m_imgBack[bb_various.g_Rand2(0,3)];
			t_p.m_front=m_imgFront[t_j];
			t_p.m_imgId=t_j+1;
			t_j+=1;
			if(t_j>3){ t_j=0; }
		}
		// Sorting on the fresh random numbers shuffles the tiles; ties compare as 0.
		m_sortby=5;
		m_glist.p_Sort3(false,null);
		// Ids are reassigned 0 to 15 to follow the shuffled order.
		int t_id=0;
		c_IDepEnumerator20 t_icons2=m_glist.p_ObjectEnumerator();
		while(t_icons2.p_HasNext()){
			c_TPair_Icon t_c=t_icons2.p_NextObject();
			t_c.m_id=t_id;
			t_id+=1;
		}
		return 0;
	}
	public final c_TPair_Icon m_TPair_Icon_new(){
		m_glist.p_AddLast42(this);
		return this;
	}
	@Override
	public final int p_Compare9(Object o){
		if(o==this){ return 0; }
		if(m_sortby==5){
			if(bb_std_lang.as(c_TPair_Icon.class,o).m_randno<this.m_randno){ return 1; }
			if(bb_std_lang.as(c_TPair_Icon.class,o).m_randno>this.m_randno){ return -1; }
		}
		return 0;
	}
}
