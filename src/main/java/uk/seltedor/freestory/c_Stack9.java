package uk.seltedor.freestory;

/**
 * Array-backed stack of c_DirectoryCache. Slots from m_length up to the capacity are spare.
 */
class c_Stack9{
	c_DirectoryCache[] m_data=new c_DirectoryCache[0];
	int m_length=0;
	static c_DirectoryCache m_NIL;
	public final c_Stack9 m_Stack_new(){
		return this;
	}
	public final void p_Clear(){
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	public final c_DirectoryCache p_Get2(int t_index){
		return m_data[t_index];
	}
	public final void p_Push25(c_DirectoryCache t_value){
		if(m_length==m_data.length){
			m_data=(c_DirectoryCache[])bb_std_lang.resize(m_data,m_length*2+10,c_DirectoryCache.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final int p_Length2(){
		return m_length;
	}
}
