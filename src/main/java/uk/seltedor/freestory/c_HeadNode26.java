/*
 * Sets up a list head linked to itself in both directions.
 */
package uk.seltedor.freestory;

//***** Head node *****

class c_HeadNode26 extends c_Node66{
	
	public final c_HeadNode26 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node66)this;
		m__pred=(c_Node66)this;
		return this;
	}
}
