/*
 * Render framework initializer that ignores its flag and returns 0.
 */
package uk.seltedor.freestory;

class bb_render_framework{
	public static int g_Init_Render_Framework(boolean forexport){
		return 0;
	}
}
