/*
 * Shared empty string and zero-length int and float arrays.
 */
package uk.seltedor.freestory;

class bb_gui_consts{
	static String g_emptyString="";
	static int[] g_emptyIntArray=new int[0];
	static float[] g_emptyFloatArray=new float[0];
}
