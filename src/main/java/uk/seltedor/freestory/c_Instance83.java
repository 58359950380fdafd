/*
 * Fetches a c_ShowIfString from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance83{
	public static c_ShowIfString m_Allocate(){
		return (c_ShowIfString)(c_ShowIfString.m__pool.p_Allocate());
	}
}
