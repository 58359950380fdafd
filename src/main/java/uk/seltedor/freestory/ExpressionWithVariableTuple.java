/*
 * Like the fixed-tuple variant, except the child count is set by how many items the tuple holds
 * rather than by p_ParamsAfter, so any number of arguments is accepted. Nothing changes unless the
 * next node is a complete tuple and enough expressions lie behind.
 */
package uk.seltedor.freestory;

class c_ExpressionWithVariableTuple extends c_Expression{ // Class ExpressionWithVariableTuple
	static c_ExpressionWithVariableTuple m__pool;
	
	public final c_ExpressionWithVariableTuple m_ExpressionWithVariableTuple_new(){
		super.m_Expression_new();
		return this;
	}
	
	@Override
	public c_Instantiatable p__Pool(){ // Function: pool
		return m__pool;
	}

	@Override
	public c_Instantiatable p__Fact(){ // Function: fact
		return new c_ExpressionWithVariableTuple().m_ExpressionWithVariableTuple_new();
	}

	@Override
	public final c_PooledNode2 p_Collapse(c_PooledNode2 e){ // Function: collapse
		c_PooledNode2 nxt = e.p_NextNode();
		if(!p_Complete()){
			c_EX_Tuple checkForTuple = bb_std_lang.as(c_EX_Tuple.class,nxt.p_Value());
			if(checkForTuple != null){
				if(checkForTuple.p_Complete()){
					int pb = p_ParamsBefore();
					if(c_Phrase.m_CompleteExpressionsBehind(e,p_ParamsBefore())){
						// Example: one before-parameter and a tuple of 3 items give 4 children,
						// with slots 1 to 3 filled from the tuple.
						int c = checkForTuple.m_contents.p_Count();
						c_Expression[] childrenLoc = new c_Expression[pb + c];
						m_children = childrenLoc;
						int i = p_ParamsBefore() - 1;
						while(i >= 0){
							childrenLoc[i] = e.p_PrevNode().p_Value();
							e.p_PrevNode().p_Remove2();
							i -= 1;
						}
						i = pb;
						while(i < pb + c){
							m_children[i] = checkForTuple.m_contents.p_PopParameter(null);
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
