/*
 * Hands out a c_GelDuring from c_GelDuring's static m__pool, cast down to c_GelDuring.
 */
package uk.seltedor.freestory;

class c_Instance25{
	public static c_GelDuring m_Allocate(){
		return (c_GelDuring)(c_GelDuring.m__pool.p_Allocate());
	}
}
