/*
 * Hands out a c_TweenSize by asking its class's pool m__pool to allocate one.
 */
package uk.seltedor.freestory;

class c_Instance97{
	public static c_TweenSize m_Allocate(){
		return ((c_TweenSize)((c_TweenSize)c_TweenSize.m__pool.p_Allocate()));
	}
}
