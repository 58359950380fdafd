/*
 * Fetches a c_EX_ReplaceSubString from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance183{
	public static c_EX_ReplaceSubString m_Allocate(){
		return (c_EX_ReplaceSubString)(c_EX_ReplaceSubString.m__pool.p_Allocate());
	}
}
