package uk.seltedor.freestory;

/**
 * Enumerates a c_IList10 by index; it fails once the list is changed behind it.
 */
class c_ListEnumerator10 extends c_IDepEnumerator10{
	c_IList10 m_lst=null;
	int m_lastIndex=-1;
	int m_index=0;
	int m_expectedModCount=0;
	public final c_ListEnumerator10 m_ListEnumerator_new(c_IList10 t_lst){
		super.m_IDepEnumerator_new();
		m_lst=t_lst;
		m_expectedModCount=t_lst.m_modCount;
		return this;
	}
	public final void p_CheckConcurrency(){
		// The list was changed after this enumerator was made.
		if(m_lst.m_modCount!=m_expectedModCount){
			throw new c_ConcurrentModificationException().m_ConcurrentModificationException_new("ListEnumerator.CheckConcurrency: Concurrent list modification",null);
		}
	}
	public boolean p_HasNext(){
		p_CheckConcurrency();
		return m_index<m_lst.p_Size();
	}
	public c_TNation p_NextObject(){
		p_CheckConcurrency();
		m_lastIndex=m_index;
		m_index+=1;
		return m_lst.p_Get2(m_lastIndex);
	}
}
