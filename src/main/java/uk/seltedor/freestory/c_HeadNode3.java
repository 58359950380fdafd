/*
 * Sets up a list head that links to itself both ways and returns null from p_GetNode.
 */
package uk.seltedor.freestory;

//***** Head node *****

class c_HeadNode3 extends c_Node18{
	
	public final c_HeadNode3 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node18)this;
		m__pred=(c_Node18)this;
		return this;
	}
	
	@Override
	public final c_Node18 p_GetNode(){
		return null;
	}
}
