/*
 * Per-glyph drawing metrics: the advance width that moves the pen, plus the drawn size and the
 * draw offset.
 */
package uk.seltedor.freestory;

class c_BitMapCharMetrics {

	/* Fields: */
	float m_drawingWidth = 0.0f;
	c_DrawingPoint m_drawingSize = (new c_DrawingPoint().m_DrawingPoint_new());
	c_DrawingPoint m_drawingOffset = (new c_DrawingPoint().m_DrawingPoint_new());
	
	/* Methods: */
	public final c_BitMapCharMetrics m_BitMapCharMetrics_new() {
		return this;
	}
	
}
