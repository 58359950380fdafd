/*
 * Fetches a c_GelDrawEmbedded from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance38{
	public static c_GelDrawEmbedded m_Allocate(){
		return (c_GelDrawEmbedded)(c_GelDrawEmbedded.m__pool.p_Allocate());
	}
}
