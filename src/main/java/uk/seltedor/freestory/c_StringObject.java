/*
 * Holds one String; m_StringObject_new3 sets it and p_ToString2 returns it.
 */
package uk.seltedor.freestory;

/**
 * Boxes a string.
 */
class c_StringObject{
	String m_value="";
	public final c_StringObject m_StringObject_new3(String t_value){
		m_value=t_value;
		return this;
	}
	public final String p_ToString2(){
		return m_value;
	}
}
