/*
 * List of async event sources: p_Contains tests by identity, p_Push43 appends even duplicates, and
 * p_RemoveEach drops every occurrence of a value.
 */
package uk.seltedor.freestory;

/**
 * Array-backed stack of c_IAsyncEventSource. Slots from m_length up to the capacity are spare.
 */
class c_Stack15{
	c_IAsyncEventSource[] m_data=new c_IAsyncEventSource[0];
	int m_length=0;
	static c_IAsyncEventSource m_NIL;
	public final c_Stack15 m_Stack_new(){
		return this;
	}
	public final boolean p_Contains(c_IAsyncEventSource t_value){
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			if(m_data[t_i]==t_value){
				return true;
			}
		}
		return false;
	}
	public final void p_Push43(c_IAsyncEventSource t_value){
		if(m_length==m_data.length){
			m_data=(c_IAsyncEventSource[])bb_std_lang.resize(m_data,m_length*2+10,c_IAsyncEventSource.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_RemoveEach(c_IAsyncEventSource t_value){
		int t_j=0;
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			// Compacts in one pass, moving kept items down to t_j in their order. For example,
			// removing a from [a,b,a,c] leaves [b,c].
			if(m_data[t_i]!=t_value){
				m_data[t_j]=m_data[t_i];
				t_j+=1;
			}
		}
		// Clears the freed tail so removed items are no longer held.
		for(int t_i=t_j;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=t_j;
	}
	public final int p_Length2(){
		return m_length;
	}
	public final c_IAsyncEventSource p_Get2(int t_index){
		return m_data[t_index];
	}
}
