package uk.seltedor.freestory;

class HeadNode10 extends Node30{
	public final HeadNode10 m_HeadNode_new(){
		super.m_Node_new2();

		// The head links to itself, so an empty list is this node alone.
		m__succ = this;
		m__pred = this;

		return this;
	}

	@Override
	public final Node30 p_GetNode(){
		return null;
	}
}
