package uk.seltedor.freestory;

class c_DrawEmbedded_Factory extends c_SceneFactory implements c_BufferParsable{
	
	public final c_DrawEmbedded_Factory m_DrawEmbedded_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	
	/**
	 * Reads one string as the external reference. The gel goes onto the loading screen and is
	 * parented to the top of the root stack, if the stack is not empty.
	 */
	@Override public final int p_Parse(String t_word){
		c_Phrase t_params = c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		c_GelDrawEmbedded t_d = c_Instance38.m_Allocate();
		m_SetGelForDoodads(t_d);
		t_d.m_externalref = t_params.p_PopString("");
		c_GScreen.m_loading.m_content.p_AddLast5(t_d);
		if (m_rootStackTop >= 0) t_d.p_SetParent(m_rootStack[m_rootStackTop]);
		t_d.p_ParseCaveats();
		t_params.p_Shelve();
		return 0;
	}
}
