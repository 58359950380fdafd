/*
 * Loads sound, alias and music definitions from text data files into three keyed maps and plays
 * them through a single shared instance. m_Init creates the instance and parses the main file;
 * p_ParseDLC can later add to or replace entries. Sounds are either played directly as loops or
 * queued with a delay, and p_Update must be called every frame to apply fades and start due queued
 * sounds. Every channel and music volume set through this class, except p_PlayGameMusic, is
 * multiplied by volumeFactor.
 */
package uk.seltedor.freestory;

/**
 * An audio manager
 * 
 */
class c_AudioManager {

	/**
	 * Set only by m_Init; m_audioPath must be assigned before m_Init, because p_Parse dereferences
	 * it to resolve the file name.
	 */
	static c_AudioManager m__instance;
	static c_PathStack m_audioPath;

	/**
	 * Four pending-sound slots; a delay of -1 marks a slot as free.
	 */
	c_QueuedSound[] soundQueue = new c_QueuedSound[4];
	String formatExtension = ".wav";
	boolean logEnabled = false;

	c_StringMap5 sounds = new c_StringMap5().m_StringMap_new();
	c_StringMap6 aliases = new c_StringMap6().m_StringMap_new();
	c_StringMap7 music = new c_StringMap7().m_StringMap_new();

	float volumeFactor = 1;

	boolean enabled = true;
	/**
	 * Index of the slot the next p_Play writes into; it wraps from 3 back to 0.
	 */
	int currentSound = 0;

	c_ListWithIndex5 fades = new c_ListWithIndex5().m_ListWithIndex_new();
	boolean musicEnabled = true;

	public final c_AudioManager m_AudioManager_new() {
		for (int i = 0; i <= 3; i = i + 1) {
			soundQueue[i] = new c_QueuedSound().m_QueuedSound_new();
			soundQueue[i].m_delay = -1;
			soundQueue[i].m_snd = null;

		}
		return this;
	}

	public final int p_Log(String s) {
		if (logEnabled) {
			bb_std_lang.print(s);
		}
		return 0;
	}

	/**
	 * Parse a sound command from a data file
	 */
	public final int p_ParseSound(String s, boolean dlc) {
		String t = "";
		String id = "";
		String fileName = "";

		// Expected fields are the id, the file name without extension, and optional flags; lines
		// with fewer than two fields make segs[1] throw.
		String[] segs = c_StringUtils.m_ParseParams(s, ",");
		id = segs[0];
		fileName = segs[1];

		p_Log("AudioManager->Parsing : " + id + " : " + fileName);

		c_SoundSet set;
		if (sounds.p_Contains(id)) {
			set = sounds.p_Get(id);
		} else {
			set = new c_SoundSet().m_SoundSet_new();
			sounds.p_Set(id, set);
		}
		boolean loadInMemory = false;
		if (bb_std_lang.length(segs) > 2) {
			t = segs[2];
			// CLEAR_ID empties an existing set first, so a later line such as a DLC entry replaces
			// that id's variants instead of adding to them.
			if (t.indexOf("CLEAR_ID") != -1) {
				set.p_Clear();
			}
			if (t.indexOf("LOAD_AT_STARTUP") != -1) {
				loadInMemory = true;
			}
		}
		String fullName = "";
		if (dlc) {
			fullName = c_DLCService.m_dlcPath + segs[1] + formatExtension;
		} else {

			fullName = m_audioPath.p_FindPath(segs[1] + formatExtension);
		}
		// LOAD_AT_STARTUP loads the sound now; otherwise only the resolved path is kept in an
		// entry, and p_ForceSoundsLoad later calls p_ForceLoad on every set.
		if (loadInMemory) {
			c_Sound snd = bb_audio.g_LoadSound(fullName);

			set.p_Add3(snd);
		} else {
			c_SoundEntry ent = new c_SoundEntry().m_SoundEntry_new2(fullName);
			set.p_Add2(ent);

		}

		return 0;
	}

