/*
 * Loads a sound on a background thread and delivers it from the main loop. Start registers this
 * object for async event polling before launching the thread. Once the thread has stopped,
 * p_UpdateAsyncEvents unregisters it and passes either a c_Sound built from the sample or null to
 * the callback.
 */
package uk.seltedor.freestory;

class c_AsyncSoundLoader extends c_AsyncSoundLoaderThread implements c_IAsyncEventSource{
	String m__mpath="";
	c_IOnLoadSoundComplete m__onComplete=null;
	public final void Start(){
		bb_asyncevent.g_AddAsyncEventSource(this);
		super.Start();
	}
	public final c_AsyncSoundLoader m_AsyncSoundLoader_new(String t_path,c_IOnLoadSoundComplete t_onComplete){
		super.m_AsyncSoundLoaderThread_new();
		m__device=bb_audio.g_GetAudioDevice();
		m__mpath=t_path;
		// The callback gets the original path, while the thread loads the fixed data path.
		m__path=bb_data.g_FixDataPath(t_path);
		m__onComplete=t_onComplete;
		return this;
	}
	public final c_AsyncSoundLoader m_AsyncSoundLoader_new2(){
		super.m_AsyncSoundLoaderThread_new();
		return this;
	}
	public final void p_UpdateAsyncEvents(){
		if(!this.IsRunning()){
			bb_asyncevent.g_RemoveAsyncEventSource(this);
			if(m__result){
				// A successful load wraps the filled sample in a new c_Sound.
				c_Sound t_sound=new c_Sound().m_Sound_new(m__sample);
				m__onComplete.p_OnLoadSoundComplete(t_sound,m__mpath,this);
			}else{
				m__onComplete.p_OnLoadSoundComplete(null,m__mpath,this);
			}
		}
	}
}
