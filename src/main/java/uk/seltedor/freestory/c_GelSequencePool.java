/*
 * Takes a c_GelSequence from the shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_GelSequencePool{
	public static c_GelSequence m_Allocate(){
		return (c_GelSequence)(c_GelSequence.m__pool.p_Allocate());
	}
}
