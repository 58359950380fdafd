package uk.seltedor.freestory;

/**
 * Enumerates a c_List11 from first to last.
 */
class c_Enumerator2{
	c_List11 m__list=null;
	c_Node32 m__curr=null;
	public final c_Enumerator2 m_Enumerator_new(c_List11 t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
}
