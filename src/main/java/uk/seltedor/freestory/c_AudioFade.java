/*
 * Fades a channel's volume from one level to another over m_time milliseconds. The constructor
 * applies the starting volume right away. Each p_Apply2 call then sets the volume by elapsed time,
 * starting its clock on the first call, and stops the channel once a fade down to zero has
 * finished.
 */
package uk.seltedor.freestory;

class c_AudioFade{
	int m_channel=0;
	float m_initTime=0.0f;
	float m_time=0.0f;
	float m_fromVolume=.0f;
	float m_toVolume=.0f;
	boolean m_isMusic=false;
	public final c_AudioFade m_AudioFade_new(int t_channel,float t_fromVolume,float t_toVolume,float t_time){
		m_fromVolume=t_fromVolume;
		m_toVolume=t_toVolume;
		m_time=t_time;
		m_channel=t_channel;
		// A channel of -1 sets the music volume as the starting level instead of a channel volume.
		if(t_channel==-1){
			c_AudioManager.m_Get().p_SetAdjustedMusicVolume(t_fromVolume);
		}else{
			c_AudioManager.m_Get().p_SetAdjustedChannelVolume(t_channel,t_fromVolume);
		}
		return this;
	}
	public final c_AudioFade m_AudioFade_new2(){
		return this;
	}
	public int p_Apply2(){
		// A channel reporting state 0 is resumed before its volume is changed.
		if(bb_audio.g_ChannelState(m_channel)==0){
			bb_audio.g_ResumeChannel(m_channel);
		}
		// A value of 0 marks the clock as unstarted, so the first p_Apply2 call sets the start
		// time.
		if(m_initTime==0.0f){
			m_initTime=(float)(bb_app.g_Millisecs());
		}
		// Example: with m_time 500 and 250 ms elapsed, progress is 0.5, giving the volume halfway
		// between the two levels. Progress past 1 is clamped.
		float t_progress=((float)(bb_app.g_Millisecs())-m_initTime)/m_time;
		if(t_progress>1.0f){
			t_progress=1.0f;
		}
		c_AudioManager.m_Get().p_SetAdjustedChannelVolume(m_channel,bb_functions.g_Lerp(m_fromVolume,m_toVolume,t_progress));
		if(t_progress>=1.0f && m_toVolume==0.0f){
			bb_audio.g_StopChannel(m_channel);
		}
		return 0;
	}
	public final String p_Channel(){
		return String.valueOf(m_channel);
	}
	public final boolean p_IsDone(){
		boolean t_finished=false;
		// Progress is truncated to an int, so it stays 0 until the full time has passed. For
		// example, 499 of 500 ms gives 0, the lerp then yields m_fromVolume, and the fade only
		// counts as done early when the two volumes are equal.
		int t_progress=(int)(((float)(bb_app.g_Millisecs())-m_initTime)/m_time);
		if(t_progress>1){
			t_progress=1;
		}
		t_finished=t_progress>=1;
		if(!t_finished){
			float t_currentVol=bb_functions.g_Lerp(m_fromVolume,m_toVolume,t_progress);
			return t_currentVol==m_toVolume;
		}else{
			return true;
		}
	}
}
