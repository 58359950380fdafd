/*
 * Fetches a c_EX_CurrentGel from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance192{
	public static c_EX_CurrentGel m_Allocate(){
		return (c_EX_CurrentGel)(c_EX_CurrentGel.m__pool.p_Allocate());
	}
}
