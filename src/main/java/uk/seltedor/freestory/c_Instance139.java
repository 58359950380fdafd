/*
 * Hands out a c_EX_Divide from c_EX_Divide's static m__pool, cast down to c_EX_Divide.
 */
package uk.seltedor.freestory;

class c_Instance139{
	public static c_EX_Divide m_Allocate(){
		return (c_EX_Divide)(c_EX_Divide.m__pool.p_Allocate());
	}
}
