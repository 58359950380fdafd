/*
 * Fetches a c_GelTextBoxFRAtt from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance21{
	public static c_GelTextBoxFRAtt m_Allocate(){
		return (c_GelTextBoxFRAtt)(c_GelTextBoxFRAtt.m__pool.p_Allocate());
	}
}
