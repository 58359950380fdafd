/*
 * Tests whether the expression before "oneof" matches any value in the tuple after it. Child 0
 * holds the tested value and children 1 onward the candidates; a tuple is requested at parse time,
 * and the result is also given as 1 or 0 and as "true" or "false".
 */
package uk.seltedor.freestory;

class c_EX_OneOf extends c_ExpressionWithVariableTuple{
	public final c_EX_OneOf m_EX_OneOf_new(){
		super.m_ExpressionWithVariableTuple_new();
		return this;
	}
	static c_EX_OneOf m__pool;
	static c_EX_OneOf m_inst;

	@Override
	public final String p_token(){
		return "oneof";
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_OneOf().m_EX_OneOf_new();
	}

	@Override
	public final boolean p_AsBool(){
		boolean _e_return_boolean=false;
		boolean _e_return_boolean2=false;
		final c_Expression[] t_childrenLoc=m_children;
		final int t_childrenLength=bb_std_lang.length(t_childrenLoc);
		// Stops at the first candidate whose Compare7 is 0: for children [2,1,2,3] it returns true
		// at index 2. With only child 0 the result is false.
		for(int t_i=1;t_i<t_childrenLength;t_i=t_i+1){
			if(m_children[0].p_Compare7(t_childrenLoc[t_i])==0.0f){
				_e_return_boolean2=true;
				break;
			}
		}
		_e_return_boolean=_e_return_boolean2;
		return _e_return_boolean;
	}

	@Override
	public final float p_AsFloat(){
		return this.p_AsBool() ? 1.0f : 0.0f;
	}

	@Override
	public final String p_AsString(){
		return this.p_AsBool() ? "true" : "false";
	}

	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += this.p_token().length();
		c_Phrase.m_RequestTuple();
		return c_Instance165.m_Allocate();
	}

	@Override
	public final int p_ParamsBefore(){
		return 1;
	}

	@Override
	public final c_Expression p_Evaluate(){
		return this.p_AsBool() ? c_EX_True.m_inst : c_EX_False.m_inst;
	}

	@Override
	public final boolean p_Complete(){
		// Complete needs at least one candidate besides the tested value.
		return bb_std_lang.length(m_children)>1;
	}

}
