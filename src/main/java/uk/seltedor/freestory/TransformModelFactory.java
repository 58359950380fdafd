/*
 * Parses a transform-model entry: the first parameter names a model buffer and the second a static
 * model. The allocated gel is then appended to the current screen. An absent parameter falls back
 * to the empty string.
 */
package uk.seltedor.freestory;

// factory for modeltransform
class c_TransformModelFactory extends c_SceneFactory implements c_BufferParsable{
	public final c_TransformModelFactory m_TransformModelFactory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String word){
		c_GelTransformModel inst=c_Instance10.m_Allocate();
		c_Phrase params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		inst.m_buffer=c_ModelBuffer.m_Get(params.p_PopString(""));
		inst.m_model=c_StaticModel.m_map.p_Get(params.p_PopString(""));
		c_SceneFactory.m_AppendToScreen(inst);
		// The tuple is shelved only after both strings are popped.
		params.p_Shelve();
		return 0;
	}
}
