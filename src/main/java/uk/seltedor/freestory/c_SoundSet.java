/*
 * Holds an ordered list of sound entries, added as ready entries or wrapped from bare clips, and
 * hands out their clips by index or by rotating through the least recently played entry.
 */
package uk.seltedor.freestory;

class c_SoundSet{
	c_ListWithIndex m_snds=new c_ListWithIndex().m_ListWithIndex_new();
	public final c_SoundSet m_SoundSet_new(){
		return this;
	}
	public final void p_Clear(){
		m_snds.p_Clear();
	}
	public final int p_Add2(c_SoundEntry entry){
		m_snds.p_AddLast2(entry);
		return 0;
	}
	public final int p_Add3(c_Sound clip){
		m_snds.p_AddLast2(new c_SoundEntry().m_SoundEntry_new(clip));
		return 0;
	}
	public final int p_ForceLoad(){
		// Calls p_GetClip on every entry in order and discards the results.
		for(int i=0;i<=m_snds.p_Count()-1;i=i+1){
			c_SoundEntry entry=m_snds.p_Get2(i);
			entry.p_GetClip();
		}
		return 0;
	}
	public final c_Sound p_Get2(int index_){
		c_SoundEntry entry=m_snds.p_Get2(index_);
		return entry.p_GetClip();
	}
	public final c_Sound p_GetRandom(){
		// With a single entry its timestamp is left untouched.
		if(m_snds.p_Count()==1){
			return m_snds.p_Get2(0).p_GetClip();
		}else{
			// picks the entry that was played least recently
			c_SoundEntry oldestEntry=m_snds.p_Get2(0);
			for(int i=1;i<=m_snds.p_Count()-1;i=i+1){
				c_SoundEntry entry=m_snds.p_Get2(i);
				// Strict less-than keeps the lowest index among entries with equal timestamps.
				if(entry.m_lastTimePlayed<oldestEntry.m_lastTimePlayed){
					oldestEntry=entry;
				}
			}
			// Stamping the chosen entry with the current time moves it to the back, so repeated
			// calls cycle through all entries.
			oldestEntry.m_lastTimePlayed=bb_app.g_Millisecs();
			return oldestEntry.p_GetClip();
		}
	}
}
