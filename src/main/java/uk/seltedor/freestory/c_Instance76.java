/*
 * Fetches a c_VerticalList from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance76{
	public static c_VerticalList m_Allocate(){
		return (c_VerticalList)(c_VerticalList.m__pool.p_Allocate());
	}
}
