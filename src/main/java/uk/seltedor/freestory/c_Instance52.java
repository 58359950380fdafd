/*
 * Hands out a c_SizeToFit from c_SizeToFit's static m__pool, cast down to c_SizeToFit.
 */
package uk.seltedor.freestory;

class c_Instance52{
	public static c_SizeToFit m_Allocate(){
		return (c_SizeToFit)(c_SizeToFit.m__pool.p_Allocate());
	}
}
