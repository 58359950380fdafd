package uk.seltedor.freestory;

class FadeOut extends Doodad { // Class FadeOut 
	static FadeOut poolHead;
	boolean isMusic = false;
	float fade = 1000.0f;

	public final FadeOut initFadeOut(boolean music){ // Function: initFadeOut
		super.initDoodad();
		isMusic = music;
		return this;
	}
	
	public final FadeOut initFadeOut(){
		super.initDoodad();
		return this;
	}
	
	@Override
	public final Instantiatable pool(){ // Function: pool
		return poolHead;
	}
	
	@Override
	public final Instantiatable fact(){ // Function: fact
		return new FadeOut().initFadeOut();
	}
	
	@Override
	public final int imprintInstance(){ // Function: imprintInstance
		super.imprintInstance();
		FadeOut myInstance = bb_std_lang.as(FadeOut.class,instance);
		myInstance.fade = fade;
		myInstance.isMusic = isMusic;
		return 0;
	}
	
	@Override
	public final int parse(String word) {
		FadeOut d = FadeOutPool.allocate();
		d.flags = Language.flags;
		c_Phrase params = c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		// isMusic comes from the parsing object, so music and ambient fade-outs are parsed by
		// separate instances.
		d.isMusic = isMusic;
		// The parsed default of 500 differs from the field default of 1000 used by fact().
		d.fade = params.p_PopFloat(500.0f);
		Doodad.gelForDoodads().appendDoodad(d);
		d.parseCaveats();
		params.p_Shelve();
		return 0;
	}
	
	@Override
	public final int update(c_Gel ge) {
		if (isMusic) {
			// Unlike FadeIn, stopping is not gated on audio being enabled.
			GameAudio.getMusic().stop(fade);
		} else {
			GameAudio.getAmbient().stop(fade);
		}
		return 0;
	}
}
