/*
 * Hands out a c_GelTextFR from c_GelTextFR's static m__pool, cast down to c_GelTextFR.
 */
package uk.seltedor.freestory;

class c_Instance18{
	public static c_GelTextFR m_Allocate(){
		return (c_GelTextFR)(c_GelTextFR.m__pool.p_Allocate());
	}
}
