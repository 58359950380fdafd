/*
 * Fetches a c_DynamicProject from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance152{
	public static c_DynamicProject m_Allocate(){
		return (c_DynamicProject)(c_DynamicProject.m__pool.p_Allocate());
	}
}
