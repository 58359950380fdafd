/*
 * A lazily created singleton that holds bitmap fonts and per-font offsets by index.
 */
package uk.seltedor.freestory;

class c_FontManager{
	static c_FontManager m_instance;
	c_BitmapFont[] m_fonts=new c_BitmapFont[0];
	float[] m_offsets=bb_std_lang.emptyFloatArray;
	public static c_FontManager m_Get(){
		if(m_instance==null){
			m_instance=(new c_FontManager().m_FontManager_new());
		}
		return m_instance;
	}
	public final c_FontManager m_FontManager_new(){
		return this;
	}
	public final c_BitmapFont p_GetFont(int index){
		// Returns null, or 0.0 for offsets, while the array is empty. Otherwise the index must be
		// in range, or an exception is thrown.
		return m_fonts.length==0 ? null : m_fonts[index];
	}
	public final float p_GetOffset(int index){
		return m_offsets.length==0 ? 0.0f : m_offsets[index];
	}
}
