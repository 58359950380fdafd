/*
 * Initialises a list head whose successor and predecessor are the head itself.
 */
package uk.seltedor.freestory;

//***** Head node *****

class c_HeadNode27 extends c_Node67{
	
	public final c_HeadNode27 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node67)this;
		m__pred=(c_Node67)this;
		return this;
	}
}