	public final int p_ParseAlias(String s) {
		String a, b;

		String[] segs = c_StringUtils.m_ParseParams(s, ",");
		a = segs[0];
		b = segs[1];

		aliases.p_Set9(a, b);
		return 0;
	}

	public final int p_ParseMusic(String s, boolean dlc) {
		c_MusicSet m;

		String[] segs = c_StringUtils.m_ParseParams(s, ",");

		String o, p;

		o = segs[0];
		p = segs[1];

		p_Log("AudioManager->Parsing Music: " + segs[0] + " : " + segs[1]);
		if (music.p_Contains(o)) {
			m = music.p_Get(o);
			// Any third field, whatever its text, clears an existing music set before the new file
			// is added.
			if (bb_std_lang.length(segs) > 2) {
				m.p_Clear();
			}

		} else {
			m = new c_MusicSet().m_MusicSet_new();
			music.p_Set(o, m);
		}
		if (dlc) {
			// m_Get works during the first parse because m_Init assigns m__instance before calling
			// p_Parse.
			m.p_Add5(c_DLCService.m_dlcPath + p + c_AudioManager.m_Get().formatExtension);
		} else {
			// Non-DLC paths are stored unresolved; p_PlayGameMusic runs them through m_audioPath
			// when playing.
			m.p_Add5(p + c_AudioManager.m_Get().formatExtension);
		}
		return 0;
	}

	public final int p_ParseFile(String data, boolean dlc) {

		String[] lines = bb_std_lang.split(data, "\n");
		for (int i = 0; i <= (bb_std_lang.length(lines) - 1); i = i + 1) {

			String line = lines[i].trim();
			if (line.length() == 0) {
				continue;
			}

			// The checks are independent, and a line with none of these prefixes is ignored.
			if (line.startsWith("Snd:")) {
				p_ParseSound(line, dlc);
			}
			if (line.startsWith("Alias:")) {
				p_ParseAlias(line);
			}
			if (line.startsWith("Music:")) {
				p_ParseMusic(line, dlc);
			}

		}
		return 0;
	}

	/**
	 * Parse commands from the specified audio data file
	 */
	public final int p_Parse(String fn) {
		String data = "";
		fn = m_audioPath.p_FindPath(fn);
		data = bb_app.g_LoadString(fn);
		p_ParseFile(data, false);
		return 0;
	}

	/**
	 * Create the global instance of the audio manager
	 */
	public static int m_Init(String filename, String frmt) {
		// Only the first call has any effect; later calls keep the original format extension and
		// parsed data.
		if (m__instance == null) {
			m__instance = new c_AudioManager().m_AudioManager_new();
			m__instance.formatExtension = frmt;
			m__instance.p_Parse(filename);
		}
		return 0;
	}

	/**
	 * Access the instance of the audio manager
	 */
	public static c_AudioManager m_Get() {
		return m__instance;
	}

	/**
	 * Set a global volume factor
	 */
	public final int p_SetVolumeFactor(float v) {
		volumeFactor = v;
		return 0;
	}

	/**
	 * Stop all sounds playing
	 */
	public final int p_StopAll() {
		// Channels 20 to 23 are the default channels of the four queue slots; 18, 19 and 24 are
		// also stopped.
		bb_audio.g_StopChannel(20);
		bb_audio.g_StopChannel(21);
		bb_audio.g_StopChannel(22);
		bb_audio.g_StopChannel(23);
		bb_audio.g_StopChannel(24);
		bb_audio.g_StopChannel(18);
		bb_audio.g_StopChannel(19);
		return 0;
	}

	/**
	 * Disables all audio
	 */
	public final int p_Disable() {
		p_StopAll();
		enabled = false;
		return 0;

	}

	/**
	 * Enables audio
	 */
	public final int p_Enable() {
		enabled = true;
		return 0;
	}

