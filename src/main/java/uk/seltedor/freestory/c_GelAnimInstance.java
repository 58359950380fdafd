/*
 * Plays a c_GelAnimation against a per-node clock. Each Draw works out the frame to sample,
 * advances m_frame by game frame delta times speed according to m_state, and draws the animation
 * with the sampled time and step published in the static m_animFrame and m_frameDuration. Those
 * statics and g_currentAnimInterface are saved on entry and restored on exit, so a nested instance
 * drawn inside the animation does not leave its values behind for the outer one. Play, SetFrame
 * and Stop only set fields; nothing moves until the next Draw.
 */
package uk.seltedor.freestory;

class c_GelAnimInstance extends c_Gel implements c_AnimInterface{
	static c_GelAnimInstance m__pool;

	public final c_GelAnimInstance m_GelAnimInstance_new(){
		super.m_Gel_new();
		return this;
	}
	@Override
	public int p_Draw(){
		c_AnimInterface ai=bb_animinterface.g_currentAnimInterface;
		bb_animinterface.g_currentAnimInterface=this;
		c_GStrata.m_current.p_PushLayerDepth(m_layer,m_depth);
		c_Doodad.m_PreDrawUpdate(this);
		// When bit 1 of m_flags is set the node draws nothing, but the layer depth pushed above is
		// still popped and the interface restored.
		if((m_flags&1)!=0){
			c_GStrata.m_current.p_PopLayerDepth();
			bb_animinterface.g_currentAnimInterface=ai;
		}else{
			//update animation STATE
			p_PreDraw();
			if(m_anim==null){
				p_PostDraw();
				c_GStrata.m_current.p_PopLayerDepth();
				bb_animinterface.g_currentAnimInterface=ai;
			}else{
				float frameBackup=m_animFrame;
				float durationBackup=m_frameDuration;
				//play the thing
				//first figure out curve read time (what time we are going to UPLOAD to )
				if(m_anim.m_type==1){
					// Clamped type: frame 60 on a 50-frame animation samples frame 49.
					m_animFrame=bb_math2.g_Clamp2(m_frame,0,m_anim.m_length-1);
				}else if(m_anim.m_type==0){
					if(m_frame<m_anim.m_loopstart){
						m_animFrame=m_frame;//pre-loop - just use time directly
					}else{
						// Looping type wraps into the span from loopstart to length. For example,
						// length 100, loopstart 20 and frame 130 give (110 % 80) + 20 = 50. With
						// loopcount 2 the play stops once frame/length truncates to 3, which
						// happens at frame 300.
						m_animFrame=(m_frame-m_anim.m_loopstart)%(m_anim.m_length-m_anim.m_loopstart)+m_anim.m_loopstart;
						if(m_loopcount>0 && (int)(m_frame/m_anim.m_length)>m_loopcount){
							//terminate!
							m_state=0;
							m_loopcount=0;
						}
					}
				}else if(m_anim.m_type==2){
					//if we have already completed this anim (flagged for delete - don't run any more!)
					if(p_HasFinished()){
						m_state=0;
					}
				}
				//NOW, calculate the new frametime
				if(m_anim.m_type==1||m_anim.m_type==2){
					// The step is cut at the last frame: frame 48, delta 1, speed 2 and length 50
					// give 49 - 48 = 1.
					m_frameDuration=bb_math2.g_Clamp2(m_frame+bb_timers.g_gameFrameDelta*m_speed,0,m_anim.m_length-1)-m_frame;
				}else if(m_anim.m_type==0){
					m_frameDuration=m_frame+bb_timers.g_gameFrameDelta*m_speed-m_frame;
				}
				if(m_state!=0){
					if(m_state==1){
						m_frame+=bb_timers.g_gameFrameDelta*m_speed;
						if(m_frameamount>0){
							//once-off frameadvance
							m_frameamount-=bb_timers.g_gameFrameDelta*m_speed;
							if(m_frameamount<=0){
								m_frame+=m_frameamount;//if you went too fast - clamp it (shouldn't happen)
								m_frameamount=0;
								m_state=3;//stop when reach frameamount target
							}
						}else{
							if(m_frame>=m_anim.m_length && m_anim.m_type==2){
								m_state=0;//once-only plays can be removed if passed their end
							}
						}
						//normally just keep playing BUT
						//IF ONCE ONLY - PLAY TILL END AND THEN DELETE
						m_anim.p_Draw();
					}else if(m_state==2){
						//hard-coded position
						m_anim.p_Draw();
					}else if(m_state==3){
						//frozen
						m_anim.p_Draw();
					}
				}
				p_PostDraw();
				c_GStrata.m_current.p_PopLayerDepth();
				m_animFrame=frameBackup;
				m_frameDuration=durationBackup;
				bb_animinterface.g_currentAnimInterface=ai;
			}
		}
		return 0;
	}
	c_GelAnimation m_anim=null;
	static float m_animFrame;
	static float m_frameDuration;
	float m_frame=0;
	int m_state=0;//0=off,1=play,2=hard-set,3=stop
	float m_speed=1;
	int m_loopcount=0;
	int m_frameamount=0;

