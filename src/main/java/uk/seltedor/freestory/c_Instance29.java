/*
 * Hands out a c_GelPoly from c_GelPoly's static m__pool, cast down to c_GelPoly.
 */
package uk.seltedor.freestory;

class c_Instance29{
	public static c_GelPoly m_Allocate(){
		return (c_GelPoly)(c_GelPoly.m__pool.p_Allocate());
	}
}
