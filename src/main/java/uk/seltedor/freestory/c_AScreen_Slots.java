/*
 * Runs a three-reel slots screen. p_OnActive builds the reels, a star shower and four gadgets, and
 * keeps them all in static fields. The static helpers then use those fields to set reel icons or
 * frames, play prize effects and toggle the context buttons, so they depend on p_OnActive having
 * run. p_OnActive fills slots 0 to 2 of m_reels, so that array must already exist with at least
 * three slots. After p_Shelve the gadget fields and those reel slots are null again.
 */
package uk.seltedor.freestory;

class c_AScreen_Slots extends c_GScreen{
	static c_GGadget m_btnBack=null;
	static c_GGadget m_btnPlay=null;
	static c_GGadget m_titleAnim=null;
	static c_GGadget m_tickerTape=null;
	static c_AReel[] m_reels;
	static c_SlotsShower m_sshower=null;
	public final c_AScreen_Slots m_AScreen_Slots_new(){
		super.m_GScreen_new();
		return this;
	}
	/**
	 * Maps t_pos, taken in the range 0..t_reelH, to a proportional frame of the reel's first
	 * animation and then adds one full animation length. For example, length 30, pos 50 and reelH
	 * 100 give frame 15, so the reel is set to frame 45.
	 */
	public static int m_SetByOldUIPos(int t_reelIndex,float t_pos,int t_reelH){
		int t_animLength=(int)m_reels[t_reelIndex].m_animations[0].m_anim.m_length;
		int t_frame=(int)(m_reels[t_reelIndex].m_animations[0].m_anim.m_length*t_pos/(float)t_reelH);
		m_reels[t_reelIndex].p_SetFrame(t_frame+t_animLength);
		return 0;
	}
	public static int m_ShowPrizeAnim(int t_buxs){
		m_titleAnim.p_Show();
		m_titleAnim.p_AnimInst(0).p_PlayLoop3(10,0.0f,1.0f);
		m_sshower.p_Emit2(t_buxs);
		// The hidden ticker-tape gadget works as a template: each prize shows a fresh disposable
		// clone while the original stays hidden.
		m_tickerTape.p_CloneDisposable().p_Show();
		return 0;
	}
	public static int m_ShowContextButtons(){
		m_btnPlay.p_Show();
		m_btnBack.p_Show();
		// Value 0 clears the flag that m_HideContextButtons sets to 1.
		c_TweakValueFloat.m_Set("Menu","HomeButtonDisabled",0.0f);
		return 0;
	}
	public c_AScreen_Slots(){
	}
	static c_AScreen_Slots m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_AScreen_Slots().m_AScreen_Slots_new();
	}
	/**
	 * Clears the four gadget references and the three reel slots before the base shelve runs;
	 * m_sshower and the array itself are left untouched.
	 */
	@Override
	public final int p_Shelve(){
		m_btnBack=null;
		m_btnPlay=null;
		m_titleAnim=null;
		m_tickerTape=null;
		m_reels[0]=null;
		m_reels[1]=null;
		m_reels[2]=null;
		super.p_Shelve();
		return 0;
	}
	public static int m_SetIcon(int t_reelIndex,int t_iconIndex){
		m_reels[t_reelIndex].p_SetIcon2(t_iconIndex);
		return 0;
	}
	@Override
	public final int p_OnActive(){
		// Loads "ReelAnims1" to "ReelAnims3" into reel slots 0 to 2.
		for(int t_i=1;t_i<=3;t_i=t_i+1){
			c_AReel t_reel=new c_AReel().m_AReel_new();
			t_reel.p_Load6(this,"ReelAnims"+String.valueOf(t_i));
			m_reels[t_i-1]=t_reel;
		}
		// An icon is applied only for slots already chosen on the slots screen; a null slot leaves
		// that reel as loaded.
		if(c_TScreen_Slots.m_slot1!=null){
			m_SetIcon(0,c_TScreen_Slots.m_slot1.m_fruit);
		}
		if(c_TScreen_Slots.m_slot2!=null){
			m_SetIcon(1,c_TScreen_Slots.m_slot2.m_fruit);
		}
		if(c_TScreen_Slots.m_slot3!=null){
			m_SetIcon(2,c_TScreen_Slots.m_slot3.m_fruit);
		}
		m_sshower=new c_SlotsShower().m_SlotsShower_new2(this,"StarShowerParent");
		m_btnBack=c_GGadget.m_CreateDurable(this,"BackButton",0,0);
		if(m_btnBack==null){
			bb_std_lang.error("Failed to create back button...");
		}
		m_btnPlay=c_GGadget.m_CreateDurable(this,"PlayButton",0,0);
		m_titleAnim=c_GGadget.m_CreateDurable(this,"TitleAnim",0,0);
		m_tickerTape=c_GGadget.m_CreateDurable(this,"TickerTapeShower",0,0);
		// Starts hidden, because m_ShowPrizeAnim shows only clones of it.
		m_tickerTape.p_Hide();
		return 0;
	}
	public static int m_HideContextButtons(){
		m_btnPlay.p_Hide();
		m_btnBack.p_Hide();
		c_TweakValueFloat.m_Set("Menu","HomeButtonDisabled",1.0f);
		return 0;
	}
}
