/*
 * Builds an embed gel from the buffered line. Its first tuple parameter, empty by default, becomes
 * the embed reference. The gel is added to the loading screen's content and parented to the top of
 * the root stack. It parses its caveats only after the parameter phrase has been shelved.
 */
package uk.seltedor.freestory;

class c_Embed_Factory extends c_SceneFactory implements c_BufferParsable{
	public final c_Embed_Factory m_Embed_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	public final int p_Parse(String t_word){
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		c_GelEmbed t_d=c_Instance37.m_Allocate();
		t_d.m_embedref=t_params.p_PopString("");
		c_SceneFactory.m_SetGelForDoodads(t_d);
		c_GScreen.m_loading.m_content.p_AddLast5(t_d);
		t_d.p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
		t_params.p_Shelve();
		t_d.p_ParseCaveats();
		return 0;
	}
}
