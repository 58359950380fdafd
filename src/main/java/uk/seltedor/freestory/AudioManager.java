package uk.seltedor.freestory;

/**
 * An audio manager
 * 
 */
class AudioManager {

	static AudioManager instance;
	static c_PathStack audioPath;

	/**
	 * Four-slot ring of queued sounds; a fifth play() before the oldest fires overwrites that
	 * slot.
	 */
	QueuedSound[] soundQueue = new QueuedSound[4];
	String formatExtension = ".wav";
	boolean logEnabled = false;

	SoundSetMap sounds = new SoundSetMap().create();
	StringMap aliases = new StringMap().create();
	MusicSetMap music = new MusicSetMap().create();

	float volumeFactor = 1;

	boolean enabled = true;
	int currentSound = 0;

	AudioFadeList fades = new AudioFadeList().create();
	boolean musicEnabled = true;

	public final AudioManager init() {
		// A delay of -1 marks a slot as idle; update() skips slots with a negative delay.
		for (int i = 0; i <= 3; i = i + 1) {
			soundQueue[i] = new QueuedSound().create();
			soundQueue[i].delay = -1;
			soundQueue[i].snd = null;

		}
		return this;
	}

	public final int log(String s) {
		if (logEnabled) {
			bb_std_lang.print(s);
		}
		return 0;
	}

	/**
	 * Parse a sound command from a data file
	 */
	public final int parseSound(String s, boolean dlc) {
		String t = "";
		String id = "";
		String fileName = "";

		// Field 0 is the id and field 1 the file name; a line with fewer than two fields throws an
		// index error.
		String[] segs = StringUtils.parseParams(s, ",");
		id = segs[0];
		fileName = segs[1];

		log("AudioManager->Parsing : " + id + " : " + fileName);

		SoundSet set;
		if (sounds.contains(id)) {
			set = sounds.get(id);
		} else {
			set = new SoundSet().create();
			sounds.set(id, set);
		}
		boolean loadInMemory = false;
		// Optional flags field: CLEAR_ID empties the set first, so this line replaces earlier
		// entries for the id; LOAD_AT_STARTUP loads the sound now instead of storing its path.
		if (bb_std_lang.length(segs) > 2) {
			t = segs[2];
			if (t.indexOf("CLEAR_ID") != -1) {
				set.clear();
			}
			if (t.indexOf("LOAD_AT_STARTUP") != -1) {
				loadInMemory = true;
			}
		}
		String fullName = "";
		if (dlc) {
			// DLC sounds are taken straight from the DLC path without an audioPath search.
			fullName = DlcService.dlcPath + segs[1] + formatExtension;
		} else {

			fullName = audioPath.findPath(segs[1] + formatExtension);
		}
		if (loadInMemory) {
			Sound snd = bb_audio.g_LoadSound(fullName);

			set.addSound(snd);
		} else {
			SoundEntry ent = new SoundEntry().create(fullName);
			set.addEntry(ent);

		}

		return 0;
	}

	public final int parseAlias(String s) {
		String a, b;

		String[] segs = StringUtils.parseParams(s, ",");
		a = segs[0];
		b = segs[1];

		aliases.set(a, b);
		return 0;
	}

	public final int parseMusic(String s, boolean dlc) {
		MusicSet m;

		String[] segs = StringUtils.parseParams(s, ",");

		String o, p;

		o = segs[0];
		p = segs[1];

		log("AudioManager->Parsing Music: " + segs[0] + " : " + segs[1]);
		if (music.contains(o)) {
			m = music.get(o);
			// Any third field, whatever its text, clears the existing paths for this music id.
			if (bb_std_lang.length(segs) > 2) {
				m.clear();
			}

		} else {
			m = new MusicSet().create();
			music.set(o, m);
		}
		if (dlc) {
			// Paths are stored unresolved; playGameMusic resolves them through audioPath when
			// playing.
			m.addPath(DlcService.dlcPath + p + AudioManager.get().formatExtension);
		} else {
			m.addPath(p + AudioManager.get().formatExtension);
		}
		return 0;
	}

