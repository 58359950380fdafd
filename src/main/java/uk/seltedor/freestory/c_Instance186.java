/*
 * Hands out a c_EX_TempExp from c_EX_TempExp's static m__pool, cast down to c_EX_TempExp.
 */
package uk.seltedor.freestory;

class c_Instance186{
	public static c_EX_TempExp m_Allocate(){
		return (c_EX_TempExp)(c_EX_TempExp.m__pool.p_Allocate());
	}
}
