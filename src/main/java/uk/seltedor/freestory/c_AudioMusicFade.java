package uk.seltedor.freestory;

/**
 * A music fade
 * 
 */
class AudioMusicFade extends AudioFade {

	public final AudioMusicFade create(float fadeFrom, float fadeTo, float timeToFade) {
		// Channel -1 marks a music fade rather than a sound channel.
		super.create(-1, fadeFrom, fadeTo, timeToFade);
		isMusic = true;
		return this;
	}

	public final AudioMusicFade create2() {
		super.create2();
		return this;
	}

	@Override
	public final int apply() {
		if (bb_audio.g_MusicState() == 0) {
			bb_audio.g_ResumeMusic();

		}

		if (initTime == 0) {
			initTime = bb_app.g_Millisecs();
		}
		float normalisedTime;
		// e.g. 500 ms into a 1000 ms fade gives 0.5; the value is clamped at 1.
		normalisedTime = (bb_app.g_Millisecs() - initTime) / time;
		if (normalisedTime > 1.0f) {
			normalisedTime = 1.0f;
		}

		float targetValue;
		targetValue = bb_functions.g_Lerp(fromVolume, toVolume, normalisedTime);

		c_AudioManager.m_Get().p_SetAdjustedMusicVolume(targetValue);
		if (normalisedTime >= 1.0f) {
			// A fade to zero stops the music once complete.
			if (toVolume == 0) {
				bb_audio.g_StopMusic();
			}
		}
		return 0;
	}

}
