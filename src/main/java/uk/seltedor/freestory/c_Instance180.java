/*
 * Hands out a c_EX_Format from c_EX_Format's static m__pool, cast down to c_EX_Format.
 */
package uk.seltedor.freestory;

class c_Instance180{
	public static c_EX_Format m_Allocate(){
		return (c_EX_Format)(c_EX_Format.m__pool.p_Allocate());
	}
}
