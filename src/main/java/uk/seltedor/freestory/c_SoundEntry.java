/*
 * Sound slot with a state: 1 when built from a ready clip, 0 when built from a path with its own
 * loader. The first p_GetClip on a path entry starts an async load and sets state 2, so the load
 * is not restarted. Until the loader supplies it, the clip returns null.
 */
package uk.seltedor.freestory;

class c_SoundEntry {
    c_Sound m_clip = null;
    int m_state = 0;
    String m_path = "";
    c_SoundLoader m_loader = null;
    int m_lastTimePlayed = 0;

    public final c_SoundEntry m_SoundEntry_new(c_Sound sound) {
        m_clip = sound;
        m_state = 1;
        return this;
    }

    public final c_SoundEntry m_SoundEntry_new2(String filePath) {
        m_path = filePath;
        m_loader = new c_SoundLoader().m_SoundLoader_new(this);
        return this;
    }

    public final c_SoundEntry m_SoundEntry_new3() {
        return this;
    }

    public final c_Sound p_GetClip() {
        if (m_clip == null && m_state == 0) {
            m_state = 2;
            bb_asyncloaders.g_LoadSoundAsync(m_path, m_loader);
            c_AudioManager.m_Get().p_Log("LOADED SOUND: " + m_path);
        }
        return m_clip;
    }
}
