/*
 * Fetches a c_ScrollIndicator from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance88{
	public static c_ScrollIndicator m_Allocate(){
		return (c_ScrollIndicator)(c_ScrollIndicator.m__pool.p_Allocate());
	}
}
