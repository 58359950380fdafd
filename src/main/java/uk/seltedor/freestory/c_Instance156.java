/*
 * Hands out a c_EX_And from c_EX_And's static m__pool, cast down to c_EX_And.
 */
package uk.seltedor.freestory;

class c_Instance156{
	public static c_EX_And m_Allocate(){
		return (c_EX_And)(c_EX_And.m__pool.p_Allocate());
	}
}
