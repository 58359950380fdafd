/*
 * Wraps a c_List18 so that it can be iterated in reverse order through a c_BackwardsEnumerator2.
 */
package uk.seltedor.freestory;

class c_BackwardsList2 {

	c_List18 m_list = null;

	public final c_BackwardsList2 m_BackwardsList_new(c_List18 l) {
		m_list = l;
		return this;
	}

	public final c_BackwardsList2 m_BackwardsList_new2() {
		return this;
	}

	public final c_BackwardsEnumerator2 p_ObjectEnumerator() {
		return new c_BackwardsEnumerator2().m_BackwardsEnumerator_new(m_list);
	}
}
