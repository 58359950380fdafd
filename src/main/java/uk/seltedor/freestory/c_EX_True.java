/*
 * Constant true literal that reads as 1.0 as a float, as true as a boolean and as "true" as text.
 * Parsing "true" moves the cursor four characters and returns the shared m_inst, so every
 * occurrence uses one object.
 */
package uk.seltedor.freestory;

class c_EX_True extends c_EX_NonInstantiated{
	static c_EX_True m__pool;
	static c_EX_True m_inst;
	public final c_EX_True m_EX_True_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token(){
		return "true";
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_True().m_EX_True_new());
	}
	public final float p_AsFloat(){
		return 1.0f;
	}
	public final boolean p_AsBool(){
		return true;
	}
	public final boolean p_Complete(){
		return true;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke += p_token().length();
		// Returns the shared static instance rather than this, so m_inst must be set before any
		// parse.
		return c_EX_True.m_inst;
	}
	public final String p_AsString(){
		return "true";
	}
	public final boolean p_IsConst(){
		return true;
	}
	public final float p_Compare7(c_Expression t_with){
		// Difference from 1.0: compared with another true this gives 0, and compared with 0.0 it
		// gives 1.
		return 1.0f-t_with.p_AsFloat();
	}
}
