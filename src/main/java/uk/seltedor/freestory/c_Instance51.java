/*
 * Hands out a c_Fader from c_Fader's static m__pool, cast down to c_Fader.
 */
package uk.seltedor.freestory;

class c_Instance51{
	public static c_Fader m_Allocate(){
		return (c_Fader)(c_Fader.m__pool.p_Allocate());
	}
}
