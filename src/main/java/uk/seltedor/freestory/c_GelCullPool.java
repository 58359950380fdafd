/*
 * Takes a c_GelCull from the shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_GelCullPool{
	public static c_GelCull m_Allocate(){
		return (c_GelCull)(c_GelCull.m__pool.p_Allocate());
	}
}
