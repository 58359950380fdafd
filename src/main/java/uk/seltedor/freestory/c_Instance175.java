/*
 * Hands out a c_EX_Cos from c_EX_Cos's static m__pool, cast down to c_EX_Cos.
 */
package uk.seltedor.freestory;

class c_Instance175{
	public static c_EX_Cos m_Allocate(){
		return (c_EX_Cos)(c_EX_Cos.m__pool.p_Allocate());
	}
}
