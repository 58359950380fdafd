package uk.seltedor.freestory;

/**
 * Array-backed stack of c_StringMap9. Slots from m_length up to the capacity are spare.
 */
class c_Stack18{
	c_StringMap9[] m_data=new c_StringMap9[0];
	int m_length=0;
	static c_StringMap9 m_NIL;
	public final c_Stack18 m_Stack_new(){
		return this;
	}
	public final c_StringMap9 p_Pop(){
		m_length-=1;
		c_StringMap9 t_v=m_data[m_length];
		m_data[m_length]=m_NIL;
		return t_v;
	}
	public final void p_Push52(c_StringMap9 t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_StringMap9[])bb_std_lang.resize(m_data,m_length*2+10,c_StringMap9.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
}
