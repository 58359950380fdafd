package uk.seltedor.freestory;

/**
 * Array-backed stack of c_CharData. Slots from m_length up to the capacity are spare.
 */
class c_Stack16{
	c_CharData[] m_data=new c_CharData[0];
	int m_length=0;
	static c_CharData m_NIL;
	public final c_Stack16 m_Stack_new(){
		return this;
	}
	public final c_CharData p_Pop(){
		m_length-=1;
		c_CharData t_v=m_data[m_length];
		m_data[m_length]=m_NIL;
		return t_v;
	}
	public final void p_Push46(c_CharData t_value){
		if(m_length==m_data.length){
			m_data=(c_CharData[])bb_std_lang.resize(m_data,m_length*2+10,c_CharData.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
}
