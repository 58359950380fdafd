/*
 * Sets up a list head whose two links both point to itself.
 */
package uk.seltedor.freestory;

//***** Head node *****

class c_HeadNode7 extends c_Node25{
	
	public final c_HeadNode7 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node25)this;
		m__pred=(c_Node25)this;
		return this;
	}
}
