/*
 * Growable list of music ids from which one can be picked at random.
 */
package uk.seltedor.freestory;

class c_MusicSet
{
	String[] m_snds=bb_std_lang.emptyStringArray;
	public final void p_Clear(){
		m_snds=bb_std_lang.emptyStringArray;
	}
	public final c_MusicSet m_MusicSet_new(){
		return this;
	}
	public final int p_Add5(String t_music){
		// The array grows by one slot per add.
		if(bb_std_lang.length(m_snds)>0){
			m_snds=bb_std_lang.resize(m_snds,bb_std_lang.length(m_snds)+1);
			m_snds[bb_std_lang.length(m_snds)-1]=t_music;
		}else{
			m_snds=new String[]{t_music};
		}
		return 0;
	}
	public final String p_GetRandom(){
		// A single entry is returned without drawing a random number.
		if(bb_std_lang.length(m_snds)==1){
			return m_snds[0];
		}else{
			// The random float in 0 to length is truncated to an index. With 3 entries, 2.8 gives
			// index 2.
			return m_snds[(int)bb_random.g_Rnd2(0.0f,bb_std_lang.length(m_snds))];
		}
	}
}
