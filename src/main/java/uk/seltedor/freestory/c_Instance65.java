/*
 * Hands out a c_Press from c_Press's static m__pool, cast down to c_Press.
 */
package uk.seltedor.freestory;

class c_Instance65{
	public static c_Press m_Allocate(){
		return (c_Press)(c_Press.m__pool.p_Allocate());
	}
}
