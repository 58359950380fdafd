package uk.seltedor.freestory;

class EventFactory extends c_SceneFactory implements BufferParsable{
	
	public final EventFactory initEventFactory() {
		super.initSceneFactory();
		return this;
	}
	
	@Override
	public final int parse(String word) {
		c_Phrase params = c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		GelEvent d = GelEventPool.allocate();
		d.triggerFrame = params.p_PopFloat(0.0f);
		d.message = params.p_PopString("");
		// A negative stack top means there is no enclosing gel, so the event is left without a
		// parent.
		if (c_SceneFactory.m_rootStackTop >= 0) { 
			d.setParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
		}
		// Shelved only after both values have been popped from it.
		params.p_Shelve();
		c_GScreen.m_loading.m_content.p_AddLast5(d);
		c_SceneFactory.m_SetGelForDoodads(d); 
		d.parseCaveats();
		return 0;
	}
}
