package uk.seltedor.freestory;

/**
 * Array-backed stack of String. Slots from m_length up to the capacity are spare.
 */
class c_Stack9{
	String[] m_data=bb_std_lang.emptyStringArray;
	int m_length=0;
	static String m_NIL;
	public final c_Stack9 m_Stack_new(){
		return this;
	}
	public final void p_Clear(){
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	public final String p_Get2(int t_index){
		return m_data[t_index];
	}
	public final int p_Length2(){
		return m_length;
	}
}
