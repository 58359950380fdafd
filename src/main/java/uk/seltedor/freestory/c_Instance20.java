/*
 * Fetches a c_GelTextBoxFR from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance20{
	public static c_GelTextBoxFR m_Allocate(){
		return (c_GelTextBoxFR)(c_GelTextBoxFR.m__pool.p_Allocate());
	}
}
