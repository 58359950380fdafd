/*
 * Fetches a c_GelAnimation from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance22{
	public static c_GelAnimation m_Allocate(){
		return (c_GelAnimation)(c_GelAnimation.m__pool.p_Allocate());
	}
}
