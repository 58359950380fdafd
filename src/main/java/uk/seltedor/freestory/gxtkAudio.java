/*
 * Sound playback on Android: samples play through one SoundPool on 32 numbered channels, and one
 * MediaPlayer plays music. Per-channel arrays keep each channel's stream id, state, loop flag, end
 * time, volume and rate. ChannelState and MusicState work out when playback has ended. Suspend and
 * Resume pause and restart sound around the game's suspension.
 */
package uk.seltedor.freestory;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.SystemClock;

/**
 * Sound on Android: samples play on 32 channels of a SoundPool, music on a MediaPlayer.
 * A channel's state is 0 stopped, 1 playing, 2 paused; a sample that ran its length has stopped.
 */
class gxtkAudio {
	/**
	 * Each channel argument indexes all per-channel arrays, so it must lie from 0 to 31.
	 */
	static final int CHANNELS = 32;
	SoundPool pool = new SoundPool(CHANNELS, AudioManager.STREAM_MUSIC, 0);
	int[] streams = new int[CHANNELS];
	int[] states = new int[CHANNELS];
	boolean[] looping = new boolean[CHANNELS];
	/**
	 * For a non-looping sample, the uptime in milliseconds at which it finishes; ResumeChannel
	 * adds the current uptime to it, treating the stored value as milliseconds left.
	 */
	long[] ends = new long[CHANNELS];
	float[] volumes = new float[CHANNELS];
	float[] rates = new float[CHANNELS];
	MediaPlayer music;
	int musicState;
	float musicVolume = 1.0f;

	gxtkAudio() {
		// A channel played before any SetVolume or SetRate plays at full volume and normal rate;
		// PlaySample divides by the rate.
		java.util.Arrays.fill(volumes, 1.0f);
		java.util.Arrays.fill(rates, 1.0f);
	}

	/**
	 * Loads into sample; null when the file can't be opened.
	 */
	gxtkSample LoadSample__UNSAFE__(gxtkSample sample, String path) {
		String asset = BBAndroidGame.AndroidGame().PathToAssetPath(path);
		try {
			if (asset != null) {
				AssetFileDescriptor fd = BBAndroidGame.AndroidGame().GetActivity().getAssets().openFd(asset);
				try {
					sample.sound = pool.load(fd, 1);
					MediaMetadataRetriever meta = new MediaMetadataRetriever();
					try {
						meta.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
						String ms = meta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
						// A missing duration gives 0, so a non-looping play of this sample reports
						// stopped at once.
						sample.length = ms == null ? 0 : Integer.parseInt(ms);
					} finally {
						meta.release();
					}
				} finally {
					// The finally blocks release the retriever and close the descriptor even when
					// loading or parsing throws.
					fd.close();
				}
			} else {
				String file = BBAndroidGame.AndroidGame().PathToFilePath(path);
				sample.sound = pool.load(file != null ? file : path, 1);
			}
		} catch (Exception ex) {
			// Any failure returns null and leaves sample.audio unset.
			return null;
		}
		// Discard unloads through this pool, so a sample knows which gxtkAudio loaded it.
		sample.audio = this;
		return sample;
	}

	gxtkSample LoadSample(String path) {
		return LoadSample__UNSAFE__(new gxtkSample(), path);
	}

	int PlaySample(gxtkSample sample, int channel, int flags) {
		// Stopping first ends the old stream before its id is overwritten.
		StopChannel(channel);
		looping[channel] = (flags & 1) != 0;
		streams[channel] = pool.play(sample.sound, volumes[channel], volumes[channel], 0, looping[channel] ? -1 : 0, rates[channel]);
		states[channel] = 1;
		// Example: a 1000 ms sample at rate 2.0 ends 500 ms from now.
		ends[channel] = SystemClock.uptimeMillis() + (long)(sample.length / rates[channel]);
		return 0;
	}

	int StopChannel(int channel) {
		// A stopped channel may hold a stale stream id, so it is not stopped twice.
		if (states[channel] != 0) pool.stop(streams[channel]);
		states[channel] = 0;
		return 0;
	}

	int ResumeChannel(int channel) {
		if (states[channel] == 2) {
			pool.resume(streams[channel]);
			states[channel] = 1;
			ends[channel] += SystemClock.uptimeMillis();
		}
		return 0;
	}

	int ChannelState(int channel) {
		// A looping channel never turns stopped here; a playing one-shot turns stopped once its
		// end time passes.
		if (states[channel] == 1 && !looping[channel] && SystemClock.uptimeMillis() >= ends[channel]) states[channel] = 0;
		return states[channel];
	}

	int SetVolume(int channel, float volume) {
		volumes[channel] = volume;
		// The stored volume applies to the next PlaySample; a live stream changes now.
		if (states[channel] != 0) pool.setVolume(streams[channel], volume, volume);
		return 0;
	}

	int SetRate(int channel, float rate) {
		rates[channel] = rate;
		if (states[channel] != 0) pool.setRate(streams[channel], rate);
		return 0;
	}

	/**
	 * Plays the music file, looping when flags has bit 0; -1 when it can't be played.
	 */
	int PlayMusic(String path, int flags) {
		StopMusic();
		MediaPlayer mp = new MediaPlayer();
		try {
			String asset = BBAndroidGame.AndroidGame().PathToAssetPath(path);
			if (asset != null) {
				AssetFileDescriptor fd = BBAndroidGame.AndroidGame().GetActivity().getAssets().openFd(asset);
				try {
					mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				} finally {
					fd.close();
				}
			} else {
				String file = BBAndroidGame.AndroidGame().PathToFilePath(path);
				mp.setDataSource(file != null ? file : path);
			}
			mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mp.setLooping((flags & 1) != 0);
			mp.setVolume(musicVolume, musicVolume);
			// Music and musicState are set only after prepare and start succeed, so a failure
			// leaves no music and state 0 from StopMusic.
			mp.prepare();
			mp.start();
			music = mp;
			musicState = 1;
		} catch (Exception ex) {
			// The half set-up player is released before reporting failure.
			mp.release();
			return -1;
		}
		return 0;
	}

	int StopMusic() {
		if (music != null) {
			music.stop();
			music.release();
			music = null;
		}
		musicState = 0;
		return 0;
	}

	int ResumeMusic() {
		if (musicState == 2) {
			music.start();
			musicState = 1;
		}
		return 0;
	}

	int MusicState() {
		// A playing one-shot track that has finished reads as stopped; state 1 implies music is
		// set.
		if (musicState == 1 && !music.isPlaying()) musicState = 0;
		return musicState;
	}

	int SetMusicVolume(float volume) {
		musicVolume = volume;
		// Kept in musicVolume so the next PlayMusic starts at this volume.
		if (music != null) music.setVolume(volume, volume);
		return 0;
	}

	/**
	 * Pauses what plays while the game is suspended.
	 */
	void Suspend() {
		pool.autoPause();
		// Only playing music is paused, and musicState stays 1 so Resume restarts it; paused music
		// stays paused.
		if (musicState == 1) music.pause();
	}

	void Resume() {
		pool.autoResume();
		if (musicState == 1) music.start();
	}
}
