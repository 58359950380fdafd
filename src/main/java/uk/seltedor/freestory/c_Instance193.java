/*
 * Fetches a c_EX_ParentGel from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance193{
	public static c_EX_ParentGel m_Allocate(){
		return (c_EX_ParentGel)(c_EX_ParentGel.m__pool.p_Allocate());
	}
}
