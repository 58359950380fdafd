/*
 * Boolean negation: one operand follows the "not" token, and the value is the inverse of that
 * operand's boolean, turned into the shared true or false instance on evaluation.
 */
package uk.seltedor.freestory;

class c_EX_Not extends c_Expression{
	public final c_EX_Not m_EX_Not_new(){
		super.m_Expression_new();
		return this;
	}
	static c_EX_Not m__pool;
	static c_EX_Not m_inst;

	@Override
	public final String p_token(){
		return "not";
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_Not().m_EX_Not_new();
	}

	@Override
	public final int p_ParamsAfter(){
		return 1;
	}

	@Override
	public final boolean p_AsBool(){
		return !m_children[0].p_AsBool();
	}

	@Override
	public final c_Expression p_Make(){
		// Moves the phrase cursor past the token, which is 3 characters for "not".
		c_Phrase.m_toke += this.p_token().length();
		return c_Instance158.m_Allocate();
	}

	@Override
	public final c_Expression p_Evaluate(){
		return this.p_AsBool() ? c_EX_True.m_inst : c_EX_False.m_inst;
	}

}
