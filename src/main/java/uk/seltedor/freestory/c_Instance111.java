/*
 * Allocates a c_ReadoutConcat from its shared pool and casts it.
 */
package uk.seltedor.freestory;

class c_Instance111{
	public c_Instance111() {
	}
	public static c_ReadoutConcat m_Allocate(){
		return (c_ReadoutConcat)(c_ReadoutConcat.m__pool.p_Allocate());
	}
}
