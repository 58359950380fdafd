/*
 * Doodad that stops the music or ambient track with a fade when updated. Unlike the fade-in, it
 * stops regardless of whether audio is enabled. Parsing reads only the fade duration, which
 * defaults to 500.
 */
package uk.seltedor.freestory;

class c_FadeOut extends c_Doodad { // Class FadeOut 
	static c_FadeOut m__pool;
	boolean m_isMusic = false;
	/**
	 * This 1000 applies only to objects not filled by p_Parse, which sets its own default of 500.
	 */
	float m_fade = 1000.0f;

	public final c_FadeOut m_FadeOut_new(boolean music){ // Function: initFadeOut
		super.m_Doodad_new();
		m_isMusic = music;
		return this;
	}
	
	public final c_FadeOut m_FadeOut_new2(){
		super.m_Doodad_new();
		return this;
	}
	
	@Override
	public final c_Instantiatable p__Pool(){ // Function: pool
		return m__pool;
	}
	
	@Override
	public final c_Instantiatable p__Fact(){ // Function: fact
		return new c_FadeOut().m_FadeOut_new2();
	}
	
	@Override
	public final int p_ImprintInstance(){ // Function: imprintInstance
		super.p_ImprintInstance();
		c_FadeOut myInstance = bb_std_lang.as(c_FadeOut.class,m_instance);
		myInstance.m_fade = m_fade;
		myInstance.m_isMusic = m_isMusic;
		return 0;
	}
	
	@Override
	public final int p_Parse(String word) {
		c_FadeOut d = c_Instance119.m_Allocate();
		d.m_flags = c_Language.m_Flags;
		c_Phrase params = c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		d.m_isMusic = m_isMusic;
		d.m_fade = params.p_PopFloat(500.0f);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(d);
		d.p_ParseCaveats();
		params.p_Shelve();
		return 0;
	}
	
	@Override
	public final int p_Update2(c_Gel ge) {
		if (m_isMusic) {
			c_GameAudio.m_GetMusic().p_Stop(m_fade);
		} else {
			c_GameAudio.m_GetAmbient().p_Stop(m_fade);
		}
		return 0;
	}
}
