/*
 * Allocates a c_Pin from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance104{
	public c_Instance104() {
	}
	public static c_Pin m_Allocate(){
		return (c_Pin)(c_Pin.m__pool.p_Allocate());
	}
}
