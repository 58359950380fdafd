package uk.seltedor.freestory;

class SetIlluminationMapFactory extends c_SceneFactory implements BufferParsable{
	
	
	public final SetIlluminationMapFactory init(){
		super.init();
		return this;
	}
	
	
	@Override
	final public int parse(String line){
		// Arguments are the model buffer ref and an optional angle that defaults to 0.
		c_Phrase p = c_Phrase.m_ParseFromBuffer(null,0);
		p = p.p_PopTupleContents();
		GelSetIlluminationMap gaim = GelSetIlluminationMapPool.allocate();
		String ref = p.p_PopString("");
		gaim.buffer = c_ModelBuffer.get(ref);
		// Reset to identity first, so the transform holds only this rotation.
		gaim.trans.setIdentity();
		gaim.trans.setAngle(p.p_PopFloat(0.0f));
		appendToScreen(gaim);
		p.p_Shelve();
		return 0;
	}
}
