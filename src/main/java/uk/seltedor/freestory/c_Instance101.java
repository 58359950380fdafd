/*
 * Allocates a c_TweenScale from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance101{
	public c_Instance101() {
	}
	public static c_TweenScale m_Allocate(){
		return (c_TweenScale)(c_TweenScale.m__pool.p_Allocate());
	}
}
