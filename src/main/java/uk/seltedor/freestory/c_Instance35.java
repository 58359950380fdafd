/*
 * Hands out a c_GelDissolve from c_GelDissolve's static m__pool, cast down to c_GelDissolve.
 */
package uk.seltedor.freestory;

class c_Instance35{
	public static c_GelDissolve m_Allocate(){
		return (c_GelDissolve)(c_GelDissolve.m__pool.p_Allocate());
	}
}