	public final int parseFile(String data, boolean dlc) {

		String[] lines = bb_std_lang.split(data, "\n");
		for (int i = 0; i <= (bb_std_lang.length(lines) - 1); i = i + 1) {

			String line = lines[i].trim();
			if (line.length() == 0) {
				continue;
			}

			// Lines with no known prefix are ignored.
			if (line.startsWith("Snd:")) {
				parseSound(line, dlc);
			}
			if (line.startsWith("Alias:")) {
				parseAlias(line);
			}
			if (line.startsWith("Music:")) {
				parseMusic(line, dlc);
			}

		}
		return 0;
	}

	/**
	 * Parse commands from the specified audio data file
	 */
	public final int parse(String fn) {
		String data = "";
		fn = audioPath.findPath(fn);
		data = bb_app.g_LoadString(fn);
		parseFile(data, false);
		return 0;
	}

	/**
	 * Create the global instance of the audio manager
	 */
	public static int init(String filename, String frmt) {
		// Only the first call has any effect; later file names and formats are ignored.
		if (instance == null) {
			instance = new AudioManager().init();
			instance.formatExtension = frmt;
			instance.parse(filename);
		}
		return 0;
	}

	/**
	 * Access the instance of the audio manager
	 */
	public static AudioManager get() {
		return instance;
	}

	/**
	 * Set a global volume factor
	 */
	public final int setVolumeFactor(float v) {
		volumeFactor = v;
		return 0;
	}

