/*
 * Fetches a c_EX_FramerateLerp from its static m__pool and casts it to that type.
 */
package uk.seltedor.freestory;

class c_Instance136{
	public static c_EX_FramerateLerp m_Allocate(){
		return (c_EX_FramerateLerp)(c_EX_FramerateLerp.m__pool.p_Allocate());
	}
}
