/*
 * Press condition that queues a touch packet for a tap on its gel and, by comparing
 * c_Gel.m_pressed at its captured index with the gel, pumps its true chain while pressed and its
 * false chain otherwise.
 */
package uk.seltedor.freestory;

class c_Grab extends c_Press{

	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		
		// Captures one expression, the press slot index, and becomes the pending branch so
		// following chains attach to it.
		c_Grab t_p = bb_std_lang.as(c_Grab.class, c_Instance66.m_Allocate().p_CaptureExps(1));
		t_p.m_onpress=1;
		c_ParseBranch.m_PendingBranch=t_p;
		
		return 0;
	}

	@Override
	public final int p_Update2(c_Gel t_ge){
		int t_pressIndex = (int)m_exps[0].p_AsFloat();
			
		boolean t_actualPress = true;
		// Flag bit 1 on the gel stops the touch being queued; the pressed check below still runs.
		if((t_ge.m_flags&1)==0){
			if(bb_touch.g_GTouchHit2(0,0)){							
				if(bb_touch.g_GTouchWithinClip()){

					c_TouchPacket t_tp = c_RenderPool2.m_AllocateAndQueue();
					
					t_tp.m_gel = t_ge;
					t_tp.m_tx = c_GelSheet.m_touch[0];
					t_tp.m_ty = c_GelSheet.m_touch[1];
					t_tp.m_tsx = c_GelSheet.m_touchStart[0];
					t_tp.m_tsy = c_GelSheet.m_touchStart[1];
					t_tp.m_type = 4;
					t_tp.m_index = t_pressIndex;
				}
			}
		}

		if(c_Gel.m_pressed[t_pressIndex]!=t_ge){
			t_actualPress = false;
		}

		if(t_actualPress){
			m_flags |= 0x10;
			if(m_trueChain!=null){
				m_trueChain.p_Pump2(t_ge);
			}

			if(m_falseChain!=null){
				m_falseChain.p_Rearm(t_ge);
			}

		}else{
			if(m_falseChain!=null){
				m_falseChain.p_Pump2(t_ge);
			}

			// Bit 0x10 records an earlier press, so on release the true chain is rearmed; with bit
			// 8 also set, masking with 0xfe drops the value-1 bit.
			if((m_flags&0x10)!=0){
				if(m_trueChain!=null){
					m_trueChain.p_Rearm(t_ge);
				}

				if((m_flags&8)!=0){
					m_flags &= 0xfe;
				}
			}
		}
		
		return 0;
	}

	static c_Grab m__pool;

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_Grab().m_Grab_new();
	}
	
	public final c_Grab m_Grab_new(){
		super.m_Press_new2();

		return this;
	}
}
