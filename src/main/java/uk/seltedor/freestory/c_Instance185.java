/*
 * Fetches a c_EX_TempColour from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance185{
	public static c_EX_TempColour m_Allocate(){
		return (c_EX_TempColour)(c_EX_TempColour.m__pool.p_Allocate());
	}
}
