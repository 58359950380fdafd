/*
 * Fetches a c_EX_EndsWith from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance168{
	public static c_EX_EndsWith m_Allocate(){
		return (c_EX_EndsWith)(c_EX_EndsWith.m__pool.p_Allocate());
	}
}
