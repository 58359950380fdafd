/*
 * Expands the line, stores the float value of its expression from index 4 in the simple variable
 * indexed by the code at buff[2], then skips the line.
 */
package uk.seltedor.freestory;

class c_ParseCalc implements c_BufferParsable{
	
	public final c_ParseCalc m_ParseCalc_new(){

		return this;
	}
	@Override
	public final int p_Parse(String word){
		c_ParseBuffer.m_ExpandLine2(false);
		int[] buff = c_ParseBuffer.m_activeBuff;
		c_MathUtils.m_SimpleVars[buff[2]]=c_MathUtils.m_EvalFloat(buff,4,c_ParseBuffer.m_endparse);
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
