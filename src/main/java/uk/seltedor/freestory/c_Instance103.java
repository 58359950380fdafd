/*
 * Allocates a c_TweenSheetPosition from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance103{
	public c_Instance103() {
	}
	public static c_TweenSheetPosition m_Allocate(){
		return (c_TweenSheetPosition)(c_TweenSheetPosition.m__pool.p_Allocate());
	}
}
