package uk.seltedor.freestory;

class c_HeadNode38 extends c_Node92{
	
	
	/**
	 * Self-linked on creation: succ and pred both point at this head.
	 */
	public final c_HeadNode38 m_HeadNode_new(){
		m_Node_new2();
		m__succ=(c_Node92)this;
		m__pred=(c_Node92)this;
		return this;
	}
	
	/**
	 * The head holds no entry of its own, so this returns null.
	 */
	@Override
	public final c_Node92 p_GetNode(){
		return null;
	}
	
}
