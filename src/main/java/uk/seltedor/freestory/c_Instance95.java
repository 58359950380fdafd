/*
 * Hands out a c_Wrap by asking its class's pool m__pool to allocate one.
 */
package uk.seltedor.freestory;

class c_Instance95{
	public static c_Wrap m_Allocate(){
		return ((c_Wrap)((c_Wrap)c_Wrap.m__pool.p_Allocate()));
	}
}
