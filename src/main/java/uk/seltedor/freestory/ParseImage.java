/*
 * Consumes the line by skipping to the next one; the constructor only records whether the image is
 * filled.
 */
package uk.seltedor.freestory;

class c_ParseImage implements c_BufferParsable{

	boolean m_filled = false;
	
	public final c_ParseImage m_ParseImage_new(boolean filled){
		this.m_filled = filled;
		return this;
	}

	public final c_ParseImage m_ParseImage_new(){

		return this;
	}
	@Override
	public final int p_Parse(String word){
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
