/*
 * Allocates a c_GScreen from its shared pool and casts the result.
 */
package uk.seltedor.freestory;

class c_Instance{
	public c_Instance() {
	}
	public static c_GScreen m_Allocate(){
		return (c_GScreen)( c_GScreen.m__pool.p_Allocate());
	}
}
