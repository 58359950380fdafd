/*
 * Allocates a c_RenderShadow from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance112{
	public c_Instance112() {
	}
	public static c_RenderShadow m_Allocate(){
		return (c_RenderShadow)(c_RenderShadow.m__pool.p_Allocate());
	}
}
