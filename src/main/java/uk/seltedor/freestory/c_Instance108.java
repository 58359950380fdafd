/*
 * Allocates a c_CloneCategory from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance108{
	public c_Instance108() {
	}
	public static c_CloneCategory m_Allocate(){
		return (c_CloneCategory)(c_CloneCategory.m__pool.p_Allocate());
	}
}
