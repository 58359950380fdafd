/*
 * Hands out a c_EmitPlacer from c_EmitPlacer's static m__pool, cast down to c_EmitPlacer.
 */
package uk.seltedor.freestory;

class c_Instance53{
	public static c_EmitPlacer m_Allocate(){
		return (c_EmitPlacer)(c_EmitPlacer.m__pool.p_Allocate());
	}
}
