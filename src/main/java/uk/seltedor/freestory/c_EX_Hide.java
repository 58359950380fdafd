/*
 * Implements the "$HIDE" marker as one shared instance that blocks its neighbours on both sides
 * and is passed over during collapse.
 */
package uk.seltedor.freestory;

class c_EX_Hide extends c_EX_NonInstantiated {
	public c_EX_Hide() {
	}

	public final c_EX_Hide m_EX_Hide_new() {
		super.m_EX_NonInstantiated_new();
		return this;
	}

	public final String p_token() {
		return "$HIDE";
	}

	static c_EX_Hide m__pool;

	public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	public final c_Instantiatable p__Fact() {
		return new c_EX_Hide().m_EX_Hide_new();
	}

	public final boolean p_Complete() {
		return true;
	}

	public final c_Expression p_Make() {
		// Allocates nothing: every parse of the token yields the shared m_inst.
		c_Phrase.m_toke += p_token().length();
		return m_inst;
	}

	/**
	 * Leaves the node in place and continues from the next node.
	 */
	public final c_PooledNode2 p_Collapse(final c_PooledNode2 e) {
		return e.p_NextNode();
	}

	public final boolean p_BlockLeft() {
		return true;
	}

	/**
	 * Blocking on the right makes a "-" that follows this marker count as unary in
	 * c_EX_Minus.p_Collapse.
	 */
	public final boolean p_BlockRight() {
		return true;
	}

	static c_EX_Hide m_inst;
}
