/*
 * Bracketed group that holds a parsed phrase of contents and counts as complete once contents are
 * attached. Shelving first shelves and drops the contents, then puts this node back into its class
 * pool.
 */
package uk.seltedor.freestory;

class c_EX_Tuple extends c_EX_OpenBracket{
	static c_EX_Tuple m__pool;
	c_Phrase m_contents=null;
	public final c_EX_Tuple m_EX_Tuple_new(c_Phrase t_p){
		super.m_EX_OpenBracket_new();
		m_contents=t_p;
		return this;
	}
	public final c_EX_Tuple m_EX_Tuple_new2(){
		super.m_EX_OpenBracket_new();
		return this;
	}
	public final c_PooledNode2 p_Collapse(c_PooledNode2 t_e){
		// A complete tuple stays in place and collapsing moves on to the next node. An incomplete
		// one falls back to the bracket's own collapse.
		if(p_Complete()){
			return t_e.p_NextNode();
		}
		return super.p_Collapse(t_e);
	}
	public final boolean p_Complete(){
		return m_contents!=null;
	}
	public final int p_Shelve(){
		if(m_contents!=null){
			m_contents.p_Shelve();
			m_contents=null;
		}
		p__Pool().p_InsertAfter(this);
		return 0;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_Tuple().m_EX_Tuple_new2());
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
