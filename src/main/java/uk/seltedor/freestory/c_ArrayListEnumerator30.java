/*
 * Steps through a c_ArrayList22 one slot per p_NextObject, reading its m_size and m_elements
 * fields directly. p_CheckConcurrency runs before each call.
 */
package uk.seltedor.freestory;

/**
 * Enumerates a c_ArrayList22 straight from its element array.
 */
class c_ArrayListEnumerator30 extends c_ListEnumerator30{
	c_ArrayList22 m_alst=null;
	public final c_ArrayListEnumerator30 m_ArrayListEnumerator_new(c_ArrayList22 t_lst){
		super.m_ListEnumerator_new(t_lst);
		m_alst=t_lst;
		// This copies the list's m_modCount at creation, so any later change that raises it makes
		// the two differ.
		m_expectedModCount=m_alst.m_modCount;
		return this;
	}
	@Override
	public final boolean p_HasNext(){
		p_CheckConcurrency();
		return m_index<m_alst.m_size;
	}
	@Override
	public final c_TButtonPos p_NextObject(){
		p_CheckConcurrency();
		m_lastIndex=m_index;
		m_index+=1;
		return bb_std_lang.as(c_TButtonPos.class,m_alst.m_elements[m_lastIndex]);
	}
}
