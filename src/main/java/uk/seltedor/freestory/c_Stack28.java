package uk.seltedor.freestory;

/**
 * Array-backed stack of c_GelSpine. Slots from m_length up to the capacity are spare.
 */
class c_Stack28{
	c_GelSpine[] m_data=new c_GelSpine[0];
	int m_length=0;
	static c_GelSpine m_NIL;
	public final c_Stack28 m_Stack_new(){
		return this;
	}
	public final c_GelSpine p_Pop(){
		m_length-=1;
		c_GelSpine t_v=m_data[m_length];
		m_data[m_length]=m_NIL;
		return t_v;
	}
	public final void p_Push82(c_GelSpine t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_GelSpine[])bb_std_lang.resize(m_data,m_length*2+10,c_GelSpine.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
}
