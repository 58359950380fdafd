package uk.seltedor.freestory;

class c_HeadNode11 extends c_Node32{
	public final c_HeadNode11 m_HeadNode_new(){
		super.m_Node_new2();

		// The head links to itself, so an empty list is this node alone.
		m__succ = this;
		m__pred = this;

		return this;
	}

	/**
	 * The head holds no entry of its own, so this returns null and p_NextNode stops at the end.
	 */
	@Override
	public final c_Node32 p_GetNode(){
		return null;
	}
}
