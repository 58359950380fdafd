/*
 * Lazily creates one shared instance that holds one music object and one ambient mixer; the static
 * getters create the instance on first use.
 */
package uk.seltedor.freestory;

class c_GameAudio {
	static c_GameAudio m_instance;
	public static c_GameAudio m_Get() {
		if (m_instance == null) {
			m_instance = new c_GameAudio().m_GameAudio_new();
		}
		return m_instance;
	}
	c_Music m_music = new c_Music().m_Music_new();
	c_AudioMixer m_ambient = new c_AudioMixer().m_AudioMixer_new(18, 19);
	public static c_AudioMixer m_GetAmbient() {
		return m_Get().m_ambient;
	}
	public static c_Music m_GetMusic() {
		return m_Get().m_music;
	}
	public final c_GameAudio m_GameAudio_new() {
		return this;
	}
}
