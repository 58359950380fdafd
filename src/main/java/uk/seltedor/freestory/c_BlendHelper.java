/*
 * Maps blend-mode names to numeric factors and parses a blend command. The command takes source
 * and destination mode names from a tuple and applies them to the current gel, provided that gel
 * is a c_GelDraw.
 */
package uk.seltedor.freestory;

class c_BlendHelper extends c_SceneFactory implements c_BufferParsable {

	/* Fields: */
	c_StringMap9 m_blendModes = (new c_StringMap9().m_StringMap_new());
	
	/* Methods: */
	public final c_BlendHelper m_BlendHelper_new() {
		super.m_SceneFactory_new();
		m_blendModes.p_Add6("ONE" , 1);
		m_blendModes.p_Add6("ZERO" , 0);
		m_blendModes.p_Add6("IMAGE_COLOUR" , 768);
		m_blendModes.p_Add6("SCREEN_COLOUR" , 774);
		m_blendModes.p_Add6("IMAGE_ALPHA" , 770);
		m_blendModes.p_Add6("SCREEN_ALPHA" , 772);
		m_blendModes.p_Add6("INV_IMAGE_ALPHA" , 771);
		m_blendModes.p_Add6(" " , 773);
		m_blendModes.p_Add6("INV_SCREEN_COLOUR" , 775);
		m_blendModes.p_Add6("INV_IMAGE_COLOUR" , 769);
		return this;
	}
	
	@Override
	public final int p_Parse(String word) {
		c_Phrase params = c_Phrase.m_ParseFromBuffer(null , 0).p_PopTupleContents();
		c_GelDraw gsi = bb_std_lang.as(c_GelDraw.class , c_SceneFactory.m_gelForDoodads);
		if (gsi != null) {
			// Missing tuple entries fall back to ONE for the source and INV_IMAGE_ALPHA for the
			// destination.
			int src = m_blendModes.p_Get(params.p_PopString("ONE"));
			int dst = m_blendModes.p_Get(params.p_PopString("INV_IMAGE_ALPHA"));
			gsi.p_SetBlendModes(src , dst);
		} else {
			c_Language.m_ParseError("Blend command attached to non-rendering GEL");
		}
		// The phrase is shelved on both paths, including after a parse error.
		params.p_Shelve();
		return 0;
	}
	
}
