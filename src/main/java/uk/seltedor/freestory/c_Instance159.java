/*
 * Fetches a c_EX_GreaterEqual from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance159{
	public static c_EX_GreaterEqual m_Allocate(){
		return (c_EX_GreaterEqual)(c_EX_GreaterEqual.m__pool.p_Allocate());
	}
}
