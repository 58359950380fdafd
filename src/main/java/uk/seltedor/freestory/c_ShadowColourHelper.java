/*
 * Parse step that reads a colour from the buffered tuple and assigns it to the style of the
 * current doodad gel. It does so only when that gel is a c_GelTextFR whose style has a following
 * entry.
 */
package uk.seltedor.freestory;

class c_ShadowColourHelper extends c_SceneFactory implements c_BufferParsable {
	public final c_ShadowColourHelper m_ShadowColourHelper_new() {
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word) {
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		c_GelText t_gt=bb_std_lang.as(c_GelTextFR.class,c_SceneFactory.m_gelForDoodads);
		if(t_gt!=null && t_gt.m_style!=null && t_gt.m_style.m_nxt!=null){
			t_gt.m_style.m_col=t_params.p_PopColour(null);
		}
		t_params.p_Shelve();
		return 0;
	}
}
