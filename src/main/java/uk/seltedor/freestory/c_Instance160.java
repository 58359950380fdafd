/*
 * Hands out a c_EX_Greater from c_EX_Greater's static m__pool, cast down to c_EX_Greater.
 */
package uk.seltedor.freestory;

class c_Instance160{
	public static c_EX_Greater m_Allocate(){
		return (c_EX_Greater)(c_EX_Greater.m__pool.p_Allocate());
	}
}
