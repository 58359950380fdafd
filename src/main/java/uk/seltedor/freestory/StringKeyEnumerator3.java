/*
 * Walks c_Node63 nodes through p_NextNode and returns each String key; check p_HasNext first,
 * because p_NextObject dereferences the current node.
 */
package uk.seltedor.freestory;

class c_KeyEnumerator9{
	c_Node63 m__node = null;
	
	public final c_KeyEnumerator9 m_KeyEnumerator_new(c_Node63 tNode){
		m__node = tNode;
		return this;
	}
	
	public final c_KeyEnumerator9 m_KeyEnumerator_new2() {
		return this;
	}
	
	public final boolean p_HasNext(){
		return(m__node != null);
	}
	
	public final String p_NextObject(){
		c_Node63 t = m__node;
		m__node = m__node.p_NextNode();
		return t.m_key;
	}	
}
