/*
 * Interpolation expression "lerp" that takes three children after the token: two end values and a
 * weight, all passed to g_Lerp either as floats or as colours.
 */
package uk.seltedor.freestory;

class c_EX_Lerp extends c_Expression {
	public c_EX_Lerp() {
	}

	public final c_EX_Lerp m_EX_Lerp_new() {
		super.m_Expression_new();
		return this;
	}

	public String p_token() {
		return "lerp";
	}

	static c_EX_Lerp m__pool;

	public c_Instantiatable p__Pool() {
		return m__pool;
	}

	public c_Instantiatable p__Fact() {
		return new c_EX_Lerp().m_EX_Lerp_new();
	}

	public float p_AsFloat() {
		return bb_functions.g_Lerp(m_children[0].p_AsFloat(), m_children[1].p_AsFloat(), m_children[2].p_AsFloat());
	}

	/**
	 * Truncates toward zero, so 0.7 and -0.5 give false while 1.2 gives true.
	 */
	public boolean p_AsBool() {
		return (int) (p_AsFloat()) != 0;
	}

	/**
	 * Every call returns the same static m_workCol, so a caller that keeps the result across
	 * another call sees it changed by that call.
	 */
	public c_GColour p_AsColour() {
		m_workCol.p_LerpCol(m_children[0].p_AsColour(), m_children[1].p_AsColour(), m_children[2].p_AsFloat());
		return m_workCol;
	}

	public c_Expression p_Make() {
		c_Phrase.m_toke += p_token().length();
		final c_EX_Lerp expr = c_Instance135.m_Allocate();
		return expr;
	}

	public final int p_ParamsAfter() {
		return 3;
	}

	/**
	 * Does nothing and returns 0.
	 */
	public int p_Bake2(final c_PooledNode2 e) {
		return 0;
	}

	static c_EX_Lerp m_inst;

	static c_GColour m_workCol;
}
