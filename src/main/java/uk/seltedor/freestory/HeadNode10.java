/*
 * List head whose successor and predecessor start as itself; p_GetNode returns null for it.
 */
package uk.seltedor.freestory;

class c_HeadNode10 extends c_Node30{
	public final c_HeadNode10 m_HeadNode_new(){
		super.m_Node_new2();

		m__succ = this;
		m__pred = this;

		return this;
	}

	@Override
	public final c_Node30 p_GetNode(){
		return null;
	}
}
