/*
 * Holds a mutable 2D point whose x and y start at zero.
 */
package uk.seltedor.freestory;

class c_DrawingPoint {
	float m_x;
	float m_y;
	public c_DrawingPoint() {
		m_x=0.0f;
		m_y=0.0f;
	}
	public final c_DrawingPoint m_DrawingPoint_new() {
		return this;
	}
}
