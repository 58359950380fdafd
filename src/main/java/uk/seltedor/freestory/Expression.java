/*
 * Base node of an expression tree built in place inside a phrase's node list. p_Collapse takes the
 * number of already-complete neighbouring expressions it declares it needs, before and after it,
 * and stores them in m_children. p_Bake2 then replaces the node with an evaluated constant when
 * every child is constant. The defaults for tokens, parameter counts and the As* conversions are
 * empty, zero or false, for subclasses to override. Shelve, Retain, ImprintInstance and
 * ResolveLinks all recurse through the children.
 */
package uk.seltedor.freestory;

class c_Expression extends c_Instantiatable{ // Class Expression

	//Fields
	c_Expression[] m_children = new c_Expression[0];
	static c_Expression m__pool;
	/**
	 * Shelved expressions point at this shared array so they hold no references to released
	 * children.
	 */
	static c_Expression[] m_emptyChildren;

	public final c_Expression m_Expression_new(){
		super.m_Instantiatable_new();
		return this;
	}

	//Methods
	public String p_token(){ // Function: token
		return "";
	}

	public String p_AsString(){ // Function: asString
		return "";
	}

	@Override
	public int p_Shelve(){ // Function: shelve
		c_Expression[] childrenLoc = m_children;
		int childrenLength = bb_std_lang.length(childrenLoc);
		for(int i = 0; i < childrenLength; i = i + 1){
			childrenLoc[i].p_Shelve();
			childrenLoc[i] = null;
		}
		// The array is swapped only when it had children, so an already-empty array is kept as it
		// is.
		if(childrenLength > 0){
			m_children = m_emptyChildren;
		}
		super.p_Shelve();
		return 0;
	}

	public c_Expression p_Make(){ // Function: make
		bb_disclog.g_DiscLog("You forgot to add a 'make' method to an expression!");
		bb_std_lang.error("You forgot to add a 'make' method to an expression!");
		return null;
	}

	public int p_ParamsAfter(){ // Function: paramsAfter
		return 0;
	}

	public int p_ParamsBefore(){ // Function: paramsBefore
		return 0;
	}

	public boolean p_Complete(){ // Function: complete
		// Example: an operator with one parameter before and one after is complete once it holds 2
		// children.
		return bb_std_lang.length(m_children) == p_ParamsAfter() + p_ParamsBefore();
	}

	public boolean p_IsConst(){ // Function: isConst
		return false;
	}

	public float p_AsFloat(){ // Function: asFloat
		return 0.0f;
	}

	public c_Expression p_Evaluate(){ // Function: evaluate
		// Wraps p_AsFloat in a pooled temp float, so every expression can bake to a number.
		c_EX_TempFloat res = (c_EX_TempFloat)c_EX_TempFloat.m__pool.p_Allocate();
		res.m_value = p_AsFloat();
		return res;
	}

	public int p_Bake2(c_PooledNode2 e){ // Function: bake
		c_Expression[] childrenLoc = m_children;
		int childrenLength = bb_std_lang.length(childrenLoc);
		for(int i = 0; i < childrenLength; i = i + 1){
			// One non-constant child stops the bake and leaves the expression in place.
			if(childrenLoc[i].p_IsConst() == false){return 0;};
		}
		c_Phrase.m_phraseChanged = true;
		e.p_SetValue2(p_Evaluate());
		// Once the node holds the evaluated value, this expression and its children go back to
		// their pools.
		p_Shelve();
		return 0;
	}

	public c_PooledNode2 p_Collapse(c_PooledNode2 e){ // Function: collapse
		// Collapses only when not already complete and enough complete expressions lie on both
		// sides.
		if(p_Complete() == false && c_Phrase.m_CompleteExpressionsAhead(e,p_ParamsAfter()) && c_Phrase.m_CompleteExpressionsBehind(e,p_ParamsBefore())){
			c_Phrase.m_phraseChanged = true;
			int pb = p_ParamsBefore();
			int ptotal = p_ParamsAfter() + pb;
			c_Expression[] childrenLoc = new c_Expression[ptotal];
			m_children = childrenLoc;
			// Before-parameters are taken nearest first and stored from the last slot down, so
			// they keep their source order. With 2 before, the direct predecessor goes into slot
			// 1.
			int i = pb - 1;
			while(i >= 0){
				childrenLoc[i] = e.p_PrevNode().p_Value();
				e.p_PrevNode().p_Remove2();
				i -= 1;
			}
			i = pb;
			// Each removal makes the following node the new next node, so repeatedly taking the
			// next node walks forward through the after-parameters.
			while(i < ptotal){
				childrenLoc[i] = e.p_NextNode().p_Value();
				e.p_NextNode().p_Remove2();
				i += 1;
			}
			p_Bake2(e);
		}
		// After a collapse, this is the node beyond the consumed after-parameters, so a caller
		// walking the list moves past them.
		return e.p_NextNode();
	}

	public c_PooledNode2 p_ForceComplete(c_PooledNode2 e){ // Function: forceComplete
		return e.p_NextNode();
	}

	public boolean p_Defined(){ // Function: defined
		return true;
	}

	public c_Expression p_Retain(){ // Function: retain
		c_Expression[] childrenLoc = m_children;
		if(childrenLoc.length != 0){
			int childrenLength = bb_std_lang.length(childrenLoc);
			if(childrenLength > 0){
				for(int i = 0; i < childrenLength; i = i + 1){
					childrenLoc[i] = childrenLoc[i].p_Retain();
				}
			}
		}
		return this;
	}

	@Override
	public c_Instantiatable p__Pool(){ // Function: pool
		return m__pool;
	}

	public boolean p_AsBool(){ // Function: asBool
		return false;
	}

	public c_GColour p_AsColour(){ // Function: asColour
		return c_GColour.m_White;
	}

	public c_GImage p_AsImage(){ // Function: asImage
		return c_AtlasManager.m_GetAtlasedImage(p_AsString());
	}

	public int p_Set16(c_Expression from){ // Function: setFrom
		return 0;
	}

	public int p_Set17(float f){ // Function: setFloat
		return 0;
	}

	@Override
	public c_Instantiatable p__Fact(){ // Function: fact
		return new c_Expression().m_Expression_new();
	}

	@Override
	public int p_ImprintInstance(){ // Function: imprintInstance
		// Gives the instance a children array resized from this one to the same length, and makes
		// sure each child is instantiated once.
		c_Expression myInstance = bb_std_lang.as(c_Expression.class,m_instance);
		c_Expression[] childrenLoc = m_children;
		int childrenLength = bb_std_lang.length(childrenLoc);
		myInstance.m_children = (c_Expression[])bb_std_lang.resize(childrenLoc,childrenLength,c_Expression.class);
		for(int i = 0; i < childrenLength; i = i + 1){
			childrenLoc[i].p_InstantiateOnce();
		}
		return 0;
	}

	@Override
	public final int p_ResolveLinks(){ // Function: resolveLinks
		c_Expression[] childrenLoc = m_children;
		int childrenLength = bb_std_lang.length(childrenLoc);
		for(int i = 0; i < childrenLength; i = i + 1){
			childrenLoc[i] = c_Instance43.m_Of(childrenLoc[i]);
		}
		return 0;
	}

	public boolean p_BlockLeft(){ // Function: blockLeft
		return false;
	}

	public float p_Compare7(c_Expression with){ // Function: compare
		// The sign of the float difference gives the order: negative, zero or positive.
		return p_AsFloat() - with.p_AsFloat();
	}

	public boolean p_BlockRight(){ // Function: blockRight
		return false;
	}
}
