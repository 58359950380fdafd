/*
 * Initialises a self-linked list head; its p_GetNode override returns null instead of a node.
 */
package uk.seltedor.freestory;

//***** Head node *****

class c_HeadNode24 extends c_Node52{
	
	public final c_HeadNode24 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node52)this;
		m__pred=(c_Node52)this;
		return this;
	}
	
	@Override
	public final c_Node52 p_GetNode(){
		return null;
	}
}
