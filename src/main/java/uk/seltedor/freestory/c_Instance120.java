/*
 * Allocates a c_ShowShell from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance120{
	public c_Instance120() {
	}
	public static c_ShowShell m_Allocate(){
		return (c_ShowShell)(c_ShowShell.m__pool.p_Allocate());
	}
}
