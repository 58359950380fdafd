/*
 * Parse handler that reads a tuple from the buffer and sets the current doodad gel's angle to a
 * float popped from it, falling back to the gel's present angle. The tuple is then shelved.
 */
package uk.seltedor.freestory;

class c_AngleHelper extends c_SceneFactory implements c_BufferParsable{
	public final c_AngleHelper m_AngleHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		c_SceneFactory.m_gelForDoodads.p_SetAngle(t_params.p_PopFloat(c_SceneFactory.m_gelForDoodads.m_trans.m_angle));
		t_params.p_Shelve();
		return 0;
	}
}
