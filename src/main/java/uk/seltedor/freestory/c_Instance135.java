/*
 * Hands out a c_EX_Lerp from c_EX_Lerp's static m__pool, cast down to c_EX_Lerp.
 */
package uk.seltedor.freestory;

class c_Instance135{
	public static c_EX_Lerp m_Allocate(){
		return (c_EX_Lerp)(c_EX_Lerp.m__pool.p_Allocate());
	}
}
