/*
 * Enumerates a c_ArrayList28 in index order, returning each element cast to c_TweakValue.
 * Construction records the list's modification count, and every p_HasNext or p_NextObject call
 * first runs the inherited concurrency check.
 */
package uk.seltedor.freestory;

class c_ArrayListEnumerator25 extends c_ListEnumerator25{
	c_ArrayList28 m_alst=null;
	public final c_ArrayListEnumerator25 m_ArrayListEnumerator_new(c_ArrayList28 t_lst){
		super.m_ListEnumerator_new(t_lst);
		m_alst=t_lst;
		m_expectedModCount=m_alst.m_modCount;
		return this;
	}
	public final c_ArrayListEnumerator25 m_ArrayListEnumerator_new2(){
		super.m_ListEnumerator_new2();
		return this;
	}
	public final boolean p_HasNext(){
		p_CheckConcurrency();
		// The enumeration ends as soon as m_index reaches the list's current m_size.
		return m_index<m_alst.m_size;
	}
	public final c_TweakValue p_NextObject(){
		p_CheckConcurrency();
		m_lastIndex=m_index;
		m_index+=1;
		return bb_std_lang.as(c_TweakValue.class,m_alst.m_elements[m_lastIndex]);
	}
}
