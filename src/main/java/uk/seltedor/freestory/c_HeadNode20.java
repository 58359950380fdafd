/*
 * Initialises a list head whose successor and predecessor both point back to itself.
 */
package uk.seltedor.freestory;

//***** Head node *****

class c_HeadNode20 extends c_Node46{
	
	public final c_HeadNode20 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node46)this;
		m__pred=(c_Node46)this;
		return this;
	}
}
