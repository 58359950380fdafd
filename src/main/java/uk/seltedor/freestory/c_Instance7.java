/*
 * Fetches a c_GelApplySkinAndGradient from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance7{
	public static c_GelApplySkinAndGradient m_Allocate(){
		return (c_GelApplySkinAndGradient)(c_GelApplySkinAndGradient.m__pool.p_Allocate());
	}
}
