package uk.seltedor.freestory;

class StringKeyEnumerator2{
	c_Node56 node = null;
	
	public final StringKeyEnumerator2 init(c_Node56 tNode){
		node = tNode;
		return this;
	}
	
	public final StringKeyEnumerator2 init2() {
		return this;
	}
	
	public final boolean hasNext(){
		return(node != null);
	}
	
	/**
	 * Returns the current key and advances; call only while hasNext is true.
	 */
	public final String nextObject(){
		c_Node56 t = node;
		node = node.p_NextNode();
		return t.m_key;
	}	
}
