/*
 * Hands out a c_EX_VarCol from c_EX_VarCol's static m__pool, cast down to c_EX_VarCol.
 */
package uk.seltedor.freestory;

class c_Instance189{
	public static c_EX_VarCol m_Allocate(){
		return (c_EX_VarCol)(c_EX_VarCol.m__pool.p_Allocate());
	}
}
