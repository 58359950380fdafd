/*
 * Implements the inline '/' operator by dividing the first child's float by the second's. Under
 * Java float rules a zero divisor yields infinity or NaN, not an exception.
 */
package uk.seltedor.freestory;

class c_EX_Divide extends c_EX_InlineFloatOp{
	static c_EX_Divide m_inst;
	static c_EX_Divide m__pool;
	public final c_EX_Divide m_EX_Divide_new(){
		super.m_EX_InlineFloatOp_new();
		return this;
	}
	public final String p_token(){
		return "/";
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_Divide().m_EX_Divide_new());
	}
	public final float p_AsFloat(){
		return m_children[0].p_AsFloat()/m_children[1].p_AsFloat();
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		// A doubled token skips the rest of the line
		if(bb_std_lang.length(c_Phrase.m_line)>c_Phrase.m_toke && c_Phrase.m_line[c_Phrase.m_toke]==p_token().charAt(0)){
			// Moving the cursor to the line length ends parsing of this line, and returning null
			// means no operator node is produced.
			c_Phrase.m_toke=bb_std_lang.length(c_Phrase.m_line);
			return null;
		}
		return c_Instance139.m_Allocate();
	}
	c_EX_Divide(){
	}
}
