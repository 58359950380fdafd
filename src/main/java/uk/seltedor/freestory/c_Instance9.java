/*
 * Hands out a c_GelUnpackAnimFrame by asking its class's pool m__pool to allocate one.
 */
package uk.seltedor.freestory;

class c_Instance9{
	public static c_GelUnpackAnimFrame m_Allocate(){
		return ((c_GelUnpackAnimFrame)((c_GelUnpackAnimFrame)c_GelUnpackAnimFrame.m__pool.p_Allocate()));
	}
}
