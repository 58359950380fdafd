package uk.seltedor.freestory;

class EventFactory extends SceneFactory implements BufferParsable{
	
	public final EventFactory initEventFactory() {
		super.initSceneFactory();
		return this;
	}
	
	@Override
	public final int parse(String word) {
		Phrase params = Phrase.parseFromBuffer(null,0).popTupleContents();
		GelEvent d = GelEventPool.allocate();
		d.triggerFrame = params.popFloat(0.0f);
		d.message = params.popString("");
		// A negative stack top means there is no enclosing gel, so the event is left without a
		// parent.
		if (SceneFactory.rootStackTop >= 0) { 
			d.setParent(SceneFactory.rootStack[SceneFactory.rootStackTop]);
		}
		// Shelved only after both values have been popped from it.
		params.shelve();
		GScreen.loading.content.addLast(d);
		SceneFactory.setGelForDoodads(d); 
		d.parseCaveats();
		return 0;
	}
}
