/*
 * Parses a width and height tuple and applies them to the scene's doodad gel. Each omitted value
 * defaults to the gel's current size, so that dimension stays unchanged.
 */
package uk.seltedor.freestory;

class c_SizeHelper extends c_SceneFactory implements c_BufferParsable{
	public c_SizeHelper m_SizeHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	public int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		c_SceneFactory.m_gelForDoodads.p_SetWidth(t_params.p_PopFloat(c_SceneFactory.m_gelForDoodads.p_Width()));
		c_SceneFactory.m_gelForDoodads.p_SetHeight(t_params.p_PopFloat(c_SceneFactory.m_gelForDoodads.p_Height()));
		t_params.p_Shelve();
		return 0;
	}
}
