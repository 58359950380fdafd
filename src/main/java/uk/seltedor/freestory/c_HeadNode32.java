/*
 * Sets up a list head linked to itself both ways, with p_GetNode returning null.
 */
package uk.seltedor.freestory;

//***** Head node *****

class c_HeadNode32 extends c_Node74{
	
	public final c_HeadNode32 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node74)this;
		m__pred=(c_Node74)this;
		return this;
	}
	
	@Override
	public final c_Node74 p_GetNode(){
		return null;
	}
}
