/*
 * Hands out a c_MessageExp by asking its class's pool m__pool to allocate one.
 */
package uk.seltedor.freestory;

class c_Instance92{
	public static c_MessageExp m_Allocate(){
		return ((c_MessageExp)((c_MessageExp)c_MessageExp.m__pool.p_Allocate()));
	}
}
