package uk.seltedor.freestory;

/**
 * Array-backed stack of c_PathStack. Slots from m_length up to the capacity are spare.
 */
class c_Stack8{
	c_PathStack[] m_data=new c_PathStack[0];
	int m_length=0;
	static c_PathStack m_NIL;
	public final c_Stack8 m_Stack_new(){
		return this;
	}
	public final c_PathStack p_Get2(int t_index){
		return m_data[t_index];
	}
	public final int p_Length2(){
		return m_length;
	}
	public final void p_Push22(c_PathStack t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_PathStack[])bb_std_lang.resize(m_data,m_length*2+10,c_PathStack.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
}
