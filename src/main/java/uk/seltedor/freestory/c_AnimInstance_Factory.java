/*
 * Builds an animation instance from one parsed tuple in this order: x, y, anim name, start frame,
 * speed and a play flag.
 */
package uk.seltedor.freestory;

class c_AnimInstance_Factory extends c_SceneFactory implements c_BufferParsable{
	public final c_AnimInstance_Factory m_AnimInstance_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	public final int p_Parse(String t_word){
		c_GelAnimInstance t_ai=c_Instance23.m_Allocate();
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		// Working transform is reset, then translated, then mapped into the space of the origin on
		// top of the stack.
		c_SceneFactory.m_workTrans.p_SetIdentity();
		c_SceneFactory.m_workTrans.m_x=t_params.p_PopFloat(0.0f);
		c_SceneFactory.m_workTrans.m_y=t_params.p_PopFloat(0.0f);
		c_SceneFactory.m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
		String t_anim=t_params.p_PopString("");
		// An empty name leaves the instance without an animation.
		if(t_anim.length()>0){
			t_ai.p_SetAnim2(c_GScreen.m_loading.p_GetAnimation(t_anim));
		}
		t_ai.m_frame=t_params.p_PopFloat(0.0f);
		t_ai.m_speed=t_params.p_PopFloat(1.0f);
		// A missing play flag defaults to 1, so the instance starts at its own frame and speed.
		int t_playImmediate=t_params.p_PopInt(1);
		if(t_playImmediate!=0){
			t_ai.p_Play3(t_ai.m_frame,t_ai.m_speed);
		}
		t_ai.m_trans.p_Clone2(c_SceneFactory.m_workTrans);
		c_SceneFactory.m_AppendToScreen(t_ai);
		t_params.p_Shelve();
		return 0;
	}
}
