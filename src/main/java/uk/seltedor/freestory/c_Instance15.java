/*
 * Fetches a c_GelDrawCached from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance15{
	public static c_GelDrawCached m_Allocate(){
		return (c_GelDrawCached)(c_GelDrawCached.m__pool.p_Allocate());
	}
}
