/*
 * Hands out a c_EX_Curve from c_EX_Curve's static m__pool, cast down to c_EX_Curve.
 */
package uk.seltedor.freestory;

class c_Instance172{
	public static c_EX_Curve m_Allocate(){
		return (c_EX_Curve)(c_EX_Curve.m__pool.p_Allocate());
	}
}
