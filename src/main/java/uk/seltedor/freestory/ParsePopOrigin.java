package uk.seltedor.freestory;

class ParsePopOrigin extends SceneFactory implements BufferParsable {
	public ParsePopOrigin m_ParsePopOrigin_new () {
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override
	public int p_Parse (String word) {
		// Pops one origin; each pop must pair with an earlier push.
		SceneFactory.m_PopOrigin();
		ParseBuffer.m_NextLine();
		return 0;
	}
	
	
}
