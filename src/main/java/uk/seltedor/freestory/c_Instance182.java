/*
 * Fetches a c_EX_LocalisedString from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance182{
	public static c_EX_LocalisedString m_Allocate(){
		return (c_EX_LocalisedString)(c_EX_LocalisedString.m__pool.p_Allocate());
	}
}
