/*
 * Hands out a c_GelObject from c_GelObject's static m__pool, cast down to c_GelObject.
 */
package uk.seltedor.freestory;

class c_Instance32{
	public static c_GelObject m_Allocate(){
		return (c_GelObject)(c_GelObject.m__pool.p_Allocate());
	}
}
