/*
 * Initialises a list head whose successor and predecessor are the head itself.
 */
package uk.seltedor.freestory;

//***** Head node *****

class c_HeadNode22 extends c_Node49{
	
	public final c_HeadNode22 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node49)this;
		m__pred=(c_Node49)this;
		return this;
	}
}
