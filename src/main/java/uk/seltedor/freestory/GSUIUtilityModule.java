/*
 * Returns fixed screen names: both news getters give "webpagenews" and both style getters give
 * "webpagestyle", each read from a one-element array.
 */
package uk.seltedor.freestory;

class bb_GSUIUtility {
	public static void g_GSOnSetScreenActive(String name){
	}
	
	public static String g_GetNewsName(){
		String names[]={"webpagenews"};
		return names[0];
	}
	
	public static String g_GetNewsScreenName(){
		String names[]={"webpagenews"};
		return names[0];
	}
	
	public static String g_GetStyleNewsName(){
		String names[]={"webpagestyle"};
		return names[0];
	}
	
	public static String g_GetStyleNewsScreenName(){
		String names[]={"webpagestyle"};
		return names[0];
	}

}
