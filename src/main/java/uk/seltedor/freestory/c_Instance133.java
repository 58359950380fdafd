/*
 * Hands out a c_Assign from c_Assign's static m__pool, cast down to c_Assign.
 */
package uk.seltedor.freestory;

class c_Instance133{
	public static c_Assign m_Allocate(){
		return (c_Assign)(c_Assign.m__pool.p_Allocate());
	}
}
