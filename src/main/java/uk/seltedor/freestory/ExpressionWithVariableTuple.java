package uk.seltedor.freestory;

/**
 * Like ExpressionWithTuple, but the number of operands after is the tuple's own count rather than
 * paramsAfter.
 */
class ExpressionWithVariableTuple extends Expression{ // Class ExpressionWithVariableTuple
	static ExpressionWithVariableTuple poolHead;
	
	public final ExpressionWithVariableTuple initExpressionWithVariableTuple(){
		super.initExpression();
		return this;
	}
	
	@Override
	public Instantiatable pool(){ // Function: pool
		return poolHead;
	}

	@Override
	public Instantiatable fact(){ // Function: fact
		return new ExpressionWithVariableTuple().initExpressionWithVariableTuple();
	}

	@Override
	public final PooledNode collapse(PooledNode e){ // Function: collapse
		PooledNode nxt = e.nextNode();
		if(!complete()){
			ExTuple checkForTuple = bb_std_lang.as(ExTuple.class,nxt.value());
			if(checkForTuple != null){
				if(checkForTuple.complete()){
					int pb = paramsBefore();
					if(Phrase.completeExpressionsBehind(e,paramsBefore())){
						// The count is read before popping, since popping shrinks the contents.
						// Example: pb 1 and a three-item tuple give four children.
						int c = checkForTuple.contents.count();
						Expression[] childrenLoc = new Expression[pb + c];
						children = childrenLoc;
						int i = paramsBefore() - 1;
						while(i >= 0){
							childrenLoc[i] = e.prevNode().value();
							e.prevNode().remove();
							i -= 1;
						}
						i = pb;
						while(i < pb + c){
							children[i] = checkForTuple.contents.popParameter(null);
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
