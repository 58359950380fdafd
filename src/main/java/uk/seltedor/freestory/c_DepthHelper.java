/*
 * Parses a tuple from the scene buffer and sets the depth of the current doodad target gel to its
 * first number, truncated to an int and defaulting to 0.
 */
package uk.seltedor.freestory;

class c_DepthHelper extends c_SceneFactory implements c_BufferParsable{
	public c_DepthHelper m_DepthHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	public int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		int t_dx=(int)t_params.p_PopFloat(0.0f);
		c_SceneFactory.m_gelForDoodads.m_depth=t_dx;
		t_params.p_Shelve();
		return 0;
	}
}
