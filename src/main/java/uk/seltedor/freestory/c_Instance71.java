/*
 * Hands out a c_ConvergeCol from c_ConvergeCol's static m__pool, cast down to c_ConvergeCol.
 */
package uk.seltedor.freestory;

class c_Instance71{
	public static c_ConvergeCol m_Allocate(){
		return (c_ConvergeCol)(c_ConvergeCol.m__pool.p_Allocate());
	}
}
