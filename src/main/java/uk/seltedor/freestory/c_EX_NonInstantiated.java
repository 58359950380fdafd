/*
 * Base for expressions used as one shared instance, such as c_EX_Gel_Y. Instantiating, shelving
 * and baking do nothing, and evaluation returns the node itself.
 */
package uk.seltedor.freestory;

class c_EX_NonInstantiated extends c_Expression {
	public c_EX_NonInstantiated() {
	}

	public final c_EX_NonInstantiated m_EX_NonInstantiated_new() {
		super.m_Expression_new();
		return this;
	}

	public final int p_InstantiateOnce() {
		return 0;
	}

	public int p_Shelve() {
		// Shelving does nothing, so a shared node is left untouched when callers shelve it.
		return 0;
	}

	public c_Expression p_Evaluate() {
		return this;
	}

	public final int p_Bake2(final c_PooledNode2 e) {
		return 0;
	}

	static c_EX_NonInstantiated m__pool;

	public c_Instantiatable p__Pool() {
		return m__pool;
	}

	public c_Instantiatable p__Fact() {
		return new c_EX_NonInstantiated().m_EX_NonInstantiated_new();
	}
}
