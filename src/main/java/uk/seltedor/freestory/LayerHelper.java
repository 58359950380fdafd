/*
 * Reads a layer name from the buffered phrase and, unless image-usage data is being generated,
 * sets the current doodad gel's layer from the loading screen's layer table; that gel must already
 * be set.
 */
package uk.seltedor.freestory;

class c_LayerHelper extends c_SceneFactory implements c_BufferParsable {
	public final c_LayerHelper m_LayerHelper_new() {
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override
	public final int p_Parse(String word) {
		c_Phrase.m_ParseFromBuffer(null, 0);
		String n = c_Phrase.m_parsed.p_PopTupleContents().p_PopString("");
		if (!c_ImageUsageDepot.m_generateImageUsageData) {
			c_SceneFactory.m_gelForDoodads.m_layer = c_GScreen.m_loading.m_strata.m_layerIndices.p_Get(n);
		}
		return 0;
	}
}
