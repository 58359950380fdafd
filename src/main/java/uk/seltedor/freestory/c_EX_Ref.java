/*
 * Marker token "ref:" that is shared rather than allocated, counts as complete, blocks on both
 * sides and stays in place during collapse, so neighbouring operators treat it as a boundary.
 */
package uk.seltedor.freestory;

class c_EX_Ref extends c_EX_NonInstantiated{
	public final c_EX_Ref m_EX_Ref_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_Ref m__pool;
	static c_EX_Ref m_inst;

	@Override
	public final String p_token(){
		return "ref:";
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_Ref().m_EX_Ref_new();
	}

	@Override
	public final boolean p_Complete(){
		return true;
	}

	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += this.p_token().length();
		return c_EX_Ref.m_inst;
	}

	@Override
	public final c_PooledNode2 p_Collapse(final c_PooledNode2 t_e){
		// No rewrite here: the tracer just moves to the following node.
		return t_e.p_NextNode();
	}

	@Override
	public final boolean p_BlockLeft(){
		return true;
	}

	@Override
	public final boolean p_BlockRight(){
		return true;
	}

}
