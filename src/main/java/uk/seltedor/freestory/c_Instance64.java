/*
 * Hands out a c_ClearClick from c_ClearClick's static m__pool, cast down to c_ClearClick.
 */
package uk.seltedor.freestory;

class c_Instance64{
	public static c_ClearClick m_Allocate(){
		return (c_ClearClick)(c_ClearClick.m__pool.p_Allocate());
	}
}
