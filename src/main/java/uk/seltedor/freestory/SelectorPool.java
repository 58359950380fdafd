package uk.seltedor.freestory;

/**
 * Takes a c_Selector from its pool.
 */
class SelectorPool {
	static c_Selector allocate() {
		return (c_Selector) c_Selector.m__pool.p_Allocate();
	}
}
