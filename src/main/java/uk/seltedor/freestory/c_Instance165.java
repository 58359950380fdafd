/*
 * Hands out a c_EX_OneOf from c_EX_OneOf's static m__pool, cast down to c_EX_OneOf.
 */
package uk.seltedor.freestory;

class c_Instance165{
	public static c_EX_OneOf m_Allocate(){
		return (c_EX_OneOf)(c_EX_OneOf.m__pool.p_Allocate());
	}
}
