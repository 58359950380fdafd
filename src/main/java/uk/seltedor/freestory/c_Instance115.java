/*
 * Allocates a c_SelectFirst from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance115{
	public c_Instance115() {
	}
	public static c_SelectFirst m_Allocate(){
		return (c_SelectFirst)(c_SelectFirst.m__pool.p_Allocate());
	}
}
