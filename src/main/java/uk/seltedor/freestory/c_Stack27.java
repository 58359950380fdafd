package uk.seltedor.freestory;

/**
 * Array-backed stack of c_Gel. Slots from m_length up to the capacity are spare.
 */
class c_Stack27{
	c_Gel[] m_data=new c_Gel[0];
	int m_length=0;
	static c_Gel m_NIL;
	public final c_Stack27 m_Stack_new(){
		return this;
	}
	public final c_Gel p_Pop(){
		m_length-=1;
		c_Gel t_v=m_data[m_length];
		m_data[m_length]=m_NIL;
		return t_v;
	}
	public final void p_Push79(c_Gel t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_Gel[])bb_std_lang.resize(m_data,m_length*2+10,c_Gel.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
}
