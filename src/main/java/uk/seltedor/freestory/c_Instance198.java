/*
 * Fetches a c_EX_CurrentSheet from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance198{
	public static c_EX_CurrentSheet m_Allocate(){
		return (c_EX_CurrentSheet)(c_EX_CurrentSheet.m__pool.p_Allocate());
	}
}
