/*
 * Fetches a c_EX_LessEqual from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance161{
	public static c_EX_LessEqual m_Allocate(){
		return (c_EX_LessEqual)(c_EX_LessEqual.m__pool.p_Allocate());
	}
}
