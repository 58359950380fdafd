/*
 * Hands out a c_EX_Multiply from c_EX_Multiply's static m__pool, cast down to c_EX_Multiply.
 */
package uk.seltedor.freestory;

class c_Instance140{
	public static c_EX_Multiply m_Allocate(){
		return (c_EX_Multiply)(c_EX_Multiply.m__pool.p_Allocate());
	}
}
