/*
 * Hands out a c_EX_Min from c_EX_Min's static m__pool, cast down to c_EX_Min.
 */
package uk.seltedor.freestory;

class c_Instance178{
	public static c_EX_Min m_Allocate(){
		return (c_EX_Min)(c_EX_Min.m__pool.p_Allocate());
	}
}
