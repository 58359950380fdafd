/*
 * Subtracts the right child's float from the left's. During collapse, it turns a "-" that has no
 * usable left operand into unary minus.
 */
package uk.seltedor.freestory;

class c_EX_Minus extends c_EX_InlineFloatOp {
	public c_EX_Minus() {
	}

	public final c_EX_Minus m_EX_Minus_new() {
		super.m_EX_InlineFloatOp_new();
		return this;
	}

	public final String p_token() {
		return "-";
	}

	public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	public final c_Instantiatable p__Fact() {
		return new c_EX_Minus().m_EX_Minus_new();
	}

	public final float p_AsFloat() {
		return m_children[0].p_AsFloat() - m_children[1].p_AsFloat();
	}

	public final c_Expression p_Make() {
		c_Phrase.m_toke += p_token().length();
		final c_EX_Minus expr = c_Instance138.m_Allocate();
		return expr;
	}

	public final c_PooledNode2 p_Collapse(final c_PooledNode2 e) {
		final c_PooledNode2 prev = e.p_PrevNode();
		c_PooledNode2 nxt = e.p_NextNode();
		// The minus is treated as unary when it is incomplete and nothing usable precedes it:
		// there is no previous node, the previous node blocks right, or the previous node is an
		// incomplete inline float operator.
		if (!p_Complete()) {
			if (prev == null || prev.p_Value().p_BlockRight()
					|| (bb_std_lang.as(c_EX_InlineFloatOp.class, prev.p_Value()) != null && !prev.p_Value()
							.p_Complete())) {
				// A complete float literal on the right is negated in place and this node removed,
				// so "-3" becomes the literal -3. Any other complete operand gets a zero literal
				// prepended, so "-x" becomes "0 - x".
				if (nxt != null && nxt.p_Value().p_Complete()) {
					c_Phrase.m_phraseChanged = true;
					final c_EX_Float cf = bb_std_lang.as(c_EX_Float.class, nxt.p_Value());
					if (cf != null) {
						nxt.p_SetValue2(new c_EX_Float().m_EX_Float_new2(-cf.p_AsFloat()));
						cf.p_Shelve();
						e.p_Remove2();
						return nxt;
					} else {
						e.p_Prepend(c_EX_Float.m_zero);
					}
				}
			}

			// Both the binary case and the unary case that received a prepended zero go on to the
			// base class collapse.
			nxt = super.p_Collapse(e);
		} else {
			// Already has both children, so collapse just moves on.
			nxt = e.p_NextNode();
		}
		return nxt;
	}

	static c_EX_Minus m_inst;

	static c_EX_Minus m__pool;
}
