/*
 * Walks c_Node62 nodes through p_NextNode and returns each int key; check p_HasNext first, because
 * p_NextObject dereferences the current node.
 */
package uk.seltedor.freestory;

class c_KeyEnumerator6{
	c_Node62 m__node = null;
	
	public final c_KeyEnumerator6 m_KeyEnumerator_new(c_Node62 tNode){
		m__node = tNode;
		return this;
	}
	
	public final c_KeyEnumerator6 m_KeyEnumerator_new2() {
		return this;
	}
	
	public final boolean p_HasNext(){
		return(m__node != null);
	}
	
	public final int p_NextObject(){
		c_Node62 t = m__node;
		m__node = m__node.p_NextNode();
		return t.m_key;
	}	
}
