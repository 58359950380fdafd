/*
 * Allocates a c_AnimateProgress from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance121{
	public c_Instance121() {
	}
	public static c_AnimateProgress m_Allocate(){
		return (c_AnimateProgress)(c_AnimateProgress.m__pool.p_Allocate());
	}
}
