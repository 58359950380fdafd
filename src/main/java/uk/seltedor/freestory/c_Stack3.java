/*
 * Growable stack of c_GlobalInfo: p_Push7 appends and enlarges the array when it is full, and
 * p_ToArray returns a new array of just the m_length entries in use, in push order.
 */
package uk.seltedor.freestory;

/**
 * Array-backed stack of c_GlobalInfo. Slots from m_length up to the capacity are spare.
 */
class c_Stack3{
	c_GlobalInfo[] m_data=new c_GlobalInfo[0];
	int m_length=0;
	public final c_Stack3 m_Stack_new2(c_GlobalInfo[] t_data){
		// m_length is taken from t_data's length, so every element passed in counts as pushed.
		m_data=(c_GlobalInfo[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final void p_Push7(c_GlobalInfo t_value){
		if(m_length==bb_std_lang.length(m_data)){
			// Growth rule m_length*2+10 takes a capacity of 0 to 10, then 30, then 70.
			m_data=(c_GlobalInfo[])bb_std_lang.resize(m_data,m_length*2+10,c_GlobalInfo.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final c_GlobalInfo[] p_ToArray(){
		c_GlobalInfo[] t_t=new c_GlobalInfo[m_length];
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			t_t[t_i]=m_data[t_i];
		}
		return t_t;
	}
}
