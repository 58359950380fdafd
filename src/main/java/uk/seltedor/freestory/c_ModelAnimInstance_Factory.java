/*
 * Builds an animated model instance from a parsed tuple. The tuple holds a buffer name, an
 * optional animation name, a weight, a start frame, a speed and a play flag, which default to 1,
 * 0, 1 and 1 when absent. Playback may start right away. The instance then takes the factory's
 * shared work transform and is appended to the screen.
 */
package uk.seltedor.freestory;

class c_ModelAnimInstance_Factory extends c_SceneFactory implements c_BufferParsable{
	public final c_ModelAnimInstance_Factory m_ModelAnimInstance_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_GelModelAnimInstance t_ai=c_Instance24.m_Allocate();
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		t_ai.m_buffer=c_ModelBuffer.m_Get(t_params.p_PopString(""));
		t_ai.m_trans.p_SetIdentity();
		String t_anim=t_params.p_PopString("");
		if(t_anim.length()>0){
			t_ai.p_SetAnim2(c_GScreen.m_loading.p_GetAnimation(t_anim));
		}
		t_ai.m_weight=t_params.p_PopFloat(1.0f);
		t_ai.m_frame=t_params.p_PopFloat(0.0f);
		t_ai.m_speed=t_params.p_PopFloat(1.0f);
		int t_playImmediate=t_params.p_PopInt(1);
		// A nonzero flag starts playback from the parsed frame at the parsed speed.
		if((t_playImmediate)!=0){
			t_ai.p_Play3(t_ai.m_frame,t_ai.m_speed);
		}
		t_ai.m_trans.p_Clone2(c_SceneFactory.m_workTrans);
		c_SceneFactory.m_AppendToScreen(t_ai);
		// The tuple is shelved only after every value has been popped from it.
		t_params.p_Shelve();
		return 0;
	}
}
