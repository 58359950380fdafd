/*
 * Comma between operands. Parsing yields the shared instance; collapse fills an empty slot before
 * a left-blocking node, then removes the comma once the nodes on both sides are complete.
 */
package uk.seltedor.freestory;

class c_EX_Separator extends c_EX_NonInstantiated{
	public final c_EX_Separator m_EX_Separator_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_Separator m__pool;
	static c_EX_Separator m_inst;

	@Override
	public final String p_token(){
		return ",";
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_Separator().m_EX_Separator_new();
	}

	@Override
	public final boolean p_Complete(){
		return false;
	}

	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += this.p_token().length();
		return c_EX_Separator.m_inst;
	}

	@Override
	public final c_PooledNode2 p_Collapse(final c_PooledNode2 t_e){
		c_PooledNode2 t_p;
    	t_p=t_e.p_NextNode();
    	// If the next node blocks on its left, as a second comma in ",," does, a null is appended
    	// at this node.
    	if(t_p!=null){
    		if(t_p.p_Value().p_BlockLeft()){
    			c_Phrase.m_phraseChanged=true;
    			t_e.p_Append(c_EX_Null.m_inst);
    		}
    	}
		// An unfinished neighbour on either side keeps the comma for a later pass; a missing
		// neighbour is no obstacle.
		if(t_e.p_PrevNode()!=null){
			if(!t_e.p_PrevNode().p_Value().p_Complete()){
				return t_e.p_NextNode();
			}
		}
		if(t_e.p_NextNode()!=null){
			if(!t_e.p_NextNode().p_Value().p_Complete()){
				return t_e.p_NextNode();
			}
		}
		t_p = t_e.p_NextNode();
		c_Phrase.m_phraseChanged=true;
		t_e.p_Remove2();
		return t_p;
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
