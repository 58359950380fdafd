/*
 * Hands out a c_ConsolePrint by asking its class's pool m__pool to allocate one.
 */
package uk.seltedor.freestory;

class c_Instance94{
	public static c_ConsolePrint m_Allocate(){
		return ((c_ConsolePrint)((c_ConsolePrint)c_ConsolePrint.m__pool.p_Allocate()));
	}
}
