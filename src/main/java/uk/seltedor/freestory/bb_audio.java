package uk.seltedor.freestory;

class bb_audio {
	static gxtkAudio g_device;

	public static int g_SetAudioDevice(gxtkAudio t_dev) {
		g_device = t_dev;
		return 0;
	}

	public static gxtkAudio g_GetAudioDevice() {
		return g_device;
	}

	/**
	 * Null when the sound can't be loaded.
	 */
	public static c_Sound g_LoadSound(String t_path) {
		gxtkSample t_sample = g_device.LoadSample(bb_data.g_FixDataPath(t_path));
		return t_sample != null ? new c_Sound().m_Sound_new(t_sample) : null;
	}

	public static int g_PlaySound(c_Sound t_sound, int t_channel, int t_flags) {
		// A null sound or one without a sample is skipped, so a failed g_LoadSound result can be
		// played without a check.
		if (t_sound != null && t_sound.sample != null) {
			g_device.PlaySample(t_sound.sample, t_channel, t_flags);
		}
		return 0;
	}

	public static int g_StopChannel(int t_channel) {
		return g_device.StopChannel(t_channel);
	}

	public static int g_ResumeChannel(int t_channel) {
		return g_device.ResumeChannel(t_channel);
	}

	public static int g_ChannelState(int t_channel) {
		return g_device.ChannelState(t_channel);
	}

	public static int g_SetChannelVolume(int t_channel, float t_volume) {
		return g_device.SetVolume(t_channel, t_volume);
	}

	public static int g_SetChannelRate(int t_channel, float t_rate) {
		return g_device.SetRate(t_channel, t_rate);
	}

	public static int g_PlayMusic(String t_path, int t_flags) {
		return g_device.PlayMusic(bb_data.g_FixDataPath(t_path), t_flags);
	}

	public static int g_StopMusic() {
		return g_device.StopMusic();
	}

	public static int g_ResumeMusic() {
		return g_device.ResumeMusic();
	}

	public static int g_MusicState() {
		return g_device.MusicState();
	}

	public static int g_SetMusicVolume(float t_volume) {
		return g_device.SetMusicVolume(t_volume);
	}
}