	public final int p_ForceSoundsLoad() {
		c_NodeEnumerator3 en;
		c_Node7 e;

		en = sounds.p_ObjectEnumerator();
		while (en.p_HasNext()) {
			e = en.p_NextObject();
			e.p_Value().p_ForceLoad();

		}
		return 0;
	}

	/**
	 * Check if the specified sound exists
	 */
	public final boolean p_ExistSound(String sound) {
		String s;

		s = sound;
		return sounds.p_Contains(s);

	}

	/**
	 * Gets the sound for the specified id
	 */
	public final c_Sound p_GetSound(String sound) {
		String s;
		c_Sound ret;

		if (sound.length() == 0) {
			return null;
		}

		s = sound;
		p_Log("AudioManager: Getting sound: " + sound);
		// An alias is consulted only when the id is not itself a sound, and it resolves one level
		// only.
		if (!sounds.p_Contains(sound)) {

			if (aliases.p_Contains(sound)) {

				s = aliases.p_Get(sound);
			}
		}

		// Unknown ids fall back to the first entry of the "NotFound" set.
		if (!sounds.p_Contains(s)) {

			ret = sounds.p_Get("NotFound").p_Get2(0);

			if (ret == null) {
				p_Log("AudioManager: The BEEP sound couldn't be loaded");
			}

		} else {
			ret = sounds.p_Get(s).p_GetRandom();
			if (ret == null) {
				p_Log("AudioManager: The sound couldn't be loaded: " + s);
			}
		}

		return ret;
	}

	/**
	 * Play a looping sound
	 */
	public final int p_PlayLoop(String sound, float volume, int channel, boolean beep) {
		String s;
		int c;

		s = sound;
		c = channel;

		// With beep true the existence check is skipped, so an unknown id plays the NotFound
		// sound; a volumeFactor of 0.5 and a volume of 0.8 give a channel volume of 0.4.
		if (beep || p_ExistSound(sound)) {
			if (enabled) {
				bb_audio.g_SetChannelVolume(c, volumeFactor * volume);
				bb_audio.g_SetChannelRate(c, 1);
				bb_audio.g_PlaySound(p_GetSound(s), c, 1);

			}
		}

		return 0;
	}

	/**
	 * Play a looping sound with no volume adjustment
	 */
	public final int p_PlayLoop2(String aSound, int channel, boolean beepIfNotExist) {
		String s;
		int c;

		s = aSound;
		c = channel;

		p_PlayLoop(s, 1, c, beepIfNotExist);
		return 0;
	}

	/**
	 * Queue a sound to be played after a delay
	 */
	public final int p_Play(String sound, float volume, float delay, int chn, boolean beep, float rate) {
		String s;
		float v;
		float d;
		int ch;
		float r;

		s = sound;
		v = volume;
		d = delay;
		ch = chn;
		r = rate;

		// Slots are reused in turn, so a fifth p_Play before any queued sound has started
		// overwrites the oldest pending slot. The delay is truncated to whole p_Update calls, so
		// 2.7 becomes 2.
		if (beep || p_ExistSound(sound)) {
			soundQueue[currentSound].m_snd = p_GetSound(s);
			soundQueue[currentSound].m_delay = (int) d;
			soundQueue[currentSound].m_volume = v;
			soundQueue[currentSound].m_chn = ch;
			soundQueue[currentSound].m_rate = r;
			currentSound = (currentSound + 1) % 4;
		}

		return 0;
	}

	/**
	 * Set a channels volume with volume factor
	 */
	public final int p_SetAdjustedChannelVolume(float channel, float volume) {
		float c;
		float v;

		c = channel;
		v = volume;

		// The channel is truncated to an int, so 20.9 addresses channel 20.
		bb_audio.g_SetChannelVolume((int) c, volumeFactor * v);
		return 0;
	}

