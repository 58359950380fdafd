/*
 * Allocates a c_PauseSnd from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance117{
	public c_Instance117() {
	}
	public static c_PauseSnd m_Allocate(){
		return (c_PauseSnd)(c_PauseSnd.m__pool.p_Allocate());
	}
}
