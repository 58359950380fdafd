/*
 * Allocates a c_DepthOffset from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance106{
	public c_Instance106() {
	}
	public static c_DepthOffset m_Allocate(){
		return (c_DepthOffset)(c_DepthOffset.m__pool.p_Allocate());
	}
}
