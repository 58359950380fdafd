/*
 * Fetches a c_EX_RandFloat from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance170{
	public static c_EX_RandFloat m_Allocate(){
		return (c_EX_RandFloat)(c_EX_RandFloat.m__pool.p_Allocate());
	}
}
