/*
 * Hands out a c_Grab from c_Grab's static m__pool, cast down to c_Grab.
 */
package uk.seltedor.freestory;

class c_Instance66{
	public static c_Grab m_Allocate(){
		return (c_Grab)(c_Grab.m__pool.p_Allocate());
	}
}
