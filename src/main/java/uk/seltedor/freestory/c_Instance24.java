/*
 * Fetches a c_GelModelAnimInstance from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance24{
	public static c_GelModelAnimInstance m_Allocate(){
		return (c_GelModelAnimInstance)(c_GelModelAnimInstance.m__pool.p_Allocate());
	}
}
