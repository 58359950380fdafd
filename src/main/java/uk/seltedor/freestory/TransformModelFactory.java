package uk.seltedor.freestory;

// factory for modeltransform
class TransformModelFactory extends c_SceneFactory implements BufferParsable{
	public final TransformModelFactory init(){
		super.init();
		return this;
	}
	@Override
	public final int parse(String word){
		GelTransformModel inst=Instance10.allocate();
		// Tuple order is buffer name, then model name.
		c_Phrase params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		inst.buffer=c_ModelBuffer.get(params.p_PopString(""));
		inst.model=StaticModel.map.get(params.p_PopString(""));
		c_SceneFactory.m_AppendToScreen(inst);
		// Shelved only after both names have been read.
		params.p_Shelve();
		return 0;
	}
}
