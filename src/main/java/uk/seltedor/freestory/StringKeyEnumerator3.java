package uk.seltedor.freestory;

class StringKeyEnumerator3{
	c_Node63 node = null;
	
	public final StringKeyEnumerator3 init(c_Node63 tNode){
		node = tNode;
		return this;
	}
	
	public final StringKeyEnumerator3 init2() {
		return this;
	}
	
	public final boolean hasNext(){
		return(node != null);
	}
	
	/**
	 * Returns the current key and advances; call only while hasNext is true.
	 */
	public final String nextObject(){
		c_Node63 t = node;
		node = node.p_NextNode();
		return t.m_key;
	}	
}
