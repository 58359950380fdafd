/*
 * Fetches a c_ModifyTweak from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance81{
	public static c_ModifyTweak m_Allocate(){
		return (c_ModifyTweak)(c_ModifyTweak.m__pool.p_Allocate());
	}
}
