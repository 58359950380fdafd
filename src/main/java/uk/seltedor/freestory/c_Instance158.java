/*
 * Hands out a c_EX_Not from c_EX_Not's static m__pool, cast down to c_EX_Not.
 */
package uk.seltedor.freestory;

class c_Instance158{
	public static c_EX_Not m_Allocate(){
		return (c_EX_Not)(c_EX_Not.m__pool.p_Allocate());
	}
}
