/*
 * Fetches a c_GelTextFRAtt from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance19{
	public static c_GelTextFRAtt m_Allocate(){
		return (c_GelTextFRAtt)(c_GelTextFRAtt.m__pool.p_Allocate());
	}
}
