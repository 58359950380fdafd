/*
 * Fetches a c_ConvergeScale from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance73{
	public static c_ConvergeScale m_Allocate(){
		return (c_ConvergeScale)(c_ConvergeScale.m__pool.p_Allocate());
	}
}
