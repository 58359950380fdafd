/*
 * Prefix function "min(" with two children after it and none before, returning the smaller float
 * via g_Min2. It replaces the one-before, one-after shape inherited from c_EX_InlineOp.
 */
package uk.seltedor.freestory;

class c_EX_Min extends c_EX_InlineFloatOp {
	public c_EX_Min() {
	}

	public final c_EX_Min m_EX_Min_new() {
		super.m_EX_InlineFloatOp_new();
		return this;
	}

	public final String p_token() {
		return "min(";
	}

	static c_EX_Min m__pool;

	public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	public final c_Instantiatable p__Fact() {
		return new c_EX_Min().m_EX_Min_new();
	}

	public final float p_AsFloat() {
		return bb_math2.g_Min2(m_children[0].p_AsFloat(), m_children[1].p_AsFloat());
	}

	public final boolean p_AsBool() {
		// Truncates toward zero: min(2, 0.9) gives 0.9, which casts to 0 and yields false, while
		// min(-3, 1) gives -3 and yields true.
		return (int) p_AsFloat() != 0;
	}

	public final c_Expression p_Make() {
		// Leaves the "(" at the cursor by advancing one less than the token length.
		c_Phrase.m_toke += p_token().length() - 1;
		final c_EX_Min expr = c_Instance178.m_Allocate();
		return expr;
	}

	public final int p_ParamsAfter() {
		return 2;
	}

	public final int p_ParamsBefore() {
		return 0;
	}

	static c_EX_Min m_inst;
}
