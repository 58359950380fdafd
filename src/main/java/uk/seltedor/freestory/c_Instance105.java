/*
 * Allocates a c_PinVP from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance105{
	public c_Instance105() {
	}
	public static c_PinVP m_Allocate(){
		return (c_PinVP)(c_PinVP.m__pool.p_Allocate());
	}
}
