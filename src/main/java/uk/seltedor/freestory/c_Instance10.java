/*
 * Allocates a c_GelTransformModel from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance10{
	public c_Instance10() {
	}
	public static c_GelTransformModel m_Allocate(){
		return (c_GelTransformModel)(c_GelTransformModel.m__pool.p_Allocate());
	}
}
