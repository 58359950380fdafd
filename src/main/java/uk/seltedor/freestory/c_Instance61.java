/*
 * Hands out a c_SelectChild from c_SelectChild's static m__pool, cast down to c_SelectChild.
 */
package uk.seltedor.freestory;

class c_Instance61{
	public static c_SelectChild m_Allocate(){
		return (c_SelectChild)(c_SelectChild.m__pool.p_Allocate());
	}
}
