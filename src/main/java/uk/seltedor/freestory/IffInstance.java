package uk.seltedor.freestory;

/**
 * Takes a c_Iff from its pool.
 */
class IffInstance {
	static c_Iff allocate() {
		return (c_Iff) c_Iff.m__pool.p_Allocate();
	}
}
