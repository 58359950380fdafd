/*
 * Hands out a c_EX_Modulo from c_EX_Modulo's static m__pool, cast down to c_EX_Modulo.
 */
package uk.seltedor.freestory;

class c_Instance142{
	public static c_EX_Modulo m_Allocate(){
		return (c_EX_Modulo)(c_EX_Modulo.m__pool.p_Allocate());
	}
}
