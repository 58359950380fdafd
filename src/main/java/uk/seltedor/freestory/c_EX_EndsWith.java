/*
 * Implements 'endswith', with one operand before the token and a tuple after it; it is true when
 * the left operand's string ends with the string of any later child. The float, string and
 * Evaluate results follow p_AsBool as 1 or 0, "true" or "false", or the shared True or False
 * instance.
 */
package uk.seltedor.freestory;

class c_EX_EndsWith extends c_ExpressionWithVariableTuple{
	static c_EX_EndsWith m_inst;
	static c_EX_EndsWith m__pool;
	public final c_EX_EndsWith m_EX_EndsWith_new(){
		super.m_ExpressionWithVariableTuple_new();
		return this;
	}
	public final String p_token(){
		return "endswith";
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_EndsWith().m_EX_EndsWith_new());
	}
	public final boolean p_AsBool(){
		boolean t_found=false;
		c_Expression[] t_childrenLoc=m_children;
		int t_childrenLength=bb_std_lang.length(t_childrenLoc);
		String t_left=m_children[0].p_AsString();
		{
			int t_i=1;
			// Checks children from index 1 and stops at the first hit: left "report.txt" with
			// "csv" and "txt" matches on the second. An empty suffix always matches.
			while(t_i<t_childrenLength){
				if(t_left.endsWith(t_childrenLoc[t_i].p_AsString())){
					t_found=true;
					break;
				}
				t_i=t_i+1;
			}
		}
		return t_found;
	}
	public final float p_AsFloat(){
		if(p_AsBool()){
			return 1.0f;
		}
		return 0.0f;
	}
	public final String p_AsString(){
		if(p_AsBool()){
			return "true";
		}
		return "false";
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		c_Phrase.m_RequestTuple();
		return c_Instance168.m_Allocate();
	}
	public final int p_ParamsBefore(){
		return 1;
	}
	public final c_Expression p_Evaluate(){
		if(p_AsBool()){
			return c_EX_True.m_inst;
		}
		return c_EX_False.m_inst;
	}
	public final boolean p_Complete(){
		// The node is complete only once the left operand has at least one suffix after it.
		return bb_std_lang.length(m_children)>1;
	}
	c_EX_EndsWith(){
	}
}
