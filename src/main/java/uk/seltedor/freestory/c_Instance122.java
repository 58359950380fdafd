/*
 * Allocates a c_PlayAnim from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance122{
	public c_Instance122() {
	}
	public static c_PlayAnim m_Allocate(){
		return (c_PlayAnim)(c_PlayAnim.m__pool.p_Allocate());
	}
}
