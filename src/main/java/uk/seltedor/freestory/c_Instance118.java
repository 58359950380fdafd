/*
 * Allocates a c_FadeIn from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance118{
	public c_Instance118() {
	}
	public static c_FadeIn m_Allocate(){
		return (c_FadeIn)(c_FadeIn.m__pool.p_Allocate());
	}
}
