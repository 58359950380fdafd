/*
 * Takes a c_GelStatic from the shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_GelStaticPool{
	public static c_GelStatic m_Allocate(){
		return (c_GelStatic)(c_GelStatic.m__pool.p_Allocate());
	}
}
