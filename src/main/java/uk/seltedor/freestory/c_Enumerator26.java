package uk.seltedor.freestory;

//c_Enumerator26
class c_Enumerator26 {
	/**
	 * Enumerates a c_List35 as c_TQuickMessage objects, from first to last.
	 */
	c_List35 m__list=null;
	c_Node52 m__curr=null;
	public final c_Enumerator26 m_Enumerator_new(c_List35 list) {
		m__list=list;
		m__curr=list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext() {
		return m__curr!=m__list.m__head;
	}
	public final c_TQuickMessage p_NextObject() {
		c_TQuickMessage data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return data;
	}
}
