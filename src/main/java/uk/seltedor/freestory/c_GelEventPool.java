/*
 * Takes a c_GelEvent from the shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_GelEventPool{
	public static c_GelEvent m_Allocate(){
		return (c_GelEvent)(c_GelEvent.m__pool.p_Allocate());
	}
}
