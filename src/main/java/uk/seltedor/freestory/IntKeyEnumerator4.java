package uk.seltedor.freestory;

class IntKeyEnumerator4{
	c_Node65 node = null;
	
	public final IntKeyEnumerator4 init(c_Node65 tNode){
		node = tNode;
		return this;
	}
	
	public final IntKeyEnumerator4 init2() {
		return this;
	}
	
	public final boolean hasNext(){
		return(node != null);
	}
	
	/**
	 * Returns the current key and advances; call only while hasNext is true.
	 */
	public final int nextObject(){
		c_Node65 t = node;
		node = node.p_NextNode();
		return t.m_key;
	}	
}
