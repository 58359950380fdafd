/*
 * Converts distances between pixels, yards and metres at a fixed 19.2 pixels per yard; for
 * example, 192 pixels is 10 yards, or 9.144 metres.
 */
package uk.seltedor.freestory;

// 19.2 pixels per yard
class c_TPitch {
	

	public static float m_YardsToPixels(float y) {
		return y * 19.2f;
	}

	public static float m_PixelsToYards(float pix) {
		return pix / 19.2f;
	}

	public static float m_PixelsToMetres(float pixels) {

		 return pixels / 19.2f * 0.9144f;
	}
}
