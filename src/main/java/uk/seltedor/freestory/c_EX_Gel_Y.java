/*
 * Exposes the y coordinate of the transform on the shared subject c_EX_Gel.m_subject as a float
 * expression named "y" that can be read and written. Reads and writes go straight to that
 * transform, so the subject must be set before any use.
 */
package uk.seltedor.freestory;

class c_EX_Gel_Y extends c_EX_NonInstantiated {
	public c_EX_Gel_Y() {
	}

	public final c_EX_Gel_Y m_EX_Gel_Y_new() {
		super.m_EX_NonInstantiated_new();
		return this;
	}

	public final String p_token() {
		return "y";
	}

	static c_EX_Gel_Y m__pool;

	public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	public final c_Instantiatable p__Fact() {
		return new c_EX_Gel_Y().m_EX_Gel_Y_new();
	}

	public final float p_AsFloat() {
		return c_EX_Gel.m_subject.m_trans.m_y;
	}

	public final String p_AsString() {
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}

	public final boolean p_Complete() {
		return true;
	}

	public final int p_Set16(final c_Expression from) {
		c_EX_Gel.m_subject.m_trans.m_y = from.p_AsFloat();
		return 0;
	}

	/**
	 * Returns this instance rather than allocating one, after moving the cursor past the
	 * one-character token.
	 */
	public final c_Expression p_Make() {
		c_Phrase.m_toke += p_token().length();
		return this;
	}

	/**
	 * Copies the current y into a new float literal, so later changes to the transform don't alter
	 * the evaluated result.
	 */
	public final c_Expression p_Evaluate() {
		final c_EX_Float t_f = new c_EX_Float().m_EX_Float_new2(p_AsFloat());
		return t_f;
	}

	static c_EX_Gel_Y m_inst;
}
