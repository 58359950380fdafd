package uk.seltedor.freestory;

class KeyMapping{
	String lowerCase = "";
	String upperCase = "";

	/**
	 * Stores both strings as given, without checking or converting case.
	 */
	public final KeyMapping init(String lc, String uc){
		lowerCase = lc;
		upperCase = uc;
		return this;	
	}

	public final KeyMapping init2(){	
		return this;	
	}
}
