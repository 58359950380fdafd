/*
 * Hands out a c_EX_Shell from c_EX_Shell's static m__pool, cast down to c_EX_Shell.
 */
package uk.seltedor.freestory;

class c_Instance191{
	public static c_EX_Shell m_Allocate(){
		return (c_EX_Shell)(c_EX_Shell.m__pool.p_Allocate());
	}
}
