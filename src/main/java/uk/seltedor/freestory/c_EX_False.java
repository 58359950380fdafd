/*
 * Constant 'false' expression: p_Make returns the shared m_inst instead of allocating, and its
 * float and string forms are 0 and "false".
 */
package uk.seltedor.freestory;

class c_EX_False extends c_EX_NonInstantiated{
	static c_EX_False m_inst;
	static c_EX_False m__pool;
	public final c_EX_False m_EX_False_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token(){
		return "false";
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_False().m_EX_False_new());
	}
	public final float p_AsFloat(){
		return 0.0f;
	}
	public final boolean p_AsBool(){
		return false;
	}
	public final boolean p_Complete(){
		return true;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return m_inst;
	}
	public final String p_AsString(){
		return "false";
	}
	public final boolean p_IsConst(){
		return true;
	}
	public final float p_Compare7(c_Expression t_with){
		// Compares as 0, so Equal against a child that reads 0.0 gets 0 and is true, while a child
		// that reads 1 gives -1.
		return 0.0f-t_with.p_AsFloat();
	}
	c_EX_False(){
	}
}
