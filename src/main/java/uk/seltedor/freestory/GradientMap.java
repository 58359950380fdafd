/*
 * Colour table filled by the factory, with a shared name-keyed registry m_map.
 */
package uk.seltedor.freestory;

class c_GradientMap{
	int m_cols[]=bb_std_lang.emptyIntArray;

	static c_StringMap40 m_map;

	public final c_GradientMap m_GradientMap_new(){
		return this;
	}
}
