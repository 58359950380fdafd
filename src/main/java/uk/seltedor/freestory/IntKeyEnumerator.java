/*
 * Walks c_Node61 nodes one by one through p_NextNode, handing back each int key until the chain
 * reaches null.
 */
package uk.seltedor.freestory;

class IntKeyEnumerator{
	c_Node61 node = null;
	
	public final IntKeyEnumerator init(c_Node61 tNode){
		node = tNode;
		return this;
	}
	
	public final IntKeyEnumerator init2() {
		return this;
	}
	
	public final boolean hasNext(){
		return(node != null);
	}
	
	public final int nextObject(){
		c_Node61 t = node;
		node = node.p_NextNode();
		return t.m_key;
	}	
}
