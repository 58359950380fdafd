/*
 * Opening bracket token. Parsing yields whatever c_Instance154 allocates when
 * c_Phrase.m_MakeTuple2 reports true, otherwise the shared bracket instance; collapse counts
 * nesting depth and fills an empty slot before a left-blocking node.
 */
package uk.seltedor.freestory;

class c_EX_OpenBracket extends c_EX_NonInstantiated{
	public final c_EX_OpenBracket m_EX_OpenBracket_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_OpenBracket m__pool;
	static c_EX_OpenBracket m_inst;

	@Override
	public final String p_token(){
		return "(";
	}

	@Override
	public c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public c_Instantiatable p__Fact(){
		return new c_EX_OpenBracket().m_EX_OpenBracket_new();
	}

	@Override
	public boolean p_Complete(){
		return false;
	}

	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += this.p_token().length();
		return c_Phrase.m_MakeTuple2() ? c_Instance154.m_Allocate() : c_EX_OpenBracket.m_inst;
	}

	@Override
	public c_PooledNode2 p_Collapse(final c_PooledNode2 t_e){
		c_Phrase.m_nestDepth += 1;
		c_PooledNode2 t_p=t_e.p_NextNode();
		if(t_p!=null){
			// If the next node blocks on its left, as a comma in "(," does, a null is appended at
			// this node and the phrase is flagged as changed.
			if(t_p.p_Value().p_BlockLeft()){
				c_Phrase.m_phraseChanged=true;
				t_e.p_Append(c_EX_Null.m_inst);
			}
		}
		return t_e.p_NextNode();
	}

	@Override
	public final boolean p_BlockRight(){
		return true;
	}

}
