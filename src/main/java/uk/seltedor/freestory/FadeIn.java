package uk.seltedor.freestory;

/**
 * Starts a music or ambient sound with a fade when updated.
 */
class FadeIn extends Doodad { // Class FadeIn 
	static FadeIn poolHead;
	
	// Fields
	boolean isMusic = false;
	String sndId = "";
	float volume = 0.0f;
	float fade = 0.0f;

	//Methods
	public final FadeIn initFadeIn(boolean music){ // Function: initFadeIn
		super.initDoodad();
		isMusic = music;
		return this;
	}
	
	public final FadeIn initFadeIn(){
		super.initDoodad();
		return this;
	}
	
	@Override
	public final Instantiatable pool(){ // Function: pool
		return poolHead;
	}
	
	@Override
	public final Instantiatable fact(){ // Function: fact
		return new FadeIn().initFadeIn();
	}
	
	@Override
	public final int imprintInstance(){ // Function: imprintInstance
		super.imprintInstance();
		// All four fields are carried to the instance, isMusic included.
		FadeIn myInstance = bb_std_lang.as(FadeIn.class,instance);
		myInstance.sndId = sndId;
		myInstance.volume = volume;
		myInstance.fade = fade;
		myInstance.isMusic = isMusic;
		return 0;
	}
	
	@Override
	public final int parse(String word) {
		FadeIn d = FadeInPool.allocate();
		d.flags = Language.flags;
		c_Phrase params = c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		// isMusic comes from the parsing object, so music and ambient fades are parsed by separate
		// instances.
		d.isMusic = isMusic;
		d.sndId = params.p_PopString("");
		// Defaults when omitted: volume 1 and a fade of 1000.
		d.volume = params.p_PopFloat(1.0f);
		d.fade = params.p_PopFloat(1000.0f);
		Doodad.gelForDoodads().appendDoodad(d);
		d.parseCaveats();
		params.p_Shelve();
		return 0;
	}
	
	@Override
	public final int update(c_Gel ge) {
		if (isMusic) {
			// Nothing plays while that kind of audio is disabled.
			if (AudioManager.get().isMusicEnabled())
				GameAudio.getMusic().play(sndId, volume, fade);
		} else {
			if (AudioManager.get().isEnabled())
				GameAudio.getAmbient().play(sndId, volume, fade);
		}
		return 0;
	}
}
