/*
 * List head whose successor and predecessor start as itself; p_GetNode returns null for it.
 */
package uk.seltedor.freestory;

class c_HeadNode extends c_Node3{
	public final c_HeadNode m_HeadNode_new(){
		super.m_Node_new2();

		m__succ = this;
		m__pred = this;

		return this;
	}

	@Override
	public final c_Node3 p_GetNode(){
		return null;
	}
}
