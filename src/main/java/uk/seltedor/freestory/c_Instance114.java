/*
 * Allocates a c_SortByRef from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance114{
	public c_Instance114() {
	}
	public static c_SortByRef m_Allocate(){
		return (c_SortByRef)(c_SortByRef.m__pool.p_Allocate());
	}
}
