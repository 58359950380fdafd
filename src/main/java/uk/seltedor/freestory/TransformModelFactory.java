package uk.seltedor.freestory;

// factory for modeltransform
class TransformModelFactory extends SceneFactory implements BufferParsable{
	public final TransformModelFactory init(){
		super.init();
		return this;
	}
	@Override
	public final int parse(String word){
		GelTransformModel inst=Instance10.allocate();
		// Tuple order is buffer name, then model name.
		Phrase params=Phrase.parseFromBuffer(null,0).popTupleContents();
		inst.buffer=ModelBuffer.get(params.popString(""));
		inst.model=StaticModel.map.get(params.popString(""));
		SceneFactory.appendToScreen(inst);
		// Shelved only after both names have been read.
		params.shelve();
		return 0;
	}
}
