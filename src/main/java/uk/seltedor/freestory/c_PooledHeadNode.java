/*
 * Head of a circular pooled list that links to itself when empty; p_GetNode returns null.
 */
package uk.seltedor.freestory;

class c_PooledHeadNode extends c_PooledNode
{

	public final c_PooledHeadNode m_PooledHeadNode_new()
	{
		super.m_PooledNode_new();
		m__succ = this;
		m__pred = this;

		return this;
	}

	@Override public final c_PooledNode p_GetNode()
	{
		return null;
	}

}
