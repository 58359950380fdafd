/*
 * Allocates a c_PlaySnd from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance116{
	public c_Instance116() {
	}
	public static c_PlaySnd m_Allocate(){
		return (c_PlaySnd)(c_PlaySnd.m__pool.p_Allocate());
	}
}
