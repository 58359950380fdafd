/*
 * Fetches a c_GelAnimInstance from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance23{
	public static c_GelAnimInstance m_Allocate(){
		return (c_GelAnimInstance)(c_GelAnimInstance.m__pool.p_Allocate());
	}
}
