/*
 * Hands out a c_GelDraw from c_GelDraw's static m__pool, cast down to c_GelDraw.
 */
package uk.seltedor.freestory;

class c_Instance14{
	public static c_GelDraw m_Allocate(){
		return (c_GelDraw)(c_GelDraw.m__pool.p_Allocate());
	}
}
