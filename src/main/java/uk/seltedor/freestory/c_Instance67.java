/*
 * Hands out a c_Over from c_Over's static m__pool, cast down to c_Over.
 */
package uk.seltedor.freestory;

class c_Instance67{
	public static c_Over m_Allocate(){
		return (c_Over)(c_Over.m__pool.p_Allocate());
	}
}
