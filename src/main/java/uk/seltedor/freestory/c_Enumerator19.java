package uk.seltedor.freestory;

/**
 * Enumerates a c_List29 from first to last.
 */
class c_Enumerator19{
	c_List29 m__list=null;
	c_Node71 m__curr=null;
	public final c_Enumerator19 m_Enumerator_new(c_List29 t_list){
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
	public final c_TShopItem p_NextObject(){
		c_TShopItem t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
