/*
 * Consumes the line by skipping to the next one; the constructor only records whether the sequence
 * is overlapping.
 */
package uk.seltedor.freestory;

class c_ParseCelSequence implements c_BufferParsable{
	
	boolean m_overlapping = false;
	
	
	
	public final c_ParseCelSequence m_ParseCelSequence_new(boolean overlapping){
		this.m_overlapping = overlapping;
		return this;
	}

	public final c_ParseCelSequence m_ParseCelSequence_new(){

		return this;
	}

	@Override
	public final int p_Parse(String word){
		
		c_ParseBuffer.m_NextLine();
		return 0;				
	}
}
