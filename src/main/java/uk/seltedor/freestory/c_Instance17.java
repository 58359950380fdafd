/*
 * Hands out a c_GelDrawTiled from c_GelDrawTiled's static m__pool, cast down to c_GelDrawTiled.
 */
package uk.seltedor.freestory;

class c_Instance17{
	public static c_GelDrawTiled m_Allocate(){
		return (c_GelDrawTiled)(c_GelDrawTiled.m__pool.p_Allocate());
	}
}
