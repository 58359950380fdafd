/*
 * Sets up a list head linked to itself in both directions.
 */
package uk.seltedor.freestory;

//***** Head node *****

class c_HeadNode21 extends c_Node47{
	
	public final c_HeadNode21 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node47)this;
		m__pred=(c_Node47)this;
		return this;
	}
}
