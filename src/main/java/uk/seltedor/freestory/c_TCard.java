/*
 * A playing card in a single shared 52-card deck, held in the static m_glist. m_SetUp must run
 * first because it creates the list. Shuffle gives fresh random keys, and m_Pull takes the lowest
 * key. m_UpdateAll animates dealt cards in deal order. The static m_sortby chooses what p_Compare9
 * orders by and is set just before each sort.
 */
package uk.seltedor.freestory;

//Class TCard
class c_TCard implements c_IDepComparable
{
	/**
	 * Incremented for each pulled card; m_Shuffle resets it to 1.
	 */
	static int m_dealcount;
	float m_x=0.0f;
	float m_desx=0.0f;
	float m_y=0.0f;
	float m_desy=0.0f;
	float m_flip=0.0f;
	float m_desflip=0.0f;
	int m_num=0;
	String m_suit="";
	int m_randno=0;
	float m_rot=0.0f;
	float m_desrot=0.0f;
	static c_Image m_imgCardBack;
	c_Image m_img= null;
	static c_ArrayList20 m_glist;		
	/**
	 * 1 orders by suit then number, 5 by random key, 32 by deal order; any other value makes all
	 * cards equal.
	 */
	static int m_sortby;
	int m_dealorder=0;
	boolean m_flipsound=true;
	String m_owner="";
	int m_posinhand=0;
	
