/*
 * Hands out a c_GelDrawModelShadow from that class's static m__pool, cast down to the same type.
 */
package uk.seltedor.freestory;

class c_Instance13{
	public static c_GelDrawModelShadow m_Allocate(){
		return (c_GelDrawModelShadow)(c_GelDrawModelShadow.m__pool.p_Allocate());
	}
}
