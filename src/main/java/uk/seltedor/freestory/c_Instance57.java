/*
 * Fetches a c_EmitAnimStart from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance57{
	public static c_EmitAnimStart m_Allocate(){
		return (c_EmitAnimStart)(c_EmitAnimStart.m__pool.p_Allocate());
	}
}
