/*
 * Hands out a c_VertScrollBar by asking its class's pool m__pool to allocate one.
 */
package uk.seltedor.freestory;

class c_Instance89{
	public static c_VertScrollBar m_Allocate(){
		return ((c_VertScrollBar)((c_VertScrollBar)c_VertScrollBar.m__pool.p_Allocate()));
	}
}
