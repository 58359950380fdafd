/*
 * Hands out a c_Skew from c_Skew's static m__pool, cast down to c_Skew.
 */
package uk.seltedor.freestory;

class c_Instance75{
	public static c_Skew m_Allocate(){
		return (c_Skew)(c_Skew.m__pool.p_Allocate());
	}
}
