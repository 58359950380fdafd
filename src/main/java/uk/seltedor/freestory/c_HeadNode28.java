/*
 * Sets up a list head whose two links both point to itself.
 */
package uk.seltedor.freestory;

//***** Head node *****

class c_HeadNode28 extends c_Node68{
	
	public final c_HeadNode28 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node68)this;
		m__pred=(c_Node68)this;
		return this;
	}
}
