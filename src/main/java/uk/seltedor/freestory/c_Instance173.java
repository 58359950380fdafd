/*
 * Hands out a c_EX_Sqrt from c_EX_Sqrt's static m__pool, cast down to c_EX_Sqrt.
 */
package uk.seltedor.freestory;

class c_Instance173{
	public static c_EX_Sqrt m_Allocate(){
		return (c_EX_Sqrt)(c_EX_Sqrt.m__pool.p_Allocate());
	}
}
