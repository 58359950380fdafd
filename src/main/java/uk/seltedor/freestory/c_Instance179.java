/*
 * Hands out a c_EX_Concat from c_EX_Concat's static m__pool, cast down to c_EX_Concat.
 */
package uk.seltedor.freestory;

class c_Instance179{
	public static c_EX_Concat m_Allocate(){
		return (c_EX_Concat)(c_EX_Concat.m__pool.p_Allocate());
	}
}
