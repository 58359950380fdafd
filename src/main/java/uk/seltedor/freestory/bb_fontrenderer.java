/*
 * Prints a message only while g_enableFRPrint is set, and always returns 0.
 */
package uk.seltedor.freestory;

class bb_fontrenderer{
	static boolean g_enableFRPrint;
	public static int g_FRPrint(String t_s){
		if(g_enableFRPrint){
			bb_std_lang.print(t_s);
		}
		return 0;
	}
}
