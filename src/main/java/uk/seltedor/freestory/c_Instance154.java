/*
 * Hands out a c_EX_Tuple from c_EX_Tuple's static m__pool, cast down to c_EX_Tuple.
 */
package uk.seltedor.freestory;

class c_Instance154{
	public static c_EX_Tuple m_Allocate(){
		return (c_EX_Tuple)(c_EX_Tuple.m__pool.p_Allocate());
	}
}
