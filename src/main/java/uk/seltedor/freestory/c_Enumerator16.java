package uk.seltedor.freestory;

//c_Enumerator16
class c_Enumerator16 {
	/**
	 * Enumerates a c_List25 as c_TBall_Type objects, from first to last.
	 */
	c_List25 m__list=null;
	c_Node53 m__curr=null;
	public final c_Enumerator16 m_Enumerator_new(c_List25 list) {
		m__list=list;
		m__curr=list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext() {
		return m__curr!=m__list.m__head;
	}
	/**
	 * Steps past the node before returning its data, so the caller may unlink that node.
	 */
	public final c_TBall_Type p_NextObject() {
		c_TBall_Type data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return data;
	}
}
