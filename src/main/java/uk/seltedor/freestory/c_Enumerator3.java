package uk.seltedor.freestory;

/**
 * Enumerates a c_List5 from first to last.
 */
class c_Enumerator3{
	c_List5 m__list=null;
	c_Node45 m__curr=null;
	public final c_Enumerator3 m_Enumerator_new(c_List5 t_list){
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
	public final c_TweakCategory p_NextObject(){
		c_TweakCategory t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
