/*
 * Hands out a c_DoIf from c_DoIf's static m__pool, cast down to c_DoIf.
 */
package uk.seltedor.freestory;

class c_Instance84{
	public static c_DoIf m_Allocate(){
		return (c_DoIf)(c_DoIf.m__pool.p_Allocate());
	}
}
