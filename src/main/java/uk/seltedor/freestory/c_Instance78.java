/*
 * Hands out a c_SetTweak from c_SetTweak's static m__pool, cast down to c_SetTweak.
 */
package uk.seltedor.freestory;

class c_Instance78{
	public static c_SetTweak m_Allocate(){
		return (c_SetTweak)(c_SetTweak.m__pool.p_Allocate());
	}
}
