/*
 * Wraps a c_List17 so that it can be iterated in reverse order through a c_BackwardsEnumerator.
 */
package uk.seltedor.freestory;

class c_BackwardsList {

	c_List17 m__list = null;

	public final c_BackwardsList m_BackwardsList_new(c_List17 l) {
		m__list = l;
		return this;
	}

	public final c_BackwardsList m_BackwardsList_new2() {
		return this;
	}

	public final c_BackwardsEnumerator p_ObjectEnumerator() {
		return new c_BackwardsEnumerator().m_BackwardsEnumerator_new(m__list);
	}
}
