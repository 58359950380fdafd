/*
 * Turns a buffered phrase naming an image into a c_GelModel: the image is looked up in the atlas,
 * and the model is parented to the top root-stack gel, appended to the loading screen's content
 * and made the doodad target.
 */
package uk.seltedor.freestory;

class c_LegacyModelFactory extends c_SceneFactory implements c_BufferParsable {
	public final c_LegacyModelFactory m_LegacyModelFactory_new() {
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override
	public final int p_Parse(String word) {
		c_GelModel lm = c_Instance6.m_Allocate();
		c_Phrase phr = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
		String imagename = phr.p_PopString("");
		c_GImage gi = c_AtlasManager.m_GetAtlasedImage(imagename);
		// A missing image raises an error only under strict parsing; otherwise the line is
		// skipped.
		if (gi == null) {
			if (c_Language.m_strictparsing) {
				bb_std_lang.error("Cannot find image: " + imagename);
			}
		}
		else {
			lm.m_source = gi;
			if (c_ImageUsageDepot.m_generateImageUsageData) {
				c_ImageUsageDepot.m_ImageUsed(gi);
			}
			lm.p_ParseCaveats();
			// A negative top index means the root stack is empty, so the model gets no parent.
			if (c_SceneFactory.m_rootStackTop >= 0) {
				lm.p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
			}
			c_GScreen.m_loading.m_content.p_AddLast5(lm);
			c_SceneFactory.m_SetGelForDoodads(lm);
			phr.p_Shelve();
		}
		return 0;
	}
}
