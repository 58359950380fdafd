/*
 * Fetches a c_EX_NotEqual from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance164{
	public static c_EX_NotEqual m_Allocate(){
		return (c_EX_NotEqual)(c_EX_NotEqual.m__pool.p_Allocate());
	}
}
