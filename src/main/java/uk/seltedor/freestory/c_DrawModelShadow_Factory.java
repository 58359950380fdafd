/*
 * Parses a tuple of a model buffer name and a colour into a shadow-drawing gel appended to the
 * screen.
 */
package uk.seltedor.freestory;

class c_DrawModelShadow_Factory extends c_SceneFactory implements c_BufferParsable{
	public final c_DrawModelShadow_Factory m_DrawModelShadow_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override public final int p_Parse(String t_word){
		c_Phrase t_params = c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		c_GelDrawModelShadow t_dam = c_Instance13.m_Allocate();
		String t_ref = t_params.p_PopString("");
		t_dam.m_buffer = c_ModelBuffer.m_Get(t_ref);
		t_dam.m_colour = t_params.p_PopColour(null);
		// The parameter tuple is shelved only after both values have been popped.
		m_AppendToScreen(t_dam);
		t_params.p_Shelve();
		return 0;
	}
}
