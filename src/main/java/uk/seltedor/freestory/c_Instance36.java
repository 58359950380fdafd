/*
 * Fetches a c_GelTweenRemap from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance36{
	public static c_GelTweenRemap m_Allocate(){
		return (c_GelTweenRemap)(c_GelTweenRemap.m__pool.p_Allocate());
	}
}
