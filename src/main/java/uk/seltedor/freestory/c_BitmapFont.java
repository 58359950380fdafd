/*
 * Draws text from bitmap glyphs in three passes: shadow, then border, then face, so the face ends
 * up on top. Each glyph is drawn from its own lazily loaded image, or else from a rectangle of a
 * packed image. Character positions are 1-based and inclusive. Widths are measured with the face
 * glyphs and the kerning point. The static g-fields hold the state for incremental measurement:
 * p_StartTextMeasurement3 must be called first, then p_MeasureOneMoreChar once per character. That
 * state is shared by all fonts.
 */
package uk.seltedor.freestory;

class c_BitmapFont implements c_Font {

	/* Fields: */
	c_BitMapChar[] m_faceChars = new c_BitMapChar[0];
	static float m_gMaxWidth;
	static int m_gindex;
	static int m_glastchar;
	static String m_gtext;
	static int m_gtoChar;
	static float m_gtwidth;
	c_DrawingPoint m__kerning = null;
	boolean m__drawShadow = true;
	c_BitMapChar[] m_borderChars = new c_BitMapChar[0];
	c_Image[] m_packedImages = new c_Image[0];
	c_BitMapChar[] m_shadowChars = new c_BitMapChar[0];
	boolean m__drawBorder = true;
	
	/* Methods: */
	public final boolean p_DrawBorder() {
		return m__drawBorder;
	}
	
	public final int p_DrawBorder2(boolean value) {
		m__drawBorder = value;
		return 0;
	}
	
	public final int p_DrawCharsText(String text , float x , float y , c_BitMapChar[] targetChars , int alignment , int fromChar , int toChar) {
		int drx = (int)(x);
		int dry = (int)(y);
		int string_startx = (int)(x);
		int offsetx = 0;
		int chr;
		// A toChar of -1, or one past the end, means draw to the last character.
		if (toChar == -1 || toChar > text.length()) {
			toChar = text.length();
		}
		if (alignment != 1) {
			int br = text.indexOf("\n" , fromChar);
			if (br < 0) {
				br = text.length();
			}
			if (br > toChar) {
				br = toChar;
			}
			if (alignment == 2) {
				offsetx = (int)((p_GetTxtWidth2(text , fromChar , br)) / 2.0f);
			} else {
				if (alignment == 3) {
					offsetx = (int)(p_GetTxtWidth2(text , fromChar , br));
				}
			}
		}
		for (int i = fromChar; i <= toChar; i = i + 1) {
			chr = text.charAt(i - 1);
			// Codes beyond the glyph table are skipped without moving the pen.
			if (chr < 0 || chr >= bb_std_lang.length(targetChars)) {
				// pass is default
			} else {
				if (chr == 10) {
					// new line: draw the rest of the text one line further down
					dry = (int)(dry + ((int)m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y + p_Kerning().m_y));
					p_DrawCharsText(text , string_startx , dry , targetChars , alignment , i + 1 , toChar);
					return 0;
				} else {
					if (targetChars[chr] != null) {
						// missing or failed are default
						if (targetChars[chr].p_CharImageLoaded() == false) {
							targetChars[chr].p_LoadCharImage();
						}
						if (targetChars[chr].m_image != null) {
							bb_graphics.g_DrawImage(targetChars[chr].m_image , drx - offsetx , dry , 0);
						} else {
							// Packed index 0 is never drawn, so a glyph with neither its own image
							// nor a packed index only advances the pen.
							if (targetChars[chr].m_packedFontIndex > 0) {
								bb_graphics.g_DrawImageRectClipped(m_packedImages[targetChars[chr].m_packedFontIndex] , (-offsetx) + drx + targetChars[chr].m_drawingMetrics.m_drawingOffset.m_x , dry + targetChars[chr].m_drawingMetrics.m_drawingOffset.m_y , targetChars[chr].m_packedPosition.m_x , targetChars[chr].m_packedPosition.m_y , targetChars[chr].m_packedSize.m_x , targetChars[chr].m_packedSize.m_y , 0 , true);
							}
						}
						// The advance always uses the face glyph's width, even in the border and
						// shadow passes, so all three passes line up.
						drx = (int)(drx + (m_faceChars[chr].m_drawingMetrics.m_drawingWidth + p_Kerning().m_x));
					}
				}
			}
		}
		return 0;
	}
	
	public final int p_DrawCharsText2(String text , float x , float y , int barchars , int alignment , int init , int ending) {
		// 1 selects border glyphs, 0 face glyphs, and any other value shadow glyphs.
		if (barchars == 1) {
			p_DrawCharsText(text , x , y , m_borderChars , alignment , init , ending);
		} else {
			if (barchars == 0) {
				p_DrawCharsText(text , x , y , m_faceChars , alignment , init , ending);
			} else {
				p_DrawCharsText(text , x , y , m_shadowChars , alignment , init , ending);
			}
		}
		return 0;
	}
	
	public final boolean p_DrawShadow() {
		return m__drawShadow;
	}
	
	public final int p_DrawShadow2(boolean value) {
		m__drawShadow = value;
		return 0;
	}
	
	public final int p_DrawText(String text , float x , float y , int alignment) {
		// Alignment 1 with positions 1 to -1 draws the whole text, left aligned as seen by
		// p_DrawCharsText.
		p_DrawText3(text , x , y , alignment , 1 , -1);
		return 0;
	}
	
