/*
 * Variant whose after-parameters come from a complete tuple node directly after it, rather than
 * from separate neighbours. When the tuple is present and enough expressions lie behind, it takes
 * the before-parameters, pops p_ParamsAfter values from the tuple, shelves and removes the tuple
 * node, then tries to bake. Otherwise nothing changes and the following node is returned.
 */
package uk.seltedor.freestory;

class c_ExpressionWithTuple extends c_Expression{ // Class ExpressionWithTuple
	static c_ExpressionWithTuple m__pool;
	
	public final c_ExpressionWithTuple m_ExpressionWithTuple_new(){
		super.m_Expression_new();
		return this;
	}

	@Override
	public c_Instantiatable p__Pool(){ // Function: pool
		return m__pool;
	}

	@Override
	public c_Instantiatable p__Fact(){ // Function: fact
		return new c_ExpressionWithTuple().m_ExpressionWithTuple_new();
	}

	@Override
	public final c_PooledNode2 p_Collapse(c_PooledNode2 e){ // Function: collapse
		c_PooledNode2 nxt = e.p_NextNode();
		if(!p_Complete()){
			c_EX_Tuple checkForTuple = bb_std_lang.as(c_EX_Tuple.class,nxt.p_Value());
			if(checkForTuple != null){
				if(checkForTuple.p_Complete()){
					int pb = p_ParamsBefore();
					int ptotal = pb + p_ParamsAfter();
					if(c_Phrase.m_CompleteExpressionsBehind(e,pb)){
						c_Expression[] childrenLoc = new c_Expression[ptotal];
						m_children = childrenLoc;
						int i = pb - 1;
						while(i >= 0){
							childrenLoc[i] = e.p_PrevNode().p_Value();
							e.p_PrevNode().p_Remove2();
							i -= 1;
						}
						i = p_ParamsBefore();
						while(i < ptotal){
							// One tuple parameter is popped per after-slot, in tuple order.
							childrenLoc[i] = checkForTuple.m_contents.p_PopParameter(null);
							i += 1;
						}
						checkForTuple.p_Shelve();
						nxt.p_Remove2();
						p_Bake2(e);
						// Re-read because the tuple node has been removed.
						nxt = e.p_NextNode();
					}
				}
			}
		}
		return nxt;
	}
}
