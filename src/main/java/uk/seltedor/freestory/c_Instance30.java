/*
 * Hands out a c_GelTilePoly from c_GelTilePoly's static m__pool, cast down to c_GelTilePoly.
 */
package uk.seltedor.freestory;

class c_Instance30{
	public static c_GelTilePoly m_Allocate(){
		return (c_GelTilePoly)(c_GelTilePoly.m__pool.p_Allocate());
	}
}
