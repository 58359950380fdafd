/*
 * Hands out a c_EX_Minus from c_EX_Minus's static m__pool, cast down to c_EX_Minus.
 */
package uk.seltedor.freestory;

class c_Instance138{
	public static c_EX_Minus m_Allocate(){
		return (c_EX_Minus)(c_EX_Minus.m__pool.p_Allocate());
	}
}
