/*
 * Allocates a c_CloneTweak from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance107{
	public c_Instance107() {
	}
	public static c_CloneTweak m_Allocate(){
		return (c_CloneTweak)(c_CloneTweak.m__pool.p_Allocate());
	}
}
