/*
 * Head of a circular pooled list that links to itself when empty; p_GetNode returns null.
 */
package uk.seltedor.freestory;

class c_PooledHeadNode2 extends c_PooledNode2
{

	public final c_PooledHeadNode2 m_PooledHeadNode_new()
	{
		super.m_PooledNode_new();
		m__succ = this;
		m__pred = this;
		return this;
	}

	@Override public final c_PooledNode2 p_GetNode()
	{
		return null;
	}

}
