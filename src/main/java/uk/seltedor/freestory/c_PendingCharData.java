package uk.seltedor.freestory;

/**
 * A glyph whose metrics or bitmap the native font code could not give yet (state 1).
 */
class c_PendingCharData{
	int m_faceId=0;
	int m_sizeId=0;
	int m_fontId=0;
	int m_character=0;
	boolean m_isMetrics=false;
	public final c_PendingCharData m_PendingCharData_new(){
		return this;
	}
}
