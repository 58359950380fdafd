/*
 * Parser step that reads a tuple phrase from the buffer and moves m_gelForDoodads to it; a missing
 * value falls back to the gel's current x or y, and the tuple is shelved afterwards.
 */
package uk.seltedor.freestory;

class PositionHelper extends c_SceneFactory implements c_BufferParsable
{
	public final PositionHelper m_PositionHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params = c_Phrase.m_parsed.p_PopTupleContents();
		float t_px = t_params.p_PopFloat(c_SceneFactory.m_gelForDoodads.m_trans.m_x);
		float t_py = t_params.p_PopFloat(c_SceneFactory.m_gelForDoodads.m_trans.m_y);
		c_SceneFactory.m_gelForDoodads.p_SetPosition(t_px,t_py);
		t_params.p_Shelve();
		return 0;
	}
}
