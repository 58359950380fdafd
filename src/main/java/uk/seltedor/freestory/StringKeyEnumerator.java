/*
 * Walks c_Node48 nodes one by one through p_NextNode, handing back each String key until the chain
 * reaches null.
 */
package uk.seltedor.freestory;

class StringKeyEnumerator{
	c_Node48 node = null;
	
	public final StringKeyEnumerator init(c_Node48 tNode){
		node = tNode;
		return this;
	}
	
	public final StringKeyEnumerator init2() {
		return this;
	}
	
	public final boolean hasNext(){
		return(node != null);
	}
	
	public final String nextObject(){
		c_Node48 t = node;
		node = node.p_NextNode();
		return t.m_key;
	}	
}
