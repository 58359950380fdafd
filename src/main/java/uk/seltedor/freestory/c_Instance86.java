/*
 * Hands out a c_SetText from c_SetText's static m__pool, cast down to c_SetText.
 */
package uk.seltedor.freestory;

class c_Instance86{
	public static c_SetText m_Allocate(){
		return (c_SetText)(c_SetText.m__pool.p_Allocate());
	}
}
