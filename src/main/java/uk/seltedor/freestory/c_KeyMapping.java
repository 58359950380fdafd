package uk.seltedor.freestory;

class c_KeyMapping{
	String lowerCase = "";
	String upperCase = "";

	/**
	 * Stores both strings as given, without checking or converting case.
	 */
	public final c_KeyMapping init(String lc, String uc){
		lowerCase = lc;
		upperCase = uc;
		return this;	
	}

	public final c_KeyMapping init2(){	
		return this;	
	}
}
