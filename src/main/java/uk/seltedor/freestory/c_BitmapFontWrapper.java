/*
 * Presents each font of the shared font renderer, by index, through a bitmap-font style interface.
 * Widths come from the renderer, and heights come from the static m_FontHeights table, which must
 * hold an entry for each wrapped index. Only p_DrawText2 draws; p_DrawText and p_DrawText3 return
 * 0 without drawing.
 */
package uk.seltedor.freestory;

class c_BitmapFontWrapper {

	/* Fields: */
	static int[] m_FontHeights;
	int m_index = 0;
	boolean m_DrawShadow = false;
	
	/* Methods: */
	public final int p_GetTxtWidth(String str) {
		return (int)(c_FontManagerFR.m_GetFR().p_GetTextWidth(m_index , str , 0 , -1));
	}
	
	public final int p_GetFontHeight2() {
		return m_FontHeights[m_index];
	}
	
	public final c_BitmapFontWrapper m_BitmapFontWrapper_new(int index) {
		m_index = index;
		return this;
	}
	
	/* Functions: */
	static public c_BitmapFontWrapper[] m_WrapFontRendererFonts() {
		c_FontRenderer fr = c_FontManagerFR.m_GetFR();
		c_BitmapFontWrapper[] renderer = new c_BitmapFontWrapper[fr.m_fontsCount];
		// wrap each font of the renderer by its index
		for (int i = 0; i <= fr.m_fontsCount - 1; i = i + 1) {
			renderer[i] = (new c_BitmapFontWrapper().m_BitmapFontWrapper_new(i));
		}
		return renderer;
	}
	
	public final int p_DrawText(String text , float x , float y , int alignment) {
		return 0;
	}
	
	public final int p_DrawText2(String text , float x , float y) {
		c_FontRenderer fr = c_FontManagerFR.m_GetFR();
		// y is shifted by the font's Middle padding value before the text is written at truncated
		// integer coordinates.
		fr.p_Write(m_index , text , (int)(x) , (int)(y + (c_FontManagerFR.m_Get().p_GetPaddingInfo(m_index).m_Middle)) , 0 , 0 , 0.0f , -1000000.0f , 1000000.0f , 3);
		return 0;
	}
	
	public final int p_DrawText3(String text , float x , float y , int alignment , int init , int ending) {
		return 0;
	}
	
	/* Constructors: */
	public final c_BitmapFontWrapper m_BitmapFontWrapper_new2() {
		return this;
	}
	
}
