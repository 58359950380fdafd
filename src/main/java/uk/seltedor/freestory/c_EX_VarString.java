/*
 * Mutable string variable expression. As a boolean it is true only when the text starts with T or
 * t. As a float it parses the trimmed text. Comparison orders its text against the other
 * expression's string.
 */
package uk.seltedor.freestory;

class c_EX_VarString extends c_Expression{
	static c_EX_VarString m__pool;
	String m_value="";
	public final c_EX_VarString m_EX_VarString_new(){
		super.m_Expression_new();
		// The no-argument constructor, which the factory uses, starts the value at "0" rather than
		// empty, so a fresh variable parses as 0.0.
		this.m_value="0";
		return this;
	}
	public final c_EX_VarString m_EX_VarString_new2(String t_s){
		super.m_Expression_new();
		this.m_value=t_s;
		return this;
	}
	public final boolean p_AsBool(){
		// Tests the first character against 84 ('T') and 116 ('t'). "True" and "tick" give true;
		// "false" and "" give false.
		return this.m_value.length()!=0 && (this.m_value.charAt(0)==84 || this.m_value.charAt(0)==116);
	}
	public final float p_AsFloat(){
		// Float.parseFloat throws NumberFormatException for text that is not a number, such as
		// "abc".
		return Float.parseFloat(this.m_value.trim());
	}
	public final String p_AsString(){
		return this.m_value;
	}
	public final float p_Compare7(c_Expression t_with){
		// Uses the sign of String.compareTo: "apple" against "banana" is negative.
		return (float)this.m_value.compareTo(t_with.p_AsString());
	}
	public final boolean p_Complete(){
		return true;
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_EX_VarString t_myInstance=(c_EX_VarString)bb_std_lang.as(c_EX_VarString.class,this.m_instance);
		t_myInstance.m_value=this.m_value;
		return 0;
	}
	public final boolean p_IsConst(){
		return false;
	}
	public final int p_Set16(c_Expression t_from){
		this.m_value=t_from.p_AsString();
		return 0;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_VarString().m_EX_VarString_new());
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
