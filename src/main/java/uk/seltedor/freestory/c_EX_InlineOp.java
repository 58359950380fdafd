/*
 * Base for operators that take one operand on each side. When such an operator cannot be
 * completed, p_ForceComplete turns its token into plain text.
 */
package uk.seltedor.freestory;

class c_EX_InlineOp extends c_Expression {
	public c_EX_InlineOp() {
	}

	public final c_EX_InlineOp m_EX_InlineOp_new() {
		super.m_Expression_new();
		return this;
	}

	static c_EX_InlineOp m__pool;

	public c_Instantiatable p__Pool() {
		return m__pool;
	}

	public c_Instantiatable p__Fact() {
		return new c_EX_InlineOp().m_EX_InlineOp_new();
	}

	/**
	 * Marks the phrase as changed and shelves this node. If the previous node is a string literal,
	 * the token is appended to it and this node is removed; otherwise this node becomes a new
	 * string literal. For example, "abc" followed by "-" becomes "abc-".
	 */
	public final c_PooledNode2 p_ForceComplete(final c_PooledNode2 e) {
		c_Phrase.m_phraseChanged = true;
		p_Shelve();
		c_EX_String estr = null;
		final c_PooledNode2 n = e.p_PrevNode();
		if (n != null) {
			estr = bb_std_lang.as(c_EX_String.class, n.p_Value());
			if (estr != null) {
				estr.m_value = estr.m_value + p_token();
				e.p_Remove2();
				// Once e is removed, n's next node is whatever followed e, so scanning resumes
				// there.
				return n.p_NextNode();
			}
		}
		e.p_SetValue2(new c_EX_String().m_EX_String_new(p_token()));
		return e.p_NextNode();
	}

	public int p_ParamsAfter() {
		return 1;
	}

	public int p_ParamsBefore() {
		return 1;
	}
}
