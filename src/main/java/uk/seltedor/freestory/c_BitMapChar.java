/*
 * One glyph of a bitmap font whose image is loaded lazily. A non-empty resource name means the
 * glyph has not been loaded yet. Loading sets the image handle to the negated drawing offset, then
 * moves the name into the backup field so the glyph counts as loaded.
 */
package uk.seltedor.freestory;

class c_BitMapChar {

	/* Fields: */
	c_BitMapCharMetrics m_drawingMetrics = (new c_BitMapCharMetrics().m_BitMapCharMetrics_new());
	c_Image m_image = null;
	String m_imageResourceName = "";
	String m_imageResourceNameBackup = "";
	int m_packedFontIndex = 0;
	c_DrawingPoint m_packedPosition = (new c_DrawingPoint().m_DrawingPoint_new());
	c_DrawingPoint m_packedSize = (new c_DrawingPoint().m_DrawingPoint_new());
	
	/* Methods: */
	public final boolean p_CharImageLoaded() {
		// An empty name counts as loaded even when m_image is null, so glyphs with no resource of
		// their own are never loaded and are drawn from the packed image instead.
		return (m_image != null) || (m_imageResourceName.compareTo("") == 0);
	}
	
	public final int p_LoadCharImage() {
		if (p_CharImageLoaded() == false) {
			m_image = bb_graphics.g_LoadImage(m_imageResourceName , 1 , c_Image.m_DefaultFlags , false);
			m_image.p_SetHandle(-m_drawingMetrics.m_drawingOffset.m_x , -m_drawingMetrics.m_drawingOffset.m_y);
			m_imageResourceNameBackup = m_imageResourceName;
			m_imageResourceName = "";
		}
		return 0;
	}
	
}
