/*
 * Fetches a c_GelDrawFixedScale from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance16{
	public static c_GelDrawFixedScale m_Allocate(){
		return (c_GelDrawFixedScale)(c_GelDrawFixedScale.m__pool.p_Allocate());
	}
}
