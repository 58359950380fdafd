/*
 * Tests that the expression before "notoneof" matches none of the values in the tuple after it.
 * Child 0 is the tested value and children 1 onward are the candidates; parsing requests a tuple
 * for them, and evaluation yields the shared true or false instance.
 */
package uk.seltedor.freestory;

class c_EX_NotOneOf extends c_ExpressionWithVariableTuple{
	public final c_EX_NotOneOf m_EX_NotOneOf_new(){
		super.m_ExpressionWithVariableTuple_new();
		return this;
	}
	static c_EX_NotOneOf m__pool;
	static c_EX_NotOneOf m_inst;

	@Override
	public final String p_token(){
		return "notoneof";
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_NotOneOf().m_EX_NotOneOf_new();
	}

	@Override
	public final boolean p_AsBool(){
		final c_Expression[] t_childrenLoc=m_children;
		final int t_childrenLength=bb_std_lang.length(t_childrenLoc);
		boolean t_oneOf=false;
		// There is no early exit, so every candidate is compared. With children [5,1,5] the match
		// at index 2 gives false; with only child 0 the loop is skipped and the result is true.
		for(int t_i=1;t_i<t_childrenLength;t_i=t_i+1){
			if(m_children[0].p_Compare7(t_childrenLoc[t_i])==0.0f){
				t_oneOf=true;
			}
		}
		return !t_oneOf;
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
		return c_Instance166.m_Allocate();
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
		return bb_std_lang.length(m_children)>1;
	}

}
