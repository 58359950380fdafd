/*
 * Hands out a c_EX_NLTween from c_EX_NLTween's static m__pool, cast down to c_EX_NLTween.
 */
package uk.seltedor.freestory;

class c_Instance144{
	public static c_EX_NLTween m_Allocate(){
		return (c_EX_NLTween)(c_EX_NLTween.m__pool.p_Allocate());
	}
}
