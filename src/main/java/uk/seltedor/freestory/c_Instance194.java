/*
 * Hands out a c_EX_Probe from c_EX_Probe's static m__pool, cast down to c_EX_Probe.
 */
package uk.seltedor.freestory;

class c_Instance194{
	public static c_EX_Probe m_Allocate(){
		return (c_EX_Probe)(c_EX_Probe.m__pool.p_Allocate());
	}
}
