/*
 * Allocates a c_ColReadout from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance109{
	public c_Instance109() {
	}
	public static c_ColReadout m_Allocate(){
		return (c_ColReadout)(c_ColReadout.m__pool.p_Allocate());
	}
}
