/*
 * Declares a sub-surface array from a tuple: name, source name, left, top, cell width and height,
 * virtual width and height, cell counts and a policy. It then adds cells from the source unless
 * the array is already complete.
 */
package uk.seltedor.freestory;

class c_ParseSubSurfaceArray implements c_BufferParsable {
	public c_ParseSubSurfaceArray m_ParseSubSurfaceArray_new () {
		return this;
	}
	
	@Override
	public int p_Parse (String word) {
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase visitor = c_Phrase.m_parsed.p_PopTupleContents();
		
		String subName = visitor.p_PopString("");
		String fromName = visitor.p_PopString("");
			
		int left = visitor.p_PopInt(0);
		int top = visitor.p_PopInt(0);
		int width = visitor.p_PopInt(8);
		int height = visitor.p_PopInt(8);
		float vw = visitor.p_PopFloat(8);
		float vh = visitor.p_PopFloat(8);
		int cx = visitor.p_PopInt(1);
		int cy = visitor.p_PopInt(1);
		
		String policyString = visitor.p_PopString("FIFO");
		
		int policy = 0;
		// Only the exact string "LIFO" selects policy 1; any other text, including the FIFO
		// default, gives 0.
		if (policyString.compareTo("LIFO") == 0) {
			policy = 1;
		}
		
		c_SubSurfaceArray ssa = c_SubSurfaceArray.m_Create(subName, width, height, policy, vw, vh);
		
		
		if (ssa.m_complete == false) {
		ssa.p_AddRange(fromName, left, top, cx, cy);
		}
		visitor.p_Shelve();
		return 0;
	}
	
	
}
