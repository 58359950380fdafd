/*
 * Gel sequence step that, while the shared clock c_GelAnimInstance.m_animFrame lies within its
 * frame range, maps that time to an entry of m_frames, queues a packet to unpack the chosen clip
 * frame into the target model buffer, and adds that frame's root motion. Draw wraps rendering in a
 * push and pop of layer depth, ImprintInstance copies the model, clip and frame table to the
 * instance, and Shelve resets them before the object is pooled.
 */
package uk.seltedor.freestory;

class c_GelUnpackAnimFrame extends c_GelSequence{
	c_AnimModel m_model;
	c_AnimModelClip m_clip;
	int []m_frames=bb_std_lang.emptyIntArray;

	@Override
	public final int p_Draw(){
		
		c_GStrata.m_current.p_PushLayerDepth(m_layer, m_depth);
		
		c_Doodad.m_PreDrawUpdate(this);
		
		// Flag bit 1 skips drawing, but the pushed layer depth must still be popped to keep the
		// stack balanced.
		if((m_flags&1)!=0){
			c_GStrata.m_current.p_PopLayerDepth();
			return 0;
		}
		
		p_PreDraw();
		p_Render();
		p_PostDraw();
		
		c_GStrata.m_current.p_PopLayerDepth();
		
		return 0;
	}

	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		
		c_GelUnpackAnimFrame t_myInstance = bb_std_lang.as(c_GelUnpackAnimFrame.class,m_instance);
		
		t_myInstance.m_model = m_model;
		t_myInstance.m_clip = m_clip;
		// The array reference is shared with the instance, not copied.
		t_myInstance.m_frames = m_frames;
		
		return 0;
	}

	@Override
	public final int p_Render(){
		if(c_GelAnimInstance.m_animFrame<m_first || c_GelAnimInstance.m_animFrame>=m_last+1.0f){
			return 0;
		}
		// Scales elapsed time into an index: with first 10, last 19, frameCount 5, repeats 1 and
		// frame 14, (4*5*1)/10 gives index 2.
		int t_ci = (int)(((c_GelAnimInstance.m_animFrame-(float)m_first)*(float)m_frameCount*m_repeats)/((float)m_last+1.0f-(float)m_first));
		c_UnpackAnimFramePacket t_uaf = c_RenderPool13.m_AllocateAndQueue();

		t_uaf.m_model = m_model;
		t_uaf.m_frame = m_clip.m_frames[m_frames[t_ci]];
		t_uaf.m_buffer = c_GelAnimInstance.m_targetModelBuffer;
		t_uaf.m_weight = c_GelAnimInstance.m_animweight;

		t_uaf.m_buffer.p_UpdateLocators(m_model, t_uaf.m_frame, t_uaf.m_weight);

		float t_flipped = 1.0f;
		// A negative weight flips the sign of the stored root angle reference.
		if(t_uaf.m_weight<0.0f){
			t_flipped = -1.0f;
		}

		if(c_GelModelAnimInstance.m_referenceTime>=0.0f){
			int t_cp = (int)(((c_GelModelAnimInstance.m_referenceTime-(float)m_first)*(float)m_frameCount*m_repeats)/((float)m_last+1.0f-(float)m_first));
			c_Vec3 t_r = m_clip.m_frames[m_frames[t_cp]].m_root;

			// A current index below the reference index means playback wrapped past the clip's
			// end, so the clip's loop root motion is added on top of this frame's root.
			if(t_ci<t_cp){
				c_GelModelAnimInstance.m_rootAngleReference = t_flipped*t_r.m_z;
				
				t_uaf.m_buffer.p_AddRootMotion(t_uaf.m_frame.m_root.p_Plus3(m_clip.m_loopRootMotion), t_r,t_uaf.m_weight);
				
			}else{
				
				t_uaf.m_buffer.p_AddRootMotion(t_uaf.m_frame.m_root, t_r, t_uaf.m_weight);
				c_GelModelAnimInstance.m_rootAngleReference = t_flipped*t_r.m_z;
			}
		}else{
			
			t_uaf.m_buffer.p_AddRootMotion(t_uaf.m_frame.m_root, c_Vec3.m_Zero, t_uaf.m_weight);
			
			c_GelModelAnimInstance.m_rootAngleReference = t_flipped*t_uaf.m_frame.m_root.m_z;
		}
		
		return 0;
	}

	@Override
	public final int p_SetAngle(float t__a){
		m_trans.p_SetAngle(t__a);
		
		return 0;
	}

	@Override
	public final int p_SetHandle(float t__hx,float t__hy){
		
		return 0;
	}

	@Override
	public final int p_SetHeight(float t__h){
		
		return 0;
	}

	@Override
	public final int p_SetPosition(float t__x,float t__y){
		m_trans.m_x=t__x;
		m_trans.m_y=t__y;
		
		return 0;
	}

	@Override
	public final int p_SetWidth(float t__w){
		
		return 0;
	}

	@Override
	public final int p_Shelve(){
		
		super.p_Shelve();
		// Restoring repeats to 1 means a reused pooled object starts without repetition.
		m_repeats=1.0f;
		m_model=null;
		m_clip=null;
		m_frames=bb_gui_consts.g_emptyIntArray;
		
		return 0;
	}
	
	public final c_GelUnpackAnimFrame m_GelUnpackAnimFrame_new(){
		super.m_GelSequence_new();

		return this;
	}

	static c_GelUnpackAnimFrame m__pool;

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_GelUnpackAnimFrame().m_GelUnpackAnimFrame_new();
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

}
