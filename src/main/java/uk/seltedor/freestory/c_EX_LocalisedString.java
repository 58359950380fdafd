/*
 * Looks up display text through c_GUIInterface's p_GetText, using the single child after "loc(" as
 * the key.
 */
package uk.seltedor.freestory;

class c_EX_LocalisedString extends c_Expression {
	public c_EX_LocalisedString() {
	}

	public final c_EX_LocalisedString m_EX_LocalisedString_new() {
		super.m_Expression_new();
		return this;
	}

	public final String p_token() {
		return "loc(";
	}

	static c_EX_LocalisedString m__pool;

	public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	public final c_Instantiatable p__Fact() {
		return new c_EX_LocalisedString().m_EX_LocalisedString_new();
	}

	public final String p_AsString() {
		return c_GUIInterface.m_Get().p_GetText(m_children[0].p_AsString());
	}

	public final c_Expression p_Make() {
		// Advances one short of the token's length, leaving the "(" at the cursor for the parser
		// to read.
		c_Phrase.m_toke += p_token().length() - 1;
		final c_EX_LocalisedString expr = c_Instance182.m_Allocate();
		return expr;
	}

	/**
	 * Counts as constant only once its child is attached and that child is constant; an incomplete
	 * node is never constant.
	 */
	public final boolean p_IsConst() {
		return p_Complete() ? m_children[0].p_IsConst() : false;
	}

	/**
	 * Fixes the looked-up text into a new string literal.
	 */
	public final c_Expression p_Evaluate() {
		return new c_EX_String().m_EX_String_new(p_AsString());
	}

	public final int p_ParamsAfter() {
		return 1;
	}

	static c_EX_LocalisedString m_inst;
}
