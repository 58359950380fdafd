/*
 * Hands out a c_EX_Less from c_EX_Less's static m__pool, cast down to c_EX_Less.
 */
package uk.seltedor.freestory;

class c_Instance162{
	public static c_EX_Less m_Allocate(){
		return (c_EX_Less)(c_EX_Less.m__pool.p_Allocate());
	}
}
