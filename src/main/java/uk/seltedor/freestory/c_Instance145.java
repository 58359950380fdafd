/*
 * Hands out a c_Func from c_Func's static m__pool, cast down to c_Func.
 */
package uk.seltedor.freestory;

class c_Instance145{
	public static c_Func m_Allocate(){
		return (c_Func)(c_Func.m__pool.p_Allocate());
	}
}
