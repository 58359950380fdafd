/*
 * Hands out a c_Phrase from c_Phrase's static m__pool, cast down to c_Phrase.
 */
package uk.seltedor.freestory;

class c_Instance155{
	public static c_Phrase m_Allocate(){
		return (c_Phrase)(c_Phrase.m__pool.p_Allocate());
	}
}
