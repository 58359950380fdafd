/*
 * Allocates a c_TweenAngle from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance100{
	public c_Instance100() {
	}
	public static c_TweenAngle m_Allocate(){
		return (c_TweenAngle)(c_TweenAngle.m__pool.p_Allocate());
	}
}
