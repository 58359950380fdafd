/*
 * Tracks the current music id and volume and drives the audio manager to start, resume, fade or
 * stop music. p_Play4 reuses the last id when given an empty one. A different track starts silent
 * and fades up, while the same track resumes and fades from the current volume. p_Stop clears the
 * last id and fades to zero.
 */
package uk.seltedor.freestory;

class c_Music
{
	String m_lastMusic;
	float m_currentVolume;
	public c_Music(){
		m_lastMusic="";
		m_currentVolume=0.0f;
	}
	public final c_Music m_Music_new(){
		return this;
	}
	public final int p_Fade2(float t_fromVolume,float t_toVolume,float t_fadeTime){
		// A fade time of zero or less sets the target volume at once.
		if(t_fadeTime>0.0f){
			(c_AudioManager.m_Get()).p_Fade(new c_AudioMusicFade().m_AudioMusicFade_new(t_fromVolume,t_toVolume,t_fadeTime));
		}else{
			(c_AudioManager.m_Get()).p_SetAdjustedMusicVolume(t_toVolume);
		}
		return 0;
	}
	public final int p_Fade3(float t_volume,float t_fadeTime){
		p_Fade2(m_currentVolume,t_volume,t_fadeTime);
		return 0;
	}
	public final void p_Play4(String t_id,float t_volume,float t_fadeTime){
		if(t_id.length()==0){
			t_id=m_lastMusic;
		}
		// Ids the audio manager does not know are ignored, leaving both fields unchanged.
		if((c_AudioManager.m_Get()).p_ExistMusic(t_id)){
			bb_std_lang.print(">>>>>>>>>>>> PLAYING MUSIC >'"+t_id+"' last: '"+m_lastMusic+"'");
			float t_fromVolume=m_currentVolume;
			if(m_lastMusic.compareTo(t_id)!=0){
				(c_AudioManager.m_Get()).p_PlayGameMusic(t_id,0.0f);
				t_fromVolume=0.0f;
			}else{
				bb_audio.g_ResumeMusic();
			}
			p_Fade2(t_fromVolume,t_volume,t_fadeTime);
			m_lastMusic=t_id;
			m_currentVolume=t_volume;
		}
	}
	public final void p_Stop(float t_fadeTime){
		m_lastMusic="";
		p_Fade3(0.0f,t_fadeTime);
		// Zeroing comes after the fade call because p_Fade3 reads m_currentVolume as its starting
		// volume.
		m_currentVolume=0.0f;
	}
}
