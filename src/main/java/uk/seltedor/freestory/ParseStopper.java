/*
 * Pauses language parsing, withdraws the debug stopper's permission to reparse, and moves past the
 * current line.
 */
package uk.seltedor.freestory;

class ParseStopper implements c_BufferParsable {
	
	public ParseStopper m_ParseStopper_new () {
		return this;
	}
	
	@Override
	public int p_Parse (String word) {
		
		c_Language.m_pauseParsing = true;
		c_DebugStopper.m_okToReparse = false;
		c_ParseBuffer.m_NextLine();
	
		return 0;
	}
}
