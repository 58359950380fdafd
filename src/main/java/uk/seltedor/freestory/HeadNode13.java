package uk.seltedor.freestory;

class HeadNode13 extends Node37{
	public final HeadNode13 m_HeadNode_new(){
		super.m_Node_new2();

		// The head links to itself, so an empty list is this node alone.
		m__succ = this;
		m__pred = this;

		return this;
	}
}
