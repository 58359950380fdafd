package uk.seltedor.freestory;

/**
 * A loaded sound: its SoundPool id and its length in milliseconds (0 when not known).
 */
class gxtkSample {
	gxtkAudio audio;
	int sound;
	int length;

	void Discard() {
		if (audio != null) {
			audio.pool.unload(sound);
			audio = null;
		}
	}
}
