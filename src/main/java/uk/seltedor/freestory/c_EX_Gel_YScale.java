/*
 * Exposes the m_sj component of the shared subject's transform as a float expression named
 * "scaley". Reads go through p_AsFloat and writes through p_Set16, and evaluating copies the
 * current value into a new float literal.
 */
package uk.seltedor.freestory;

class c_EX_Gel_YScale extends c_EX_NonInstantiated {
	public c_EX_Gel_YScale() {
	}

	public final c_EX_Gel_YScale m_EX_Gel_YScale_new() {
		super.m_EX_NonInstantiated_new();
		return this;
	}

	public final String p_token() {
		return "scaley";
	}

	static c_EX_Gel_YScale m__pool;

	public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	public final c_Instantiatable p__Fact() {
		return new c_EX_Gel_YScale().m_EX_Gel_YScale_new();
	}

	public final float p_AsFloat() {
		return c_EX_Gel.m_subject.m_trans.m_sj;
	}

	public final String p_AsString() {
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}

	public final boolean p_Complete() {
		return true;
	}

	/**
	 * Writes through p_SetScale rather than the field, passing the transform's current m_si back
	 * unchanged with the new value; for example, m_si 2 and a from value of 0.5 give p_SetScale(2,
	 * 0.5).
	 */
	public final int p_Set16(final c_Expression from) {
		c_EX_Gel.m_subject.m_trans.p_SetScale(c_EX_Gel.m_subject.m_trans.m_si, from.p_AsFloat());
		return 0;
	}

	public final c_Expression p_Make() {
		c_Phrase.m_toke += p_token().length();
		return this;
	}

	public final c_Expression p_Evaluate() {
		final c_EX_Float t_f = new c_EX_Float().m_EX_Float_new2(p_AsFloat());
		return t_f;
	}

	static c_EX_Gel_YScale m_inst;
}
