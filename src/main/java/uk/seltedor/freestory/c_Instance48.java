/*
 * Hands out a c_Spinner from c_Spinner's static m__pool, cast down to c_Spinner.
 */
package uk.seltedor.freestory;

class c_Instance48{
	public static c_Spinner m_Allocate(){
		return (c_Spinner)(c_Spinner.m__pool.p_Allocate());
	}
}
