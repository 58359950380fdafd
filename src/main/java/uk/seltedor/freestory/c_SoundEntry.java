package uk.seltedor.freestory;

class c_SoundEntry {
    c_Sound clip = null;
    /**
     * 0 means not yet requested, 1 means the clip was supplied at construction, and 2 means the
     * async load has been started.
     */
    int state = 0;
    String path = "";
    c_SoundLoader loader = null;
    int lastTimePlayed = 0;

    public final c_SoundEntry m_SoundEntry_new(c_Sound sound) {
        clip = sound;
        state = 1;
        return this;
    }

    public final c_SoundEntry m_SoundEntry_new2(String filePath) {
        path = filePath;
        loader = new c_SoundLoader().m_SoundLoader_new(this);
        return this;
    }

    public final c_SoundEntry m_SoundEntry_new3() {
        return this;
    }

    public final c_Sound p_GetClip() {
        // The load is started only once, while state is 0. Until clip is set this returns null, so
        // callers must handle a null clip.
        if (clip == null && state == 0) {
            state = 2;
            bb_asyncloaders.g_LoadSoundAsync(path, loader);
            c_AudioManager.m_Get().p_Log("LOADED SOUND: " + path);
        }
        return clip;
    }
}
