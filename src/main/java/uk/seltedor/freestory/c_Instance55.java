/*
 * Hands out a c_EmitSpinner from c_EmitSpinner's static m__pool, cast down to c_EmitSpinner.
 */
package uk.seltedor.freestory;

class c_Instance55{
	public static c_EmitSpinner m_Allocate(){
		return (c_EmitSpinner)(c_EmitSpinner.m__pool.p_Allocate());
	}
}
