/*
 * Parses two floats into a c_GelTweenRemap gel and adds it to the loading screen's content. That
 * gel becomes the current gel for the doodads that follow, and it is parented to the top of the
 * root stack when the stack is non-empty.
 */
package uk.seltedor.freestory;

class c_TweenRemap_Factory extends c_SceneFactory implements c_BufferParsable{
	public final c_TweenRemap_Factory m_TweenRemap_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override public final int p_Parse(String t_word){
		c_GelTweenRemap t_tr=c_Instance36.m_Allocate();
		c_Phrase t_params=(c_Phrase.m_ParseFromBuffer(null,0)).p_PopTupleContents();
		(t_tr).m_f=t_params.p_PopFloat(0.0f);
		(t_tr).m_t=t_params.p_PopFloat(0.0f);
		(t_tr).p_ParseCaveats();
		(c_GScreen.m_loading.m_content).p_AddLast5(t_tr);
		c_SceneFactory.m_SetGelForDoodads(t_tr);
		// A negative top index means the root stack is empty, so the gel is left without a parent.
		if(c_SceneFactory.m_rootStackTop>=0){
			(t_tr).p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
		}
		(t_params).p_Shelve();
		return 0;
	}
}
