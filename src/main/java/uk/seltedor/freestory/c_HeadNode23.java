/*
 * Sets up a list head whose two links both point to itself.
 */
package uk.seltedor.freestory;

//***** Head node *****

class c_HeadNode23 extends c_Node50{
	
	public final c_HeadNode23 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node50)this;
		m__pred=(c_Node50)this;
		return this;
	}
}
