/*
 * Parses an assignment from the shared buffer. It unwraps a tuple, takes its first parameter as
 * the target and sets that target to the next parameter.
 */
package uk.seltedor.freestory;

class c_InitHelper extends c_SceneFactory implements c_BufferParsable{
	public c_InitHelper() {
	}
	public final c_InitHelper m_InitHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String source){
		c_Phrase phr=c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
		c_Expression dest=phr.p_PopParameter(null);
		dest.p_Set16(phr.p_PopTempParameter(null));
		return 0;
	}
}
