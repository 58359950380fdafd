package uk.seltedor.freestory;

class SetIlluminationMapFactory extends SceneFactory implements BufferParsable{
	
	
	public final SetIlluminationMapFactory init(){
		super.init();
		return this;
	}
	
	
	@Override
	final public int parse(String line){
		// Arguments are the model buffer ref and an optional angle that defaults to 0.
		Phrase p = Phrase.parseFromBuffer(null,0);
		p = p.popTupleContents();
		GelSetIlluminationMap gaim = GelSetIlluminationMapPool.allocate();
		String ref = p.popString("");
		gaim.buffer = ModelBuffer.get(ref);
		// Reset to identity first, so the transform holds only this rotation.
		gaim.trans.setIdentity();
		gaim.trans.setAngle(p.popFloat(0.0f));
		appendToScreen(gaim);
		p.shelve();
		return 0;
	}
}
