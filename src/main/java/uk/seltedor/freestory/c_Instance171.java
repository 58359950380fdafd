/*
 * Hands out a c_EX_RandInt from c_EX_RandInt's static m__pool, cast down to c_EX_RandInt.
 */
package uk.seltedor.freestory;

class c_Instance171{
	public static c_EX_RandInt m_Allocate(){
		return (c_EX_RandInt)(c_EX_RandInt.m__pool.p_Allocate());
	}
}
