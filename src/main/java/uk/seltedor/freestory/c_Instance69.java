/*
 * Hands out a c_Readout from c_Readout's static m__pool, cast down to c_Readout.
 */
package uk.seltedor.freestory;

class c_Instance69{
	public static c_Readout m_Allocate(){
		return (c_Readout)(c_Readout.m__pool.p_Allocate());
	}
}
