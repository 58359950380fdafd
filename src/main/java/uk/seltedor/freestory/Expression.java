package uk.seltedor.freestory;

/**
 * Pooled expression node. Operands are taken from neighbouring phrase nodes into children, and
 * constant subtrees are folded as they complete.
 */
class Expression extends Instantiatable{ // Class Expression

	//Fields
	Expression[] children = new Expression[0];
	static Expression poolHead;
	static Expression[] emptyChildren;

	public final Expression initExpression(){
		super.initInstantiatable();
		return this;
	}

	//Methods
	public String token(){ // Function: token
		return "";
	}

	public String asString(){ // Function: asString
		return "";
	}

	@Override
	public int shelve(){ // Function: shelve
		Expression[] childrenLoc = children;
		int childrenLength = bb_std_lang.length(childrenLoc);
		for(int i = 0; i < childrenLength; i = i + 1){
			childrenLoc[i].shelve();
			childrenLoc[i] = null;
		}
		// Swaps in the shared empty array only when entries existed, so an already empty array is
		// left alone.
		if(childrenLength > 0){
			children = emptyChildren;
		}
		super.shelve();
		return 0;
	}

	public Expression make(){ // Function: make
		DiscLog.discLog("You forgot to add a 'make' method to an expression!");
		bb_std_lang.error("You forgot to add a 'make' method to an expression!");
		return null;
	}

	public int paramsAfter(){ // Function: paramsAfter
		return 0;
	}

	public int paramsBefore(){ // Function: paramsBefore
		return 0;
	}

	/**
	 * True once children holds exactly as many operands as are expected before and after this
	 * node.
	 */
	public boolean complete(){ // Function: complete
		return bb_std_lang.length(children) == paramsAfter() + paramsBefore();
	}

	public boolean isConst(){ // Function: isConst
		return false;
	}

	public float asFloat(){ // Function: asFloat
		return 0.0f;
	}

	public Expression evaluate(){ // Function: evaluate
		ExTempFloat res = TempFloatPool.allocate();
		res.value = asFloat();
		return res;
	}

	/**
	 * Folds only when every child is constant. evaluate() must run before shelve(), because
	 * shelving clears the children it reads.
	 */
	public int bake(PooledNode e){ // Function: bake
		Expression[] childrenLoc = children;
		int childrenLength = bb_std_lang.length(childrenLoc);
		for(int i = 0; i < childrenLength; i = i + 1){
			if(childrenLoc[i].isConst() == false){return 0;};
		}
		Phrase.phraseChanged = true;
		e.setValue(evaluate());
		shelve();
		return 0;
	}

	public PooledNode collapse(PooledNode e){ // Function: collapse
		// Takes operands only when enough complete expressions sit on both sides; otherwise the
		// phrase is left as it was.
		if(complete() == false && Phrase.completeExpressionsAhead(e,paramsAfter()) && Phrase.completeExpressionsBehind(e,paramsBefore())){
			Phrase.phraseChanged = true;
			int pb = paramsBefore();
			int ptotal = paramsAfter() + pb;
			Expression[] childrenLoc = new Expression[ptotal];
			children = childrenLoc;
			// Operands before are pulled nearest first into descending slots, which keeps their
			// left-to-right order. With pb 2, the previous node goes to slot 1 and the one before
			// it to slot 0.
			int i = pb - 1;
			while(i >= 0){
				childrenLoc[i] = e.prevNode().value();
				e.prevNode().remove();
				i -= 1;
			}
			i = pb;
			while(i < ptotal){
				childrenLoc[i] = e.nextNode().value();
				e.nextNode().remove();
				i += 1;
			}
			bake(e);
		}
		// After the removals, this is the first node not consumed as an operand.
		return e.nextNode();
	}

	public PooledNode forceComplete(PooledNode e){ // Function: forceComplete
		return e.nextNode();
	}

	public boolean defined(){ // Function: defined
		return true;
	}

	public Expression retain(){ // Function: retain
		Expression[] childrenLoc = children;
		if(childrenLoc.length != 0){
			int childrenLength = bb_std_lang.length(childrenLoc);
			if(childrenLength > 0){
				for(int i = 0; i < childrenLength; i = i + 1){
					childrenLoc[i] = childrenLoc[i].retain();
				}
			}
		}
		return this;
	}

	@Override
	public Instantiatable pool(){ // Function: pool
		return poolHead;
	}

	public boolean asBool(){ // Function: asBool
		return false;
	}

	public c_GColour asColour(){ // Function: asColour
		return c_GColour.m_White;
	}

	public GImage asImage(){ // Function: asImage
		return AtlasManager.getAtlasedImage(asString());
	}

	public int setFrom(Expression from){ // Function: setFrom
		return 0;
	}

	public int setFloat(float f){ // Function: setFloat
		return 0;
	}

	@Override
	public Instantiatable fact(){ // Function: fact
		return new Expression().initExpression();
	}

	@Override
	public int imprintInstance(){ // Function: imprintInstance
		Expression myInstance = bb_std_lang.as(Expression.class,instance);
		Expression[] childrenLoc = children;
		int childrenLength = bb_std_lang.length(childrenLoc);
		// The instance gets a children array of the same length, then each child is instantiated
		// in turn.
		myInstance.children = (Expression[])bb_std_lang.resize(childrenLoc,childrenLength,Expression.class);
		for(int i = 0; i < childrenLength; i = i + 1){
			childrenLoc[i].instantiateOnce();
		}
		return 0;
	}

	@Override
	public final int resolveLinks(){ // Function: resolveLinks
		Expression[] childrenLoc = children;
		int childrenLength = bb_std_lang.length(childrenLoc);
		for(int i = 0; i < childrenLength; i = i + 1){
			childrenLoc[i] = LinkResolver.of(childrenLoc[i]);
		}
		return 0;
	}

	public boolean blockLeft(){ // Function: blockLeft
		return false;
	}

	/**
	 * Negative, zero or positive as this value is below, equal to or above the other as floats.
	 */
	public float compare(Expression with){ // Function: compare
		return asFloat() - with.asFloat();
	}

	public boolean blockRight(){ // Function: blockRight
		return false;
	}
}
