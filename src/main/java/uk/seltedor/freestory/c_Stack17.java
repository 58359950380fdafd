package uk.seltedor.freestory;

/**
 * Array-backed stack of c_Language. Slots from m_length up to the capacity are spare.
 */
class c_Stack17{
	c_Language[] m_data=new c_Language[0];
	int m_length=0;
	static c_Language m_NIL;
	public final c_Stack17 m_Stack_new(){
		return this;
	}
	public final c_Language p_Pop(){
		m_length-=1;
		c_Language t_v=m_data[m_length];
		m_data[m_length]=m_NIL;
		return t_v;
	}
	public final void p_Push49(c_Language t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_Language[])bb_std_lang.resize(m_data,m_length*2+10,c_Language.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
}
