/*
 * Hands out a c_EmitMover from c_EmitMover's static m__pool, cast down to c_EmitMover.
 */
package uk.seltedor.freestory;

class c_Instance54{
	public static c_EmitMover m_Allocate(){
		return (c_EmitMover)(c_EmitMover.m__pool.p_Allocate());
	}
}