	public static int m_Clear()
	{
		m_imgCardBack=null;
		m_glist.p_Clear();
		return 0;
	}
	public static c_TCard m_CreateCard(int tnum,String tsuit)
	{
		c_TCard c=new c_TCard().m_TCard_new();
		c.m_randno=bb_various.g_Rand(9999);
		c.m_num=tnum;
		c.m_suit=tsuit;
		// Builds the path from number and suit, so 12 and "Spade" loads "12_Spade.png" in that
		// folder.
		c.m_img=bb_graphics.g_LoadImage("Images2x/Casino/BlackJack/"+String.valueOf(tnum)+"_"+tsuit+".png",1,1,false);
		return c;
	}
	public static c_TCard m_Pull(float dx,float dy,float flp)
	{
		m_sortby=5;
		m_glist.p_Sort3(false,null);
		c_TCard card=m_glist.p_GetFirst();
		// Giving the pulled card a key one past the largest sends it to the back of the deck: with
		// keys 3, 50 and 9000, it becomes 9001.
		card.m_randno=m_glist.p_GetLast().m_randno+1;
		card.m_desx=dx;
		card.m_desy=dy;
		card.m_rot=90.0f;
		card.m_x=808.0f;
		card.m_y=419.0f;
		card.m_desrot=0.0f;
		// Flip and target flip are equal, so a pulled card never animates a flip.
		card.m_flip=flp;
		card.m_desflip=flp;
		card.m_dealorder=m_dealcount;
		m_dealcount+=1;
		// Arms the one-off deal sound that p_Update plays.
		card.m_flipsound=false;
		bb_std_lang.print("PULL!");
		return card;
	}
	public static int m_SetUp()
	{
		// Repeat calls do nothing until m_Clear nulls the back image.
		if(m_imgCardBack==null){
			m_imgCardBack=bb_graphics.g_LoadImage("Images2x/Casino/BlackJack/back.png",1,1,false);
			m_glist=(new c_ArrayList20()).m_ArrayList_new();
			int count=1;
			for(int s=1;s<=4;s=s+1){
				String suit="";
				int suitIndex = s;
				if(suitIndex == 1) { suit = "Heart"; }
				else if(suitIndex == 2) { suit = "Diamond"; }
				else if(suitIndex == 3) { suit = "Club"; }
				else if (suitIndex == 4) { suit = "Spade"; }
		
				for(int n=1;n<=13;n=n+1){
					m_glist.p_AddLast41(m_CreateCard(n,suit));
					count+=1;
				}
			}
		}
		return 0;
	}
	public static int m_Shuffle()
	{
		c_IDepEnumerator19 objectEnumerator = m_glist.p_ObjectEnumerator();
		while (objectEnumerator.p_HasNext()) {
			c_TCard c = objectEnumerator.p_NextObject();
			// New random keys followed by the sort at the end shuffle the deck; resetting
			// flipsound keeps undealt cards silent.
			c.m_randno=bb_various.g_Rand(9999);
			c.m_dealorder=0;
			c.m_x=0.0f;
			c.m_y=0.0f;
			c.m_desx=0.0f;
			c.m_desy=0.0f;
			c.m_flip=1.0f;
			c.m_desflip=1.0f;
			c.m_flipsound=true;
		}		
		m_dealcount=1;
		m_sortby=5;
		m_glist.p_Sort3(false,null);		
		return 0;
	}
	public static int m_UpdateAll()
	{
		// Undealt cards have deal order 0 and sit at their targets, so they pass; stopping at the
		// first moving card makes dealt cards land one at a time.
		m_sortby=32;
		m_glist.p_Sort3(false,null);
		c_IDepEnumerator19 objectEnumerator2 = m_glist.p_ObjectEnumerator();
		while (objectEnumerator2.p_HasNext()) {
			c_TCard c = objectEnumerator2.p_NextObject();
			c.p_Update();
			if(c.p_InPosition()==false){
				return 0;
			}
		}
		// Restores random-key order once every card has settled.
		m_sortby=5;
		m_glist.p_Sort3(false,null);
		return 0;
	}
	public final c_TCard m_TCard_new()
	{
		return this;
	}
	@Override
	public final int p_Compare9(Object other)
	{
		if(m_sortby==1){
			if(m_suit.compareTo(bb_std_lang.as(c_TCard.class,other).m_suit)<0){return -1;}
			if(m_suit.compareTo(bb_std_lang.as(c_TCard.class,other).m_suit)>0){return 1;}
			if(m_num<bb_std_lang.as(c_TCard.class,other).m_num){return -1;}
			if(m_num>bb_std_lang.as(c_TCard.class,other).m_num){return 1;}
		}else if(m_sortby==5){
			if(m_randno<bb_std_lang.as(c_TCard.class,other).m_randno){return -1;}
			if(m_randno>bb_std_lang.as(c_TCard.class,other).m_randno){return 1;}
		}else if(m_sortby==32){
			if(m_dealorder<bb_std_lang.as(c_TCard.class,other).m_dealorder){return -1;}
			if(m_dealorder>bb_std_lang.as(c_TCard.class,other).m_dealorder){return 1;}
		}
		return 0;
	}
	public final boolean p_InPosition()
	{
		// A card counts as placed within 5 pixels on each axis once its flip has reached the
		// target.
		if(bb_math2.g_Abs2(m_x-m_desx)>5.0f){return false;}
		if(bb_math2.g_Abs2(m_y-m_desy)>5.0f){return false;}
		if(m_flip<m_desflip){return false;}
		return true;
	}
	public final int p_Update()
	{
		if(m_desx!=m_x){m_x+=(m_desx-m_x)*0.1f;}
		if(m_desy!=m_y){m_y+=(m_desy-m_y)*0.1f;}
		if(m_desrot!=m_rot){m_rot+=(m_desrot-m_rot)*0.1f;}
		// Flip grows 0.05 per update, so 0 to 1 takes 20 updates.
		if(m_flip<m_desflip){m_flip+=0.05f;}
		int channelState = bb_audio.g_ChannelState(4);
		// Plays the deal sound once, while channel 4's state isn't 1, for an armed card that is
		// flipped or has a non-zero destination.
		if(channelState!=1 && m_flipsound==false && (m_flip>0.0f || m_desx+m_desy!=0.0f)){
			c_AudioManager.m_Get().p_Play("DealCard",1.0f,4,-1, true,1.0f);
			m_flipsound=true;
			bb_std_lang.print("-----> Inside if: flip="+String.valueOf(m_flip));
			//Hit for blackjack here 
			if(FreeStoryGlobals.g_IsAppearanceNew()==true) {
				c_AScreen_BlackJack.m_Hit(this);
			}
		}
		return 0;
	}
}
