/*
 * Doodad that fades in a music or ambient sound when updated. A prototype made with the music flag
 * parses an entry into a pooled copy holding the sound id, volume (default 1) and fade (default
 * 1000), then appends that copy to the current doodad gel. ImprintInstance carries those fields
 * over to instances.
 */
package uk.seltedor.freestory;

class c_FadeIn extends c_Doodad { // Class FadeIn 
	static c_FadeIn m__pool;
	
	// Fields
	boolean m_isMusic = false;
	String m_sndId = "";
	float m_volume = 0.0f;
	float m_fade = 0.0f;

	//Methods
	public final c_FadeIn m_FadeIn_new(boolean music){ // Function: initFadeIn
		super.m_Doodad_new();
		m_isMusic = music;
		return this;
	}
	
	public final c_FadeIn m_FadeIn_new2(){
		super.m_Doodad_new();
		return this;
	}
	
	@Override
	public final c_Instantiatable p__Pool(){ // Function: pool
		return m__pool;
	}
	
	@Override
	public final c_Instantiatable p__Fact(){ // Function: fact
		return new c_FadeIn().m_FadeIn_new2();
	}
	
	@Override
	public final int p_ImprintInstance(){ // Function: imprintInstance
		super.p_ImprintInstance();
		c_FadeIn myInstance = bb_std_lang.as(c_FadeIn.class,m_instance);
		myInstance.m_sndId = m_sndId;
		myInstance.m_volume = m_volume;
		myInstance.m_fade = m_fade;
		myInstance.m_isMusic = m_isMusic;
		return 0;
	}
	
	@Override
	public final int p_Parse(String word) {
		c_FadeIn d = c_Instance118.m_Allocate();
		d.m_flags = c_Language.m_Flags;
		c_Phrase params = c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		// The music flag is not among the parsed parameters, so it is copied from this prototype.
		d.m_isMusic = m_isMusic;
		d.m_sndId = params.p_PopString("");
		d.m_volume = params.p_PopFloat(1.0f);
		d.m_fade = params.p_PopFloat(1000.0f);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(d);
		d.p_ParseCaveats();
		params.p_Shelve();
		return 0;
	}
	
	@Override
	public final int p_Update2(c_Gel ge) {
		if (m_isMusic) {
			// If the matching audio is disabled, nothing plays.
			if (c_AudioManager.m_Get().p_IsMusicEnabled())
				c_GameAudio.m_GetMusic().p_Play4(m_sndId, m_volume, m_fade);
		} else {
			if (c_AudioManager.m_Get().p_IsEnabled())
				c_GameAudio.m_GetAmbient().p_Play(m_sndId, m_volume, m_fade);
		}
		return 0;
	}
}
