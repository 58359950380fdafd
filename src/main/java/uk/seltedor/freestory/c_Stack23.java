/*
 * Stack of base instances with push and pop at the end, plus insertion and removal at any index,
 * both of which shift the items after that index.
 */
package uk.seltedor.freestory;

/**
 * Array-backed stack of c_BaseInstance. Slots from m_length up to the capacity are spare.
 */
class c_Stack23{
	c_BaseInstance[] m_data=new c_BaseInstance[0];
	int m_length=0;
	static c_BaseInstance m_NIL;
	public final c_Stack23 m_Stack_new(){
		return this;
	}
	public final c_BaseInstance p_Get2(int t_index){
		return m_data[t_index];
	}
	public final void p_Insert5(int t_index,c_BaseInstance t_value){
		if(m_length==bb_std_lang.length(m_data)){
			// Grows only when full, to the larger of twice plus 10 and t_index+1.
			m_data=(c_BaseInstance[])bb_std_lang.resize(m_data,bb_math2.g_Max(m_length*2+10,t_index+1),c_BaseInstance.class);
		}
		// Walks down from the end so each item moves up before its slot is overwritten. For
		// example, inserting x at 1 into [a,b] gives [a,x,b].
		for(int t_i=m_length;t_i>t_index;t_i=t_i-1){
			m_data[t_i]=m_data[t_i-1];
		}
		m_data[t_index]=t_value;
		m_length+=1;
	}
	public final int p_Length2(){
		return m_length;
	}
	public final c_BaseInstance p_Pop(){
		m_length-=1;
		c_BaseInstance t_v=m_data[m_length];
		m_data[m_length]=m_NIL;
		return t_v;
	}
	public final void p_Push67(c_BaseInstance t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_BaseInstance[])bb_std_lang.resize(m_data,m_length*2+10,c_BaseInstance.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Remove(int t_index){
		// Shifts later items left by one and clears the vacated last slot; the index must be below
		// m_length.
		for(int t_i=t_index;t_i<m_length-1;t_i=t_i+1){
			m_data[t_i]=m_data[t_i+1];
		}
		m_length-=1;
		m_data[m_length]=m_NIL;
	}
}
