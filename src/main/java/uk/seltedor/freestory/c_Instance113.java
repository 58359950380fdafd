/*
 * Allocates a c_Spawner from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance113{
	public c_Instance113() {
	}
	public static c_Spawner m_Allocate(){
		return (c_Spawner)(c_Spawner.m__pool.p_Allocate());
	}
}
