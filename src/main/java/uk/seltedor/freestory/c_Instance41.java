/*
 * Hands out a c_GelLocator from c_GelLocator's static m__pool, cast down to c_GelLocator.
 */
package uk.seltedor.freestory;

class c_Instance41{
	public static c_GelLocator m_Allocate(){
		return (c_GelLocator)(c_GelLocator.m__pool.p_Allocate());
	}
}
