/*
 * Every static call returns a fixed result: 0 from connect and stat submission, false for the
 * connection test and an empty username.
 */
package uk.seltedor.freestory;

class c_Kongregate{
	
	public final c_Kongregate m_Kongregate_new() {
		return this;
	}
	
	public static int m_Connect(String api_key){	
	    return 0;	
	}
	
	public static boolean m_IsConnected(){	
	    return false;	
	}
	
	public static String m_GetUsername(){	
	    return "";	
	}
	
	public static int m_SubmitStat(String key,int value){	
	    return 0;	
	}
}
