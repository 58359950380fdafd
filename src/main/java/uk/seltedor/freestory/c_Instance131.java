/*
 * Fetches a c_ToLowerCase from its static m__pool; a pooled object of another type would throw
 * ClassCastException.
 */
package uk.seltedor.freestory;

class c_Instance131{
	public static c_ToLowerCase m_Allocate(){
		return (c_ToLowerCase)(c_ToLowerCase.m__pool.p_Allocate());
	}
}
