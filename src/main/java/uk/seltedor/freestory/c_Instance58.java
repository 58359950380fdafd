/*
 * Hands out a c_EmitSize from c_EmitSize's static m__pool, cast down to c_EmitSize.
 */
package uk.seltedor.freestory;

class c_Instance58{
	public static c_EmitSize m_Allocate(){
		return (c_EmitSize)(c_EmitSize.m__pool.p_Allocate());
	}
}
