/*
 * Branch whose chains run depending on whether a gel is the one recorded in c_Gel.m_pressed for an
 * index. p_Parse builds a pending branch from one parsed expression and copies m_onpress,
 * p_ImprintInstance copies it to instances, and each update may queue a touch packet.
 */
package uk.seltedor.freestory;

class c_Press extends c_Branch
{
	static c_Press m__pool;
	int m_onpress = 0;
	
	public final c_Press m_Press_new(int t_p){
		super.m_Branch_new();
		m_onpress = t_p;
		return this;
	}
	public final c_Press m_Press_new2(){
		super.m_Branch_new();
		return this;
	}
	@Override
	public c_Instantiatable p__Pool(){
		return c_Press.m__pool;
	}
	@Override
	public c_Instantiatable p__Fact(){
		return (new c_Press()).m_Press_new2();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Press t_myInstance = bb_std_lang.as(c_Press.class,m_instance);
		t_myInstance.m_onpress = m_onpress;
		return 0;
	}
	@Override
	public int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Press t_p = bb_std_lang.as(c_Press.class,c_Instance65.m_Allocate().p_CaptureExps(1));
		c_ParseBranch.m_PendingBranch = t_p;
		t_p.m_onpress = m_onpress;
		return 0;
	}
	@Override
	public int p_Update2(c_Gel t_ge){
		boolean t_actualPress = true;
		// The first expression, truncated to int, picks the slot in c_Gel.m_pressed and is also
		// stored as the packet's m_index.
		int t_pressIndex = (int)m_exps[0].p_AsFloat();
		// Queue a touch packet while the gel is touchable and a touch is down inside the clip.
		if((t_ge.m_flags & 1)==0 && bb_touch.g_GTouchDown2(0,0) && bb_touch.g_GTouchWithinClip()){
			c_TouchPacket t_tp = c_RenderPool2.m_AllocateAndQueue();
			t_tp.m_gel = t_ge;
			t_tp.m_tx = c_GelSheet.m_touch[0];
			t_tp.m_ty = c_GelSheet.m_touch[1];
			t_tp.m_tsx = c_GelSheet.m_touchStart[0];
			t_tp.m_tsy = c_GelSheet.m_touchStart[1];
			t_tp.m_type = 0;
			t_tp.m_index = t_pressIndex;
		}
		if((c_Gel.m_pressed[t_pressIndex])!=t_ge){
			t_actualPress = false;
		}
		// With m_onpress nonzero the true chain runs while the gel is the pressed one; with zero
		// it runs while it is not. On a match, flag 16 is set, the false chain is rearmed and the
		// method returns early.
		if(m_onpress!=0){
			if(t_actualPress){
				m_flags |= 16;
				if((m_trueChain)!=null){
					m_trueChain.p_Pump2(t_ge);
				}
				if((m_falseChain)!=null){
					m_falseChain.p_Rearm(t_ge);
				}
				return 0;
			}else{
				if((m_falseChain)!=null){
					m_falseChain.p_Pump2(t_ge);
				}
			}
		}else{
			if(!t_actualPress){
				m_flags |= 16;
				if((m_trueChain)!=null){
					m_trueChain.p_Pump2(t_ge);
				}
				if((m_falseChain)!=null){
					m_falseChain.p_Rearm(t_ge);
				}
				return 0;
			}else{
				if((m_falseChain)!=null){
					m_falseChain.p_Pump2(t_ge);
				}
			}
		}
		// Reached only when the condition fails: if flag 16 is set, the true chain is rearmed, and
		// if flag 8 is also set, the lowest flag bit is cleared.
		if(((m_flags & 16)!=0)){
			if((m_trueChain)!=null){
				m_trueChain.p_Rearm(t_ge);
			}
			if(((m_flags & 8)!=0)){
				m_flags &= 254;
			}
		}
		return 0;
	}
}
