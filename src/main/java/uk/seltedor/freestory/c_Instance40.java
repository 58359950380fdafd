/*
 * Hands out a c_GelSheet from c_GelSheet's static m__pool, cast down to c_GelSheet.
 */
package uk.seltedor.freestory;

class c_Instance40{
	public static c_GelSheet m_Allocate(){
		return (c_GelSheet)(c_GelSheet.m__pool.p_Allocate());
	}
}
