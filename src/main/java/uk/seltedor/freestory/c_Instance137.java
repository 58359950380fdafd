/*
 * Hands out a c_EX_Plus from c_EX_Plus's static m__pool, cast down to c_EX_Plus.
 */
package uk.seltedor.freestory;

class c_Instance137{
	public static c_EX_Plus m_Allocate(){
		return (c_EX_Plus)(c_EX_Plus.m__pool.p_Allocate());
	}
}
