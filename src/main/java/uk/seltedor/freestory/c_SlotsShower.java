/*
 * Spawns coin shower emitters: a constructor creates the parent gadget, then p_Emit2 clones
 * emitter gadgets by amount and attaches them to the parent's first graphical element.
 */
package uk.seltedor.freestory;

class c_SlotsShower extends Object{
	c_GGadget[] m_emitters=new c_GGadget[9];
	c_GGadget m_parent=null;
	public c_SlotsShower() {
	}
	public final c_SlotsShower m_SlotsShower_new(String t_ref){
		m_parent=c_GGadget.m_CreateDurable3(t_ref,0,0);
		return this;
	}
	public final c_SlotsShower m_SlotsShower_new2(c_GScreen t_screen,String t_ref){
		m_parent=c_GGadget.m_CreateDurable(t_screen,t_ref,0,0);
		return this;
	}
	/**
	 * Leaves m_parent null, so p_Emit2 with a positive amount needs one of the other constructors.
	 */
	public final c_SlotsShower m_SlotsShower_new3(){
		return this;
	}
	/**
	 * 1 to 5 gives one emitter, 6 to 9 two, 10 or more nine, zero or less none; e.g. 7 yields two.
	 */
	public final int p_Emit2(int t_bux){
		int t_emitnum=0;
		if(t_bux>0 && t_bux<=5){
			t_emitnum=1;
		}else{
			if(t_bux>=5 && t_bux<10){
				t_emitnum=2;
			}else{
				if(t_bux>=10){
					t_emitnum=9;
				}
			}
		}
		for(int t_i=1;t_i<=t_emitnum;t_i=t_i+1){
			m_emitters[t_i-1]=c_GGadget.m_CreateDurable3("CoinShowerEmitter"+String.valueOf(t_i),0,0).p_CloneDurable();
			m_emitters[t_i-1].m_root.p_SetPosition(600.0f,20.0f);
			m_emitters[t_i-1].m_root.p_SetParent(m_parent.m_graphicalElements.p_Get2(0));
		}
		return 0;
	}
}
