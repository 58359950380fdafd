/*
 * Takes a c_GelCrowd from the shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_GelCrowdInstances{
	public static c_GelCrowd m_Allocate(){
		return (c_GelCrowd)(c_GelCrowd.m__pool.p_Allocate());
	}
}
