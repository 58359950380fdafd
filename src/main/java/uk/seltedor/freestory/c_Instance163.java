/*
 * Hands out a c_EX_Equal from c_EX_Equal's static m__pool, cast down to c_EX_Equal.
 */
package uk.seltedor.freestory;

class c_Instance163{
	public static c_EX_Equal m_Allocate(){
		return (c_EX_Equal)(c_EX_Equal.m__pool.p_Allocate());
	}
}
