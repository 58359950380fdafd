/*
 * Initialises a list head whose successor and predecessor are the head itself.
 */
package uk.seltedor.freestory;

//***** Head node *****

class c_HeadNode6 extends c_Node23{
	
	public final c_HeadNode6 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node23)this;
		m__pred=(c_Node23)this;
		return this;
	}
}
