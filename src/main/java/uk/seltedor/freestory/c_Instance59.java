/*
 * Hands out a c_Trigger from c_Trigger's static m__pool, cast down to c_Trigger.
 */
package uk.seltedor.freestory;

class c_Instance59{
	public static c_Trigger m_Allocate(){
		return (c_Trigger)(c_Trigger.m__pool.p_Allocate());
	}
}
