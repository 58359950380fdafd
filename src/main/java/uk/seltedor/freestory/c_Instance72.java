/*
 * Fetches a c_ConvergeSize from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance72{
	public static c_ConvergeSize m_Allocate(){
		return (c_ConvergeSize)(c_ConvergeSize.m__pool.p_Allocate());
	}
}
