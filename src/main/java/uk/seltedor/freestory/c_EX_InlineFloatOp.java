/*
 * Shared base for binary float operators; comparing and printing both go through the subclass's
 * p_AsFloat.
 */
package uk.seltedor.freestory;

class c_EX_InlineFloatOp extends c_EX_InlineOp {
	public c_EX_InlineFloatOp() {
	}

	public final c_EX_InlineFloatOp m_EX_InlineFloatOp_new() {
		super.m_EX_InlineOp_new();
		return this;
	}

	static c_EX_InlineFloatOp m__pool;

	public c_Instantiatable p__Pool() {
		return m__pool;
	}

	public c_Instantiatable p__Fact() {
		return new c_EX_InlineFloatOp().m_EX_InlineFloatOp_new();
	}

	/**
	 * Returns the difference of the two float values, so its sign gives the order: 2 against 5
	 * gives -3, which c_EX_Less reads as true.
	 */
	public final float p_Compare7(final c_Expression with) {
		return p_AsFloat() - with.p_AsFloat();
	}

	public final String p_AsString() {
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}
}
