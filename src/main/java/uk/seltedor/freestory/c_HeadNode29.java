/*
 * Initialises a list head whose successor and predecessor both point back to itself.
 */
package uk.seltedor.freestory;

//***** Head node *****

class c_HeadNode29 extends c_Node71{
	
	public final c_HeadNode29 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node71)this;
		m__pred=(c_Node71)this;
		return this;
	}
}
