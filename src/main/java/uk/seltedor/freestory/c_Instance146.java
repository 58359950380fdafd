/*
 * Hands out a c_Call from c_Call's static m__pool, cast down to c_Call.
 */
package uk.seltedor.freestory;

class c_Instance146{
	public static c_Call m_Allocate(){
		return (c_Call)(c_Call.m__pool.p_Allocate());
	}
}
