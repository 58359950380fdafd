/*
 * Allocates a c_FadeOut from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance119{
	public c_Instance119() {
	}
	public static c_FadeOut m_Allocate(){
		return (c_FadeOut)(c_FadeOut.m__pool.p_Allocate());
	}
}
