/*
 * Sets up a list head linked to itself in both directions.
 */
package uk.seltedor.freestory;

//***** Head node *****

class c_HeadNode30 extends c_Node72{
	
	public final c_HeadNode30 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node72)this;
		m__pred=(c_Node72)this;
		return this;
	}
}
