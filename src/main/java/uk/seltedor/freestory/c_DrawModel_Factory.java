/*
 * Parses a tuple holding a model buffer name into a model-drawing gel, appends it to the screen,
 * then shelves the tuple.
 */
package uk.seltedor.freestory;

class c_DrawModel_Factory extends c_SceneFactory implements c_BufferParsable{
	public final c_DrawModel_Factory m_DrawModel_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override public final int p_Parse(String t_word){
		c_Phrase t_params = c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		c_GelDrawModel t_dam = c_Instance12.m_Allocate();
		String t_ref = t_params.p_PopString("");
		t_dam.m_buffer = c_ModelBuffer.m_Get(t_ref);
		m_AppendToScreen(t_dam);
		t_params.p_Shelve();
		return 0;
	}
}
