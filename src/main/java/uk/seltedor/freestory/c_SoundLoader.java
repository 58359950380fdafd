/*
 * Callback for a finished sound load: it stores the loaded clip into the entry given at
 * construction and sets that entry's state to 1.
 */
package uk.seltedor.freestory;

class c_SoundLoader implements c_IOnLoadSoundComplete{
	c_SoundEntry m_entry=null;
	public final c_SoundLoader m_SoundLoader_new(c_SoundEntry e){
		m_entry=e;
		return this;
	}
	public final c_SoundLoader m_SoundLoader_new2(){
		return this;
	}
	@Override
	public final void p_OnLoadSoundComplete(c_Sound data,String path,c_IAsyncEventSource source){
		m_entry.m_clip=data;
		m_entry.m_state=1;
	}
}
