package uk.seltedor.freestory;

class GradientMap{
	/**
	 * One packed colour per gradient index. The factory always fills 256 entries.
	 */
	int m_cols[]=bb_std_lang.emptyIntArray;

	static c_StringMap40 m_map;

	public final GradientMap m_GradientMap_new(){
		return this;
	}
}
