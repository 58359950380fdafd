/*
 * Hands out a c_Mover from c_Mover's static m__pool, cast down to c_Mover.
 */
package uk.seltedor.freestory;

class c_Instance47{
	public static c_Mover m_Allocate(){
		return (c_Mover)(c_Mover.m__pool.p_Allocate());
	}
}
