/*
 * Adds a range of cells from a named source to an existing sub-surface array that is not yet
 * complete. Unknown or completed arrays are ignored, and missing counts default to one cell across
 * and down.
 */
package uk.seltedor.freestory;

class c_ParseExtendSSA implements c_BufferParsable{
	
	public final c_ParseExtendSSA m_ParseExtendSSA_new(){
		return this;
	}
	@Override
	public final int p_Parse(String word){
		c_Phrase.m_ParseFromBuffer(null, 0);
		c_Phrase params = c_Phrase.m_parsed.p_PopTupleContents();
		// array name, source name, left, top, cells across, cells down
		String subName = params.p_PopString(""),fromName = params.p_PopString("");
		int left = params.p_PopInt(0),top = params.p_PopInt(0),cx = params.p_PopInt(1),cy = params.p_PopInt(1);
		c_SubSurfaceArray ssa= c_SubSurfaceArray.m_arrays.p_Get(subName);
		if(ssa!=null&&!ssa.m_complete)ssa.p_AddRange(fromName,left,top, cx, cy);
		params.p_Shelve();
			return 0;
	}
}
