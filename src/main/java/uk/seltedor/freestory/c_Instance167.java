/*
 * Fetches a c_EX_Contains from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance167{
	public static c_EX_Contains m_Allocate(){
		return (c_EX_Contains)(c_EX_Contains.m__pool.p_Allocate());
	}
}
