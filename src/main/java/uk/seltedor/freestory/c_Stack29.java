/*
 * Stack of text attributes that is pushed, read by index below p_Length2 and cleared.
 */
package uk.seltedor.freestory;

/**
 * Array-backed stack of c_TextAttributes. Slots from m_length up to the capacity are spare.
 */
class c_Stack29{
	c_TextAttributes[] m_data=new c_TextAttributes[0];
	int m_length=0;
	static c_TextAttributes m_NIL;
	public final c_Stack29 m_Stack_new(){
		return this;
	}
	public final void p_Clear(){
		// Resets live slots to m_NIL and keeps the array for reuse.
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	public final c_TextAttributes p_Get2(int t_index){
		return m_data[t_index];
	}
	public final int p_Length2(){
		return m_length;
	}
	public final void p_Push85(c_TextAttributes t_value){
		// When full, capacity grows to twice plus 10, so 0 becomes 10 and 10 becomes 30.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_TextAttributes[])bb_std_lang.resize(m_data,m_length*2+10,c_TextAttributes.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
}
