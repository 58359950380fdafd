/*
 * Draws a model animation into a shared model buffer, with a blend weight that decides whether
 * anything is drawn at all. p_Draw makes this instance the current anim interface, pushes its
 * layer and depth, and publishes the buffer and weight through statics on c_GelAnimInstance. It
 * then maps the playback frame to a sampled frame according to the animation type and advances the
 * frame by the game frame delta times the speed. Each exit path pops the layer depth and restores
 * the previous interface. The sampled frame is kept as the next draw's reference time.
 */
package uk.seltedor.freestory;

class c_GelModelAnimInstance extends c_GelAnimInstance{
	c_ModelBuffer m_buffer=null;
	float m_weight=0.0F;
	/**
	 * -1 marks "no reference yet"; playing a new animation, imprinting and p_ResetReferenceTime
	 * all put it back to -1.
	 */
	float m_reftime=-1.0F;
	float m_rootAngleRef=0.0F;
	public final c_GelModelAnimInstance m_GelModelAnimInstance_new(){
		super.m_GelAnimInstance_new();
		return this;
	}
	@Override
	public final int p_Draw(){
		// The previous interface is saved so that every return below can restore it, including the
		// early ones.
		c_AnimInterface t_ai=bb_animinterface.g_currentAnimInterface;
		bb_animinterface.g_currentAnimInterface=(c_AnimInterface)(this);
		c_GStrata.m_current.p_PushLayerDepth(this.m_layer,this.m_depth);
		c_Doodad.m_PreDrawUpdate(((c_Gel)(this)));
		c_GelAnimInstance.m_targetModelBuffer=this.m_buffer;
		c_GelAnimInstance.m_animweight=this.m_weight;
		// Flag bit 1 skips drawing, but the layer push and interface swap must still be undone.
		if((this.m_flags&1)!=0){
			c_GStrata.m_current.p_PopLayerDepth();
			bb_animinterface.g_currentAnimInterface=t_ai;
			return 0;
		}
		p_PreDraw();
		// Nothing to animate without an animation or with a negligible weight
		if(this.m_anim==null || (this.m_weight<0.01F && this.m_weight>-0.01F)){
			p_PostDraw();
			c_GStrata.m_current.p_PopLayerDepth();
			bb_animinterface.g_currentAnimInterface=t_ai;
			return 0;
		}
		// The shared frame and duration statics are restored at the end, so nested draws do not
		// see this instance's values.
		float t_frameBackup=c_GelAnimInstance.m_animFrame;
		float t_durationBackup=c_GelAnimInstance.m_frameDuration;
		int t_frameType=this.m_anim.m_type;
		// Type 1 holds on the last frame, type 0 loops after m_loopstart, and type 2 passes the
		// frame through unchanged until it has finished.
		if(t_frameType==1){
			c_GelAnimInstance.m_animFrame=bb_math2.g_Clamp2(this.m_frame,0.0F,(float)(this.m_anim.m_length-1));
		}else{
			if(t_frameType==0){
				if(this.m_frame<this.m_anim.m_loopstart){
					c_GelAnimInstance.m_animFrame=this.m_frame;
				}else{
					// Example: length 10, loopstart 4, frame 13 gives ((13-4)%6)+4 = 7.
					c_GelAnimInstance.m_animFrame=((this.m_frame-this.m_anim.m_loopstart) % (float)(this.m_anim.m_length-this.m_anim.m_loopstart))+(float)(this.m_anim.m_loopstart);
					// Once the number of whole lengths played passes m_loopcount, the state drops
					// to 0 and stops advancing.
					if(this.m_loopcount>0 && (int)(this.m_frame/(float)this.m_anim.m_length)>this.m_loopcount){
						this.m_state=0;
						this.m_loopcount=0;
					}
				}
			}else{
				if(t_frameType==2){
					if(p_HasFinished()){
						this.m_state=0;
					}
				}
			}
		}
		int t_durationType=this.m_anim.m_type;
		if(t_durationType==1 || t_durationType==2){
			// Duration is the step clipped at the last frame, e.g. frame 8, step 2, length 10
			// gives 9-8 = 1.
			c_GelAnimInstance.m_frameDuration=bb_math2.g_Clamp2(this.m_frame+bb_timers.g_gameFrameDelta*this.m_speed,0.0F,(float)(this.m_anim.m_length-1))-this.m_frame;
		}else{
			if(t_durationType==0){
				c_GelAnimInstance.m_frameDuration=this.m_frame+bb_timers.g_gameFrameDelta*this.m_speed-this.m_frame;
			}
		}
		// The statics expose this instance's reference values to the animation draw, which may
		// update m_rootAngleReference before it is copied back.
		m_referenceTime=this.m_reftime;
		m_rootAngleReference=this.m_rootAngleRef;
		int t_state=this.m_state;
		if(t_state!=0){
			if(t_state==1){
				this.m_frame=this.m_frame+bb_timers.g_gameFrameDelta*this.m_speed;
				if(this.m_frameamount>0){
					// Example: 3 frames left and a step of 4.5 give (int)(-1.5) = -1, so the frame
					// is pulled back by 1 and the state becomes 3.
					this.m_frameamount=(int)((float)(this.m_frameamount)-bb_timers.g_gameFrameDelta*this.m_speed);
					if(this.m_frameamount<=0){
						this.m_frame=this.m_frame+(float)this.m_frameamount;
						this.m_frameamount=0;
						this.m_state=3;
					}
				}else{
					if(this.m_frame>=(float)this.m_anim.m_length){
						if(this.m_anim.m_type==2){
							this.m_state=0;
						}
					}
				}
				this.m_anim.p_Draw();
			}else{
				if(t_state==2){
					this.m_anim.p_Draw();
				}else{
					if(t_state==3){
						this.m_anim.p_Draw();
					}
				}
			}
		}
		this.m_reftime=c_GelAnimInstance.m_animFrame;
		this.m_rootAngleRef=m_rootAngleReference;
		p_PostDraw();
		c_GStrata.m_current.p_PopLayerDepth();
		c_GelAnimInstance.m_animFrame=t_frameBackup;
		c_GelAnimInstance.m_frameDuration=t_durationBackup;
		bb_animinterface.g_currentAnimInterface=t_ai;
		return 0;
	}
	@Override
	public final float p_GetWeight(){
		return this.m_weight;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelModelAnimInstance t_myInstance=bb_std_lang.as(c_GelModelAnimInstance.class,this.m_instance);
		t_myInstance.m_buffer=this.m_buffer;
		t_myInstance.m_weight=this.m_weight;
		t_myInstance.m_reftime=-1.0F;
		return 0;
	}
	@Override
	public final int p_PlayAnim(c_GelAnimation t_a,float t_f,float t_s){
		this.m_anim=t_a;
		p_Play3(t_f,t_s);
		this.m_reftime=-1.0F;
		return 0;
	}
	@Override
	public final int p_ResetReferenceTime(){
		this.m_reftime=-1.0F;
		return 0;
	}
	@Override
	public final int p_SetWeight(float t_f){
		this.m_weight=t_f;
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		this.m_buffer=null;
		return 0;
	}
	static c_GelModelAnimInstance m__pool;
	@Override
	public final c_Instantiatable p__Fact(){
		return((c_Instantiatable)(new c_GelModelAnimInstance().m_GelModelAnimInstance_new()));
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return((c_Instantiatable)(c_GelModelAnimInstance.m__pool));
	}
	static float m_referenceTime;
	static float m_rootAngleReference;
}
