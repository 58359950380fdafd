/*
 * Fetches a c_EX_VarString from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance190{
	public static c_EX_VarString m_Allocate(){
		return (c_EX_VarString)(c_EX_VarString.m__pool.p_Allocate());
	}
}
