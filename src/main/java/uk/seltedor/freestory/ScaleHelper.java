/*
 * Reads a scale tuple from the script buffer and applies it to the gel receiving doodads. Each
 * missing component keeps that gel's current scale.
 */
package uk.seltedor.freestory;

class ScaleHelper extends c_SceneFactory implements c_BufferParsable{

	public final ScaleHelper init(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override public final int p_Parse(String s){
		c_Phrase.m_ParseFromBuffer(null, 0);
		// The tuple is taken from c_Phrase.m_parsed, which the call just before fills.
		c_Phrase params = c_Phrase.m_parsed.p_PopTupleContents();
		float si = params.p_PopFloat(this.m_gelForDoodads.m_trans.m_si);
		float sj = params.p_PopFloat(this.m_gelForDoodads.m_trans.m_sj);
		this.m_gelForDoodads.m_trans.p_SetScale(si, sj);
		params.p_Shelve();
		return 0;
	}
}
