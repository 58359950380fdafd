/*
 * Stack of source files used last-in first-out, with indexed reads for indices below p_Length2.
 */
package uk.seltedor.freestory;

/**
 * Array-backed stack of c_SourceFile. Slots from m_length up to the capacity are spare.
 */
class c_Stack14{
	c_SourceFile[] m_data=new c_SourceFile[0];
	int m_length=0;
	static c_SourceFile m_NIL;
	public final c_Stack14 m_Stack_new(){
		return this;
	}
	public final c_SourceFile p_Get2(int t_index){
		return m_data[t_index];
	}
	public final int p_Length2(){
		return m_length;
	}
	public final c_SourceFile p_Pop(){
		// Popping an empty stack makes m_length -1 and the array read throws, so callers should
		// check p_Length2 first.
		m_length-=1;
		c_SourceFile t_v=m_data[m_length];
		// Writes m_NIL into the vacated slot so the array no longer refers to the popped item.
		m_data[m_length]=m_NIL;
		return t_v;
	}
	public final void p_Push40(c_SourceFile t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_SourceFile[])bb_std_lang.resize(m_data,m_length*2+10,c_SourceFile.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
}
