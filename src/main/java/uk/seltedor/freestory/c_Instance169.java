/*
 * Fetches a c_EX_FloatTweakRange from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance169{
	public static c_EX_FloatTweakRange m_Allocate(){
		return (c_EX_FloatTweakRange)(c_EX_FloatTweakRange.m__pool.p_Allocate());
	}
}
