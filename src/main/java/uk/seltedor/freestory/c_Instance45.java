/*
 * Hands out a c_GelCls from c_GelCls's static m__pool, cast down to c_GelCls.
 */
package uk.seltedor.freestory;

class c_Instance45{
	public static c_GelCls m_Allocate(){
		return (c_GelCls)(c_GelCls.m__pool.p_Allocate());
	}
}
