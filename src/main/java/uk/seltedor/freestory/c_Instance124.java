/*
 * Hands out a c_OnChild from c_OnChild's static m__pool, cast down to c_OnChild.
 */
package uk.seltedor.freestory;

class c_Instance124{
	public static c_OnChild m_Allocate(){
		return (c_OnChild)(c_OnChild.m__pool.p_Allocate());
	}
}
