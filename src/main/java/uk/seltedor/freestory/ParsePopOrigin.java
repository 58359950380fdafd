/*
 * Pops the scene factory's current origin, then moves parsing past the rest of the line.
 */
package uk.seltedor.freestory;

class c_ParsePopOrigin extends c_SceneFactory implements c_BufferParsable {
	public c_ParsePopOrigin m_ParsePopOrigin_new () {
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override
	public int p_Parse (String word) {
		c_SceneFactory.m_PopOrigin();
		c_ParseBuffer.m_NextLine();
		return 0;
	}
	
	
}
