/*
 * Hands out a c_EX_Atan2 from c_EX_Atan2's static m__pool, cast down to c_EX_Atan2.
 */
package uk.seltedor.freestory;

class c_Instance196{
	public static c_EX_Atan2 m_Allocate(){
		return (c_EX_Atan2)(c_EX_Atan2.m__pool.p_Allocate());
	}
}
