/*
 * Hands out a c_MechDigit from c_MechDigit's static m__pool, cast down to c_MechDigit.
 */
package uk.seltedor.freestory;

class c_Instance201{
	public static c_MechDigit m_Allocate(){
		return (c_MechDigit)(c_MechDigit.m__pool.p_Allocate());
	}
}
