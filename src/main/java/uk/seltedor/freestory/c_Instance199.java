/*
 * Fetches a c_EX_CurrentSheetParent from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance199{
	public static c_EX_CurrentSheetParent m_Allocate(){
		return (c_EX_CurrentSheetParent)(c_EX_CurrentSheetParent.m__pool.p_Allocate());
	}
}
