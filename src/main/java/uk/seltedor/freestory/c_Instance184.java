/*
 * Fetches a c_EX_StringWidth from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance184{
	public static c_EX_StringWidth m_Allocate(){
		return (c_EX_StringWidth)(c_EX_StringWidth.m__pool.p_Allocate());
	}
}
