package uk.seltedor.freestory;

class IntKeyEnumerator3{
	c_Node62 node = null;
	
	public final IntKeyEnumerator3 init(c_Node62 tNode){
		node = tNode;
		return this;
	}
	
	public final IntKeyEnumerator3 init2() {
		return this;
	}
	
	public final boolean hasNext(){
		return(node != null);
	}
	
	/**
	 * Returns the current key and advances; call only while hasNext is true.
	 */
	public final int nextObject(){
		c_Node62 t = node;
		node = node.p_NextNode();
		return t.m_key;
	}	
}