	static float m_animweight;
	static c_ModelBuffer m_targetModelBuffer;
	@Override
	public final String p_GetAnimation2(){
		return m_anim.m_ref;
	}
	@Override
	public final float p_GetAnimationLengthFloat(){
		return m_anim.m_length/60;
	}
	/**
	 * Reports m_frame divided by 60, so 120 gives 2.0; SetAnimationTimeFloat multiplies by 60, so
	 * the two round-trip.
	 */
	@Override
	public final float p_GetAnimationTimeFloat(){
		return this.m_frame / 60;
	}
	@Override
	public final float p_GetSpeed(){
		return m_speed;
	}
	@Override
	public float p_GetWeight(){
		return 1;
	}
	public final boolean p_HasFinished(){
		// No animation or state 0 counts as finished, and states 2 and 3 never do. In play, the
		// looping type never finishes and the other types finish at length - 1.
		boolean done=true;
		if(m_anim!=null){//if this is no animation then finished already!
			if(m_state!=0){
				if(m_state==1){//if play state
					if(m_anim.m_type==0){
						//no such thing
						done=false;
					}else{
						done=(m_frame>=m_anim.m_length-1);
					}
				}else{
					done=false;
				}
			}
		}
		return done;
	}
	@Override
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelAnimInstance myInstance=bb_std_lang.as(c_GelAnimInstance.class, m_instance);
		myInstance.m_anim=this.m_anim;
		myInstance.m_state=this.m_state;
		myInstance.m_frame=this.m_frame;
		myInstance.m_speed=this.m_speed;
		myInstance.m_frameamount=this.m_frameamount;
		myInstance.m_loopcount=this.m_loopcount;
		return 0;
	}
	@Override
	public final boolean p_IsAnimationRunning(){
		return m_state!=0;
	}
	public final int p_Play3(float f,float s){
		m_frame=f;
		m_speed=s;
		m_state=1;
		return 0;
	}
	public int p_PlayAnim(c_GelAnimation a,float f,float s){
		m_anim=a;
		p_Play3(f,s);
		return 0;
	}
	public final int p_PlayLoop3(int times,float f,float s){
		m_loopcount=times;
		p_Play3(f,s);
		return 0;
	}
	@Override
	public int p_ResetReferenceTime(){
		return 0;
	}
	public final int p_SetAnim2(c_GelAnimation a){
		m_anim=a;
		m_state=2;
		return 0;
	}
	@Override
	public final void p_SetAnimation(String animRef){
		m_anim = c_GScreen.m_rendering.p_GetAnimation(animRef);
		m_frame = 0;//start at beginning
		m_state = 1;//play
		m_speed = 1;//regular speed
	}
	@Override
	public final void p_SetAnimationTimeFloat(float frame){
		this.m_frame = 60 * frame;
	}
	public final int p_SetFrame(float f){
		m_frame=f;
		m_state=2;
		return 0;
	}
	@Override
	public final void p_SetLooping(boolean loop){
		// Both -1 and 0 fail Draw's loopcount > 0 test, so either way a looping play never ends on
		// its own; a positive count, as PlayLoop3 can set, is needed to end it.
		if(loop){
			this.m_loopcount=-1;
		}else{
			this.m_loopcount=0;
		}
	}
	@Override
	public final void p_SetSpeed(float speed){
		this.m_speed=speed;
	}
	@Override
	public int p_SetWeight(float newWeight){
		return 0;
	}
	@Override
	public int p_Shelve(){
		m_anim=null;
		m_frame=0;
		m_state=0;
		m_speed=1;
		m_frameamount=0;
		m_loopcount=0;
		super.p_Shelve();
		return 0;
	}
	public final int p_Stop(){
		// Frame and speed go to zero, and state 3 keeps drawing frame 0 without advancing.
		m_frame=0;
		m_speed=0;
		m_state=3;
		return 0;
	}
	@Override
	public c_Instantiatable p__Fact(){
		return new c_GelAnimInstance().m_GelAnimInstance_new();
	}
	@Override
	public c_Instantiatable p__Pool(){
		return m__pool;
	}
}
