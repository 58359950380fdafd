/*
 * Hands out a c_Shine from c_Shine's static m__pool, cast down to c_Shine.
 */
package uk.seltedor.freestory;

class c_Instance62{
	public static c_Shine m_Allocate(){
		return (c_Shine)(c_Shine.m__pool.p_Allocate());
	}
}
