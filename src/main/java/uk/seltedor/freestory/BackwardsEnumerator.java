/*
 * Walks a c_List17 from tail to head, starting at the head sentinel's predecessor and stopping
 * when it reaches the head again.
 */
package uk.seltedor.freestory;

class c_BackwardsEnumerator {

	c_List17 m__list = null;
	c_Node41 m__curr = null;

	public final c_BackwardsEnumerator m_BackwardsEnumerator_new(c_List17 l) {
		m__list = l;
		m__curr = l.m__head.m__pred;
		return this;
	}

	public final c_BackwardsEnumerator m_BackwardsEnumerator_new2() {
		return this;
	}

	public final boolean p_HasNext() {
		// Skip nodes that were unlinked from the list
		while (m__curr.m__pred.m__succ != m__curr) {
			m__curr = m__curr.m__pred;
		}
		return m__curr != m__list.m__head;
	}

	public final c_StatHistory p_NextObject() {
		c_StatHistory data;
		data = m__curr.m__data;
		m__curr = m__curr.m__pred;
		return data;
	}
}
