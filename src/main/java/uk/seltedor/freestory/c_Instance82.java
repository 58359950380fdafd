/*
 * Fetches a c_ShowIfFloat from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance82{
	public static c_ShowIfFloat m_Allocate(){
		return (c_ShowIfFloat)(c_ShowIfFloat.m__pool.p_Allocate());
	}
}
