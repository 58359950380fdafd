package uk.seltedor.freestory;

class GSUIUtilityModule {
	public static void onSetScreenActive(String name){
	}
	
	/**
	 * Each getter returns the only entry of a one-element array. The news name and news screen
	 * name are the same string.
	 */
	public static String getNewsName(){
		String names[]={"webpagenews"};
		return names[0];
	}
	
	public static String getNewsScreenName(){
		String names[]={"webpagenews"};
		return names[0];
	}
	
	public static String getStyleNewsName(){
		String names[]={"webpagestyle"};
		return names[0];
	}
	
	public static String getStyleNewsScreenName(){
		String names[]={"webpagestyle"};
		return names[0];
	}

}
