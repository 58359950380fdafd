package uk.seltedor.freestory;

/**
 * Array-backed stack of c_JsonValue. Slots from m_length up to the capacity are spare.
 */
class c_Stack19{
	c_JsonValue[] m_data=new c_JsonValue[0];
	int m_length=0;
	public final c_Stack19 m_Stack_new(){
		return this;
	}
	public final void p_Push55(c_JsonValue t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_JsonValue[])bb_std_lang.resize(m_data,m_length*2+10,c_JsonValue.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final c_JsonValue[] p_ToArray(){
		c_JsonValue[] t_t=new c_JsonValue[m_length];
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			t_t[t_i]=m_data[t_i];
		}
		return t_t;
	}
}
