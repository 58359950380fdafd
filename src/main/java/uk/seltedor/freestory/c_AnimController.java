/*
 * Plays one animation instance through clips named by prefix, anim id and facing direction, and
 * changes clip only when a registered node allows the current direction and a registered
 * transition allows the move. p_Update, p_TransitToNextAnim and p_SetDirection all change clips
 * through p_SetAnim. Between calls it keeps the current clip and direction and two flags:
 * m_callbackfired and m_dirhaschanged.
 */
package uk.seltedor.freestory;

abstract class c_AnimController {
	c_GelAnimInstance m_animinst=null;
	boolean m_callbackfired=false;
	c_ArrayList24 m_transitions=(new c_ArrayList24().m_ArrayList_new());
	String m_auxprefix="";
	public final c_AnimController m_AnimController_new(c_GGadget t_item,String t_animref){
		m_animinst=t_item.p_CreateDisposableSubGadget(t_animref,0,0).p_AnimInst(0);
		m_auxprefix="";
		return this;
	}
	public final c_AnimController m_AnimController_new2(){
		return this;
	}
	public final boolean p_IsPlaying(){
		return m_animinst.m_state==1;
	}
	/**
	 * Call once per tick. The finished-transition fires at most once per clip, because only
	 * p_SetAnim clears the flag, and the flag stays set even if that transition is rejected.
	 */
	public int p_Update(){
		//check finished event
		if(m_animinst.p_HasFinished()){
			//if anim has finished, do transit to next anim (if none, do nothing).
			if(!m_callbackfired){
				m_callbackfired=true;
				p_TransitToNextAnim();
			}
		}
		return 0;
	}
	String m_currentAnim="";
	c_ArrayList25 m_animations=(new c_ArrayList25().m_ArrayList_new());
	public final boolean p_IsValidAnim(String t_anim){
		c_IDepEnumerator23 t_enum=m_animations.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_AnimNode t_an=t_enum.p_NextObject();
			if(t_an.m_id.compareTo(t_anim)==0){
				// Only the first node with a matching id is checked, and its direction mask
				// decides the result.
				return t_an.p_IsValidDirection(m_currentDir);
			}
		}
		return false;
	}
	public final boolean p_IsValidTransition(String t_anim){
		//are we in that anim already?
		if(m_currentAnim.length()!=0){
			if(m_currentAnim.compareTo(t_anim)==0 && !m_dirhaschanged){
				return false;
			}
		}else{
			//no current anim: any anim may start
			return true;
		}
		String t_domainAn=m_auxprefix+t_anim;
		c_IDepEnumerator22 t_enum=m_transitions.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_AnimTransition t_at=t_enum.p_NextObject();
			if((m_auxprefix+t_at.m_fromAnim).compareTo(m_auxprefix+m_currentAnim)==0){
				// An empty m_toAnim matches any target. Type 2 also needs a pending direction
				// change, and type 3 needs the current clip to have finished.
				if((m_auxprefix+t_at.m_toAnim).compareTo(t_domainAn)==0 || t_at.m_toAnim.length()==0){
					//check transition type
					if(t_at.m_type==1){
						return true;
					}
					if(t_at.m_type==2){
						if(m_dirhaschanged){
							return true;
						}
					}
					if(t_at.m_type==3){
						if(m_animinst.p_HasFinished()){
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	public final boolean p_SetAnim(String t_animid,boolean t_play,boolean t_forceChange,boolean t_rndFrame){
		if(m_animinst!=null){
			//ignore anim changes while the screen shell is empty
			if(c_GShell.m_shellMap.p_Get(c_TMatch.m_screenShell).p_Length2()!=0){
				// This reads as (valid and allowed) or forced. Even a forced change still needs a
				// live instance, a non-empty shell and an existing gadget.
				if(p_IsValidAnim(t_animid) && p_IsValidTransition(t_animid) || t_forceChange){
					// The gadget name is prefix, then id, then direction: an empty prefix and the
					// id walk give walk followed by m_currentDir.
					c_GGadget t_anim=c_GGadget.m_CreateDisposable2(c_TMatch.m_screenShell,m_auxprefix+t_animid+m_currentDir,0,0);
					if(t_anim!=null){
						c_GelAnimation t_a=t_anim.p_CloneDisposable().p_Anim(0);
						m_animinst.p_SetAnim2(t_a);
						m_animinst.m_speed=m_replaySpeed*1;
						m_currentAnim=t_animid;
						// Clearing these lets the new clip fire its own finished-transition, and
						// means another turn is needed before the same clip can be picked again.
						m_callbackfired=false;
						m_dirhaschanged=false;
						if(t_play){
							p_Play2();
						}
						if(t_rndFrame){
							m_animinst.m_frame=(float)(bb_various.g_Rand2(0,(int)((float)(m_animinst.m_anim.m_length))));
						}
						return true;
					}
				}
			}
		}
		return false;
	}
	public final int p_TransitToNextAnim(){
		c_IDepEnumerator22 t_enum=m_transitions.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_AnimTransition t_at=t_enum.p_NextObject();
			// This uses the first type 3 transition out of the current clip and stops there, even
			// if p_SetAnim rejects it.
			if(t_at.m_type==3){
				if((m_auxprefix+t_at.m_fromAnim).compareTo(m_auxprefix+m_currentAnim)==0){
					bb_std_lang.print(t_at.p_ToString2());
					p_SetAnim(t_at.m_toAnim,true,false,false);
					break;
				}
			}
		}
		return 0;
	}
	public final int p_Pause(){
		m_animinst.p_SetFrame(m_animinst.m_frame);
		return 0;
	}
	public final int p_Play2(){
		if(m_animinst.m_state!=1){
			m_animinst.p_Play3(0.0f,m_replaySpeed);
		}
		return 0;
	}
	public final int p_Release(){
		// Once released, p_SetAnim returns false without changing anything.
		m_animinst=null;
		return 0;
	}
	public final int p_Stop(){
		m_animinst.p_Stop();
		return 0;
	}
	static String m_CDIR_NORTH;
	static String m_CDIR_N_EAST;
	static String m_CDIR_EAST;
	static String m_CDIR_S_EAST;
	static String m_CDIR_SOUTH;
	static String m_CDIR_S_WEST;
	static String m_CDIR_WEST;
	static String m_CDIR_N_WEST;
	static int m_replaySpeed;
	String m_currentDir=c_AnimController.m_CDIR_SOUTH;
	boolean m_dirhaschanged=false;
	public final int p_SetDirection(String t_dir){
		if(t_dir.compareTo(m_currentDir)!=0){
			m_currentDir=t_dir;
			m_dirhaschanged=true;
			// This reapplies the current clip with the new direction. The flag lets
			// p_IsValidTransition accept the same id, and it stays set if the switch fails.
			p_SetAnim(m_currentAnim,true,false,false);
		}
		return 0;
	}
}