	/**
	 * Stop all sounds playing
	 */
	public final int stopAll() {
		// Channels 20-23 are the ones update() uses for queued sounds with chn -1.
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
	public final int disable() {
		stopAll();
		enabled = false;
		return 0;

	}

	/**
	 * Enables audio
	 */
	public final int enable() {
		enabled = true;
		return 0;
	}

	public final int forceSoundsLoad() {
		SoundSetNodeEnumerator en;
		SoundSetNode e;

		en = sounds.objectEnumerator();
		while (en.hasNext()) {
			e = en.nextObject();
			e.value().forceLoad();

		}
		return 0;
	}

	/**
	 * Check if the specified sound exists
	 */
	public final boolean existSound(String sound) {
		String s;

		s = sound;
		return sounds.contains(s);

	}

	/**
	 * Gets the sound for the specified id
	 */
	public final Sound getSound(String sound) {
		String s;
		Sound ret;

		if (sound.length() == 0) {
			return null;
		}

		s = sound;
		log("AudioManager: Getting sound: " + sound);
		// An alias is used only when the id is not itself a sound, and it is looked up once, not
		// chained.
		if (!sounds.contains(sound)) {

			if (aliases.contains(sound)) {

				s = aliases.get(sound);
			}
		}

		if (!sounds.contains(s)) {

			// Unknown ids fall back to the first sound of the "NotFound" set, so the data must
			// define that id.
			ret = sounds.get("NotFound").getSound(0);

			if (ret == null) {
				log("AudioManager: The BEEP sound couldn't be loaded");
			}

		} else {
			ret = sounds.get(s).getRandom();
			if (ret == null) {
				log("AudioManager: The sound couldn't be loaded: " + s);
			}
		}

		return ret;
	}

	/**
	 * Play a looping sound
	 */
	public final int playLoop(String sound, float volume, int channel, boolean beep) {
		String s;
		int c;

		s = sound;
		c = channel;

		// With beep set, an unknown id still plays, using the "NotFound" sound.
		if (beep || existSound(sound)) {
			if (enabled) {
				bb_audio.g_SetChannelVolume(c, volumeFactor * volume);
				bb_audio.g_SetChannelRate(c, 1);
				// The final 1 loops the sound; queued sounds in update() pass 0.
				bb_audio.g_PlaySound(getSound(s), c, 1);

			}
		}

		return 0;
	}

	/**
	 * Play a looping sound with no volume adjustment
	 */
	public final int playLoop2(String aSound, int channel, boolean beepIfNotExist) {
		String s;
		int c;

		s = aSound;
		c = channel;

		playLoop(s, 1, c, beepIfNotExist);
		return 0;
	}

	/**
	 * Queue a sound to be played after a delay
	 */
	public final int play(String sound, float volume, float delay, int chn, boolean beep, float rate) {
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

		if (beep || existSound(sound)) {
			soundQueue[currentSound].snd = getSound(s);
			// The delay is truncated to whole update() calls, e.g. 2.7 becomes 2; 0 and 1 both
			// fire on the next update().
			soundQueue[currentSound].delay = (int) d;
			soundQueue[currentSound].volume = v;
			soundQueue[currentSound].chn = ch;
			soundQueue[currentSound].rate = r;
			currentSound = (currentSound + 1) % 4;
		}

		return 0;
	}

	/**
	 * Set a channels volume with volume factor
	 */
	public final int setAdjustedChannelVolume(float channel, float volume) {
		float c;
		float v;

		c = channel;
		v = volume;

		bb_audio.g_SetChannelVolume((int) c, volumeFactor * v);
		return 0;
	}

	/**
	 * Applys all the active fades
	 */
	public final int applyFades() {
		AudioFade f;

		for (int i = 0; i <= fades.size() - 1; i = i + 1) {
			f = fades.get(i);

			f.apply();
			if (f.isDone()) {
				fades.remove(f);
				// Step back because removal shifts later fades down; otherwise the next fade would
				// be skipped.
				i = i - 1;
			}
		}
		return 0;
	}

	public final int update() {
		applyFades();
		for (int i = 0; i <= 3; i = i + 1) {
			if (soundQueue[i].delay >= 0) {
				soundQueue[i].delay = soundQueue[i].delay - 1;
				if (soundQueue[i].delay <= 0) {
					if (enabled) {
						int chid;
						if (soundQueue[i].chn == -1) {
							// A channel of -1 maps slot i to channel 20 + i, e.g. slot 2 plays on
							// 22.
							chid = i + 20;
						} else {
							chid = soundQueue[i].chn;
						}
						bb_audio.g_SetChannelVolume(chid, soundQueue[i].volume * volumeFactor);
						bb_audio.g_SetChannelRate(chid, soundQueue[i].rate);
						bb_audio.g_PlaySound(soundQueue[i].snd, chid, 0);

						log("AudioManager: Playing queued sound, channel: " + String.valueOf(chid) + " volume: " + String.valueOf(soundQueue[i].volume));
					}
					// The slot is freed even while disabled, so queued sounds are dropped, not
					// deferred.
					soundQueue[i].snd = null;
					soundQueue[i].delay = -1;
				}
			}
		}
		return 0;
	}

	/**
	 * Check if the music is enabled
	 */
	public final boolean isMusicEnabled() {
		return musicEnabled;
	}

	/**
	 * Check if the specified music set exists
	 */
	public final boolean existMusic(String id) {
		return music.contains(id);
	}

	/**
	 * Play a song part from the game music
	 */
	public final int playGameMusic(String section, float volume) {
		String s;
		MusicSet mus;

		if (musicEnabled) {
			s = section;

			// Unlike setAdjustedMusicVolume, this ignores volumeFactor.
			bb_audio.g_SetMusicVolume(volume);

			// The section must exist; check it with existMusic first.
			mus = music.get(s);
			s = mus.getRandom();

			log("AudioManager->PlayGameMusic: MUSIC FILE PATH: " + s);

			bb_audio.g_StopMusic();
			bb_audio.g_PlayMusic(audioPath.findPath(s), 1);

		}
		return 0;
	}

	/**
	 * Set the music volume with a volume factor
	 */
	public final int setAdjustedMusicVolume(float volume) {
		float v;

		v = volume;
		bb_audio.g_SetMusicVolume(volumeFactor * v);
		return 0;
	}

	/**
	 * Add an audio fade
	 */
	public final int fade(AudioFade f) {
		AudioFade fade;
		for (int i = 0; i <= fades.size() - 1; i = i + 1) {
			fade = fades.get(i);
			// Since every add removes fades on the same channel, at most one fade per channel is
			// kept.
			if (fade.channel().compareTo(f.channel()) == 0) {
				fades.remove(fade);
			}
		}
		fades.addLast(f);
		return 0;
	}

	/**
	 * Check if the audio manager is enabled
	 */
	public final boolean isEnabled() {
		return enabled;
	}

	/**
	 * Parse and apply commands from a dlc audio file
	 */
	public final int parseDlc(String filename) {
		String data = "";
		String fn;

		// DLC files are read from the DLC path without an audioPath search.
		fn = DlcService.dlcPath + filename;

		data = bb_app.g_LoadString(fn);
		parseFile(data, true);
		return 0;
	}

}
