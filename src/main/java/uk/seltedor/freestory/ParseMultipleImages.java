package uk.seltedor.freestory;

class ParseMultipleImages implements BufferParsable{
	public ParseMultipleImages m_ParseMultipleImages_new () {
		return this;
	}
	
	@Override
	public int p_Parse (String word) {
		// Skips the rest of the line; this directive has no other effect.
		ParseBuffer.m_NextLine();
		return 0;
	}
	
	
}
