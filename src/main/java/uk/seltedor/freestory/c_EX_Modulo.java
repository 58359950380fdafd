/*
 * Computes the float remainder for the "fmod" token using Java's % on the two children, with one
 * operand on each side.
 */
package uk.seltedor.freestory;

class c_EX_Modulo extends c_EX_InlineFloatOp {
	public c_EX_Modulo() {
	}

	public final c_EX_Modulo m_EX_Modulo_new() {
		super.m_EX_InlineFloatOp_new();
		return this;
	}

	public final String p_token() {
		return "fmod";
	}

	public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	public final c_Instantiatable p__Fact() {
		return new c_EX_Modulo().m_EX_Modulo_new();
	}

	public final float p_AsFloat() {
		// Java's float remainder keeps the sign of the left value: 7 fmod 3 gives 1, -7 fmod 3
		// gives -1, and a zero right value gives NaN.
		return m_children[0].p_AsFloat() % m_children[1].p_AsFloat();
	}

	public final c_Expression p_Make() {
		c_Phrase.m_toke += p_token().length();
		final c_EX_Modulo expr = c_Instance142.m_Allocate();
		return expr;
	}

	static c_EX_Modulo m__pool;

	static c_EX_Modulo m_inst;
}
