/*
 * Hands out a c_GelModel from c_GelModel's static m__pool, cast down to c_GelModel.
 */
package uk.seltedor.freestory;

class c_Instance6{
	public static c_GelModel m_Allocate(){
		return (c_GelModel)(c_GelModel.m__pool.p_Allocate());
	}
}
