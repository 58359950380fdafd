/*
 * Fetches a c_ToUpperCase from its static m__pool; a pooled object of another type would throw
 * ClassCastException.
 */
package uk.seltedor.freestory;

class c_Instance130{
	public static c_ToUpperCase m_Allocate(){
		return (c_ToUpperCase)(c_ToUpperCase.m__pool.p_Allocate());
	}
}
