/*
 * Hands out a c_TweenColour by asking its class's pool m__pool to allocate one.
 */
package uk.seltedor.freestory;

class c_Instance98{
	public static c_TweenColour m_Allocate(){
		return ((c_TweenColour)((c_TweenColour)c_TweenColour.m__pool.p_Allocate()));
	}
}
