/*
 * Walks a c_Stack11 of screens from index 0 upward, returning each one in turn until the stack's
 * current length is reached.
 */
package uk.seltedor.freestory;

//c_Enumerator24
class c_Enumerator24 {
	public c_Enumerator24() {
	}
	c_Stack11 m_stack=null;
	public final c_Enumerator24 m_Enumerator_new(c_Stack11 stack2) {
		m_stack=stack2;
		return this;
	}
	public final c_Enumerator24 m_Enumerator_new2() {
		return this;
	}
	public final boolean p_HasNext() {
		return m_index<m_stack.p_Length2();
	}
	int m_index=0;
	public final c_GScreen p_NextObject() {
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
