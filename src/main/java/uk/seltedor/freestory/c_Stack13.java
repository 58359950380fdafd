/*
 * Growable stack of listeners: p_Push37 appends, p_Get2 expects an index below m_length, and
 * p_Sort orders the items by p_Compare6. The base p_Compare6 reports an error, so sorting needs an
 * override.
 */
package uk.seltedor.freestory;

/**
 * Array-backed stack of c_CatalogueListener. Slots from m_length up to the capacity are spare.
 */
class c_Stack13{
	c_CatalogueListener[] m_data=new c_CatalogueListener[0];
	int m_length=0;
	public final c_Stack13 m_Stack_new(){
		return this;
	}
	public final c_Stack13 m_Stack_new2(c_CatalogueListener[] t_data){
		m_data=(c_CatalogueListener[])bb_std_lang.sliceArray(t_data,0);
		// The length starts equal to the given array's length, so every given item is live.
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	public int p_Compare6(c_CatalogueListener t_lhs,c_CatalogueListener t_rhs){
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
	public final void p_Push37(c_CatalogueListener t_value){
		if(m_length==bb_std_lang.length(m_data)){
			// Capacity grows to twice plus 10: 0 becomes 10, 10 becomes 30, and 30 becomes 70.
			m_data=(c_CatalogueListener[])bb_std_lang.resize(m_data,m_length*2+10,c_CatalogueListener.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final c_CatalogueListener p_Get2(int t_index){
		return m_data[t_index];
	}
	/**
	 * Insertion sort by p_Compare6; equal items keep their push order.
	 */
	public final void p_Sort(boolean t_ascending){
		// Descending order flips the comparison's sign, so the same comparator gives the reverse
		// order.
		int t_sgn=t_ascending?1:-1;
		for(int t_i=1;t_i<m_length;t_i=t_i+1){
			c_CatalogueListener t_v=m_data[t_i];
			int t_j=t_i-1;
			// The strict greater-than test stops at equal items, which keeps the sort stable.
			while(t_j>=0 && p_Compare6(m_data[t_j],t_v)*t_sgn>0){
				m_data[t_j+1]=m_data[t_j];
				t_j=t_j-1;
			}
			m_data[t_j+1]=t_v;
		}
	}
}
