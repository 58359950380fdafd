/*
 * Int stack that can also drop entries by index or value: p_Remove shifts later entries down one
 * place, and p_RemoveFirst finds a value through p_Equals5 and passes its index to p_Remove.
 */
package uk.seltedor.freestory;

/**
 * Array-backed stack of int. Slots from m_length up to the capacity are spare.
 */
class c_Stack7{
	int[] m_data=new int[0];
	int m_length=0;
	static int m_NIL;
	public final c_Stack7 m_Stack_new(){
		return this;
	}
	public final c_Stack7 m_Stack_new2(int[] t_data){
		m_data=bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	public boolean p_Equals5(int t_lhs,int t_rhs){
		return t_lhs==t_rhs;
	}
	public final boolean p_IsEmpty(){
		return m_length==0;
	}
	/**
	 * Callers check p_IsEmpty first: on an empty stack m_length drops to -1 and the array read
	 * throws.
	 */
	public final int p_Pop(){
		m_length-=1;
		int t_v=m_data[m_length];
		// The freed slot is reset to m_NIL, as p_Remove also does.
		m_data[m_length]=m_NIL;
		return t_v;
	}
	public final void p_Push19(int t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=bb_std_lang.resize(m_data,m_length*2+10);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final int[] p_ToArray(){
		int[] t_t=new int[m_length];
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			t_t[t_i]=m_data[t_i];
		}
		return t_t;
	}
	public final int p_Length2(){
		return m_length;
	}
	public final int p_Get2(int t_index){
		return m_data[t_index];
	}
	public final void p_Remove(int t_index){
		// Example: removing index 1 from [4,7,9] copies 9 into slot 1, leaving [4,9] with slot 2
		// cleared.
		for(int t_i=t_index;t_i<m_length-1;t_i=t_i+1){
			m_data[t_i]=m_data[t_i+1];
		}
		m_length-=1;
		m_data[m_length]=m_NIL;
	}
	public final void p_RemoveFirst(int t_value){
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			// p_Equals5 is not final, so a subclass can change what counts as a match; only the
			// first match goes, and no match leaves the stack unchanged.
			if(p_Equals5(m_data[t_i],t_value)){
				p_Remove(t_i);
				return;
			}
		}
	}
	public final void p_Set(int t_index,int t_value){
		m_data[t_index]=t_value;
	}
}
