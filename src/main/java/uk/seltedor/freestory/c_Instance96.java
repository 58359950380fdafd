/*
 * Hands out a c_TweenPosition by asking its class's pool m__pool to allocate one.
 */
package uk.seltedor.freestory;

class c_Instance96{
	public static c_TweenPosition m_Allocate(){
		return ((c_TweenPosition)((c_TweenPosition)c_TweenPosition.m__pool.p_Allocate()));
	}
}
