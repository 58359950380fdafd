/*
 * Fetches a c_EX_Saturate from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance141{
	public static c_EX_Saturate m_Allocate(){
		return (c_EX_Saturate)(c_EX_Saturate.m__pool.p_Allocate());
	}
}
