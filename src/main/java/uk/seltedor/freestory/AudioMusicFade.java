/*
 * Fades the music volume over time on a fade marked as music with channel -1, resuming paused
 * music first and stopping it once a fade to zero completes.
 */
package uk.seltedor.freestory;

/**
 * A music fade
 * 
 */
class c_AudioMusicFade extends c_AudioFade {

	public final c_AudioMusicFade m_AudioMusicFade_new(float fadeFrom, float fadeTo, float timeToFade) {
		super.m_AudioFade_new(-1, fadeFrom, fadeTo, timeToFade);
		m_isMusic = true;
		return this;
	}

	public final c_AudioMusicFade m_AudioMusicFade_new2() {
		super.m_AudioFade_new2();
		return this;
	}

	@Override
	public final int p_Apply2() {
		if (bb_audio.g_MusicState() == 0) {
			bb_audio.g_ResumeMusic();

		}

		if (m_initTime == 0) {
			m_initTime = bb_app.g_Millisecs();
		}
		float normalisedTime;
		// Elapsed time since the first apply divided by m_time, clamped at 1; with m_time 2000 and
		// 500 elapsed, the volume is a quarter of the way from m_fromVolume to m_toVolume.
		normalisedTime = (bb_app.g_Millisecs() - m_initTime) / m_time;
		if (normalisedTime > 1.0f) {
			normalisedTime = 1.0f;
		}

		float targetValue;
		targetValue = bb_functions.g_Lerp(m_fromVolume, m_toVolume, normalisedTime);

		c_AudioManager.m_Get().p_SetAdjustedMusicVolume(targetValue);
		if (normalisedTime >= 1.0f) {
			if (m_toVolume == 0) {
				bb_audio.g_StopMusic();
			}
		}
		return 0;
	}

}
