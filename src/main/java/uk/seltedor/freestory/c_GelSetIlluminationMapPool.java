/*
 * Takes a c_GelSetIlluminationMap from the shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_GelSetIlluminationMapPool{
	public static c_GelSetIlluminationMap m_Allocate(){
		return (c_GelSetIlluminationMap)(c_GelSetIlluminationMap.m__pool.p_Allocate());
	}
}
