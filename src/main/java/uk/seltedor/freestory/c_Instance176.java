/*
 * Hands out a c_EX_Abs from c_EX_Abs's static m__pool, cast down to c_EX_Abs.
 */
package uk.seltedor.freestory;

class c_Instance176{
	public static c_EX_Abs m_Allocate(){
		return (c_EX_Abs)(c_EX_Abs.m__pool.p_Allocate());
	}
}
