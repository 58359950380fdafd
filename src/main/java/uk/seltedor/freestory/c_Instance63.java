/*
 * Hands out a c_Click from c_Click's static m__pool, cast down to c_Click.
 */
package uk.seltedor.freestory;

class c_Instance63{
	public static c_Click m_Allocate(){
		return (c_Click)(c_Click.m__pool.p_Allocate());
	}
}
