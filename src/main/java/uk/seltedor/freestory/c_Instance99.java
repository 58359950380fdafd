/*
 * Hands out a c_TweenAlpha by asking its class's pool m__pool to allocate one.
 */
package uk.seltedor.freestory;

class c_Instance99{
	public static c_TweenAlpha m_Allocate(){
		return ((c_TweenAlpha)((c_TweenAlpha)c_TweenAlpha.m__pool.p_Allocate()));
	}
}
