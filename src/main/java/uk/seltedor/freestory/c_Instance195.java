/*
 * Fetches a c_EX_ImageDownloaded from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance195{
	public static c_EX_ImageDownloaded m_Allocate(){
		return (c_EX_ImageDownloaded)(c_EX_ImageDownloaded.m__pool.p_Allocate());
	}
}
