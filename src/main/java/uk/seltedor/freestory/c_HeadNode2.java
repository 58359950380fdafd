/*
 * Sets up a self-linked list head whose p_GetNode override returns null, not a node.
 */
package uk.seltedor.freestory;

class c_HeadNode2 extends c_Node8{
	
	
	public final c_HeadNode2 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node8)this;
		m__pred=(c_Node8)this;
		return this;
	}
	
	@Override
	public final c_Node8 p_GetNode(){
		return null;
	}
	
}
