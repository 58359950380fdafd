/*
 * Fetches a c_EX_Gel_SlotColour from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance197{
	public static c_EX_Gel_SlotColour m_Allocate(){
		return (c_EX_Gel_SlotColour)(c_EX_Gel_SlotColour.m__pool.p_Allocate());
	}
}
