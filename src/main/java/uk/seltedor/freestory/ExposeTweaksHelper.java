/*
 * Reads a comma-separated list of tweak category names and adds each category it finds to the
 * loading screen's relevant categories. An unknown name reports a parse error, and the remaining
 * names are still processed.
 */
package uk.seltedor.freestory;

class c_ExposeTweaksHelper implements c_BufferParsable {
	//Methods
	public final c_ExposeTweaksHelper m_ExposeTweaksHelper_new() {
		return this;
	}
	
	@Override
	public final int p_Parse(String word) {
		String[] params = c_Language.m_ParseParamsFromBuffer(1,0,",");
		for(int i=0; i<=bb_std_lang.length(params)-1; i+=1 ) {
			c_TweakCategory tc = c_Tweaks.m_GetCategory(params[i]);
			if (tc != null) {
				c_GScreen.m_loading.m_relevantTweakCategories.p_AddLast(tc);
			} else {
				c_Language.m_ParseError("Cannot expose tweak category - category not found!");
			}
		}
		return 0;
	}
}
