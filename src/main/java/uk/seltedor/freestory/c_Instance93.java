/*
 * Hands out a c_DebugPrint by asking its class's pool m__pool to allocate one.
 */
package uk.seltedor.freestory;

class c_Instance93{
	public static c_DebugPrint m_Allocate(){
		return ((c_DebugPrint)((c_DebugPrint)c_DebugPrint.m__pool.p_Allocate()));
	}
}