	/**
	 * Applys all the active fades
	 */
	public final int p_ApplyFades() {
		c_AudioFade f;

		// After a removal, i is stepped back so the fade that shifted into position i is not
		// skipped.
		for (int i = 0; i <= fades.p_Count() - 1; i = i + 1) {
			f = fades.p_Get2(i);

			f.p_Apply2();
			if (f.p_IsDone()) {
				fades.p_RemoveEach(f);
				i = i - 1;
			}
		}
		return 0;
	}

	public final int p_Update() {
		p_ApplyFades();
		for (int i = 0; i <= 3; i = i + 1) {
			// A delay of 3 plays on the third p_Update (3→2→1→0), and a delay of 0 plays on the
			// next one. While disabled, a due slot is still cleared and its sound is dropped.
			if (soundQueue[i].m_delay >= 0) {
				soundQueue[i].m_delay = soundQueue[i].m_delay - 1;
				if (soundQueue[i].m_delay <= 0) {
					if (enabled) {
						int chid;
						// A channel of -1 maps slot 0..3 to channel 20..23.
						if (soundQueue[i].m_chn == -1) {
							chid = i + 20;
						} else {
							chid = soundQueue[i].m_chn;
						}
						bb_audio.g_SetChannelVolume(chid, soundQueue[i].m_volume * volumeFactor);
						bb_audio.g_SetChannelRate(chid, soundQueue[i].m_rate);
						bb_audio.g_PlaySound(soundQueue[i].m_snd, chid, 0);

						p_Log("AudioManager: Playing queued sound, channel: " + String.valueOf(chid) + " volume: " + String.valueOf(soundQueue[i].m_volume));
					}
					soundQueue[i].m_snd = null;
					soundQueue[i].m_delay = -1;
				}
			}
		}
		return 0;
	}

	/**
	 * Check if the music is enabled
	 */
	public final boolean p_IsMusicEnabled() {
		return musicEnabled;
	}

	/**
	 * Check if the specified music set exists
	 */
	public final boolean p_ExistMusic(String id) {
		return music.p_Contains(id);
	}

	/**
	 * Play a song part from the game music
	 */
	public final int p_PlayGameMusic(String section, float volume) {
		String s;
		c_MusicSet mus;

		if (musicEnabled) {
			s = section;

			// This volume is passed as given, not scaled by volumeFactor.
			bb_audio.g_SetMusicVolume(volume);

			mus = music.p_Get(s);
			s = mus.p_GetRandom();

			p_Log("AudioManager->PlayGameMusic: MUSIC FILE PATH: " + s);

			bb_audio.g_StopMusic();
			// Every stored music path goes through m_audioPath here, including DLC paths that
			// already carry the DLC prefix.
			bb_audio.g_PlayMusic(m_audioPath.p_FindPath(s), 1);

		}
		return 0;
	}

	/**
	 * Set the music volume with a volume factor
	 */
	public final int p_SetAdjustedMusicVolume(float volume) {
		float v;

		v = volume;
		bb_audio.g_SetMusicVolume(volumeFactor * v);
		return 0;
	}

	/**
	 * Add an audio fade
	 */
	public final int p_Fade(c_AudioFade f) {
		c_AudioFade fade;
		// Fades whose channel compares equal to the new one are removed before it is appended, so
		// the new fade takes over that channel.
		for (int i = 0; i <= fades.p_Count() - 1; i = i + 1) {
			fade = fades.p_Get2(i);
			if (fade.p_Channel().compareTo(f.p_Channel()) == 0) {
				fades.p_RemoveEach(fade);
			}
		}
		fades.p_AddLast(f);
		return 0;
	}

	/**
	 * Check if the audio manager is enabled
	 */
	public final boolean p_IsEnabled() {
		return enabled;
	}

	/**
	 * Parse and apply commands from a dlc audio file
	 */
	public final int p_ParseDLC(String filename) {
		String data = "";
		String fn;

		// DLC files are found by prefixing the DLC path, not through m_audioPath.
		fn = c_DLCService.m_dlcPath + filename;

		data = bb_app.g_LoadString(fn);
		p_ParseFile(data, true);
		return 0;
	}

}
