/*
 * Consumes the directive by skipping the rest of the line, with no other effect.
 */
package uk.seltedor.freestory;

class c_ParseMultipleImages implements c_BufferParsable{
	public c_ParseMultipleImages m_ParseMultipleImages_new () {
		return this;
	}
	
	@Override
	public int p_Parse (String word) {
		c_ParseBuffer.m_NextLine();
		return 0;
	}
	
	
}
