package uk.seltedor.freestory;

/**
 * Enumerates a c_List37 from first to last.
 */
class c_Enumerator{
	c_List37 m__list=null;
	c_Node30 m__curr=null;
	public final c_Enumerator m_Enumerator_new(c_List37 t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		// Steps over nodes that were removed while enumerating.
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.m__head;
	}
	public final c_Gel p_NextObject(){
		c_Gel t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
