/*
 * Allocates a c_Slot from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance123{
	public c_Instance123() {
	}
	public static c_Slot m_Allocate(){
		return (c_Slot)(c_Slot.m__pool.p_Allocate());
	}
}
