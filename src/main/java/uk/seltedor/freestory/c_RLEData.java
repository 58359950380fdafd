/*
 * Holds one run-length-encoded image's frame count, palette, frame start offsets and packed data,
 * plus a shared static atlas image whose surface size comes from static buffer dimensions.
 */
package uk.seltedor.freestory;

class c_RLEData{
	int m_frameCount=0;
	int[] m_palette=bb_std_lang.emptyIntArray;
	int[] m_frameStarts=bb_std_lang.emptyIntArray;
	int[] m_rleData=bb_std_lang.emptyIntArray;
	public final c_RLEData m_RLEData_new(){
		return this;
	}
	static c_Image m_rleAtlas;
	/**
	 * Set the buffer width and height before calling this, because the atlas surface is created at
	 * those sizes.
	 */
	public static int m_Init(){
		c_RLEData.m_rleAtlas=(new c_Image()).m_Image_new();
		c_RLEData.m_rleAtlas.p_CreateSurface(c_RLEData.m_bufferWidth,c_RLEData.m_bufferHeight);
		return 0;
	}
	static int m_maxImageWidth;
	static int m_maxFrameHeight;
	static int m_bufferWidth;
	static int m_bufferHeight;
	static int m_unpackX;
	static int m_unpackY;
}
