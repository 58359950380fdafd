/*
 * Fetches a c_EX_TrimString from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance181{
	public static c_EX_TrimString m_Allocate(){
		return (c_EX_TrimString)(c_EX_TrimString.m__pool.p_Allocate());
	}
}
