package uk.seltedor.freestory;

/**
 * Plays looping ambient sounds, cross-fading between two channels
 * 
 */
class c_AudioMixer {

	/**
	 * currentChn starts at 0, so the first new ambient uses channel2 if channel1 is 0, else
	 * channel1.
	 */
	int channel1 = 0;
	int channel2 = 0;
	String lastAmbient = "";
	int currentChn = 0;
	float currentVolume = 0;

	public final c_AudioMixer m_AudioMixer_new(int chn1, int chn2) {
		this.channel1 = chn1;
		this.channel2 = chn2;
		return this;
	}

	public final c_AudioMixer m_AudioMixer_new2() {
		return this;
	}

	public final int p_FadeTo(float volume, float time) {
		c_AudioFade f;

		f = new c_AudioFade().m_AudioFade_new(currentChn, currentVolume, volume, time);
		c_AudioManager.m_Get().p_Fade(f);
		currentVolume = volume;
		return 0;
	}

	/**
	 * Set the ambient sound to play, fading between sound files
	 */
	public final void p_Play(String sound, float volume, float time) {
		String s;
		float v;
		float t;

		s = sound;
		v = volume;
		t = time;

		// An empty name re-targets the last ambient, e.g. to fade it back up.
		if (s.length() == 0) {
			s = lastAmbient;
		}
		boolean sameAmbient = s.compareTo(lastAmbient) == 0;
		if (sameAmbient) {
			// We are already looping s
			c_AudioManager.m_Get().p_PlayLoop(s, 0.0f, currentChn, true);
			p_FadeTo(v, t);
		} else {

			lastAmbient = s;

			if (c_AudioManager.m_Get().p_ExistSound(s)) {
				if (currentVolume > 0) {
					c_AudioManager.m_Get().p_Fade(new c_AudioFade().m_AudioFade_new(currentChn, currentVolume, 0.0f, t));
				}
				if (currentChn == channel1) {
					currentChn = channel2;
				} else {
					currentChn = channel1;
				}

				c_AudioManager.m_Get().p_PlayLoop(s, 0.0f, currentChn, true);
				c_AudioFade f;
				// The newly selected channel fades here, from 0 up to v.
				f = new c_AudioFade().m_AudioFade_new(currentChn, 0, v, t);

				c_AudioManager.m_Get().p_Fade(f);
				currentVolume = v;

			}
		}
	}

	/**
	 * Fade out the ambient sound
	 */
	public final void p_Stop(float time) {
		float t;

		t = time;
		lastAmbient = "";
		p_FadeTo(0.0f, t);
	}
}
