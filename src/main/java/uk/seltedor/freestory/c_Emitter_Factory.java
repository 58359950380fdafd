/*
 * Parses an emitter declaration made of a name, a template pattern and an optional scope. It
 * gathers the matching graphical elements from the loading screen, creates the emitter, adds it to
 * the screen content, and makes it the gel that following doodad lines attach to.
 */
package uk.seltedor.freestory;

//c_Emitter_Factory
class c_Emitter_Factory extends c_SceneFactory implements c_BufferParsable{
	public c_Emitter_Factory() {
	}
	public final c_Emitter_Factory m_Emitter_Factory_new() {
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String src) {
		c_Phrase ph=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		c_ListWithIndex2 names=new c_ListWithIndex2().m_ListWithIndex_new();
		String emitName=ph.p_PopString("");
		c_GScreen.m_loading.p_GetGraphicalElements(names,ph.p_PopString(""));
		// A pattern with no matches reports a parse error.
		if(names.p_Count()==0){
			c_Language.m_ParseError("No matching templates for Emitter:");
		}
		c_GelEmitter newEmitter=c_GelEmitter.m_Create(names,emitName);
		// Only the exact string Global sends output to the loading screen's root; a missing value
		// pops as an empty string and leaves the default in place.
		if(ph.p_PopString("").compareTo("Global")==0){
			newEmitter.m_parentOutputTo=c_GScreen.m_loading.m_root;
		}
		ph.p_Shelve();
		newEmitter.p_ParseCaveats();
		c_GScreen.m_loading.m_content.p_AddLast5(newEmitter);
		c_SceneFactory.m_SetGelForDoodads(newEmitter);
		return 0;
	}
	//c_Emitter_Factory
}
