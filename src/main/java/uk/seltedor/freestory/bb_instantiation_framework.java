/*
 * Provides an initialiser that ignores its export flag, does nothing and always returns 0.
 */
package uk.seltedor.freestory;

class bb_instantiation_framework {
	public static int g_Init_Instantiation_Framework(boolean t_forexport) {
		return 0;
	}
}
