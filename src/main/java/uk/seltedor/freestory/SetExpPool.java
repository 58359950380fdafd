package uk.seltedor.freestory;

/**
 * Takes a c_SetExp from its pool.
 */
class SetExpPool {
	static c_SetExp allocate() {
		return (c_SetExp) c_SetExp.m__pool.p_Allocate();
	}
}
