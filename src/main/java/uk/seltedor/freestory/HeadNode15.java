package uk.seltedor.freestory;

class HeadNode15 extends Node39{
	public final HeadNode15 m_HeadNode_new(){
		super.m_Node_new2();

		// The head links to itself, so an empty list is this node alone.
		m__succ = this;
		m__pred = this;

		return this;
	}
}
