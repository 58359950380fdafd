/*
 * Fetches a c_IncrementTweak from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance79{
	public static c_IncrementTweak m_Allocate(){
		return (c_IncrementTweak)(c_IncrementTweak.m__pool.p_Allocate());
	}
}
