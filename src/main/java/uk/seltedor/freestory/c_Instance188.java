/*
 * Fetches a c_EX_VarFloat from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance188{
	public static c_EX_VarFloat m_Allocate(){
		return (c_EX_VarFloat)(c_EX_VarFloat.m__pool.p_Allocate());
	}
}
