/*
 * Hands out a c_GelSpine from c_GelSpine's static m__pool, cast down to c_GelSpine.
 */
package uk.seltedor.freestory;

class c_Instance28{
	public static c_GelSpine m_Allocate(){
		return (c_GelSpine)(c_GelSpine.m__pool.p_Allocate());
	}
}
