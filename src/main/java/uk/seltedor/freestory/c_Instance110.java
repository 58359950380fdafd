/*
 * Allocates a c_StringReadout from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance110{
	public c_Instance110() {
	}
	public static c_StringReadout m_Allocate(){
		return (c_StringReadout)(c_StringReadout.m__pool.p_Allocate());
	}
}
