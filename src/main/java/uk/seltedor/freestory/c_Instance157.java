/*
 * Hands out a c_EX_Or from c_EX_Or's static m__pool, cast down to c_EX_Or.
 */
package uk.seltedor.freestory;

class c_Instance157{
	public static c_EX_Or m_Allocate(){
		return (c_EX_Or)(c_EX_Or.m__pool.p_Allocate());
	}
}
