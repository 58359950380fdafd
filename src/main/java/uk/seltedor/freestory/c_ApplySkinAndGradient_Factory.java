/*
 * Parses a model buffer reference, a skin image and a gradient map name into a new gel, in that
 * order, and appends it to the current screen.
 */
package uk.seltedor.freestory;

class c_ApplySkinAndGradient_Factory extends c_SceneFactory implements c_BufferParsable{
	public final c_ApplySkinAndGradient_Factory m_ApplySkinAndGradient_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase t_params = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
		c_GelApplySkinAndGradient t_gas = c_Instance7.m_Allocate();
		String t_ref = t_params.p_PopString("");
		t_gas.m_buffer = c_ModelBuffer.m_Get(t_ref);
		c_GImage t_source = t_params.p_PopImage(null);
		t_gas.m_skin = t_source;
		t_gas.m_gradient = c_GradientMap.m_map.p_Get(t_params.p_PopString(""));
		c_SceneFactory.m_AppendToScreen(t_gas);
		t_params.p_Shelve();
		return 0;
	}
}
