/*
 * Hands out a c_EX_Max from c_EX_Max's static m__pool, cast down to c_EX_Max.
 */
package uk.seltedor.freestory;

class c_Instance177{
	public static c_EX_Max m_Allocate(){
		return (c_EX_Max)(c_EX_Max.m__pool.p_Allocate());
	}
}
