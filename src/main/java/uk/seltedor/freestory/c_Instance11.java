/*
 * Allocates a c_GelLightsource from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance11{
	public c_Instance11() {
	}
	public static c_GelLightsource m_Allocate(){
		return (c_GelLightsource)(c_GelLightsource.m__pool.p_Allocate());
	}
}
