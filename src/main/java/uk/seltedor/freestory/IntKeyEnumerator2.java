package uk.seltedor.freestory;

class IntKeyEnumerator2{
	c_Node31 node = null;
	
	public final IntKeyEnumerator2 init(c_Node31 tNode){
		node = tNode;
		return this;
	}
	
	public final IntKeyEnumerator2 init2() {
		return this;
	}
	
	public final boolean hasNext(){
		return(node != null);
	}
	
	/**
	 * Returns the current key and advances; call only while hasNext is true.
	 */
	public final int nextObject(){
		c_Node31 t = node;
		node = node.p_NextNode();
		return t.m_key;
	}	
}
