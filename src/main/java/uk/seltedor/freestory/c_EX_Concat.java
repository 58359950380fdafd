/*
 * Implements the inline '::' operator, which joins the string forms of its two children; a numeric
 * read parses that joined text, and Evaluate folds the node into a string literal.
 */
package uk.seltedor.freestory;

class c_EX_Concat extends c_EX_InlineOp{
	static c_EX_Concat m_inst;
	static c_EX_Concat m__pool;
	public final c_EX_Concat m_EX_Concat_new(){
		super.m_EX_InlineOp_new();
		return this;
	}
	public final String p_token(){
		return "::";
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_Concat().m_EX_Concat_new());
	}
	public final String p_AsString(){
		// Reads only the first two children: "3" and "5" give "35", which p_AsFloat then parses as
		// a number.
		return m_children[0].p_AsString()+m_children[1].p_AsString();
	}
	public final float p_AsFloat(){
		return bb_numberparser.g_TryStrToFloat(p_AsString());
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return c_Instance179.m_Allocate();
	}
	public final c_Expression p_Evaluate(){
		return (new c_EX_String().m_EX_String_new(p_AsString()));
	}
	c_EX_Concat(){
	}
}
