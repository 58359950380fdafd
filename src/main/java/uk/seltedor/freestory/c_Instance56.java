/*
 * Fetches a c_EmitLifetime from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance56{
	public static c_EmitLifetime m_Allocate(){
		return (c_EmitLifetime)(c_EmitLifetime.m__pool.p_Allocate());
	}
}
