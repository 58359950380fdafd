/*
 * Hands out a c_Lifetime from c_Lifetime's static m__pool, cast down to c_Lifetime.
 */
package uk.seltedor.freestory;

class c_Instance49{
	public static c_Lifetime m_Allocate(){
		return (c_Lifetime)(c_Lifetime.m__pool.p_Allocate());
	}
}
