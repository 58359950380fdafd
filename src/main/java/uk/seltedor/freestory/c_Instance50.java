/*
 * Hands out a c_Delay from c_Delay's static m__pool, cast down to c_Delay.
 */
package uk.seltedor.freestory;

class c_Instance50{
	public static c_Delay m_Allocate(){
		return (c_Delay)(c_Delay.m__pool.p_Allocate());
	}
}
