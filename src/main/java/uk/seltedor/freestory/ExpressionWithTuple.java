package uk.seltedor.freestory;

class ExpressionWithTuple extends Expression{ // Class ExpressionWithTuple
	static ExpressionWithTuple poolHead;
	
	public final ExpressionWithTuple initExpressionWithTuple(){
		super.initExpression();
		return this;
	}

	@Override
	public Instantiatable pool(){ // Function: pool
		return poolHead;
	}

	@Override
	public Instantiatable fact(){ // Function: fact
		return new ExpressionWithTuple().initExpressionWithTuple();
	}

	/**
	 * Operands before are taken as in Expression.collapse, but operands after come from the
	 * contents of one following complete tuple.
	 */
	@Override
	public final PooledNode collapse(PooledNode e){ // Function: collapse
		PooledNode nxt = e.nextNode();
		if(!complete()){
			ExTuple checkForTuple = bb_std_lang.as(ExTuple.class,nxt.value());
			if(checkForTuple != null){
				if(checkForTuple.complete()){
					int pb = paramsBefore();
					int ptotal = pb + paramsAfter();
					if(Phrase.completeExpressionsBehind(e,pb)){
						Expression[] childrenLoc = new Expression[ptotal];
						children = childrenLoc;
						int i = pb - 1;
						while(i >= 0){
							childrenLoc[i] = e.prevNode().value();
							e.prevNode().remove();
							i -= 1;
						}
						i = paramsBefore();
						while(i < ptotal){
							// Slots are filled from the tuple in order, with null as the default
							// if it holds fewer values than paramsAfter.
							childrenLoc[i] = checkForTuple.contents.popParameter(null);
							i += 1;
						}
						checkForTuple.shelve();
						nxt.remove();
						bake(e);
						// Re-read because the tuple node has been removed.
						nxt = e.nextNode();
					}
				}
			}
		}
		return nxt;
	}
}
