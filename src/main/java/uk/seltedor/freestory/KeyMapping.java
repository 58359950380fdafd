/*
 * Holds two strings, m_lowerCase and m_upperCase, which stay empty until m_KeyMapping_new assigns
 * both together.
 */
package uk.seltedor.freestory;

class c_KeyMapping{
	String m_lowerCase = "";
	String m_upperCase = "";

	public final c_KeyMapping m_KeyMapping_new(String lc, String uc){
		m_lowerCase = lc;
		m_upperCase = uc;
		return this;	
	}

	public final c_KeyMapping init2(){	
		return this;	
	}
}