	public final int p_DrawText2(String text , float x , float y) {
		p_DrawText(text , x , y , 1);
		return 0;
	}
	
	public final int p_DrawText3(String text , float x , float y , int alignment , int initChar , int endChar) {
		if (p_DrawShadow() == true) {
			p_DrawCharsText2(text , x , y , 2 , alignment , initChar , endChar);
		}
		if (p_DrawBorder() == true) {
			p_DrawCharsText2(text , x , y , 1 , alignment , initChar , endChar);
		}
		p_DrawCharsText2(text , x , y , 0 , alignment , initChar , endChar);
		return 0;
	}
	
	public final int p_GetFontHeight2() {
		// Font height is the space glyph's (code 32) drawn height; it is 0 when the font has no
		// space glyph.
		if (m_faceChars[32] == null) {
			return 0;
		} else {
			return (int)(m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y);
		}
	}
	
	public final float p_GetTxtWidth(String text) {
		return p_GetTxtWidth2(text , 1 , text.length());
	}
	
	/**
	 * Returns the widest line. Each glyph adds its width plus horizontal kerning; at a line end
	 * the last glyph's advance is swapped for its drawn width and the trailing kerning is removed.
	 * Example: two glyphs of width 10 with kerning 2 give 24; a last drawn width of 8 gives 22,
	 * then minus 2 gives 20.
	 */
	public final float p_GetTxtWidth2(String text , int fromChar , int toChar) {
		float maxWidth = 0.0f;
		float twidth = 0.0f;
		int lastchar = 0;
		for (int i = fromChar; i <= toChar; i = i + 1) {
			int chr = text.charAt(i - 1);
			if (chr < 0 || chr >= bb_std_lang.length(m_faceChars) || chr == 10 || chr == 13) {
				if (chr == 10) {
					if (bb_math2.g_Abs2(maxWidth) < bb_math2.g_Abs2(twidth)) {
						maxWidth = twidth - p_Kerning().m_x - m_faceChars[lastchar].m_drawingMetrics.m_drawingWidth + m_faceChars[lastchar].m_drawingMetrics.m_drawingSize.m_x;
					}
					twidth = 0.0f;
					lastchar = chr;
				}
			} else {
				if (m_faceChars[chr] != null) {
					lastchar = chr;
					twidth = m_faceChars[chr].m_drawingMetrics.m_drawingWidth + twidth + p_Kerning().m_x;
				}
			}
		}
		// A trailing space keeps its full advance, since only non-space last glyphs are trimmed.
		if (lastchar >= 0 && lastchar < bb_std_lang.length(m_faceChars) && lastchar != 32 && m_faceChars[lastchar] != null) {
			twidth -= m_faceChars[lastchar].m_drawingMetrics.m_drawingWidth;
			twidth += m_faceChars[lastchar].m_drawingMetrics.m_drawingSize.m_x;
		}
		if (bb_math2.g_Abs2(maxWidth) < bb_math2.g_Abs2(twidth)) {
			maxWidth = twidth - (p_Kerning().m_x);
		}
		return maxWidth;
	}
	
	public final c_DrawingPoint p_Kerning() {
		if (m__kerning == null) {
			m__kerning = (new c_DrawingPoint().m_DrawingPoint_new());
		}
		return m__kerning;
	}
	
	public final void p_Kerning2(c_DrawingPoint value) {
		m__kerning = value;
	}
	
	public final float p_MeasureOneMoreChar() {
		// Advances one position; once past m_gtoChar it returns -1 so callers know to stop.
		m_gindex += 1;
		if (m_gindex > m_gtoChar) {
			return -1.0f;
		}
		int chr = m_gtext.charAt(m_gindex - 1);
		// Newlines and carriage returns are skipped without resetting the width, so this measures
		// everything so far as one line.
		if (chr < 0 || chr >= bb_std_lang.length(m_faceChars) || chr == 10 || chr == 13) {
			// pass
		} else {
			if (m_faceChars[chr] != null) {
				m_glastchar = chr;
				m_gtwidth = m_gtwidth + m_faceChars[chr].m_drawingMetrics.m_drawingWidth + p_Kerning().m_x;
			}
		}
		// Recomputed in full on each call with the same trim as p_GetTxtWidth2, so the result is
		// the width of the text from fromChar to the current position.
		m_gMaxWidth = m_gtwidth - (p_Kerning().m_x);
		if (m_glastchar >= 0 && m_glastchar < bb_std_lang.length(m_faceChars) && m_glastchar != 32 && m_faceChars[m_glastchar] != null) {
			m_gMaxWidth -= m_faceChars[m_glastchar].m_drawingMetrics.m_drawingWidth;
			m_gMaxWidth += m_faceChars[m_glastchar].m_drawingMetrics.m_drawingSize.m_x;
		}
		return m_gMaxWidth;
	}
	
	public final int p_StartTextMeasurement3(String text , int fromChar , int toChar) {
		m_glastchar = 0;
		m_gMaxWidth = 0.0f;
		// Starting one before fromChar makes the first p_MeasureOneMoreChar measure fromChar
		// itself.
		m_gindex = fromChar - 1;
		m_gtoChar = toChar;
		m_gtext = text;
		m_gtwidth = 0.0f;
		return 0;
	}
	
	public final int p_StartTextMeasurement4(String text) {
		p_StartTextMeasurement3(text , 1 , text.length());
		return 0;
	}
	
}
