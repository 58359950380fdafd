/*
 * Parses an event entry into a pooled GelEvent with a trigger frame (default 0) and a message
 * (default empty). The event is parented to the top of the root stack when that stack is
 * non-empty, added to the loading screen's content, and made the gel that later doodads attach to,
 * before its caveats are parsed.
 */
package uk.seltedor.freestory;

class c_EventFactory extends c_SceneFactory implements c_BufferParsable{
	
	public final c_EventFactory m_EventFactory_new() {
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override
	public final int p_Parse(String word) {
		c_Phrase params = c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		c_GelEvent d = c_GelEventPool.m_Allocate();
		d.m_triggerFrame = params.p_PopFloat(0.0f);
		d.m_message = params.p_PopString("");
		if (c_SceneFactory.m_rootStackTop >= 0) { 
			d.p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
		}
		params.p_Shelve();
		c_GScreen.m_loading.m_content.p_AddLast5(d);
		c_SceneFactory.m_SetGelForDoodads(d); 
		d.p_ParseCaveats();
		return 0;
	}
}
