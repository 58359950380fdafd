/*
 * Fetches a c_EX_NotOneOf from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance166{
	public static c_EX_NotOneOf m_Allocate(){
		return (c_EX_NotOneOf)(c_EX_NotOneOf.m__pool.p_Allocate());
	}
}
