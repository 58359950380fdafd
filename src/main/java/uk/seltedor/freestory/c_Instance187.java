/*
 * Hands out a c_EX_VarRef from c_EX_VarRef's static m__pool, cast down to c_EX_VarRef.
 */
package uk.seltedor.freestory;

class c_Instance187{
	public static c_EX_VarRef m_Allocate(){
		return (c_EX_VarRef)(c_EX_VarRef.m__pool.p_Allocate());
	}
}
