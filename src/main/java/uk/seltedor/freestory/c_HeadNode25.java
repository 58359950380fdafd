/*
 * Initialises a list head whose successor and predecessor both point back to itself.
 */
package uk.seltedor.freestory;

//***** Head node *****

class c_HeadNode25 extends c_Node53{
	
	public final c_HeadNode25 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node53)this;
		m__pred=(c_Node53)this;
		return this;
	}
}
