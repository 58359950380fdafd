/*
 * Runs an If: block. It evaluates the bracketed condition, reading strings as booleans under
 * convention 1 while popping, then either parses the block or skips to its Else or its matching
 * EndIf. Nesting is tracked by counting If: and EndIf lines.
 */
package uk.seltedor.freestory;

class c_ParseIf implements c_BufferParsable{
	
	public final c_ParseIf m_ParseIf_new(){

		return this;
	}
	@Override
	public final int p_Parse(String word){
		c_Phrase params = c_Phrase.m_ParseFromBuffer(null, 0);
		params=params.p_PopTupleContents();

		boolean result = false;

		c_Phrase.m_stringAsBoolConvention = 1;
		if (params !=null && !params.p_IsEmpty()) {
			result=params.p_PopBool(false);
		}		
		c_Phrase.m_stringAsBoolConvention = 0;

		if (result) {
			c_ParseBuffer.m_Go();
			// Clearing the early-out lets the enclosing Go loop keep running after this block.
			c_ParseBuffer.m_earlyOut = false;
			
			// When Go stopped with reason 1, the lines left in the block, including any Else part,
			// are skipped.
			if (c_ParseStop.m_reason==1) {
				// skip the rest of the block up to its matching EndIf
				int ifCount = 1;
				while (ifCount > 0) {
					if (c_ParseBuffer.m_CompareAt("EndIf") == 0)ifCount--;
					else {
						if (c_ParseBuffer.m_CompareAt("If:") == 0)ifCount++;
					}
					c_ParseBuffer.m_NextLine();
					c_ParseBuffer.m_Trim();
				}
			}
		} else {
			// skip to the matching EndIf, or to an Else at this level (ifCount becomes -1)
			int ifCount = 1;
			c_ParseBuffer.m_Trim();
			while ((ifCount > 0)) {
				if (c_ParseBuffer.m_CompareAt("EndIf") == 0)ifCount--;
				else {
					if (c_ParseBuffer.m_CompareAt("If:") == 0)ifCount++;
					else {
						if (ifCount == 1 && c_ParseBuffer.m_CompareAt("Else") == 0) {
							ifCount = -1;
						}
					}
				}
				c_ParseBuffer.m_NextLine();
				c_ParseBuffer.m_Trim();
			}
			// ifCount is -1 only when an Else at this level was found, so the Else part is then
			// parsed.
			if (ifCount != 0) {
				c_ParseBuffer.m_Go();
				c_ParseBuffer.m_earlyOut = false;
			}
		}
return 0;
	}

}
