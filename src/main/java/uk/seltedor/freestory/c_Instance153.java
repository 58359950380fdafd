/*
 * Hands out a c_RootMotion from c_RootMotion's static m__pool, cast down to c_RootMotion.
 */
package uk.seltedor.freestory;

class c_Instance153{
	public static c_RootMotion m_Allocate(){
		return (c_RootMotion)(c_RootMotion.m__pool.p_Allocate());
	}
}
