package uk.seltedor.freestory;

/**
 * Array-backed stack of c_Category. Slots from m_length up to the capacity are spare.
 */
class c_Stack25{
	c_Category[] m_data=new c_Category[0];
	int m_length=0;
	static c_Category m_NIL;
	public final c_Stack25 m_Stack_new(){
		return this;
	}
	public final void p_Push73(c_Category t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_Category[])bb_std_lang.resize(m_data,m_length*2+10,c_Category.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final c_Category p_Pop(){
		m_length-=1;
		c_Category t_v=m_data[m_length];
		m_data[m_length]=m_NIL;
		return t_v;
	}
}
