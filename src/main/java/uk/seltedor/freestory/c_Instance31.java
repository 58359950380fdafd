/*
 * Hands out a c_GelRect from c_GelRect's static m__pool, cast down to c_GelRect.
 */
package uk.seltedor.freestory;

class c_Instance31{
	public static c_GelRect m_Allocate(){
		return (c_GelRect)(c_GelRect.m__pool.p_Allocate());
	}
}
