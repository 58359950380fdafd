package uk.seltedor.freestory;

/**
 * Every method ignores its arguments and returns a constant value.
 */
class Kongregate{
	
	public final Kongregate init() {
		return this;
	}
	
	public static int connect(String api_key){	
	    return 0;	
	}
	
	public static boolean isConnected(){	
	    return false;	
	}
	
	public static String getUsername(){	
	    return "";	
	}
	
	public static int submitStat(String key,int value){	
	    return 0;	
	}
}
