/*
 * Expression for trimstr(text, length) that keeps only the first length characters of its first
 * child. The length is the second child's float, clamped to the text. Evaluating gives a new
 * string expression, and the float view parses the trimmed text.
 */
package uk.seltedor.freestory;

class c_EX_TrimString extends c_Expression{
	static c_EX_TrimString m__pool;
	static c_EX_TrimString m_inst;
	public final c_EX_TrimString m_EX_TrimString_new(){
		super.m_Expression_new();
		return this;
	}
	public final String p_token(){
		return "trimstr(";
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_TrimString().m_EX_TrimString_new());
	}
	public final String p_AsString(){
		String t_text=m_children[0].p_AsString();
		// The float is truncated toward zero and then clamped into 0..text length. For "hello",
		// 3.7 gives 3 and keeps "hel", -2 gives an empty string, and 99 keeps all five characters.
		int t_length=bb_math2.g_Clamp((int)(m_children[1].p_AsFloat()),0,t_text.length());
		return bb_std_lang.fromCharsRange(bb_std_lang.toChars(t_text),0,t_length);
	}
	public final float p_AsFloat(){
		return bb_numberparser.g_TryStrToFloat(p_AsString());
	}
	public final c_Expression p_Make(){
		// Skips the token except its final "(", so the cursor stays on the bracket. The result
		// comes from c_Instance181, not from this prototype.
		c_Phrase.m_toke += (p_token().length() - 1);
		return c_Instance181.m_Allocate();
	}
	public final boolean p_IsConst(){
		// Only a complete expression whose two children are both constant counts as constant; an
		// incomplete one never does.
		if(p_Complete()){
			return m_children[0].p_IsConst() && m_children[1].p_IsConst();
		}
		return false;
	}
	public final c_Expression p_Evaluate(){
		return (new c_EX_String().m_EX_String_new(p_AsString()));
	}
	public final int p_ParamsAfter(){
		return 2;
	}
}
