package uk.seltedor.freestory;

//c_Enumerator17
class c_Enumerator17 {
	/**
	 * Enumerates a c_List27 as c_TTrainingObject objects, from first to last.
	 */
	c_List27 m__list=null;
	c_Node67 m__curr=null;
	public final c_Enumerator17 m_Enumerator_new(c_List27 list) {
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
	public final c_TTrainingObject p_NextObject() {
		c_TTrainingObject data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return data;
	}
}
