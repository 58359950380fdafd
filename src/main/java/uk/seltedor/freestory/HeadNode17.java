/*
 * List head node whose successor and predecessor links start as itself.
 */
package uk.seltedor.freestory;

class c_HeadNode17 extends c_Node41{
	public final c_HeadNode17 m_HeadNode_new(){
		super.m_Node_new2();

		m__succ = this;
		m__pred = this;

		return this;
	}
}
