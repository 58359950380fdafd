/*
 * Hands out a c_ConvergePos from c_ConvergePos's static m__pool, cast down to c_ConvergePos.
 */
package uk.seltedor.freestory;

class c_Instance70{
	public static c_ConvergePos m_Allocate(){
		return (c_ConvergePos)(c_ConvergePos.m__pool.p_Allocate());
	}
}
