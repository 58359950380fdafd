/*
 * Walks a c_Stack22 of story pages from index 0 upward, returning each one in turn until the
 * stack's current length is reached.
 */
package uk.seltedor.freestory;

//c_Enumerator15
class c_Enumerator15 {
	public c_Enumerator15() {
	}
	c_Stack22 m_stack=null;
	public final c_Enumerator15 m_Enumerator_new(c_Stack22 stack2) {
		m_stack=stack2;
		return this;
	}
	public final c_Enumerator15 m_Enumerator_new2() {
		return this;
	}
	public final boolean p_HasNext() {
		return m_index<m_stack.p_Length2();
	}
	int m_index=0;
	public final c_StoryPage p_NextObject() {
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
