/*
 * Multiplies the float values of the two children for the "*" token, with one operand on each side
 * as set by c_EX_InlineOp. Parsing consumes the single token character and allocates a fresh node.
 */
package uk.seltedor.freestory;

class c_EX_Multiply extends c_EX_InlineFloatOp {
	public c_EX_Multiply() {
	}

	public final c_EX_Multiply m_EX_Multiply_new() {
		super.m_EX_InlineFloatOp_new();
		return this;
	}

	public final String p_token() {
		return "*";
	}

	public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	public final c_Instantiatable p__Fact() {
		return new c_EX_Multiply().m_EX_Multiply_new();
	}

	public final float p_AsFloat() {
		// For example, 2.5 * 4 gives 10, which p_AsString prints via g_StringIntOrFloat.
		return m_children[0].p_AsFloat() * m_children[1].p_AsFloat();
	}

	public final c_Expression p_Make() {
		c_Phrase.m_toke += p_token().length();
		final c_EX_Multiply expr = c_Instance140.m_Allocate();
		return expr;
	}

	static c_EX_Multiply m__pool;

	static c_EX_Multiply m_inst;
}
