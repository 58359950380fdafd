/*
 * Hands out a c_EX_ColLerp from c_EX_ColLerp's static m__pool, cast down to c_EX_ColLerp.
 */
package uk.seltedor.freestory;

class c_Instance143{
	public static c_EX_ColLerp m_Allocate(){
		return (c_EX_ColLerp)(c_EX_ColLerp.m__pool.p_Allocate());
	}
}
