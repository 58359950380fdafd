/*
 * Parses and evaluates the ">" comparison between two child expressions, using the difference
 * returned by p_Compare7 on the left child.
 */
package uk.seltedor.freestory;

class c_EX_Greater extends c_EX_FloatComparison {
	public c_EX_Greater() {
	}

	public final c_EX_Greater m_EX_Greater_new() {
		super.m_EX_FloatComparison_new();
		return this;
	}

	public final String p_token() {
		return ">";
	}

	static c_EX_Greater m__pool;

	public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	public final c_Instantiatable p__Fact() {
		return new c_EX_Greater().m_EX_Greater_new();
	}

	/**
	 * True only when the left child compares above the right; with float children 5 and 3, the
	 * difference is 2, which is above zero.
	 */
	public final boolean p_AsBool() {
		return m_children[0].p_Compare7(m_children[1]) > 0.0f;
	}

	public final c_Expression p_Make() {
		c_EX_FloatComparison expr = null;
		c_Phrase.m_toke += p_token().length();
		// After ">" is consumed, a following character with code 61 is consumed too and selects a
		// different allocation than a lone ">".
		if (c_Phrase.m_line[c_Phrase.m_toke] == 61) {
			c_Phrase.m_toke += 1;
			expr = c_Instance159.m_Allocate();
		} else {
			expr = c_Instance160.m_Allocate();
		}
		return expr;
	}

	static c_EX_Greater m_inst;
}
