package uk.seltedor.freestory;

/**
 * Takes a c_SetColourValues from its pool.
 */
class SetColourValuesPool {
	static c_SetColourValues allocate() {
		return (c_SetColourValues) c_SetColourValues.m__pool.p_Allocate();
	}
}
