/*
 * Allocates a c_GelDrawModel from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance12{
	public c_Instance12() {
	}
	public static c_GelDrawModel m_Allocate(){
		return (c_GelDrawModel)(c_GelDrawModel.m__pool.p_Allocate());
	}
}
