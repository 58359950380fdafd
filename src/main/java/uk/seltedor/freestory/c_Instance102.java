/*
 * Allocates a c_TweenSheetAngle from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance102{
	public c_Instance102() {
	}
	public static c_TweenSheetAngle m_Allocate(){
		return (c_TweenSheetAngle)(c_TweenSheetAngle.m__pool.p_Allocate());
	}
}
