/*
 * Hands out a c_GelClip from c_GelClip's static m__pool, cast down to c_GelClip.
 */
package uk.seltedor.freestory;

class c_Instance33{
	public static c_GelClip m_Allocate(){
		return (c_GelClip)(c_GelClip.m__pool.p_Allocate());
	}
}
