/*
 * Fetches a c_RandomTweak from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance80{
	public static c_RandomTweak m_Allocate(){
		return (c_RandomTweak)(c_RandomTweak.m__pool.p_Allocate());
	}
}
